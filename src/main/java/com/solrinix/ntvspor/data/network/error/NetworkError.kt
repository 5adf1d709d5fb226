package com.solrinix.ntvspor.data.network.error

/**
 * A failed request: the stream's error, or an HTTP status other than 200 with its message.
 */
class NetworkError(val code: Int?, cause: Throwable) : Throwable(cause.message, cause) {

    constructor(cause: Throwable) : this(null, cause)
}
