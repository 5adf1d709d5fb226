// Stand-in for the Taboola Android SDK, which no registry here serves: one recommendation, the
// element type of TBLPlacement.items and of TaboolaAdapter's list. The stand-in never creates one;
// the three views are what a row adapter shows (thumbnail, title, branding), here plain views.
package com.taboola.android.tblnative;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class TBLRecommendationItem {
    private final String title;
    private final String branding;

    public TBLRecommendationItem(String title, String branding) {
        this.title = title;
        this.branding = branding;
    }

    public ImageView getThumbnailView(Context context) {
        return new ImageView(context);
    }

    public TextView getTitleView(Context context) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }

    public TextView getBrandingView(Context context) {
        TextView view = new TextView(context);
        view.setText(branding);
        return view;
    }
}
