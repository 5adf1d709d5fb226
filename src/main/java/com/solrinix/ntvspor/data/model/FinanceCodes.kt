/*
 * Holds four finance instrument code strings as compile-time constants, read by name.
 */
package com.solrinix.ntvspor.data.model

class FinanceCodes {
    companion object {
        const val BIST ="XU100.I.BIST"
        const val DOLAR ="USD/TRL"
        const val EURO ="EUR/TRL"
        const val GOLD ="SGLD"
    }
}
