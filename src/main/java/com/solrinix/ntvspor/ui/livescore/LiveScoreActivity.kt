/*
 * Shows a live score page in a web view. newIntent builds the launch intent, with or without a
 * match id. onCreate injects and attaches the presenter, then setUp picks the page from that extra
 * and loads it. The presenter takes no part in loading: the swipe layout's spinner and the web
 * client's onPageFinished track the load, and pull-to-refresh reloads the same url.
 */
package com.solrinix.ntvspor.ui.livescore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.ServiceURLs
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.util.view.LollipopFixedWebView
import javax.inject.Inject

/**
 * Shows the live score widget page, or the match center page when a match id is given.
 */
class LiveScoreActivity : BaseActivity(), LiveScoreContract.View {

    /**
     * Set once in setUp and read by the refresh listener, so a refresh reloads the starting page,
     * not the page the user navigated to.
     */
    private var url = ""

    companion object {
        private const val MATCH_ID = "match_id"
        // Host of the sport widget pages, as in LeaguesFragment.
        private const val WIDGET_URL = "http://service.widgets.example/1/"

        fun newIntent(context: Context): Intent {
            return Intent(context, LiveScoreActivity::class.java)
        }

        fun newIntent(context: Context, matchId: String): Intent {
            val intent = Intent(context, LiveScoreActivity::class.java)
            intent.putExtra(MATCH_ID, matchId)
            return intent
        }
    }

    @Inject
    lateinit var presenter: LiveScoreContract.Presenter<LiveScoreContract.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // When activityComponent is null nothing is injected and the presenter is never attached,
        // but setUp still runs.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        setUp()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUp() {
        val matchId = intent.getStringExtra(MATCH_ID)
        // No extra gives the live score list. A match id such as "123" gives WIDGET_URL +
        // BroadageMatchDetailURL + "123".
        if (matchId == null) {
            url = WIDGET_URL + ServiceURLs.LiveScoreURL
            findViewById<TextView>(R.id.toolbar_title).text = "Canlı Skorlar"
        } else {
            url = WIDGET_URL + ServiceURLs.BroadageMatchDetailURL + matchId
            findViewById<TextView>(R.id.toolbar_title).text = "Maç Merkezi"
        }

        val webView = findViewById<LollipopFixedWebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for every finished page, refreshes included, so it also stops the
                // pull-to-refresh spinner.
                findViewById<SwipeRefreshLayout>(R.id.web_swipe).isRefreshing = false
            }
        }
        webView.webChromeClient = WebChromeClient()
        // The spinner shows until the first page finishes.
        findViewById<SwipeRefreshLayout>(R.id.web_swipe).isRefreshing = true
        webView.loadUrl(url)

        // Pull-to-refresh reloads the widget page itself.
        findViewById<SwipeRefreshLayout>(R.id.web_swipe).setOnRefreshListener {
            webView.loadUrl(url)
        }

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
    }
}
