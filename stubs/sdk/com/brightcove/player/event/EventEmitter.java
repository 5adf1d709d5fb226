// Stand-in for the Brightcove Player SDK, which no registry here serves: the video view's event
// bus. on(type, listener) registers a listener and returns a token; emit(type[, properties])
// builds an Event and calls the listeners registered for that type, synchronously, in
// registration order; off() removes every listener. respond(event) answers a request event (the
// IMA plugin's "adsRequestForVideo"); the stand-in plugin makes no requests, so nobody waits for
// the answer and it is dropped.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, Map<Integer, EventListener>> listeners = new LinkedHashMap<>();
    private int nextToken = 1;

    public synchronized int on(String type, EventListener listener) {
        int token = nextToken++;
        Map<Integer, EventListener> forType = listeners.get(type);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(type, forType);
        }
        forType.put(token, listener);
        return token;
    }

    public synchronized void off() {
        listeners.clear();
    }

    public void emit(String type) {
        emit(type, null);
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type, properties);
        List<EventListener> targets;
        synchronized (this) {
            Map<Integer, EventListener> forType = listeners.get(type);
            if (forType == null) {
                return;
            }
            // A copy, so listeners may register or remove listeners while being called.
            targets = new ArrayList<>(forType.values());
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }

    public void respond(Event event) {
    }
}
