/*
 * An overlay for an image viewer that shows a description text and a dismiss button over a
 * transparent background.
 */
package com.solrinix.ntvspor.util.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrinix.ntvspor.R

class ImageViewerOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onDismissClick: () -> Unit = {}

    init {
        inflate(context, R.layout.view_image_viewer_overlay, this)
        setBackgroundColor(Color.TRANSPARENT)
        // The lambda reads onDismissClick at click time, so a handler assigned after construction
        // is the one called. The default handler does nothing.
        findViewById<ImageView>(R.id.dismiss_button).setOnClickListener { onDismissClick() }
    }

    fun update(description: String) {
        findViewById<TextView>(R.id.image_description).text = description
    }
}
