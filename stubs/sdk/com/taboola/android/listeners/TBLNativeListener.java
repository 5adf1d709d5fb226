// Stand-in for the Taboola Android SDK, which no registry here serves: the click listener
// NewsFragment subclasses (object : TBLNativeListener() { override fun onItemClick ... super }).
package com.taboola.android.listeners;

public abstract class TBLNativeListener {
    /** Returns false: the stand-in has nothing to open. It never delivers items, so no click comes. */
    public boolean onItemClick(String placementName, String itemId, String clickUrl,
                               boolean isOrganic, String customData) {
        return false;
    }
}
