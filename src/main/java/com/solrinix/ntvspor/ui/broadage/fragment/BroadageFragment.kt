package com.solrinix.ntvspor.ui.broadage.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.solrinix.ntvspor.util.view.LollipopFixedWebView

import javax.inject.Inject

/**
 * Shows one sport widget page with an LDB ad above it and an MPU ad below it. The page and the ad
 * values come from the arguments that newInstance writes.
 */
class BroadageFragment : BaseFragment(), BroadageContract.View {

    @Inject
    lateinit var presenter: BroadageContract.Presenter<BroadageContract.View>

    private var url = ""
    private var category = ""
    private var subCategory = ""
    private var adTags = ""

    companion object {
        private const val URL = "URL"
        private const val CATEGORY = "CATEGORY"
        private const val SUB_CATEGORY = "SUBCATEGORY"
        private const val AD_TAGS = "ADTAGS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(URL, "")
            category = it.getString(CATEGORY, "")
            subCategory = it.getString(SUB_CATEGORY, "")
            adTags = it.getString(AD_TAGS, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_broadage, container, false)
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUp(view: View) {
        val webView = view.findViewById<LollipopFixedWebView>(R.id.broadage_web_view)
        // The widget pages are built by scripts.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links inside the widget stay in this web view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.loadUrl(url)

        setAds(view)
    }

    /**
     * Shows another page in place. Before the view exists, the url is kept and loaded by setUp.
     */
    fun loadURL(url: String) {
        this.url = url
        arguments?.putString(URL, url)
        view?.findViewById<LollipopFixedWebView>(R.id.broadage_web_view)?.loadUrl(url)
    }

    /**
     * getBroadageAds returns the LDB ad first and the MPU ad second.
     */
    private fun setAds(view: View) {
        val adList = AdProvider().getBroadageAds(requireActivity() as BaseActivity, category, subCategory, adTags)

        view.findViewById<LinearLayout>(R.id.ldb_container).removeAllViews()
        view.findViewById<LinearLayout>(R.id.mpu_container).removeAllViews()

        view.findViewById<LinearLayout>(R.id.ldb_container).addView(adList[0].adView)
        view.findViewById<LinearLayout>(R.id.mpu_container).addView(adList[1].adView)

        adList[0].adView?.loadAd(AdvertisementHelper.getPublisherAdRequest(adList[0].tagString.toString(), category, "ldb"))
        adList[1].adView?.loadAd(AdvertisementHelper.getPublisherAdRequest(adList[1].tagString.toString(), category, "mpu1"))
    }

    /**
     * Called on any instance; returns a new fragment for the widget page at url. category,
     * subCategory and adTags only target the ads.
     */
    fun newInstance(url: String, category: String, subCategory: String, adTags: String): BroadageFragment {
        val fragment = BroadageFragment()
        val args = Bundle()
        args.putString(URL, url)
        args.putString(CATEGORY, category)
        args.putString(SUB_CATEGORY, subCategory)
        args.putString(AD_TAGS, adTags)
        fragment.arguments = args
        return fragment
    }
}
