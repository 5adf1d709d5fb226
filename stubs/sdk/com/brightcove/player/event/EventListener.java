// Stand-in for the Brightcove Player SDK, which no registry here serves: the listener interface
// EventEmitter.on and BrightcoveMediaController.addListener take (Kotlin passes lambdas).
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
