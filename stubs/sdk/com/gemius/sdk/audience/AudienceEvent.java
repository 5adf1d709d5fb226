// Stand-in for the Gemius SDK (audience measurement), which no registry here serves: the page view
// util.helpers.GemiusHelper.sendPageView sends. sendEvent() accepts it and sends nothing.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent {
    public enum EventType {
        FULL_PAGEVIEW, PARTIAL_PAGEVIEW
    }

    private String hitCollectorHost;
    private String scriptIdentifier;
    private EventType eventType = EventType.FULL_PAGEVIEW;

    public AudienceEvent(Context context) {
    }

    public void setHitCollectorHost(String host) {
        this.hitCollectorHost = host;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void sendEvent() {
    }
}
