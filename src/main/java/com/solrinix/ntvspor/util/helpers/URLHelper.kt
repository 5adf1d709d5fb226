/*
 * Turns web links into app screens and percent-escapes raw URLs.
 * getStringByAddingPercentEscapesUsingEncoding decodes a URL, then rebuilds it through
 * java.net.URI so that illegal and non-ASCII characters are escaped again, returning null on
 * failure. openRelatedNewsFromURL routes links: links containing one of several host or page
 * substrings go to an outside viewer, and known path shapes open news, gallery, live-score or
 * match screens. Everything else falls back to the in-app WebActivity with the given title. Each
 * branch makes at most one startActivity call on the passed context.
 */
package com.solrinix.ntvspor.util.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.util.extensions.Utility
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder

class URLHelper {
    //fixes special characters
    fun getStringByAddingPercentEscapesUsingEncoding(url: String): String? {
        // Stays null unless both decoding and rebuilding succeed, so callers get null for
        // malformed, undecodable or unparseable input.
        var finalUrl: String? = null
        try {
            // Decoding first keeps escaped input from being escaped twice. For example, "a%20b"
            // becomes "a b" and is rebuilt as "a%20b" rather than "a%2520b". A "+" also decodes to
            // a space and comes back as "%20".
            val decodedStr =
                URLDecoder.decode(url, "UTF-8")
            try {
                val url = URL(decodedStr)
                // The multi-argument URI constructor quotes characters that are not legal in each
                // component, and toASCIIString then escapes non-ASCII characters as UTF-8 percent
                // triples. A port of -1 from URL means no port.
                val uri = URI(
                    url.protocol, url.userInfo, url.host,
                    url.port, url.path, url.query, url.ref
                )
                finalUrl = uri.toASCIIString()
            } catch (e: MalformedURLException) {
                //url is malformed
            } catch (e: URISyntaxException) {
                println("err : ${e.message}")
            }
        } catch (e: UnsupportedEncodingException) {
            //encoding is not supported
        } catch (e: IllegalArgumentException) {
            //a percent sign is not followed by two hex digits
        }

        return finalUrl
    }

    //build items from link
    fun openRelatedNewsFromURL(url: String?, context: Context, title: String?) {
        // A null link opens nothing.
        val path = Uri.parse(url ?: return)
        Log.e("PATH", path.toString())

        url?.let {
            // These substring checks run on the whole URL, not just the host. Any link containing
            // one of them opens outside the app through ACTION_VIEW and stops routing here.
            if (url.contains("ntv.com.tr")
                || url.contains("ntvhava.com")
                || url.contains("ntvradyo.com.tr")
                || url.contains("ntvspor-canli-yayin")
            ) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path.toString())))
                return
            }
        }

        // The let returns the non-null split list, so the trailing elvis branch runs only when the
        // parsed URI has no path at all.
        path.path?.let {
            // A leading slash makes index 0 empty, so "/futbol/some-title-12345" splits to ["",
            // "futbol", "some-title-12345"], where index 1 is the section and index 2 the slug. A
            // path with fewer than two segments goes to WebActivity.
            val splittedPath = path.path?.split("/")

            splittedPath?.also {
                if (splittedPath.isNotEmpty()) {
                    if (splittedPath.size > 2) {
                        if (splittedPath[1] == "video-galeri") {
                            if (splittedPath.size > 2) {
                                // The content ID is the text after the last hyphen of the slug. A
                                // slug with no hyphen splits to one part and opens nothing. Video
                                // items keep the whole slug as categoryTitle, unlike the other
                                // branches.
                                val splittedCIDPath = splittedPath[2].split("-")
                                if (Utility.isNotNullOrEmpty(splittedCIDPath)) {
                                    if (splittedCIDPath.size > 1) {
                                        val item =
                                            NewsListingItemModel()
                                        item.contentIDString = splittedCIDPath.last()
                                        item.contentTitle = ""
                                        item.contentType = "video"
                                        item.categoryTitle = splittedPath[2]
                                        val items = ArrayList<NewsListingItemModel>()
                                        items.add(item)
                                        context.startActivity(
                                            NewsDetailActivity.newIntentwList(
                                                context,
                                                item.contentIDString,
                                                items
                                            )
                                        )
                                    }
                                }
                            }
                        } else if (splittedPath[1] == "foto-galeri" || splittedPath[1] == "fotogaleri") {
                            // Photo galleries use the same ID rule, take the section name as
                            // categoryTitle and pass true as the extra argument to newIntentwList.
                            val splittedCIDPath = splittedPath[2].split("-")
                            if (Utility.isNotNullOrEmpty(splittedCIDPath)) {
                                if (splittedCIDPath.size > 1) {
                                    val item =
                                        NewsListingItemModel()
                                    item.contentIDString = splittedCIDPath.last()
                                    item.contentTitle = ""
                                    item.contentType = "foto"
                                    item.categoryTitle = splittedPath[1]
                                    val items = ArrayList<NewsListingItemModel>()
                                    items.add(item)
                                    context.startActivity(
                                        NewsDetailActivity.newIntentwList(
                                            context,
                                            item.contentIDString,
                                            items,
                                            true
                                        )
                                    )
                                }
                            }
                        } else if (splittedPath[1] == "canli-skorlar") {
                            // Reached only when a second segment follows canli-skorlar. A bare
                            // "/canli-skorlar" splits into just two parts and falls through to
                            // WebActivity.
                            context.startActivity(LiveScoreActivity.newIntent(context))
                        } else if (splittedPath[1] == "futbol" || splittedPath[1] == "basketbol" || splittedPath[1] == "voleybol" || splittedPath[1] == "tenis" || splittedPath[1] == "atletizm" || splittedPath[1] == "bisiklet" || splittedPath[1] == "boks" || splittedPath[1] == "diger-sporlar" ||
                            splittedPath[1] == "yelken" || splittedPath[1] == "motor-sporlari") {
                            // Sport sections open as "haber" items; e.g. "/basketbol/x-y-987"
                            // opens content ID "987" with category "basketbol".
                            val splittedCIDPath = splittedPath[2].split("-")
                                if (Utility.isNotNullOrEmpty(splittedCIDPath)) {
                                    if (splittedCIDPath.size > 1) {
                                        val item =
                                            NewsListingItemModel()
                                        item.contentIDString = splittedCIDPath.last()
                                        item.contentTitle = ""
                                        item.contentType = "haber"
                                        item.categoryTitle = splittedPath[1]
                                        val items = ArrayList<NewsListingItemModel>()
                                        items.add(item)
                                        context.startActivity(
                                            NewsDetailActivity.newIntentwList(
                                                context,
                                                item.contentIDString,
                                                items
                                            )
                                        )
                                    }
                                }
                        }
                        else if (splittedPath[1] == "mac-merkezi") {
                            // The match ID is the last path segment as a whole, e.g. "abc-123" for
                            // "/mac-merkezi/abc-123", not only its trailing number.
                            url?.let {
                                context.startActivity(
                                    LiveScoreActivity.newIntent(
                                        context,
                                        matchId = path.lastPathSegment
                                    )
                                )
                            }
                        } else {
                            // Unknown sections open the full original URL in WebActivity, and a
                            // null title is passed as the text "null".
                            context.startActivity(
                                url?.let {
                                    WebActivity.newIntent(
                                        context,
                                        contentUrl = it,
                                        title.toString()
                                    )
                                }
                            )
                        }
                    } else {
                        context.startActivity(
                            url?.let {
                                WebActivity.newIntent(
                                    context,
                                    contentUrl = it,
                                    title.toString()
                                )
                            }
                        )
                    }
                } else {
                    context.startActivity(
                        url?.let {
                            WebActivity.newIntent(
                                context,
                                contentUrl = it,
                                title.toString()
                            )
                        }
                    )
                }
            }
                ?: context.startActivity(
                    url?.let {
                        WebActivity.newIntent(
                            context,
                            contentUrl = it,
                            title.toString()
                        )
                    }
                )
        }
    }
}
