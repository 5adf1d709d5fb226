// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the load callback
// AdvertisementHelper.loadInterstitialAd overrides. This stand-in only ever calls
// onAdFailedToLoad (no fill).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
