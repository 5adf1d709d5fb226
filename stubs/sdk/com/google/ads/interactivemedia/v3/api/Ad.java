// Stand-in for the Google IMA SDK, which no registry here serves: the ad's id and its duration in
// seconds, as VideoNewsFragment and PlayerActivity pass them to Gemius.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    double getDuration();
}
