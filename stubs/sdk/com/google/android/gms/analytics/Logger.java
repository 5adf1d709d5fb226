// Stand-in for the legacy Google Analytics SDK, which no registry here serves: the logger
// NApplication.getTracker sets a level on (setLogLevel(3)).
package com.google.android.gms.analytics;

public interface Logger {
    void setLogLevel(int level);
}
