// Stand-in for the Google IMA SDK, which no registry here serves: the ad event the code reads from
// an "adStarted" event; only its ad.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    Ad getAd();
}
