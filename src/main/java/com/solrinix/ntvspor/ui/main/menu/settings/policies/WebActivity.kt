/*
 * Shows a web page in a WebView, taking its address and toolbar title from the extras that
 * newIntent puts on the launching Intent. onCreate sets the layout, injects and attaches the
 * presenter when an activity component exists, then calls setUp. setUp starts the load, configures
 * the WebView and wires its callbacks. The swipe-refresh spinner follows the page start and finish
 * callbacks, and pulling to refresh reloads the stored url. Links that are not http or https are
 * opened in an external app and this screen closes.
 */
package com.solrinix.ntvspor.ui.main.menu.settings.policies

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.util.view.LollipopFixedWebView
import javax.inject.Inject

class WebActivity : BaseActivity(), WebContract.View {

    /**
     * Holds the address read in setUp so the refresh listener can load it again; it stays empty
     * until setUp runs.
     */
    private var url = ""

    companion object {
        private const val CONTENT_URL = "content_url"
        private const val CONTENT_TITLE = "content_title"

        /**
         * Builds the launch Intent; setUp reads both extras back under these same keys.
         */
        fun newIntent(context: Context, contentUrl: String, contentTitle: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(CONTENT_URL, contentUrl)
            intent.putExtra(CONTENT_TITLE, contentTitle)
            return intent
        }
    }

    @Inject
    lateinit var presenter: WebContract.Presenter<WebContract.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        // Injection and attaching happen only when an activity component is present.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        setUp()
    }

    override fun onStart() {
        super.onStart()

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUp() {
        findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra(CONTENT_TITLE)
        // A missing extra becomes the text "null" through toString, and that text is then passed
        // to loadUrl.
        url = intent.getStringExtra(CONTENT_URL).toString()
        findViewById<LollipopFixedWebView>(R.id.web_view).resumeTimers()
        findViewById<LollipopFixedWebView>(R.id.web_view).loadUrl( url )
        // The spinner stays visible until onPageFinished clears it.
        findViewById<SwipeRefreshLayout>(R.id.web_swipe).isRefreshing = true

        // Caching is off, so every load and refresh goes to the network; JavaScript is on, and
        // file-url pages cannot reach other origins.
        findViewById<LollipopFixedWebView>(R.id.web_view).settings.apply {
            fixedFontFamily = "font/roboto_regular.ttf"
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
        }

        findViewById<LollipopFixedWebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A non-web content url is handed over to an external app and this screen is closed;
                // returning true keeps the WebView from loading it too.
                val url = request?.url.toString()
                if(!url.startsWith("http://") && !url.startsWith("https://"))
                {
                    // If no app can handle the intent, startActivity throws and the exception is
                    // swallowed. The method then falls through to false, so the WebView tries the
                    // url itself.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view?.context?.startActivity(intent)
                        finish()
                        return true
                    } catch (e: Exception) { }
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Any exception from finding or updating the layout is swallowed here, unlike in
                // onPageStarted.
                try {
                    findViewById<SwipeRefreshLayout>(R.id.web_swipe).isRefreshing = false
                }catch (e:Exception){}
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page load, including links followed inside the WebView, shows the
                // spinner again.
                findViewById<SwipeRefreshLayout>(R.id.web_swipe).isRefreshing = true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }
        }
        findViewById<LollipopFixedWebView>(R.id.web_view).webChromeClient = WebChromeClient()

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }

        // Refresh reloads the url from the extras, not the page currently shown after in-page
        // navigation.
        findViewById<SwipeRefreshLayout>(R.id.web_swipe).setOnRefreshListener {
            findViewById<LollipopFixedWebView>(R.id.web_view).loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
