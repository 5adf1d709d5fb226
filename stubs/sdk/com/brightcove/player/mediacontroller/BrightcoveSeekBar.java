// Stand-in for the Brightcove Player SDK, which no registry here serves: the controller's seek bar
// (a SeekBar; the code reads max) that keeps the ad-cue markers added to it, with their height and
// colour in pixels / ARGB.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveSeekBar extends SeekBar {
    private final List<Integer> markers = new ArrayList<>();
    private int markerHeight;
    private int markerColor;

    public BrightcoveSeekBar(Context context) {
        super(context);
    }

    public BrightcoveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMarker(int position) {
        markers.add(position);
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public void setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
    }
}
