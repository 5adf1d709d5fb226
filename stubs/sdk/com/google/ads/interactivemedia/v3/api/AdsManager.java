// Stand-in for the Google IMA SDK, which no registry here serves: the ads manager the code reads
// from an "adsManagerLoaded" event; only its cue points (seconds, negative for a post-roll).
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface AdsManager {
    List<Float> getAdCuePoints();
}
