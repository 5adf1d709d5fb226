// Stand-in for the Brightcove Player SDK, which no registry here serves: the video view
// VideoNewsFragment and PlayerActivity drive. It is an empty FrameLayout that takes videos
// (add), keeps the play/pause state the code reads (isPlaying, start, pause, stopPlayback, clear,
// currentPosition in ms, which stays 0 because nothing plays) and owns the EventEmitter the
// screens register on. It emits no playback events of its own; it follows the
// "enterFullScreen"/"exitFullScreen" events emitted on it for isFullScreen().
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final List<Video> videos = new ArrayList<>();
    private BrightcoveMediaController mediaController;
    private boolean playing;
    private boolean fullScreen;
    private int currentPosition;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eventEmitter.on(EventType.ENTER_FULL_SCREEN, new EventListener() {
            @Override
            public void processEvent(Event event) {
                fullScreen = true;
            }
        });
        eventEmitter.on(EventType.EXIT_FULL_SCREEN, new EventListener() {
            @Override
            public void processEvent(Event event) {
                fullScreen = false;
            }
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** The display the video would be drawn on (see BrightcoveExoPlayerVideoView). */
    public abstract VideoDisplayComponent getVideoDisplay();

    public void add(Video video) {
        if (video != null) {
            videos.add(video);
        }
    }

    /** Plays once a video has been added; without one it stays stopped. */
    public void start() {
        playing = !videos.isEmpty();
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        currentPosition = 0;
    }

    /** Removes the added videos and stops. */
    public void clear() {
        videos.clear();
        stopPlayback();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public BrightcoveMediaController getMediaController() {
        return getBrightcoveMediaController();
    }

    public void setMediaController(BrightcoveMediaController mediaController) {
        this.mediaController = mediaController;
    }

    /** The controller set with setMediaController, or a default one made on first use. */
    public BrightcoveMediaController getBrightcoveMediaController() {
        if (mediaController == null) {
            mediaController = new BrightcoveMediaController(this);
        }
        return mediaController;
    }
}
