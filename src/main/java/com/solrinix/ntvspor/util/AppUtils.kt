/*
 * Gathers helpers used across the app: it saves and restores the last known coordinates in the
 * "project_base_pref" preferences file, loads remote or bundled images into ImageViews through
 * Glide or Picasso with a dummy drawable as fallback, and turns Turkish text into lowercase
 * hyphenated text. It also wraps an article body in a styled HTML page, pulling Twitter or
 * Instagram embed scripts from a CheckVersionResponseModel only when the body links to those
 * sites, and adds photo captions after main image links found by a caller-supplied regex. The
 * remaining lookups turn layout names or 3x3 grid cell numbers into RelativeLayout rules or
 * Gravity flags, and return null for unknown keys. Until setLastLocation has run, getLastLocation
 * returns zeros.
 */
package com.solrinix.ntvspor.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.util.view.CircleTransform
import com.squareup.picasso.Picasso
import java.util.Locale
import java.util.regex.Pattern

object AppUtils {

    /**
     * Both keys live in the "project_base_pref" file, which setLastLocation and getLastLocation
     * open under the same name.
     */
    private const val PREF_KEY_LATITUDE = "PREF_KEY_LATITUDE"
    private const val PREF_KEY_LONGITUDE = "PREF_KEY_LONGITUDE"
    /**
     * Public mutable counter on the singleton; nothing in this object reads or changes it.
     */
    var interstitialCounter = 0

    /**
     * Maps layout names to RelativeLayout rule verbs; "left" and "right" map to the start and end
     * rules, so they follow the layout direction.
     */
    private val GRAVITY_MAP = mapOf(
        "top" to RelativeLayout.ALIGN_PARENT_TOP,
        "bottom" to RelativeLayout.ALIGN_PARENT_BOTTOM,
        "center_vertical" to RelativeLayout.CENTER_VERTICAL,
        "center_horizontal" to RelativeLayout.CENTER_HORIZONTAL,
        "left" to RelativeLayout.ALIGN_PARENT_START,
        "right" to RelativeLayout.ALIGN_PARENT_END
    )

    /**
     * Both centre names map to Gravity.CENTER, which centres on both axes, so "center_vertical"
     * also centres horizontally.
     */
    private val TEXT_GRAVITY_MAP = mapOf(
        "top" to Gravity.TOP,
        "bottom" to Gravity.BOTTOM,
        "center_vertical" to Gravity.CENTER,
        "center_horizontal" to Gravity.CENTER,
        "left" to Gravity.START,
        "right" to Gravity.END
    )

    // Keys 1-9 are the cells of a 3x3 grid, numbered row by row from the top left.
    private val VERTICAL_INT_GRAVITY_MAP = mapOf(
        1 to RelativeLayout.ALIGN_PARENT_TOP, 2 to RelativeLayout.ALIGN_PARENT_TOP, 3 to RelativeLayout.ALIGN_PARENT_TOP,
        4 to RelativeLayout.CENTER_VERTICAL, 5 to RelativeLayout.CENTER_VERTICAL, 6 to RelativeLayout.CENTER_VERTICAL,
        7 to RelativeLayout.ALIGN_PARENT_BOTTOM, 8 to RelativeLayout.ALIGN_PARENT_BOTTOM, 9 to RelativeLayout.ALIGN_PARENT_BOTTOM
    )

    /**
     * Column of the same 3x3 grid. Example: cell 6 gives ALIGN_PARENT_END here and CENTER_VERTICAL
     * in the vertical map, placing the view at the middle of the end edge.
     */
    private val HORIZONTAL_INT_GRAVITY_MAP = mapOf(
        1 to RelativeLayout.ALIGN_PARENT_START, 4 to RelativeLayout.ALIGN_PARENT_START, 7 to RelativeLayout.ALIGN_PARENT_START,
        2 to RelativeLayout.CENTER_HORIZONTAL, 5 to RelativeLayout.CENTER_HORIZONTAL, 8 to RelativeLayout.CENTER_HORIZONTAL,
        3 to RelativeLayout.ALIGN_PARENT_END, 6 to RelativeLayout.ALIGN_PARENT_END, 9 to RelativeLayout.ALIGN_PARENT_END
    )

    /**
     * Text alignment for the grid columns: the left column uses relative START and the right
     * column uses absolute RIGHT. The middle column uses CENTER, which also centres vertically.
     */
    private val HORIZONTAL_INT_TEXT_GRAVITY_MAP = mapOf(
        1 to Gravity.START, 4 to Gravity.START, 7 to Gravity.START,
        2 to Gravity.CENTER, 5 to Gravity.CENTER, 8 to Gravity.CENTER,
        3 to Gravity.RIGHT, 6 to Gravity.RIGHT, 9 to Gravity.RIGHT
    )

    /**
     * Phone sizes per style name; the tablet map uses the same keys, so a caller picks the map by
     * device type. Example: "font-l" gives 44 here and 55 on tablets.
     */
    private val DYNAMIC_TEXT_SIZE_MAP = mapOf(
        "font-normal" to 35,
        "font-l" to 44,
        "font-xl" to 60
    )

    private val DYNAMIC_TABLET_TEXT_SIZE_MAP = mapOf(
        "font-normal" to 45,
        "font-l" to 55,
        "font-xl" to 70
    )

    /**
     * Values are stored as strings, and apply() writes them to disk in the background.
     */
    fun setLastLocation(context: Context, latitude: Double, longitude: Double) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("project_base_pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(PREF_KEY_LONGITUDE, longitude.toString())
        editor.putString(PREF_KEY_LATITUDE, latitude.toString())
        editor.apply()
    }

    fun getLastLocation(context:Context) : ArrayList<Double> {
        val listLatLng = ArrayList<Double>()
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("project_base_pref", Context.MODE_PRIVATE)
        val latitude: Double = sharedPreferences.getString(PREF_KEY_LATITUDE, "0")?.toDouble()!!
        val longitude: Double = sharedPreferences.getString(PREF_KEY_LONGITUDE, "0")?.toDouble()!!
        listLatLng.add(latitude)
        listLatLng.add(longitude)
        return listLatLng
    }

    /**
     * On tablets the URL's "meta=square" is swapped for "meta=rectangle" before loading, so
     * "…?meta=square" loads "…?meta=rectangle". A null or empty URL shows the bundled dummy image
     * instead.
     */
    fun setImageGlide(context:Context, imageURL: String?, imageView: ImageView) {
        if (imageURL != null && imageURL.isNotEmpty()) {
            val isTabletDevice = ScreenUtils.isTablet(context)
            val imageUrl = if (isTabletDevice) imageURL.replace("meta=square", "meta=rectangle") else imageURL

            Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .into(imageView)

        } else {
            Glide.with(context).load(R.drawable.dummy_image).into(imageView)
        }
    }

    /**
     * Same fallback as setImageGlide, but with no tablet URL swap and no cropping.
     */
    fun setImageNoFitGlide(context:Context,imageURL: String?, imageView: ImageView) {
        if (imageURL != null  && imageURL.isNotEmpty()) {

            Glide.with(context)
                .load(imageURL)
                .into(imageView)
        } else {
            Glide.with(context).load(R.drawable.dummy_image).into(imageView)
        }
    }

    /**
     * The size text is appended to the URL as-is, with no separator. A failed load and a missing
     * URL both end on the dummy drawable.
     */
    fun setListItemImage(imageURL: String?, imageView: ImageView, size: String) {
        if (imageURL != null && imageURL != "")
            Picasso.get().load("$imageURL$size").centerCrop().fit()
                .error(R.drawable.dummy_image)
                .into(imageView)
        else
            Picasso.get().load(R.drawable.dummy_image).error(R.drawable.dummy_image)
                .into(imageView)
    }

    /**
     * With a null or empty URL nothing is loaded, so the view keeps whatever it already shows. The
     * dummy image appears only as a placeholder while a real URL loads.
     */
    fun setListItemImageGlide(context: Context, imageURL: String?, imageView: ImageView, size: String) {
        if (imageURL != null && imageURL.isNotEmpty()) {

            Glide.with(context)
                .load("$imageURL$size")
                .centerCrop()
                .placeholder(R.drawable.dummy_image)
                .into(imageView)

        }
    }

    /**
     * A null id throws at the !! before Picasso runs.
     */
    fun setImage(imageID: Int?, imageView: ImageView) {
        Picasso.get().load(imageID!!).error(R.drawable.dummy_image).into(imageView)
    }

    /**
     * Scales the whole image to fit inside the view, with no placeholder or error image. A null or
     * empty URL leaves the view unchanged.
     */
    fun setImage(imageURL: String?, imageView: ImageView) {
        if (imageURL != null && imageURL != "") {
            Picasso.get().load(imageURL).centerInside().fit().into(imageView)
        }
    }

    /**
     * Like setImage, but CircleTransform is applied to the bitmap before it is shown.
     */
    fun setCircleImage(imageURL: String?, imageView: ImageView) {
        if (imageURL != null && imageURL != "") {
            Picasso.get().load(imageURL).centerInside().transform(CircleTransform()).fit().into(imageView)
        }
    }

    /**
     * Same loading as setListItemImage, but the URL is used without a size suffix.
     */
    fun setThumbImage(imageURL: String?, imageView: ImageView) {
        if (imageURL != null && imageURL != "") {
            Picasso.get().load(imageURL).centerCrop().fit()
                .error(R.drawable.dummy_image)
                .into(imageView)
        } else
            Picasso.get().load(R.drawable.dummy_image).error(R.drawable.dummy_image)
                .into(imageView)
    }

    /**
     * Loads at the image's own size, without fit or crop. The dummy drawable covers both a missing
     * URL and a failed load.
     */
    fun setImageNotFit(imageURL: String?, imageView: ImageView) {
        if (imageURL != null && imageURL != "")
            Picasso.get().load(imageURL).error(R.drawable.dummy_image)
                .into(imageView)
        else
            Picasso.get().load(R.drawable.dummy_image).error(R.drawable.dummy_image)
                .into(imageView)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that exception
     * becomes false. Flags 0 asks for no extra package details.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Lowercasing with the Turkish locale turns 'I' into 'ı' and 'İ' into 'i' before the letter
     * swaps. Example: "Fenerbahçe İstanbul" becomes "fenerbahce-istanbul", and "IŞIK" becomes
     * "ışık", then "ısık", then "isik". Quotes are dropped, spaces become hyphens and null gives
     * "".
     */
    fun normalizeString(content: String?): String {
        return if (content != null) {
            content
                .lowercase(Locale("tr", "TR"))
                .replace('ş', 's')
                .replace('ı', 'i')
                .replace('ğ', 'g')
                .replace('ü', 'u')
                .replace('ç', 'c')
                .replace("'", "")
                .replace("\"", "")
                .replace('ö', 'o')
                .replace(' ', '-')
        } else {
            ""
        }
    }

    /**
     * Returns a full page in which contentDeck fills the single %s. Because the whole template
     * goes through String.format, literal percent signs in it are written as %%. fontSize and both
     * scripts are spliced in by string templates before formatting, so they are parsed by
     * String.format as well.
     */
    fun newsHTMLString(fontSize: Int, contentDeck: String, forceUpdate: CheckVersionResponseModel?): String {

        // The Twitter script comes from the model only when the body mentions twitter.com. A null
        // model, scripts or script all give an empty string.
        val twitterScript = if (contentDeck.contains("twitter.com")) {
            forceUpdate?.scripts?.twitterScript ?: ""
        } else {
            ""
        }

        // Same rule as the Twitter script, keyed on instagram.com.
        val instagramScript = if (contentDeck.contains("instagram.com")) {
            forceUpdate?.scripts?.instagramScript ?: ""
        } else {
            ""
        }

        // The play-icon overlay is 66px square. left and top at 50% plus margins of -33px (half of
        // 66) centre it over each .video-link. The .twitter-tweet rule is added only for bodies
        // that mention twitter.com.
        return String.format(
            "<head><style type=\"text/css\">" +
                    "img {width:100%%;" +
                    "margin: 0px;" +
                    "padding: 0px;}" +
                    " iframe {width:100%%;" +
                    "min-height: 270px;" +
                    "margin: 0px;" +
                    "padding: 0px;}" +
                    "body{" +
                    "background-color:#e9e9e9;" +
                    "margin-left:0px;" +
                    "margin-right:0px;" +
                    "}" +
                    "a:link {color:#1b773e; text-decoration:none} video {width:100%%;" +
                    "height:auto;} " +
                    ".instagram-media {" +
                    "display: block;" +
                    "position:relative;" +
                    "margin: 0px;" +
                    "padding: 0px;" +
                    "z-index:1;" +
                    "width:120%%;" +
                    "}" +
                    ".mainImage {" +
                    "position:relative;" +
                    "left:0px;" +
                    "z-index:1;" +
                    "width:140%%;" +
                    "height:auto;" +
                    "}" +
                    ".related-title:link { color:#021521; }" +
                    ".related-news-item:link { color:#021521; }" +
                    (if (contentDeck.contains("twitter.com")) ".twitter-tweet {" +
                            "position:relative;" +
                            "top:0px;" +
                            "margin-top:0px;" +
                            "left:0px;" +
                            "z-index:1;" +
                            "width:100%%;" +
                            "height:auto;" +
                            "text-align:center;" +
                            "display:block;" +
                            "} " else "") +
                    ".video-link {" +
                    "position:relative;" +
                    "top:0px;" +
                    "margin-top:5px;" +
                    "left:0px;" +
                    "z-index:1;" +
                    "width:100%%;" +
                    "height:auto;" +
                    "text-align:center;" +
                    "display:block;" +
                    "} .video-link:after{" +
                    "z-index:2;" +
                    "position:absolute;" +
                    "display: block;" +
                    "content: '     ';" +
                    "width:66px;" +
                    "height:66px;" +
                    "left:50%%;" +
                    "top:50%%;" +
                    "margin-top:-33px;" +
                    "margin-left:-33px;" +
                    "background:url('file:///android_asset/playicon.png') no-repeat;}" +
                    ".text-font-size {" +
                    "font-size: $fontSize" +
                    "pt}" +
                    "</style>" +
                    "$twitterScript" +
                    "$instagramScript" +
                    "</head>" +
                    "<body>" +
                    "<div id='content' class='text-font-size' style=\"Font-Family:roboto_regular;" +
                    "line-height:140%%;" +
                    "margin-top:20px;" +
                    "margin-bottom:20px;" +
                    " color:#021521;\">%s</div></body>",
            contentDeck
        )
    }

    // Adds a photo description after each matched main image link; when an image occurs
    // several times, only the first pass replaces it.
    fun matchesForRegexInText(contentDeck: String, regex: String): String {
        // Shadows the parameter so that each pass's replacement is seen by the next pass.
        var contentDeck = contentDeck
        // All matches are collected from the unmodified text before anything is replaced, so
        // inserted captions are never matched again.
        val values = ArrayList<String>()
        val m = Pattern.compile(regex).matcher(contentDeck)
        while (m.find()) {
            values.add(m.group(0))
        }
        if (values.size > 0) {
            // Not reset per value: after one multi-occurrence value has been replaced, every later
            // multi-occurrence value is skipped.
            var isFirst = false
            for (value in values) {
                // The suffix closes an attribute quote, then the anchor. Only matches followed by
                // exactly this markup get a caption.
                val htmlrep = value + "\" class=\"mainImage\"></a>"
                // The caption repeats the matched text itself. Because htmlrepDesc starts with
                // htmlrep, a replaced spot still splits as an occurrence on later passes.
                val htmlrepDesc = "$htmlrep<p class=\"photoDesc\">$value</p>"
                // The markup is split on as literal text. Example: "A<x>B<x>C" splits into [A, B, C],
                // while "A<x>" splits into [A, ""] because Kotlin's split keeps trailing empty pieces.
                val emptyPAragraph = contentDeck.split(htmlrep)

                // Ends as the index of the last non-empty piece, or stays 0 when every piece is
                // empty.
                var emptyCount = 0
                if (emptyPAragraph.isNotEmpty()) {
                    // Walks backwards from the end. nextIndex() after previous() is the index of
                    // the piece just returned. Example: pieces [A, B, ""] give 1.
                    val li = emptyPAragraph.listIterator(emptyPAragraph.size)
                    while (li.hasPrevious()) {
                        val item = li.previous()
                        if (item.isNotEmpty()) {
                            emptyCount = li.nextIndex()
                            break
                        }
                    }
                }
                // Drops trailing empty pieces, so an occurrence at the very end is not counted.
                // Example: "A<x>B<x>C" keeps [A, B, C] (size 3), while "A<x>B<x>" keeps [A, B]
                // (size 2).
                val newArr = emptyPAragraph.take(emptyCount + 1)
                // Size above 2 means at least two occurrences with text after the last counted
                // one. Text with no occurrence splits into one piece, and its replace below
                // changes nothing.
                if (newArr.size > 2) {
                    if (!isFirst) {
                        contentDeck = contentDeck.replace(htmlrep, htmlrepDesc)
                        isFirst = true
                    }
                } else {
                    contentDeck = contentDeck.replace(htmlrep, htmlrepDesc)
                }
            }
        }
        return contentDeck
    }

    /**
     * Each getter is a plain map lookup, so any key outside its map returns null, and the caller
     * must handle that.
     */
    fun getViewGravity(gravity: String): Int? = GRAVITY_MAP[gravity]

    fun getTextGravity(gravity: String): Int? = TEXT_GRAVITY_MAP[gravity]

    /**
     * Example: 3, 6 and 9 give Gravity.RIGHT, and 5 gives Gravity.CENTER.
     */
    fun getIntTextGravity(gravity: Int): Int? = HORIZONTAL_INT_TEXT_GRAVITY_MAP[gravity]

    fun getHorizontalGravity(gravity: Int): Int? = HORIZONTAL_INT_GRAVITY_MAP[gravity]

    fun getVerticalGravity(gravity: Int): Int? = VERTICAL_INT_GRAVITY_MAP[gravity]

    fun getDynamicCardTextSize(size: String): Int? = DYNAMIC_TEXT_SIZE_MAP[size]

    fun getDynamicCardTabletTextSize(size: String): Int? = DYNAMIC_TABLET_TEXT_SIZE_MAP[size]
}
