// Stand-in for the Brightcove Player SDK, which no registry here serves: the ExoPlayer-backed
// display of BrightcoveExoPlayerVideoView. The stand-in view plays nothing, so there is no player:
// getExoPlayer() returns null (VideoNewsFragment then hands no player to the Akamai loader).
package com.brightcove.player.display;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ExoPlayerVideoDisplayComponent extends VideoDisplayComponent {
    public ExoPlayerVideoDisplayComponent() {
    }

    public SimpleExoPlayer getExoPlayer() {
        return null;
    }
}
