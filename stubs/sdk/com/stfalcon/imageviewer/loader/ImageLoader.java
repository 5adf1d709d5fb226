// Stand-in for the Stfalcon image viewer, which no registry here serves: the caller's loader that
// fills each page's ImageView (NewsFragment/PhotoNewsFragment pass ::loadPosterImage).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
