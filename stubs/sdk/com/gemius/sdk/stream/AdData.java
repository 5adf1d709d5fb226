// Stand-in for the Gemius SDK, which no registry here serves: an ad's name and duration (in
// seconds), passed to Player.newAd.
package com.gemius.sdk.stream;

public class AdData {
    private String name;
    private Integer duration;

    public AdData() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(Integer durationSeconds) {
        this.duration = durationSeconds;
    }
}
