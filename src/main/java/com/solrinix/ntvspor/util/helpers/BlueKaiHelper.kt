/*
 * Builds a two-entry map (content and keyword) from a news category name and hands it to the
 * shared BlueKaiManager instance. Both methods derive content the same way: spaces become hyphens,
 * the text is lowercased under the Turkish locale, Turkish letters are mapped to ASCII and quote
 * marks are dropped. The detail variant joins its tag list into the keyword, while the listing
 * variant always sends a fixed keyword.
 */
package com.solrinix.ntvspor.util.helpers

import java.util.Locale

class BlueKaiHelper {
    /**
     * Mutates the caller's adTags by adding extraTag and the normalized category, even when
     * nothing is sent.
     */
    fun logBlueKaiNewsDetail(
        categoryName: String,
        adTags: ArrayList<String>,
        extraTag: String
    ) {
        var normalizedCategoryName: String? = categoryName
        var keyword = ""

        adTags.add(extraTag)


        normalizedCategoryName = CategoryHelper.normalizeCategoryName(normalizedCategoryName)

        // The normalized name is added only when it is non-null and non-empty; content below still
        // uses the raw categoryName.
        if (normalizedCategoryName != null && normalizedCategoryName.length > 0) {
            adTags.add(normalizedCategoryName)
        }

        // An empty category name skips sending entirely.
        if (categoryName.length > 0) {
            val bkExtras: HashMap<String, String> = HashMap(2)


            // transliterate Turkish characters to ASCII
            var content = categoryName
            content = content.replace(' ', '-')
            content = content.toLowerCase(Locale("tr", "TR"))
            content = content.replace(
                '\u015F',
                's'
            )
            content = content.replace(
                '\u0131',
                'i'
            )
            content =
                content.replace('\u011F', 'g')
            content = content.replace(
                '\u00FC',
                'u'
            )
            content =
                content.replace('\u00E7', 'c')
            content = content.replace("'", "")
            content = content.replace("\"", "")
            content = content.replace(
                '\u00F6',
                'o'
            )
            bkExtras["content"] = content

            //joining the tags into a comma-separated string
            var i = 0
            // Joins the tags with commas and no trailing comma, e.g. ["futbol", "transfer"] gives
            // "futbol,transfer".
            while (i < adTags.size) {
                if (i == adTags.size - 1) keyword = keyword + adTags[i] else keyword =
                    keyword + adTags[i] + ","
                i++
            }

            // Unlike content, the keyword keeps its spaces and quote marks.
            keyword = keyword.toLowerCase(Locale("tr", "TR"))
            keyword = keyword.replace('\u015F', 's')
            keyword =
                keyword.replace('\u0131', 'i')
            keyword = keyword.replace('\u011F', 'g')
            keyword = keyword.replace('\u00FC', 'u')
            keyword = keyword.replace('\u00E7', 'c')
            keyword = keyword.replace('\u00F6', 'o')
            bkExtras["keyword"] = keyword

            // send data to BlueKai
            BlueKaiManager.instance.sendData(bkExtras)
        }
    }


    fun logBlueKai(categoryName: String) {
        var content: String = categoryName
        val bkExtras: HashMap<String, String> = HashMap<String, String>(2)
        val keyword = "haber-listesi"
        content = content.replace(' ', '-')
        // This runs after the space replacement, so the home page is sent as "anasayfa" rather
        // than "ana-sayfa".
        if (categoryName == "Ana Sayfa") {
            content = "anasayfa"
        }
        // transliterate Turkish characters to ASCII
        content = content.toLowerCase(Locale("tr", "TR"))
        content = content.replace('\u015F', 's')
        content = content.replace('\u0131', 'i')
        content = content.replace('\u011F', 'g')
        content = content.replace('\u00FC', 'u')
        content = content.replace('\u00E7', 'c')
        content = content.replace("'", "")
        content = content.replace("\"", "")
        content = content.replace('\u00F6', 'o')
        bkExtras["content"] = content
        bkExtras["keyword"] = keyword

        // send data to BlueKai
        BlueKaiManager.instance.sendData(bkExtras)
    }


}
