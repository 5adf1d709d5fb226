// Stand-in for the Brightcove Player SDK, which no registry here serves: a video made from a URL
// and a delivery type, with a mutable property map (VideoNewsFragment puts "stillImageUri").
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Video {
    private final String url;
    private final DeliveryType deliveryType;
    private final Map<String, Object> properties = new HashMap<>();

    private Video(String url, DeliveryType deliveryType) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public static Video createVideo(String url, DeliveryType deliveryType) {
        return new Video(url, deliveryType);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "Video(" + url + ", " + deliveryType + ")";
    }
}
