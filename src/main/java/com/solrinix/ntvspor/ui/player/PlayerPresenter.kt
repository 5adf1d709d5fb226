/*
 * Resolves a video URL to its redirect target on a background thread and passes it back to the
 * attached view. getVideoURL starts a new URLFetcher task for each call. The task's background
 * step makes one uncached request and reads the Location header, and its main-thread step hands
 * any non-empty result to setURLFetchResult.
 */
package com.solrinix.ntvspor.ui.player

import android.os.AsyncTask
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PlayerPresenter<V : PlayerContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager,schedulerProvider,compositeDisposable,networkComponent), PlayerContract.Presenter<V>
{

    override fun getVideoURL(url: String) {
        URLFetcher().execute(url)
    }

    override fun onViewPrepared() {
       // Not used
    }

    // Resolves the redirect target of the given URL without following it
    inner class URLFetcher : AsyncTask<String, Void, String?>(){
         override fun doInBackground(vararg params: String?): String? {
             try {

                 // Redirects are turned off so that the 3xx response itself comes back and its
                 // Location header can be read.
                 val client = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()

                 val request: Request = Request.Builder()
                     .url(params[0].toString())
                     .cacheControl(CacheControl.FORCE_NETWORK)
                     .build()
                 val response: Response = client.newCall(request).execute()
                 response.body()?.close()
                 // Without a Location header, for example on a 200 reply, the input URL is
                 // returned unchanged.
                 return response.header("Location", params[0])

             } catch (e: Exception) {
                 e.printStackTrace()
                 // On any exception the task also falls back to the input URL, so the view still
                 // gets something it can play.
                 return params[0]
             }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // A null or empty result skips the view entirely, so in that case no callback happens.
            if (result != null && result.isNotEmpty()) {
                mvpView?.setURLFetchResult(result)
            }
        }



    }
}
