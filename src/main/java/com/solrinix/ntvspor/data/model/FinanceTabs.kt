/*
 * Lists finance tabs, each with a display label, a tabURL and a tagName.
 */
package com.solrinix.ntvspor.data.model

enum class FinanceTabs(val tabName: String, val tabURL: String, val tagName: String) {

    /**
     * HOME is the only tab whose tabURL and tagName are empty strings.
     */
    HOME("Haberler", "", ""),
    PIYASA("Piyasalar", "mobilePiyasa", "piyasalar"),
    BIST("BİST", "mobileBist", "bist"),
    DOVIZ("Döviz", "mobileDoviz", "doviz"),
    ALTIN("Altın / Emtia", "mobileAltin", "altin"),
}
