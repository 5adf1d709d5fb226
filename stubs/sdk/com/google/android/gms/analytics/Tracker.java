// Stand-in for the legacy Google Analytics SDK, which no registry here serves: the tracker
// NApplication.getTracker configures. It keeps the two settings and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    private boolean autoActivityTracking;
    private boolean advertisingIdCollection;

    Tracker() {
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }
}
