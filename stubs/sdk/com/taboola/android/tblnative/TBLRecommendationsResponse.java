// Stand-in for the Taboola Android SDK, which no registry here serves: a response maps placement
// names to placements (NewsFragment reads placementsMap). The stand-in never builds one.
package com.taboola.android.tblnative;

import java.util.LinkedHashMap;
import java.util.Map;

public class TBLRecommendationsResponse {
    private final Map<String, TBLPlacement> placementsMap = new LinkedHashMap<>();

    public Map<String, TBLPlacement> getPlacementsMap() {
        return placementsMap;
    }
}
