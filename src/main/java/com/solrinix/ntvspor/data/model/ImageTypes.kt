package com.solrinix.ntvspor.data.model

/**
 * Each size is a query fragment beginning with &, so it extends a URL that already carries a query
 * string.
 */
enum class ImageTypes(val size: String) {

    SMALL("&width=300&height=225"),
    MEDIUM("&width=640&height=450"),
    BIG("&width=800&height=600")

}
