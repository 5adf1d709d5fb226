/*
 * A ViewPager whose swiping can be switched off at runtime through setPagingEnabled. While it is
 * disabled, both touch methods return false without calling the base class, so no page drag starts
 * and touches pass on to the child pages.
 */
package com.solrinix.ntvspor.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BlockableViewPager : ViewPager {
    private var isPagingEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.isPagingEnabled = enabled
    }

}
