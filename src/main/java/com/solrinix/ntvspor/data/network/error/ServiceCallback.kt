/*
 * Receives the outcome of a service call: typed response, NetworkError, or unauthorized.
 */
package com.solrinix.ntvspor.data.network.error

interface ServiceCallback<in R> {
    fun onSuccess(response: R)
    fun onError(networkError: NetworkError)
    /**
     * Empty by default, so implementers override it only if needed.
     */
    fun unAuthorize() {}
}
