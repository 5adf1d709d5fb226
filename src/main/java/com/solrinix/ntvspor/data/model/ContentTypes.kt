/*
 * Groups content type names as compile-time string constants reached through the companion object,
 * such as ContentTypes.VIDEO.
 */
package com.solrinix.ntvspor.data.model

class ContentTypes {
    companion object {
        const val PROGRAMME = "programme"
        const val ARTICLE = "article"
        const val VIDEO = "video"
        const val PHOTO = "foto"
        const val TAG = "tag"
        const val EXTERNAL = "external-link"
        const val STORY = "haber"
    }
}
