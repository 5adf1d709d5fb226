/*
 * An ArrayList of strings that starts with the single entry "OM.ppr"; every override only forwards
 * to ArrayList, so it behaves as a plain mutable list, and that entry can be removed.
 */
package com.jalvoto.jalvoto_android

import java.util.ArrayList

class VisilabsParameterList : ArrayList<String>() {
    init {
        this.add("OM.ppr")
    }

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
