// Stand-in for the Taboola Android SDK, which no registry here serves: Taboola.init (NApplication)
// and getNativePage (NewsFragment). A native unit built from the page never delivers
// recommendations: fetchRecommendations reports a failure.
package com.taboola.android;

import com.taboola.android.tblnative.TBLNativePage;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static TBLNativePage getNativePage(String sourceType, String pageUrl) {
        return new TBLNativePage(sourceType, pageUrl);
    }
}
