// Stand-in for the Brightcove Player SDK, which no registry here serves: the controls of a video
// view, as the screens' setupAdMarkers use them. addListener registers on the view's
// EventEmitter; the seek bar keeps the ad markers; hide/setShowHideTimeout only keep state (the
// stand-in draws no controls).
package com.brightcove.player.mediacontroller;

import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController {
    private final BaseVideoView videoView;
    private BrightcoveSeekBar seekBar;
    private boolean showing = true;
    private int showHideTimeout;

    public BrightcoveMediaController(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public int addListener(String type, EventListener listener) {
        return videoView.getEventEmitter().on(type, listener);
    }

    public void hide() {
        showing = false;
    }

    public void setShowHideTimeout(int timeoutMs) {
        showHideTimeout = timeoutMs;
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        if (seekBar == null) {
            seekBar = new BrightcoveSeekBar(videoView.getContext());
        }
        return seekBar;
    }
}
