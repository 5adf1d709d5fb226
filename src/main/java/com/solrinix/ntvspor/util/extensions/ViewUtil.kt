/*
 * Kotlin extension helpers for Android views, text, images, lists and dialogs, plus Context
 * lookups (color, dimension, drawable) that the setters use to turn resource ids into values. The
 * margin and size setters therefore take dimension resource ids, not pixel counts. Many helpers
 * treat null or 0 as "no value" and either skip the call, clear the property or hide the view.
 * Dialogs and fragments are tagged and found by their class simple name, so showDialog pairs with
 * dismiss and findFragment(cls). The ViewUtil object forwards to three of the extensions.
 */
package com.solrinix.ntvspor.util.extensions

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solrinix.ntvspor.util.TextBuilder

import kotlin.reflect.KClass

/**
 * T is reified, so the cast is checked: a fragment of another type under this tag throws
 * ClassCastException instead of returning null.
 */
inline fun <reified T : Fragment?> FragmentManager.findFragment(tag: String = ""): T? {
    return this.findFragmentByTag(tag) as T?
}

/**
 * Finds only fragments added with their class simple name as tag, as showDialog does.
 */
inline fun <reified T : Fragment> FragmentManager.findFragment(cls: KClass<T>): T? {
    return this.findFragmentByTag(cls.java.simpleName) as T?
}

fun View.startAnimation(
    animationListener: AnimationListener,
    rotation: Float,
    duration: Long = 300
) {
    // rotationBy is relative to the current angle: a view at 90 with rotation 180 ends at 270.
    animate().setDuration(duration)
        .rotationBy(rotation)
        .setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationListener.onAnimationEnd()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    animationListener.onAnimationStarted()
                }
            }
        ).start()
}

@JvmOverloads
fun ViewGroup.inflateView(layoutId: Int, inflater: LayoutInflater = LayoutInflater.from(context)): View {
    // attachToRoot is false, so the parent's layout params apply but the caller must add the
    // returned view itself.
    return inflater.inflate(layoutId, this, false)
}

@JvmOverloads
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun EditText.focus() {
    requestFocus()
    // Puts the cursor after the last character; skipped when the field is empty.
    if (length() > 0) {
        setSelection(length())
    }
}

fun EditText.onActionInSoftKeyboard(action: Int, onOkInSoftKeyboard: (View) -> Boolean) {
    // Returning true consumes the action; other action ids return false so the default handling
    // still runs.
    setOnEditorActionListener { v, actionId, _ ->
        return@setOnEditorActionListener if (actionId == action) onOkInSoftKeyboard(v)
        else false
    }
}

/**
 * Each setter rewrites all four compound drawables, reading the other three back so only one slot
 * changes, and sizes the new one to its intrinsic bounds.
 */
var TextView.drawableStart: Drawable?
    get() = drawables[0]
    set(v) = setDrawables(v, drawableTop, drawableEnd, drawableBottom)

var TextView.drawableTop: Drawable?
    get() = drawables[1]
    set(v) = setDrawables(drawableStart, v, drawableEnd, drawableBottom)

var TextView.drawableEnd: Drawable?
    get() = drawables[2]
    set(v) = setDrawables(drawableStart, drawableTop, v, drawableBottom)

var TextView.drawableBottom: Drawable?
    get() = drawables[3]
    set(v) = setDrawables(drawableStart, drawableTop, drawableEnd, v)

private val TextView.drawables: Array<Drawable?> get() = compoundDrawables

private fun TextView.setDrawables(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) =
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)

fun TextView.clearDrawables() {
    // Passing null for every slot removes all four drawables at once.
    setCompoundDrawables(null, null, null, null)
}

/**
 * margin is a dimension resource id; returns false and changes nothing when the params have no
 * margins.
 */
fun View.setMarginStart(margin: Int): Boolean {
    val layoutParams = layoutParams
    return if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = context.dimension(margin)
        // Reassigning layoutParams makes the view lay out again with the new margin.
        this.layoutParams = layoutParams
        true
    } else false
}

fun View.setMarginEnd(margin: Int): Boolean {
    val layoutParams = layoutParams
    return if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginEnd = context.dimension(margin)
        this.layoutParams = layoutParams
        true
    } else false
}

/**
 * width is a dimension resource id, converted to pixels.
 */
fun View.width(width: Int) {
    val layoutParams = layoutParams
    layoutParams.width = context.dimension(width)
    this.layoutParams = layoutParams
}

fun View.height(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = context.dimension(height)
    this.layoutParams = layoutParams
}

@JvmOverloads
fun <A : RecyclerView.Adapter<*>> SwipeRefreshLayout.onRefresh(adapter: A, delay: Long = 500, onRefresh: (A) -> Unit) {
    setOnRefreshListener {
        // Waits delay ms before running onRefresh, then stops the spinner in the same posted
        // block.
        handler.postDelayed({
            onRefresh.invoke(adapter)
            isRefreshing = false
        }, delay)
    }
}

@JvmOverloads
fun <A : RecyclerView.Adapter<*>> A.onInit(
    recyclerView: RecyclerView,
    layoutManager: LinearLayoutManager? = null,
    @DrawableRes separatorDrawable: Int? = null
): A {
    // Defaults to a vertical LinearLayoutManager; returns the adapter for chaining.
    recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = this
    separatorDrawable?.let {
        // The divider is always vertical, whatever orientation the layout manager has.
        DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).also { dividerItemDecoration ->
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.context, it)!!)
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
    }
    return this
}

@JvmOverloads
fun TextView.changeText(text: String? = String.empty, textRes: Int? = 0, isGone: Boolean = true) {
    // A non-zero textRes wins over text; the recursive call uses the default isGone of true.
    if (textRes != null && textRes != 0) changeText(context.getString(textRes))
    else {
        if (text?.isNotEmpty() == true) {
            setText(TextBuilder().addText(text).build())
            showView(true)
        } else if (isGone) showView(false)
        else setVisible(false)
    }
}

fun TextView.changeTextColor(@ColorRes resId: Int? = 0) {
    resId?.let {
        if (it != 0) setTextColor(context.color(it))
    }
}

fun TextView.changeTextSize(@DimenRes resId: Int? = 0) {
    resId?.let {
        // getDimension yields pixels, so the size is applied in PX to avoid scaling twice.
        if (it != 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(it))
    }
}

fun TextView.changeTextAppearance(@StyleRes resId: Int? = 0) {
    resId?.let {
        if (it != 0) {
            // The one-argument setTextAppearance exists from API 23; older versions need the
            // Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setTextAppearance(it)
            else setTextAppearance(context, it)
        }
    }
}

fun ImageView.tintColor(tintColor: Int? = 0) {
    // tintColor is a color resource id; null or 0 clears the color filter.
    if (tintColor != null && tintColor != 0) setColorFilter(context.color(tintColor))
    else setColorFilter(null)
}

fun ImageView.src(resId: Int?, tintColor: Int? = 0) {
    // A missing resource hides the view; otherwise it is shown and tinted, with 0 clearing old
    // tint.
    if (resId != null && resId != 0) {
        setImageResource(resId)
        visibility = View.VISIBLE
        tintColor(tintColor)
    } else visibility = View.GONE
}

fun ImageView.blinkAnimation(blink: Boolean) {
    // Clearing first stops a previous blink, so calls do not stack and false stops blinking.
    clearAnimation()
    if (blink) {
        // Fades from opaque to transparent over 1000 ms and back, so one full blink takes 2 s and
        // repeats forever.
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 1000
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        setAnimation(animation)
        animate()
    }
}

fun ImageView.setTint(@ColorRes colorRes: Int) {
    // Uses the image tint list, unlike tintColor, which sets a color filter.
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(context.color(colorRes))
    )
}

fun View.backgroundDrawable(@DrawableRes resId: Int? = 0) {
    // null becomes 0, which removes the background.
    setBackgroundResource(resId ?: 0)
}

fun View.backgroundColor(@ColorRes colorId: Int? = 0) {
    colorId?.let {
        if (it != 0) setBackgroundColor(context.color(it))
    }
}

fun View.backgroundColor(colorHex: String) {
    // parseColor throws IllegalArgumentException for strings it cannot parse.
    if (colorHex != "") setBackgroundColor(Color.parseColor(colorHex))
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.showView(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    // INVISIBLE keeps the view's space; showView uses GONE, which frees it.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun Context.drawable(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.dimension(@DimenRes resId: Int): Int {
    // Rounds to whole pixels, giving at least 1 px for any non-zero size.
    return resources.getDimensionPixelSize(resId)
}

fun DialogFragment.showDialog(fragmentManager: FragmentManager) {
    // Tags with the class simple name so dismiss(cls) can find this dialog again.
    this.show(fragmentManager, this.javaClass.simpleName)
}

fun <T : DialogFragment> FragmentManager.dismiss(cls: KClass<T>) {
    (this.findFragmentByTag(cls.java.simpleName) as DialogFragment?)?.dismiss()
}

// For callers that use the helpers as ViewUtil members.
object ViewUtil {
    /**
     * Uses the default tint of 0, so any color filter is cleared.
     */
    fun src(imageView: ImageView, resId: Int?) = imageView.src(resId)
    fun backgroundColor(view: View, @ColorRes colorId: Int?) = view.backgroundColor(colorId)
    fun backgroundColor(view: View, colorHex: String) = view.backgroundColor(colorHex)
}
