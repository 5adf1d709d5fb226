// Stand-in for the Akamai media-analytics ExoPlayer loader, which no registry here serves: built
// by VideoNewsFragment with a beacon config URL, given custom data, the stream URL and the player
// (null here: the stand-in video view has none). It keeps them and reports nothing.
package com.akamai.android.exoplayer_loader_android;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class AkamaiExoPlayerLoader {
    private final String configUrl;
    private final Map<String, String> data = new LinkedHashMap<>();
    private SimpleExoPlayer player;
    private String streamUrl;

    public AkamaiExoPlayerLoader(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public void setData(String name, String value) {
        data.put(name, value);
    }

    public void setMediaPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setStreamURL(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
