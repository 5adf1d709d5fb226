// Stand-in for the Brightcove Player SDK, which no registry here serves: the type of
// BaseVideoView.videoDisplay, which VideoNewsFragment checks for ExoPlayerVideoDisplayComponent.
package com.brightcove.player.display;

public class VideoDisplayComponent {
    public VideoDisplayComponent() {
    }
}
