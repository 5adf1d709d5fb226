// Stand-in for the legacy Google Analytics SDK (play-services-analytics-impl), which no registry
// here serves: the calls NApplication, MainActivity and PlayerActivity make. It accepts them and
// sends nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Logger logger = new Logger() {
        @Override
        public void setLogLevel(int level) {
        }
    };

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }

    public Logger getLogger() {
        return logger;
    }

    /** The tracker configuration (an XML resource id) is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
