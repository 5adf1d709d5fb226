// Stand-in for the Brightcove Player SDK, which no registry here serves: forwards the host's
// lifecycle to the video view. The hooks the screens call are kept; pausing pauses the view and
// stopping/destroying stops it; the rest has nothing to do (the screens start playback themselves).
package com.brightcove.player.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

public class LifecycleUtil {
    private final BaseVideoView videoView;

    public LifecycleUtil(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    // Activity host (PlayerActivity)

    public void onCreate(Bundle savedInstanceState, Activity activity) {
    }

    public void activityOnStart() {
    }

    public void activityOnResume() {
    }

    public void activityOnPause() {
        videoView.pause();
    }

    public void activityOnStop() {
        videoView.pause();
    }

    public void activityOnDestroy() {
        videoView.stopPlayback();
    }

    // Fragment host (VideoNewsFragment)

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onCreateView(Bundle savedInstanceState, Fragment fragment) {
    }

    public void fragmentOnStart() {
    }

    public void fragmentOnResume() {
    }

    public void fragmentOnPause() {
        videoView.pause();
    }

    public void fragmentOnStop() {
        videoView.stopPlayback();
    }

    public void fragmentOnDestroy() {
        videoView.stopPlayback();
    }

    public void onDestroyView() {
        videoView.stopPlayback();
    }

    public void onDetach() {
    }
}
