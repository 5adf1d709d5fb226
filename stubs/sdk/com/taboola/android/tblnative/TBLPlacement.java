// Stand-in for the Taboola Android SDK, which no registry here serves: a placement's items
// (NewsFragment passes them to TaboolaAdapter as an ArrayList).
package com.taboola.android.tblnative;

import java.util.ArrayList;

public class TBLPlacement {
    private final ArrayList<TBLRecommendationItem> items = new ArrayList<>();

    public ArrayList<TBLRecommendationItem> getItems() {
        return items;
    }
}
