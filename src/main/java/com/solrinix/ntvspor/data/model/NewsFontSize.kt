/*
 * Lists news font size choices, each with a Turkish label and two integer sizes.
 */
package com.solrinix.ntvspor.data.model

enum class NewsFontSize(val fontName: String, val fontSize: Int , val spotSize : Int) {

    NORMAL("Normal", 12, 16),
    SMALL("Küçük", 10, 14),
    LARGE("Büyük", 15, 20),
    XLARGE("Extra Büyük", 17, 22);

    companion object {
        /**
         * Looks up by exact fontName: Büyük gives LARGE, while any other string, such as büyük,
         * gives null.
         */
        fun fromName(name: String): NewsFontSize? = map[name]

        /**
         * Built on first lookup and keyed by fontName; a repeated fontName would let the later
         * entry replace the earlier one.
         */
        private val map by lazy { values().associateBy(NewsFontSize::fontName) }
    }

}
