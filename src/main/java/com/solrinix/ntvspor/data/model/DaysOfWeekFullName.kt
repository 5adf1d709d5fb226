/*
 * Maps each weekday to its full Turkish name, in the same Sunday-first order as DaysOfWeek.
 */
package com.solrinix.ntvspor.data.model

enum class DaysOfWeekFullName(val dayName: String) {
    SUNDAY("Pazar"),
    MONDAY("Pazartesi"),
    TUESDAY("Salı"),
    WEDNESDAY("Çarşamba"),
    THURSDAY("Perşembe"),
    FRIDAY("Cuma"),
    SATURDAY("Cumartesi")
}
