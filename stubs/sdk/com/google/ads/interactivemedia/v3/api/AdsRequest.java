// Stand-in for the Google IMA SDK, which no registry here serves: the ad request's tag URL
// (request.setAdTagUrl(url) and request.adTagUrl = url).
package com.google.ads.interactivemedia.v3.api;

public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    String getAdTagUrl();
}
