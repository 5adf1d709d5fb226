// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks
// AdvertisementHelper.showInterstitialAd overrides (each calls super). This stand-in never shows
// an interstitial, so none of them is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
