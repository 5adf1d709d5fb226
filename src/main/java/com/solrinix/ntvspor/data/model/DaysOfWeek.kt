/*
 * Maps each weekday to a three-letter Turkish abbreviation, with Sunday declared first at ordinal
 * 0.
 */
package com.solrinix.ntvspor.data.model

enum class DaysOfWeek(val dayName: String) {
    SUNDAY("Pzr"),
    MONDAY("Pzt"),
    TUESDAY("Sal"),
    WEDNESDAY("Çrş"),
    THURSDAY("Prş"),
    FRIDAY("Cum"),
    SATURDAY("Cts")
}
