package com.solrinix.ntvspor.ui.base

import android.util.Log

import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.error.ServiceCallback

import retrofit2.Response

/**
 * Hides loading on both success and error. mvpView may be null, in which case only logging
 * happens.
 */
abstract class BaseResponseCallBack<R>(private val mvpView: MvpView?) : ServiceCallback<Response<R>> {

    override fun unAuthorize() {
        super.unAuthorize()
    }

    override fun onSuccess(response: Response<R>) {
        if (mvpView != null) {
            mvpView.hideLoading()
        }
    }

    override fun onError(networkError: NetworkError) {
        if (mvpView != null) {
            mvpView.hideLoading()
        }

        try {
            if (mvpView != null) {
                mvpView.onError(if (networkError.localizedMessage == null) "" else networkError.localizedMessage)
            }

            // A null message is logged as empty text, since Log.e throws on null. Any other failure
            // here reports a fixed text after the error above.
            Log.e("SERVICE ERROR", networkError.localizedMessage ?: "")
            networkError.printStackTrace()
        } catch (ignored: Exception) {
            if (mvpView != null) {
                mvpView.onError("Hata")
            }
        }

    }
}
