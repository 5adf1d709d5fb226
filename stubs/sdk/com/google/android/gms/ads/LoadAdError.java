// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error every load of
// this stand-in ends with (code 3, "No fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
