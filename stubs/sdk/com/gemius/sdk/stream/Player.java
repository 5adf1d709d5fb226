// Stand-in for the Gemius SDK (stream measurement), which no registry here serves. The app names
// Player.EventType directly (VideoNewsFragment, PlayerActivity); util.helpers.GemiusHelper wraps
// the rest: one Player per video, a program per content, ads inside it, and events with an offset
// in seconds. Calls are accepted and nothing is sent.
package com.gemius.sdk.stream;

public class Player {
    public enum EventType {
        PLAY, PAUSE, STOP, SEEK, COMPLETE
    }

    private final String playerId;
    private final String host;
    private final String gemiusId;
    private final PlayerData playerData;

    public Player(String playerId, String host, String gemiusId, PlayerData playerData) {
        this.playerId = playerId;
        this.host = host;
        this.gemiusId = gemiusId;
        this.playerData = playerData;
    }

    /** Declares (or redeclares) a program: a piece of content with a name and a duration. */
    public void newProgram(String programId, ProgramData programData) {
    }

    /** An event of the program at offsetSeconds into it. */
    public void programEvent(String programId, int offsetSeconds, EventType type) {
    }

    /** Declares an ad with a name and a duration. */
    public void newAd(String adId, AdData adData) {
    }

    /** An event of an ad shown inside a program, at offsetSeconds into the ad. */
    public void adEvent(String programId, String adId, int offsetSeconds, EventType type) {
    }
}
