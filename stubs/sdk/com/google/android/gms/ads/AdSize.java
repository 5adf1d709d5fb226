// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the ad sizes
// AdvertisementHelper passes to AdManagerAdView.setAdSizes. Nothing reads them back.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** A size that follows its container; the negative values only mark it as "no fixed size". */
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
