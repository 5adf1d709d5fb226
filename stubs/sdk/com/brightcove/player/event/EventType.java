// Stand-in for the Brightcove Player SDK, which no registry here serves: the event names
// PlayerActivity uses as constants. The values are the raw names VideoNewsFragment uses for the
// same events ("pause", "progress", "didSeekTo", ...), so both screens talk to the same listeners.
package com.brightcove.player.event;

public final class EventType {
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String STOP = "stop";
    public static final String PROGRESS = "progress";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String COMPLETED = "completed";
    public static final String ERROR = "error";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String WILL_INTERRUPT_CONTENT = "willInterruptContent";
    public static final String WILL_RESUME_CONTENT = "willResumeContent";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";

    private EventType() {
    }
}
