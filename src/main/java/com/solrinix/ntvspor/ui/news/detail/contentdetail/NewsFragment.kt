/*
 * Shows one news article inside NewsDetailActivity and surrounds it with banner ads, an
 * interstitial and related-content lists. onCreate reads the listing item from the arguments.
 * onCreateView injects the presenter and attaches it, and setUp asks that presenter for the full
 * detail. The presenter answers through setNewsDetail, setEngageyaNews or setError. setNewsDetail
 * stores newsDetailModel, builds and fetches a Taboola unit, renders the body in a WebView whose
 * client routes every tapped link, and places ads. newsDetailModel and hasInterstitialShown are
 * shared between those callbacks and onResume, which repeats the analytics and ad loading on each
 * resume and tries the interstitial once per instance.
 */
package com.solrinix.ntvspor.ui.news.detail.contentdetail

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.model.NewsFontSize
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaRecommendationModel
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsDetailItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.EngageyaListAdapter
import com.solrinix.ntvspor.ui.news.listing.PlacementInfo
import com.solrinix.ntvspor.ui.news.listing.PublisherInfo
import com.solrinix.ntvspor.ui.news.listing.TaboolaAdapter
import com.solrinix.ntvspor.ui.player.PlayerActivity
import com.solrinix.ntvspor.ui.team.TeamDetailActivity
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ShareUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.helpers.URLHelper
import com.solrinix.ntvspor.util.view.ImageViewerOverlayView
import com.solrinix.ntvspor.util.view.LollipopFixedWebView
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.stfalcon.imageviewer.StfalconImageViewer
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLNativeListener
import com.taboola.android.tblnative.TBLNativeUnit
import com.taboola.android.tblnative.TBLPlacement
import com.taboola.android.tblnative.TBLRecommendationRequestCallback
import com.taboola.android.tblnative.TBLRecommendationsResponse
import com.taboola.android.tblnative.TBLRequestData

import java.util.Locale

import javax.inject.Inject

/**
 * The WebView and all view lookups depend on the host activity being a NewsDetailActivity, because
 * fullscreen video and the interstitial both cast requireActivity() to that type.
 */
class NewsFragment : BaseFragment(), NewsContract.View, EngageyaListAdapter.EngageyaClickCallback {

    /**
     * Set only when activityComponent is non-null in onCreateView; every later presenter call
     * assumes that injection happened.
     */
    @Inject
    lateinit var presenter: NewsContract.Presenter<NewsContract.View>

    private lateinit var root: View

    /**
     * Full article returned by the presenter; stays null until setNewsDetail runs, and onResume
     * uses that null to decide whether ads and analytics can be sent yet.
     */
    private var newsDetailModel: NewsDetailModel? = null
    /**
     * Listing item passed in the arguments; its contentIDString or contentID selects the article,
     * and its categoryTitle gates the interstitial in onResume.
     */
    private var newsListModel: NewsListingItemModel? = null

    /**
     * Only "haber" is ever assigned here, so the branch in setUp that loads the detail runs on
     * every call.
     */
    private var type: String = "haber"
    private var appVersion: String? = ""

    private var isFirstResume: Boolean = true

    /**
     * Read from the NUMBER argument, defaulting to -1 when newInstance was called without a
     * number.
     */
    private var pageNo: Int? = -1
    /**
     * Becomes true on the first resume that passes the category check, whether or not an
     * interstitial was actually loaded, so at most one show is attempted per fragment instance.
     */
    private var hasInterstitialShown: Boolean = false

    private var isInitialized: Boolean = false

    private var isDetailReady: Boolean = false
    private var isStopped:Boolean = false

    /**
     * Bundle key shared by the two-argument newInstance and onCreate.
     */
    private val NUMBER = "number"

    companion object {
        /**
         * Bundle key for the serialized NewsListingItemModel.
         */
        const val NEWS_MODEL = "newsmodel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them newsListModel stays null and setUp requests no
        // detail.
        if (arguments != null) {
            // getSerializable returns null when the key is absent, and the nullable cast keeps
            // that null instead of throwing.
            this.newsListModel =
                requireArguments().getSerializable(NEWS_MODEL) as NewsListingItemModel?
            this.pageNo = requireArguments().getInt(NUMBER,-1)
        }

        if (newsListModel != null) {
            this.type = "haber"
        }

    }

    private var categoryTags: ArrayList<String>? = null
    private var overlayView: ImageViewerOverlayView? = null
    /**
     * Assigned in openViewer; the dismiss callback in setupOverlayView reads it lazily, so it must
     * be set before the overlay can be clicked.
     */
    private lateinit var viewer: StfalconImageViewer<PhotoNewsDetailItemModel>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's own layout params are not applied from a
        // container.
        root = inflater.inflate(R.layout.fragment_news_detail, null)
        // The presenter is attached only after injection, so views that call presenter methods
        // rely on activityComponent having been available here.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    /**
     * Can run more than once: the retry button calls it again with the same view, which
     * re-requests the detail and re-attaches the click listeners.
     */
    override fun setUp(view: View) {
        // Falls back to a fixed version string only when the package lookup throws
        // NameNotFoundException; a missing activity yields null instead.
        appVersion = try {
            with(activity) {
                if(this!=null && this.packageName!=null && activity!=null && this.packageManager!=null){
                    return@with activity?.packageManager?.getPackageInfo(this.packageName, 0)?.versionName
                }
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "2.3.2"
        }

        if (type == "haber" || type == "article") {
            if (activity != null)
                // The listing's big picture is shown first, and setNewsDetail later reloads the
                // same view with the detail's own bigPictureURL.
                AppUtils.setImageGlide(
                    requireActivity(),
                    newsListModel?.bigPictureURL,
                    requireView().findViewById(R.id.news_image)
                )

            newsListModel?.let {
                // The string id is preferred; only when it is null or empty is the numeric
                // contentID converted to text and sent instead.
                if (Utility.isNotNullOrEmpty(it.contentIDString))
                    presenter.getNewsDetail(it.contentIDString)
                else
                    presenter.getNewsDetail(it.contentID.toString())
            }

            isInitialized = true
        }

        // Back icon closes the whole host activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            activity?.finish()
        }
        // Retry hides the error layout and shows the spinner before calling setUp again, so the UI
        // looks as it did during the first load.
        requireView().findViewById<CardView>(R.id.try_again_button).setOnClickListener {
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            setUp(view)
        }}

    /**
     * Returns a fresh fragment whose arguments hold only the listing item, so pageNo stays -1.
     */
    fun newInstance(newsListModel: NewsListingItemModel): NewsFragment {
        val fragment = NewsFragment()
        val args = Bundle()
        args.putSerializable(NEWS_MODEL, newsListModel)
        fragment.arguments = args
        return fragment
    }
    /**
     * Injected together with the presenter; setEngageyaNews adds it to the list at most once.
     */
    @Inject
    lateinit var itemDecoration : MarginItemDecoration
    /**
     * Same as the one-argument form, but also stores number under NUMBER so onCreate can read it
     * as pageNo.
     */
    fun newInstance(newsListModel: NewsListingItemModel, number:Int): NewsFragment {
        val fragment = NewsFragment()
        val args = Bundle()
        args.putSerializable(NEWS_MODEL, newsListModel)
        args.putInt(NUMBER, number)

        fragment.arguments = args
        return fragment
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()

    }

    /**
     * The presenter's success callback. It is ignored once the fragment is detached, because the
     * many requireView() calls would throw IllegalStateException without a view.
     */
    override fun setNewsDetail(response: NewsDetailModel?) {
        if (activity == null)
            return
        if (!isAdded)
            return

        // Must be stored before getTaboolaUnit and setAds, which read the article URL, ad tags and
        // category title from this field.
        newsDetailModel = response

        // Builds mNativeUnit first, because fetchRecommendations does nothing while mNativeUnit is
        // null.
        getTaboolaUnit(PlacementInfo.nativeFeedProperties())
        fetchRecommendations()


        var layoutParams = requireView().findViewById<ImageView>(R.id.news_image)?.layoutParams
        // Height follows the screen width times a fixed ratio; for example, a 1080 px width with a
        // ratio of 0.5 would give 540 px.
        layoutParams?.height = (screenWidth()* Config.TabletImageRatio).toInt()
        requireView().findViewById<ImageView>(R.id.news_image)?.layoutParams = layoutParams

        requireView().findViewById<TextView>(R.id.news_sub_content).text =
            response?.contentDeck
        requireView().findViewById<TextView>(R.id.news_title)?.text = response?.contentTitle

        requireView().findViewById<TextView>(R.id.news_sub_content)?.visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.news_source_date)?.text =
            "${response?.newsSource} | ${response?.updateDate}"

        requireView().findViewById<TextView>(R.id.news_source_date)?.visibility = View.VISIBLE

        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE

        // Spinner for the web body; the WebViewClient's onPageFinished hides it again.
        requireView().findViewById<ProgressBar>(R.id.webview_progress).visibility = View.VISIBLE

        // All four share buttons send the same text, the title and the URL separated by a newline,
        // and differ only in the ShareUtils target.
        requireView().findViewById<ImageView>(R.id.share_whatsapp).setOnClickListener {
            activity?.let { ShareUtils().shareWhatsapp(it, "${response?.contentTitle}\n${response?.url}") }
        }

        requireView().findViewById<ImageView>(R.id.share).setOnClickListener {
            activity?.let { ShareUtils().shareIntent(it, "${response?.contentTitle}\n${response?.url}") }
        }
        requireView().findViewById<ImageView>(R.id.share_facebook).setOnClickListener {
            activity?.let { ShareUtils().shareFacebook(it, "${response?.contentTitle}\n${response?.url}") }
        }
        requireView().findViewById<ImageView>(R.id.share_twitter).setOnClickListener {
            activity?.let { ShareUtils().shareTwitter(it, "${response?.contentTitle}\n${response?.url}") }
        }

        // IMAGE CAPTIONS
        var bodyWithCaptions :String= ""
        // Without a body, bodyWithCaptions stays empty. The pattern takes the text after alt=" up to
        // the next quote.
        if (response?.contentBody != null)
        {
            bodyWithCaptions=AppUtils.matchesForRegexInText(response?.contentBody!!, "(?<=alt=\")[^\"]+")
        }

        // Turns data-video-url attributes into ordinary href links, so tapping a video passes
        // through shouldOverrideUrlLoading like any other link.
        val bodyWithLinks = bodyWithCaptions.replace("data-video-url=", "href=")

        // The stored preference is uppercased to match the enum constant name; for example, a
        // stored "large" becomes LARGE.
        var fontSize = NewsFontSize.valueOf(presenter.getFontSize()!!.uppercase(Locale.getDefault())) ?: NewsFontSize.NORMAL
        // Wraps the body in the app's HTML template with the chosen font size and the
        // forced-update config from the presenter.
        val htmlData = AppUtils.newsHTMLString(fontSize.fontSize, bodyWithLinks , presenter.getForceUpdate())

        // The deck text above the web body uses the same enum entry's spotSize, so both scale
        // together.
        requireView().findViewById<TextView>(R.id.news_sub_content).textSize = fontSize.spotSize.toFloat()
        val webSettings = requireView().findViewById<LollipopFixedWebView>(R.id.web_view).settings
        webSettings.fixedFontFamily = "font/roboto_regular.ttf"
        // Caching is disabled, so each load renders the HTML passed in below.
        webSettings.cacheMode=WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.loadWithOverviewMode=true

        val webViewClient = object :WebViewClient(){
            // Every branch returns true, so the WebView itself never navigates. Each tapped URL is
            // routed to an image viewer, a player, a native screen or URLHelper, and the branches
            // are tried in order.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val clickedUrl = request?.url.toString()
                Log.e("ClickedURL",clickedUrl)
                // Checked before the image-host prefix, so an img URL that contains ".jpg" opens
                // here with its URL unchanged.
                if (clickedUrl.contains(".jpg")) {
                        if (requireView().findViewById<LollipopFixedWebView>(R.id.web_view) != null) {
                            requireView().findViewById<LollipopFixedWebView>(R.id.web_view).stopLoading()
                        }
                    val photoNewsDetailItemModel=PhotoNewsDetailItemModel()
                    photoNewsDetailItemModel.photoFullURL=clickedUrl
                    openViewer(mutableListOf(photoNewsDetailItemModel),0)

                    return true
                } else if (clickedUrl.startsWith("http://img", false)
                    || clickedUrl.startsWith("https://img", false)) {
                    if (requireView().findViewById<LollipopFixedWebView>(R.id.web_view) != null) {
                        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).stopLoading()
                    }
                    val photoListURL = clickedUrl.replace(".small", "").replace("/j/", "/i/")

                    val photonewsDetailItemModel=PhotoNewsDetailItemModel()
                    photonewsDetailItemModel.photoFullURL=photoListURL
                    openViewer(mutableListOf(photonewsDetailItemModel),0)
                    return true
                } else if (clickedUrl.startsWith("http://dygvideo", false) ||
                    clickedUrl.startsWith("https://dygvideo", false)) {
                    // Video links open the player with the article's ad tags and the listing's
                    // category, id and title for tracking.
                    activity?.let {
                        it.startActivity(
                            PlayerActivity.newIntent(
                                requireContext(),
                                clickedUrl,
                                AdvertisementHelper.getTagListFromString(response?.adTags.toString()),
                                newsListModel?.categoryTitle,
                                newsListModel?.contentID.toString(), newsListModel?.contentTitle
                            )
                        )
                    }
                    return true
                }
                else if(Utility.isNotNullOrEmpty(response?.embeddedUrls)){
                    // Embedded entries are matched by exact string equality against the clicked
                    // URL, so any difference in query or scheme falls through to URLHelper.
                    for (url in response?.embeddedUrls!!) {
                        if (url.url == clickedUrl) {
                            if ("news" == url.type) {
                                // The target screen is given a one-item list that holds only the
                                // linked id, typed as "haber".
                                val newsListModelList = ArrayList<NewsListingItemModel>()
                                val newsListingItemModel = NewsListingItemModel()
                                newsListingItemModel.contentIDString = url.id
                                newsListingItemModel.contentType = "haber"
                                newsListModelList.add(newsListingItemModel)

                                // A start failure is swallowed, but the tap is still consumed.
                                if (!activity?.isFinishing!!) {
                                    try {
                                        activity?.startActivity(
                                            NewsDetailActivity.newIntentwList(
                                                activity!!,
                                                url.id,
                                                newsListModelList
                                            )
                                        )
                                    } catch (e: Exception) { }
                                }
                                return true
                            } else if ("league" == url.type) {
                                val leagueModel = MenuItemModel()
                                // id and secondID must print as decimal integers, because toInt()
                                // throws NumberFormatException otherwise.
                                leagueModel.id = url.id.toString().toInt()
                                leagueModel.providerID = url.providerID
                                leagueModel.sportID = url.sportID
                                leagueModel.title = url.title
                                startActivity(
                                    LeagueDetailActivity.newIntent(
                                        requireContext(),
                                        leagueModel,
                                        url.secondID.toString().toInt()
                                    )
                                )
                                return true
                            } else if ("team" == url.type) {
                                val teamModel = MenuItemModel()
                                teamModel.id = url.id.toString().toInt()
                                teamModel.providerID = url.providerID
                                teamModel.sportID = url.sportID
                                // The team screen's title comes from the current article's
                                // category title, not from the embedded entry's title.
                                teamModel.title = newsDetailModel?.categoryTitle.toString()

                                startActivity(
                                    TeamDetailActivity.newIntent(
                                        requireContext(),
                                        teamModel,
                                        url.secondID.toString().toInt()
                                    )
                                )
                                return true
                            } else if ("live" == url.type) {
                                // For live links, secondID is passed as the stream URL, with
                                // "live" as the category and the entry's id and title.
                                activity?.let {
                                    it.startActivity(
                                        PlayerActivity.newIntent(
                                            requireActivity(),
                                            url.secondID,
                                            AdvertisementHelper.getTagListFromString(response?.adTags.toString()),
                                            "live",
                                            url.id,
                                            url.title
                                        )
                                    )
                                }
                                return true
                            } else if ("matchdetail" == url.type) {
                                startActivity(
                                    LiveScoreActivity.newIntent(
                                        requireContext(), url.id
                                    )
                                )
                                return true
                            }
                            // Only the first matching embedded URL is considered
                            break
                        }
                    }
                }

                // Reached when no branch above matched, including an embedded entry whose type is
                // none of the five handled ones.
                URLHelper().openRelatedNewsFromURL(clickedUrl,requireContext(),"Haber")

                return true
            }

            // Hides the body spinner; the try guards against the view already being gone when
            // loading ends.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                try {
                    requireView().findViewById<ProgressBar>(R.id.webview_progress).visibility = View.GONE
                }catch (ex:Exception){}
            }
        }

        val webChromeClient= object : WebChromeClient() {
            // Entering fullscreen, for example video, moves the provided view into
            // customViewContainer and hides the toolbar, the article scroll view and the system
            // bars.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                requireView().findViewById<FrameLayout>(R.id.customViewContainer).addView(view)
                requireView().findViewById<FrameLayout>(R.id.customViewContainer).visibility =
                    View.VISIBLE
                requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
                requireView().findViewById<NestedScrollView>(R.id.news_content_container)?.visibility = View.GONE
                (requireActivity() as NewsDetailActivity).hideSystemUI()
                // FULL_USER lets the fullscreen view rotate as the user allows; onHideCustomView
                // locks it back to portrait.
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
            }

            // Reverses onShowCustomView step by step and removes the fullscreen view so the
            // container is empty for the next use.
            override fun onHideCustomView() {
                super.onHideCustomView()
                requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.news_content_container)?.visibility =
                    View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.customViewContainer).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.customViewContainer).removeAllViews()

                (requireActivity() as NewsDetailActivity).showSystemUI()

                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).webChromeClient=webChromeClient
        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).webViewClient = webViewClient

        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).isHorizontalScrollBarEnabled=false

        // The asset base URL lets relative references in the template resolve to files bundled in
        // the app's assets.
        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).loadDataWithBaseURL("file:///android_asset/",htmlData, "text/html; charset=UTF-8", null,null)

        // Long presses are consumed and disabled, so no text selection or context menu appears on
        // the body.
        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).setOnLongClickListener { false }

        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).isLongClickable = false

        requireView().findViewById<LollipopFixedWebView>(R.id.web_view).visibility = View.VISIBLE

        if (activity != null)
            AppUtils.setImageGlide(
                requireActivity(),
                response?.bigPictureURL,
                requireView().findViewById(R.id.news_image)
            )

        requireView().findViewById<ImageView>(R.id.news_image).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.news_source_date).visibility = View.VISIBLE

        // isDetailReady is set here but never read in the code shown.
        isDetailReady = true

        // If the detail arrives while the fragment is not yet resumed, ads and analytics are
        // skipped here; onResume sends them later because newsDetailModel is no longer null.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && response != null) {
            setAds()
            newsListModel?.let {
                presenter.sendGADataForNews(activity as Activity, response, it)
            }
        }

        isFirstResume = false

    }

    /**
     * Replaces any earlier ad views with fresh ones on every call, so repeated resumes don't stack
     * banners. It expects getNewsDetailAds to return at least four items, indexed in the order
     * ldb, mpu, lmpu, native.
     */
    private fun setAds() {
        // A new list is created each time, so older GAdItemModel instances are no longer
        // referenced here.
        adList = ArrayList()
        adList.addAll(AdProvider().getNewsDetailAds((activity as BaseActivity), newsDetailModel?.categoryTitle.toString(), "Genel", newsDetailModel?.adTags.toString()))

        requireView().findViewById<LinearLayout>(R.id.ldb_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.mpu_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.native_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.lmpu_container).removeAllViews()

        // Index-to-container mapping: 0 goes to ldb_container, 1 to mpu_container, 2 to
        // lmpu_container and 3 to native_container.
        requireView().findViewById<LinearLayout>(R.id.ldb_container)
            .addView(adList[0].adView)
        requireView().findViewById<LinearLayout>(R.id.mpu_container)
            .addView(adList[1].adView)
        requireView().findViewById<LinearLayout>(R.id.lmpu_container)
            .addView(adList[2].adView)
        requireView().findViewById<LinearLayout>(R.id.native_container)
            .addView(adList[3].adView)

        // Each request carries the article's ad tags and category plus a slot name; the slot names
        // "ldb", "mpu1", "lmpu1" and "ntv1" match the container order above.
        adList[0].adView?.loadAd(
            AdvertisementHelper.getPublisherAdRequest(
                newsDetailModel?.adTags.toString(), newsDetailModel?.categoryTitle, "ldb"))
        adList[1].adView?.loadAd(
            AdvertisementHelper.getPublisherAdRequest(
                newsDetailModel?.adTags.toString(), newsDetailModel?.categoryTitle, "mpu1"))
        adList[2].adView?.loadAd(
            AdvertisementHelper.getPublisherAdRequest(
                newsDetailModel?.adTags.toString(), newsDetailModel?.categoryTitle, "lmpu1"))
        adList[3].adView?.loadAd(
            AdvertisementHelper.getPublisherAdRequest(
                newsDetailModel?.adTags.toString(), newsDetailModel?.categoryTitle, "ntv1"))

        // The interstitial's path is the listing category plus "/Genel"; for example, category
        // "Futbol" gives "Futbol/Genel". Its interval comes from the forced-update config.
        AdvertisementHelper.loadInterstitialAd(
            activity as BaseActivity,
            newsListModel?.categoryTitle + "/Genel",
            0,
            newsDetailModel?.adTags.toString(),
            presenter.getForceUpdate()?.interstitialAdInterval
        )
    }

    /**
     * Holds the four ad items most recently placed by setAds.
     */
    private var adList: MutableList<GAdItemModel> =
        ArrayList()
    private var urlResult : String = ""
    private var testContentBody : String = "<div><p><strong>Fenerbahçe Beko</strong>'nun eski oyuncularındna <strong>Gigi</strong> <strong>Datome</strong>, bir kez daha&nbsp;Ülker Spor ve Etkinlik Salonu'nda. Sarı-lacivertlilerin<strong> THY Euroelague</strong>'de bugün&nbsp;&nbsp;<strong>Armani Milan</strong>'ı konuk edeceği maç öncesi açıklamalar yapan İtalyan yıldız,<strong> \"5 yıllık evime dönüyorum\" </strong>dedi.</p><p><span>\"5 harika yıl boyunca ‘evim’ olarak gördüğüm yere geri dönüyorum. Maalesef taraftarların olmayacağından dolayı çok üzgünüm fakat belki de bu benim maça daha iyi konsantre olmamı sağlayacak. Son dönemde yaptığımız iyi şeyleri tekrarlamak bizim için çok önemli.\"</span></p><p><span>2015'te Fenerbahçe'ye transfer olan Datome, 2017 yılında sarı-lacivertlilerle Euroleague şampiyonluğu yaşamıştı.</span></p><p><strong>Fenerbahçe Beko -&nbsp;Armani Milan karşılaşması saat 20.45'te başlayacak ve <em>beIN SPORTS Haber'den şifresiz</em> yayımlanacak.</strong></p><p>İki takım&nbsp;2000 yılından bu yana Avrupa Ligi'nde 16 kez karşı karşıya geldi. Bu maçlardan 12'sini Fenerbahçe Beko kazandı, 4'ü ise&nbsp;AX Armani Exchange&nbsp;Milan'ın üstünlüğüyle sonuçlandı.</p><p>Fenerbahçe Beko'nun sahasında yaptığı karşılaşmalarda&nbsp;ise AX Armani Exchange&nbsp;Milan'a büyük üstünlüğü bulunuyor. Sarı-lacivertli takım, Ülker Spor ve Etkinlik&nbsp;Salonu'nda&nbsp;İtalya ekibiyle&nbsp;oynadığı 8 maçın 7'sinde sahadan galip ayrıldı.</p><p><strong><a href=\"https://www.sports-news.example/basketbol/lig/euroleague/puan-durumu\">EUROLEGUE PUAN DURUMU</a></strong></p></div><blockquote class=\"twitter-tweet \"><p lang=\"en\" dir=\"ltr\">Olimpia is going to Istanbul, Datome: \"It's a place I used to call home, we need to focus on what we've done well\" ➡ <a href=\"https://t.co/IccgVyFiNq\">https://t.co/IccgVyFiNq</a><a href=\"https://twitter.com/hashtag/insieme?src=hash&ref_src=twsrc%5Etfw\">#insieme</a> <a href=\"https://twitter.com/hashtag/EuroLeague?src=hash&ref_src=twsrc%5Etfw\">#EuroLeague</a> <a href=\"https://twitter.com/hashtag/FNBAXM?src=hash&ref_src=twsrc%5Etfw\">#FNBAXM</a><a href=\"https://twitter.com/EuroLeague?ref_src=twsrc%5Etfw\">@EuroLeague</a> <a href=\"https://twitter.com/GigiDatome?ref_src=twsrc%5Etfw\">@GigiDatome</a> <a href=\"https://t.co/MxPCXexfO8\">pic.twitter.com/MxPCXexfO8</a></p>— Olimpia Milano (@OlimpiaMI1936) <a href=\"https://twitter.com/OlimpiaMI1936/status/1338515204557201413?ref_src=twsrc%5Etfw\">December 14, 2020</a></blockquote>\n<script async=\"\" src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>"

    /**
     * Opens a fullscreen viewer over the given photos, starting at startPosition; the link handler
     * always passes a one-item list and position 0.
     */
    private fun openViewer(images:List<PhotoNewsDetailItemModel>,startPosition:Int) {

        // The overlay is built before the viewer because the viewer takes it as an argument; its
        // dismiss action then refers back to the viewer.
        setupOverlayView(ArrayList<String>(), startPosition)

        // Images load lazily through loadPosterImage, and each page change shows that item's
        // description in the overlay.
        viewer = StfalconImageViewer
            .Builder(requireActivity(), images, this::loadPosterImage)
            .withStartPosition(startPosition)
            .withOverlayView(overlayView)
            .withImageChangeListener { position ->
                overlayView?.update(images[position].description.toString())
            }.show()
    }
    private fun setupOverlayView(posters: List<String>, startPosition: Int) {
        overlayView = ImageViewerOverlayView(requireActivity())
        overlayView?.update("")
        // Reads viewer only when clicked, which happens after openViewer has assigned it.
        overlayView?.onDismissClick = { viewer.dismiss() }
    }

    /**
     * Loads the full-size URL with Glide; nothing loads if the fragment has already left its
     * activity.
     */
    private fun loadPosterImage(imageView: ImageView, poster: PhotoNewsDetailItemModel) {
        activity?.let { Glide.with(it).load(poster.photoFullURL).into(imageView) }
    }

    /**
     * Shows related items only when recs is non-null and non-empty. It shares
     * related_news_container and recommended_videos with addRecommendationToFeed, so whichever
     * callback runs last owns the list adapter.
     */
    override fun setEngageyaNews(engageyaNews: EngageyaResponseModel) {
        if (activity == null)
            return
        if (!isAdded)
            return

        if (engageyaNews.recs != null) {

            if (engageyaNews.recs!!.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.related_news_container).visibility =
                    View.VISIBLE
                val adapter = EngageyaListAdapter(
                    requireActivity(),
                    engageyaNews.recs!!,
                    this
                )
                requireView().findViewById<RecyclerView>(R.id.recommended_videos).layoutManager =
                    LinearLayoutManager(activity)
                // The decoration is added only when none is present, so repeated calls don't stack
                // margins.
                if (requireView().findViewById<RecyclerView>(R.id.recommended_videos).itemDecorationCount==0){
                    requireView().findViewById<RecyclerView>(R.id.recommended_videos).addItemDecoration(itemDecoration)
                }
                requireView().findViewById<RecyclerView>(R.id.recommended_videos).adapter = adapter
            }
        }

    }

    /**
     * Built by getTaboolaUnit for the current article URL; null until then.
     */
    private var mNativeUnit: TBLNativeUnit? = null

    /**
     * Safe-calls the unit, so calling this before getTaboolaUnit silently does nothing. Results go
     * to addRecommendationToFeed, and failures are only logged.
     */
    private fun fetchRecommendations() {
        mNativeUnit?.fetchRecommendations(object :
            TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(tblRecommendationsResponse: TBLRecommendationsResponse?) {
                System.out.println("Taboola | fetchInitialContent | onRecommendationsFetched")
                addRecommendationToFeed(tblRecommendationsResponse)
            }

            override fun onRecommendationsFailed(throwable: Throwable?) {
                System.out.println("Taboola | onRecommendationsFailed: " + throwable?.message)
            }
        })
    }

    private fun addRecommendationToFeed(tblRecommendationsResponse: TBLRecommendationsResponse?) {
        // Only the first placement in the response map is used.
        val responseSinglePlacement : TBLPlacement? = tblRecommendationsResponse?.placementsMap?.values?.iterator()?.next()

        if (responseSinglePlacement != null) {

            // The detachment check runs only after a placement is found, so a detached fragment
            // drops the results without touching views.
            if (activity == null)
                return
            if (!isAdded)
                return

            // An empty or null item list leaves the related section as it was.
            if(Utility.isNotNullOrEmpty(responseSinglePlacement.items)){
                requireView().findViewById<LinearLayout>(R.id.related_news_container).visibility =
                    View.VISIBLE
                // Unlike the other list, no item decoration is added here.
                val taboolaAdapter = TaboolaAdapter(responseSinglePlacement.items)
                requireView().findViewById<RecyclerView>(R.id.recommended_videos).layoutManager =
                    LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recommended_videos).adapter = taboolaAdapter
            }
        }
    }

    // Taboola Native Feed Manager
    private fun getTaboolaUnit(nativeFeedProperties: PlacementInfo.NativeFeedProperties) {
        // Fetch recommended content callback
        val nativeListener: TBLNativeListener = object : TBLNativeListener() {
            // The Taboola listener only logs the click and defers to the default handling.
            // getTaboolaUnit asks for four recommendations on a native page keyed by the article
            // URL, using the source type and mode from PlacementInfo.
            override fun onItemClick(placementName: String?, itemId: String?, clickUrl: String?, isOrganic: Boolean, customData: String?): Boolean {
                System.out.println("Taboola | onItemClick | isOrganic = $isOrganic")
                return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData)
            }
        }

        // Publisher info
        val publisherInfo = TBLPublisherInfo(PublisherInfo.PUBLISHER).setApiKey(PublisherInfo.API_KEY)

        // Create a page
        val page = Taboola.getNativePage(nativeFeedProperties.sourceType, newsDetailModel?.url)

        // Request data
        val request = TBLRequestData()
            .setRecCount(4)
            .setAvailable(true)

        // Build a placement
        mNativeUnit = page.build(nativeFeedProperties.mode, publisherInfo, request, nativeListener)
    }

    /**
     * The presenter's failure callback. It shows the no-data layout, whose retry button was wired
     * in setUp, and is ignored once detached.
     */
    override fun setError(error: NetworkError?) {
        if (activity == null)
            return
        if (!isAdded)
            return

        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    /**
     * The label passed to URLHelper is the item's displayName, or "Reklam" when that is null or
     * empty.
     */
    override fun onEngageyaNewsClick(contentDetail: EngageyaRecommendationModel) {
        URLHelper().openRelatedNewsFromURL(contentDetail.url, requireContext(),if(Utility.isNotNullOrEmpty(contentDetail.displayName)) contentDetail.displayName else "Reklam")
    }

    /**
     * Shows the ad overlay only while no interstitial attempt has been made; after that the
     * overlay stays hidden. Errors from a missing view are ignored.
     */
    fun onAdAboutToLoad(){
        try {
            if (!hasInterstitialShown)
                requireView().findViewById<RelativeLayout>(R.id.ad_layout).visibility = View.VISIBLE
        }catch (ex:Exception){

        }
    }

    /**
     * Pauses the WebView along with the fragment so page media and timers stop.
     */
    override fun onPause() {
        super.onPause()
        try {
            requireView().findViewById<LollipopFixedWebView>(R.id.web_view).onPause()
        }catch (ex:Exception){}
    }

    override fun onResume() {
        super.onResume()
        // A page view is sent on every resume, not only the first.
        GemiusHelper(requireContext()).sendPageView()
        try {
            requireView().findViewById<LollipopFixedWebView>(R.id.web_view).onResume()
            // After the first detail load, every resume resends analytics and reloads all four
            // banner slots through setAds.
            if(newsDetailModel!=null){

                newsListModel?.let {
                    presenter.sendGADataForNews(activity as Activity,newsDetailModel!!,
                        it
                    )
                }

                setAds()
            }
            // The interstitial logic runs only for a listing item that has a category title.
            if (newsListModel != null && newsListModel?.categoryTitle != null) {
                if (!hasInterstitialShown) {
                    // setViewPagerScrollEnabled is called with false before the interstitial is
                    // shown. It is called again with true 500 ms later, at the same moment
                    // ad_layout is hidden.
                    if (AdvertisementHelper.hasLoadedInterstitial()) {
                        AdvertisementHelper.showInterstitialAd(activity)
                        (requireActivity() as NewsDetailActivity).setViewPagerScrollEnabled(false)
                        // The delayed block also catches errors, because the view or activity may
                        // be gone 500 ms later.
                        Handler().postDelayed({
                            try {
                                requireView().findViewById<RelativeLayout>(R.id.ad_layout).visibility = View.GONE
                                (requireActivity() as NewsDetailActivity).setViewPagerScrollEnabled(true)
                            } catch (ex: Exception) {}
                        }, 500)
                        hasInterstitialShown = true
                    } else {
                        // When no interstitial is ready, the one attempt is used up anyway and the
                        // overlay is hidden at once.
                        hasInterstitialShown = true
                            try {
                                requireView().findViewById<RelativeLayout>(R.id.ad_layout).visibility = View.GONE
                            } catch (ex: Exception) {}
                    }
                } else {
                    // Every later resume just hides the overlay.
                    try {
                        requireView().findViewById<RelativeLayout>(R.id.ad_layout).visibility = View.GONE
                    } catch (ex: Exception) {}
                }
            }
        }catch (ex:Exception){}

    }
}
