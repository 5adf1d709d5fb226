// Stand-in for the Taboola Android SDK, which no registry here serves: the native unit whose
// fetchRecommendations NewsFragment calls. There is no recommendation service behind it, so the
// callback's onRecommendationsFailed is called, posted to the main looper.
package com.taboola.android.tblnative;

import android.os.Handler;
import android.os.Looper;

public class TBLNativeUnit {
    private final String placementName;

    TBLNativeUnit(String placementName) {
        this.placementName = placementName;
    }

    public void fetchRecommendations(final TBLRecommendationRequestCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRecommendationsFailed(new IllegalStateException(
                        "No recommendations for placement \"" + placementName
                                + "\": the Taboola stand-in has no service"));
            }
        });
    }
}
