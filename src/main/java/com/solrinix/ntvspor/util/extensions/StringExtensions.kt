/*
 * String helpers: a String.empty property, and compact-mode HTML parsing into Spanned text.
 */
package com.solrinix.ntvspor.util.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

val String.Companion.empty: String get() = ""

fun String.toCompactHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
