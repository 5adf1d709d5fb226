/*
 * Maps each month to its Turkish name, declared January first, so the ordinal runs from 0 for
 * JANUARY to 11 for DECEMBER.
 */
package com.solrinix.ntvspor.data.model

enum class MonthNames(val monthName: String) {

    JANUARY("Ocak"),
    FEBRUARY("Şubat"),
    MARCH("Mart"),
    APRIL("Nisan"),
    MAY("Mayıs"),
    JUNE("Haziran"),
    JULY("Temmuz"),
    AUGUST("Ağustos"),
    SEPTEMBER("Eylül"),
    OCTOBER("Ekim"),
    NOVEMBER("Kasım"),
    DECEMBER("Aralık")

}
