/*
 * Pairs a position word with the matching RelativeLayout rule constant; LEFT and RIGHT map to the
 * start and end rules, which swap sides in right-to-left layouts.
 */
package com.solrinix.ntvspor.data.model

import android.widget.RelativeLayout

enum class RelativeLayoutGravity (val vertical: String, val gravity : Int){
    TOP("top", RelativeLayout.ALIGN_PARENT_TOP),
    BOTTOM("bottom", RelativeLayout.ALIGN_PARENT_BOTTOM),
    /**
     * The word center is shared by CENTER_VERTICAL and CENTER_HORIZONTAL, so that word alone does
     * not pick one entry.
     */
    CENTER_VERTICAL("center", RelativeLayout.CENTER_VERTICAL),
    LEFT("left", RelativeLayout.ALIGN_PARENT_START),
    RIGHT("right", RelativeLayout.ALIGN_PARENT_END),
    CENTER_HORIZONTAL("center", RelativeLayout.CENTER_HORIZONTAL)
}
