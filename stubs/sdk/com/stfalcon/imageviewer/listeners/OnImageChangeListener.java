// Stand-in for the Stfalcon image viewer, which no registry here serves: told the position of the
// image the viewer moved to (withImageChangeListener { position -> ... }).
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
