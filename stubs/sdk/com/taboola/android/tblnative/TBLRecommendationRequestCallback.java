// Stand-in for the Taboola Android SDK, which no registry here serves: the callback NewsFragment
// passes to TBLNativeUnit.fetchRecommendations.
package com.taboola.android.tblnative;

public interface TBLRecommendationRequestCallback {
    void onRecommendationsFetched(TBLRecommendationsResponse response);

    void onRecommendationsFailed(Throwable throwable);
}
