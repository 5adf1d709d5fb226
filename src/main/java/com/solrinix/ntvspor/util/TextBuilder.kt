/*
 * Builds HTML-tagged text through chained calls, then turns it into a Spanned. Each add method
 * appends to one StringBuilder and returns the same instance. build converts the text with
 * toCompactHtml and leaves the buffer as it was, so later calls keep adding to the same text.
 */
package com.solrinix.ntvspor.util

import android.text.Spanned
import com.solrinix.ntvspor.util.extensions.toCompactHtml

class TextBuilder {

    private val stringBuilder = StringBuilder()

    fun addText(string: String): TextBuilder {
        stringBuilder.append(string)
        return this
    }

    fun addColoredText(string: String, color: Int): TextBuilder {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads. Example: 0xFF0000FF
        // gives "#0000FF".
        val hexColor = String.format("#%06X", 0xFFFFFF and color)
        val coloredText = String.format(COLOR_TAG, hexColor, string)
        stringBuilder.append(coloredText)
        return this
    }

    fun addBoldText(string: String): TextBuilder {
        stringBuilder.append("<b>")
                .append(string)
                .append("</b>")
        return this
    }

    fun addItalicText(string: String): TextBuilder {
        stringBuilder.append("<i>")
                .append(string)
                .append("</i>")
        return this
    }

    fun addSpace(): TextBuilder {
        // Adds nothing to an empty buffer, so the text never starts with a space. Repeated calls
        // still add one space each.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append(" ")
        }
        return this
    }

    fun build(): Spanned {
        return stringBuilder.toString().toCompactHtml()
    }

    companion object {
        private const val COLOR_TAG = "<font color=\"%s\">%s</font>"
    }
}
