/*
 * Holds the currently selected category name in a singleton, starting as "ANASAYFA". It also
 * offers two normalisers. One drops spaces and accents and capitalises each word. The other builds
 * a lowercase hyphenated slug with Turkish letters mapped to ASCII.
 */
package com.solrinix.ntvspor.util.helpers

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

object CategoryHelper {
    var selectedCategoryName: String = "ANASAYFA"

    fun normalizeCategoryName(categoryName: String?): String {
        var normalizedName = ""
        if (categoryName?.isNotEmpty() == true) {
            // A one-character name is returned unchanged, so "a" stays lowercase. "Süper Lig"
            // becomes "SuperLig". Null or empty input gives "".
            normalizedName = if (categoryName.length == 1)
                categoryName
            else
                categoryName.split(" ".toRegex()).joinToString("") { item ->
                    val aux = item.lowercase(Locale("tr", "TR"))
                    val norm_categoryName = Normalizer.normalize(aux, Normalizer.Form.NFD)
                    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                    pattern.matcher(norm_categoryName).replaceAll("").replace('ı', 'i').replaceFirstChar { char -> char.uppercase(Locale.getDefault()) }
                }
        }
        return normalizedName
    }

    fun normalizeCategoryNameSlug(catName: String?): String {
        if (catName.isNullOrEmpty()){
            return ""
        }

        // Lowercasing runs before the letter swaps, so uppercase Turkish letters are also mapped.
        // For example, "Fenerbahçe'nin Maçı" becomes "fenerbahcenin-maci".
        return catName // Kategori ismini al
            .replace(' ', '-') // Tüm boşlukları tireye çevir
            .lowercase(Locale("tr", "TR")) // String değerini küçük harfe çevir
            .replace('ş', 's') // Türkçe karakterleri sadeleştir
            .replace('ı', 'i')
            .replace('ğ', 'g')
            .replace('ü', 'u')
            .replace('ç', 'c')
            .replace("'", "")
            .replace("\"", "")
            .replace('ö', 'o')
    }
}
