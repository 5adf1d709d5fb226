// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the banner view the app
// builds in AdvertisementHelper and adds to its ad containers. It is an empty view that measures
// to nothing (unless its parent forces a size) and never shows an ad: loadAd accepts the request
// and nothing is filled.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends View {
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes == null ? new AdSize[0] : adSizes.clone();
    }

    /** No ad is served: the view stays empty (no listener is part of this stand-in). */
    public void loadAd(AdManagerAdRequest request) {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unfilled slot takes no room, unless the parent gives it an exact size.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
