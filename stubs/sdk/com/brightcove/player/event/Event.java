// Stand-in for the Brightcove Player SDK, which no registry here serves: an event has a type and a
// mutable property map (listeners read event.properties["..."] and may add entries, as the
// "adsRequestForVideo" handlers do before respond(event)).
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String type;
    private final Map<String, Object> properties;

    public Event(String type) {
        this(type, null);
    }

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties == null
                ? new HashMap<String, Object>() : new HashMap<String, Object>(properties);
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "Event(" + type + ", " + properties + ")";
    }
}
