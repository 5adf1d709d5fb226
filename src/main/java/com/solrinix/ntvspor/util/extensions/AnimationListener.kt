/*
 * Callback pair for the start and the end of an animation.
 */
package com.solrinix.ntvspor.util.extensions

interface AnimationListener {

    fun onAnimationStarted()

    fun onAnimationEnd()
}
