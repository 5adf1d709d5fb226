// Stand-in for the Taboola Android SDK, which no registry here serves: the page
// Taboola.getNativePage returns; build(placement, publisherInfo, requestData, listener) gives the
// unit NewsFragment fetches from.
package com.taboola.android.tblnative;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.listeners.TBLNativeListener;

public class TBLNativePage {
    private final String sourceType;
    private final String pageUrl;

    public TBLNativePage(String sourceType, String pageUrl) {
        this.sourceType = sourceType;
        this.pageUrl = pageUrl;
    }

    public TBLNativeUnit build(String placementName, TBLPublisherInfo publisherInfo,
                               TBLRequestData requestData, TBLNativeListener listener) {
        return new TBLNativeUnit(placementName);
    }
}
