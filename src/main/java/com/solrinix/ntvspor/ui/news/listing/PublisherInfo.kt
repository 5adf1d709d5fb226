/*
 * Holds the publisher identifier and API key as fixed strings.
 */
package com.solrinix.ntvspor.ui.news.listing

object PublisherInfo {
    val PUBLISHER = "YOUR_PUBLISHER_ID"

    val API_KEY = "YOUR_API_KEY"
}
