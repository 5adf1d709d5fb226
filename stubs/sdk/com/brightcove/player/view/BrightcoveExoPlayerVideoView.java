// Stand-in for the Brightcove Player SDK, which no registry here serves: the ExoPlayer flavour of
// the video view, inflated from the layouts (brightcove_video_view, brightcove_video). Its display
// is an ExoPlayerVideoDisplayComponent without a player.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    private final ExoPlayerVideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent();

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }
}
