/*
 * Default methods turn an Rx Observable from a service implementation into a subscription. The
 * work runs on the io scheduler and its results arrive on the main thread through a
 * ServiceCallback. getRequest checks the HTTP status before calling onSuccess. getSimpleRequest
 * passes every emitted value straight through. Stream errors from either one are wrapped in
 * NetworkError.
 */
package com.solrinix.ntvspor.data.network.service

import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.error.ServiceCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

interface ApiService {

    fun <T : Response<*>> getRequest(
        callback: ServiceCallback<T>,
        observable: () -> Observable<T>,
    ): Disposable {
        // The observable factory runs right away on the calling thread. Only subscription and
        // emission move to io.
        return observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext(callback), { e: Throwable ->
                callback.onError(
                    NetworkError(e)
                )
            })
    }

    /**
     * This path does no status check, so values that are not Response objects can be used here.
     */
    fun <T> getSimpleRequest(
        callback: ServiceCallback<T>,
        observable: () -> Observable<T>,
    ): Disposable {
        return observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNextSimple(callback), { e: Throwable ->
                callback.onError(
                    NetworkError(e)
                )
            })
    }

    /**
     * Status routing: 401 goes to unAuthorize and 200 goes to onSuccess. Everything else,
     * including 201 or 204, goes to onError.
     */
    fun <T : Response<*>> onNext(callback: ServiceCallback<T>): (T) -> Unit {
        return { response: T ->
            when {
                response.code() == 401 -> {
                    callback.unAuthorize()
                }
                response.code() == 200 -> {
                    callback.onSuccess(response)
                }
                else -> {
                    // For example, a 404 becomes NetworkError(404, Throwable(message)), keeping
                    // the code for the caller.
                    callback.onError(NetworkError(response.code(), Throwable(response.message())))
                }
            }
        }
    }

    fun <T> onNextSimple(callback: ServiceCallback<T>): (T) -> Unit {
        return { response: T ->
            callback.onSuccess(response)
        }
    }

}
