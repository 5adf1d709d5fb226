package com.solrinix.ntvspor.util.extensions

object Utility {

    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    /**
     * For callers that import Utility.isNotNullOrEmpty. A CharSequence receiver would clash with
     * the function above on the JVM.
     */
    fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
}

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
