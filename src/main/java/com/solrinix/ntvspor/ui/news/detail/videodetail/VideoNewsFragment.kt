/*
 * Shows one video news item: it reads a news or video listing model from its arguments, asks the
 * presenter for the detail record, fills in the title, summary, share buttons, related videos and
 * ad slots, and then plays the stream in a Brightcove player with IMA ads, Akamai analytics and
 * Gemius tracking. Control moves through presenter callbacks in a fixed order. setUp requests the
 * detail, and setNewsDetail fills the page, registers player listeners and builds the ad tag list.
 * It then asks for the stream URL, which setURLFetchResult hands to loadVideo. The flags
 * isVideoReady and videoDetailModel let onResume finish work (ads, playback start) that arrived
 * while the fragment was not resumed. Every lifecycle callback forwards to the Brightcove
 * LifecycleUtil and stops or clears the player, swallowing any exception.
 */
package com.solrinix.ntvspor.ui.news.detail.videodetail

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.akamai.android.exoplayer_loader_android.AkamaiExoPlayerLoader
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsOtherContentModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.OtherVideosListAdapter
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ShareUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.solrinix.ntvspor.util.helpers.CategoryHelper
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.helpers.PlayerHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer

import java.net.URI

import javax.inject.Inject

/**
 * Serves as the presenter's view and as the click target for the related-videos list, so both
 * presenter results and list taps arrive on this one fragment.
 */
class VideoNewsFragment : BaseFragment(), VideoNewsContract.View, OtherVideosListAdapter.OtherVideosClickListener {

    /**
     * Argument keys. Exactly one of the two models is expected; onCreate picks the page type from
     * whichever one is present.
     */
    companion object {
        public const val NEWS_MODEL = "newsmodel"
        public const val VIDEO_NEWS_MODEL = "videonewsmodel"
    }

    /**
     * Injected in onCreateView only when getActivityComponent() returns a component; otherwise the
     * lateinit stays unset and the first presenter call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VideoNewsContract.Presenter<VideoNewsContract.View>
    private lateinit var root: View
    private var newsListModel: NewsListingItemModel? = null
    private var videoDetailModel: VideoNewsDetailModel? = null
    private var videoNewsListModel: VideoNewsListingItemModel? = null
    private var isInitialized: Boolean = false
    /**
     * Holds the value stored under the "number" key, or -1 when the key is absent.
     */
    private var pageNo: Int? = -1
    /**
     * Selects the branch in setUp; it stays "haber" when neither model is present in the
     * arguments.
     */
    private var type: String = "haber"
    private var isStopped: Boolean = false

    // Akamai
    private var exoPlayerLoader: AkamaiExoPlayerLoader? = null

    // Brightcove
    private lateinit var brightcoveVideoView: BrightcoveExoPlayerVideoView
    /**
     * Stays null when the builder in setupGoogleIMA throws, because that exception is swallowed.
     */
    private var googleIMAComponent: GoogleIMAComponent? = null
    private var eventEmitter: EventEmitter? = null
    private var lifecycleUtil: LifecycleUtil? = null
    private var appVersion: String? = ""
    private var categoryTags: ArrayList<String>? = null

    /**
     * Starts true and is set false by the first setNewsDetail.
     */
    private var isFirstResume: Boolean = true
    private var errorFetchCount: Int = 0
    /**
     * The two readiness flags are set only in setNewsDetail and loadVideo; onResume reads
     * isVideoReady to decide whether to restart playback.
     */
    private var isDetailReady: Boolean = false
    private var isVideoReady: Boolean = false
    //Gemius
    private var gemiusHelper: GemiusHelper? = null
    var isSelectedPage = false
    /**
     * Replaced with a fresh list on every setAds call, so it only ever holds the ads for the
     * current page.
     */
    private var adList : MutableList<GAdItemModel> = ArrayList()
    /**
     * Keeps the last resolved stream URL, written after loadVideo has run on the UI thread.
     */
    private var urlResult: String = ""
    private var TAG = "EventType"
    private val NUMBER = "number"

    /**
     * Runs before any view exists, so it only reads arguments; the news model takes precedence
     * when both models are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            newsListModel = arguments?.getSerializable(NEWS_MODEL) as NewsListingItemModel?
            videoNewsListModel = arguments?.getSerializable(VIDEO_NEWS_MODEL) as VideoNewsListingItemModel?
            pageNo = arguments?.getInt(NUMBER, -1)
        }
        if (newsListModel != null) {
            type = "haber"
        } else if (videoNewsListModel != null) {
            type = "video"
        }
    }

    /**
     * Uses a safe call, so the forward to LifecycleUtil happens only if setUp has already created
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        lifecycleUtil?.onActivityCreated(savedInstanceState)
    }

    /**
     * Inflating with a null parent means layout_ attributes on the layout's root are not resolved
     * against a container. Injection and presenter attachment happen here, so the presenter is
     * ready before setUp uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_video_news_detail, null)

        getActivityComponent()?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    /**
     * Builds the player, sends one Gemius page view and requests the detail. The try-again button
     * runs this whole method again, which creates a new GemiusHelper, another page view, a new
     * media controller and a new LifecycleUtil.
     */
    override fun setUp(view: View?) {
        gemiusHelper = GemiusHelper(activity)
        gemiusHelper?.sendPageView()

        // Reads versionName from PackageManager for the VMAP URL built in loadVideo; a
        // NameNotFoundException falls back to a fixed string.
        appVersion = try{
            activity?.packageName?.let { pg ->
                activity?.packageManager?.getPackageInfo(
                    pg, 0
                )
            }?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "2.3.2"
        }



        // Find the video view almost like any other view
        brightcoveVideoView = view!!.findViewById(R.id.brightcove_video_view)

        // Get a reference to the emitter
        eventEmitter = brightcoveVideoView.eventEmitter

        // Setup markers for ad cue points.
        setupAdMarkers(requireView().findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view))

        // Create and initialize the LifecycleUtil object that will handle our lifecycle events.
        lifecycleUtil = LifecycleUtil(brightcoveVideoView)

        // LifecycleUtil must exist before onStart, onPause and the other callbacks forward to it;
        // until setUp runs, those calls are skipped by the safe calls.
        lifecycleUtil?.onCreateView(null, this)


        // The video spinner stays visible until didPlay or adStarted hides it.
        requireView().findViewById<ProgressBar>(R.id.progress_video).visibility = View.VISIBLE

        // The news branch prefers contentIDString and falls back to the numeric contentID when the
        // string is null or empty; the video branch always uses galleryID. isInitialized is set
        // even when the model is null and no request is sent.
        when (type) {
            "article", "haber" -> {
                if (activity != null) {
                    activity?.let {
                        AppUtils.setImageGlide(
                            it,
                            newsListModel?.bigPictureURL,
                            requireView().findViewById(R.id.news_image)
                        )
                    }
                }
                newsListModel?.let {
                    if(Utility.isNotNullOrEmpty(it.contentIDString)) {
                        presenter.getNewsDetail(
                                it.contentIDString
                        )
                    } else {
                        presenter.getNewsDetail(
                                it.contentID.toString()
                        )
                    }
                }

                isInitialized = true
            }
            "video" -> {
                if (activity != null) {
                    activity?.let {
                        AppUtils.setImageGlide(
                            it,
                            videoNewsListModel?.bigPictureURL,
                            requireView().findViewById(R.id.news_image)
                        )
                    }
                }
                videoNewsListModel?.let {
                    presenter.getNewsDetail(
                            it.galleryID.toString()
                    )
                }

                isInitialized = true
            }
        }


        requireView().findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            activity?.finish()
        }

        // Hides the error layout and shows the spinner before starting over; the retry only takes
        // effect through the next setNewsDetail or setError callback.
        requireView().findViewById<CardView>(R.id.try_again_button).setOnClickListener {
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            setUp(view)
        }
    }

    /**
     * Replaces the video view's default controller with one that draws ad markers once the IMA
     * AdsManager is loaded.
     */
    private fun setupAdMarkers(videoView: BaseVideoView) {
        val mediaController = BrightcoveMediaController(videoView)
        mediaController.addListener("adsManagerLoaded") { event ->
            val aManager = event.properties["adsManager"] as AdsManager
            val cuePoints = aManager.adCuePoints
            for (cuePoint in cuePoints) {
                val seekBar = mediaController.brightcoveSeekBar
                // IMA reports cue points in seconds, with a negative value for a post-roll. A cue
                // point of 30.0 becomes a marker at 30000 ms, and -1 is placed at seekBar.max, the
                // end of the bar.
                val cuePointPosition = if (cuePoint < 0) seekBar.max else (cuePoint * 1000L).toInt()
                seekBar.addMarker(cuePointPosition)
                // A height of 1 and a transparent colour keep the markers on the bar without
                // showing them.
                seekBar.markerHeight = 1
                seekBar.markerColor = Color.TRANSPARENT
            }
        }
        videoView.mediaController = mediaController
    }

    /**
     * These factories are instance methods, so callers need an existing VideoNewsFragment to
     * create another one; each builds a fresh fragment whose only state is its argument bundle.
     */
    fun newInstance(newsListModel: NewsListingItemModel): VideoNewsFragment {
        val args = Bundle()
        args.putSerializable(
            VideoNewsFragment
                .NEWS_MODEL, newsListModel
        )
        val fragment = VideoNewsFragment()
        fragment.arguments = args
        return fragment
    }

    fun newInstance(newsListModel: NewsListingItemModel, number: Int): VideoNewsFragment {
        val args = Bundle()
        args.putSerializable(
            VideoNewsFragment
                .NEWS_MODEL, newsListModel
        )
        // Read back in onCreate as pageNo; the other factories leave it unset, so pageNo becomes
        // -1.
        args.putInt(NUMBER, number)

        val fragment = VideoNewsFragment()
        fragment.arguments = args

        return fragment
    }

    /**
     * Only this overload stores VIDEO_NEWS_MODEL, which makes onCreate choose the "video" branch.
     */
    fun newInstance(videoNewsListModel: VideoNewsListingItemModel): VideoNewsFragment {
        val args = Bundle()
        args.putSerializable(
            VideoNewsFragment
                .VIDEO_NEWS_MODEL, videoNewsListModel
        )
        val fragment = VideoNewsFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    /**
     * Presenter callback for the detail request. Returns early when the fragment is detached,
     * because requireView and requireActivity below would throw.
     */
    override fun setNewsDetail(detailModel: VideoNewsDetailModel?) {
        if (activity == null) return
        if (!isAdded) return

        videoDetailModel = detailModel

        // Ads are built now only if the fragment is resumed. Otherwise the next onResume calls
        // setAds, since videoDetailModel is already set.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            setAds()
        }

        // Sizes the player from the screen width: with a width of 1080 px and a ratio of 0.5, the
        // height becomes 540 px.
        var layoutParams = brightcoveVideoView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = (screenWidth() * Config.TabletImageRatio).toInt()
        }

        brightcoveVideoView.layoutParams = layoutParams

        // Setup recommended videos list
        videoDetailModel?.otherContents?.let { setOtherVideos(it) }

        // Setup loader for Akamai
        exoPlayerLoader = AkamaiExoPlayerLoader(
            context,
            "https://ma1226-r.analytics.edgekey.net/config/beacon-30782.xml"
        )
        // The Akamai loader is recreated on every detail callback; its title falls back to
        // "video-detay" when urlTitle is null or empty.
        exoPlayerLoader?.setData(
            "title",
            if (detailModel?.urlTitle.isNullOrEmpty()) {
                "video-detay"
            } else {
                detailModel?.urlTitle
            }
        )



        // Stops and clears any video already in the player, so a retried detail load does not play
        // on top of the old stream. Any failure here is ignored.
        try {
            if (brightcoveVideoView.isPlaying()) {
                brightcoveVideoView.stopPlayback()
            }
            brightcoveVideoView.clear()
        } catch (e: Exception) {

        }

        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE

        // All four share buttons send the heading and URL separated by a newline. Because of the
        // string concatenation, a null heading or URL is sent as the text "null".
        requireView().findViewById<ImageView>(R.id.share_whatsapp).setOnClickListener {
            activity?.let {
                ShareUtils().shareWhatsapp(
                    it,
                    "" + detailModel?.heading + "\n" + detailModel?.url
                )
            }
        }

        requireView().findViewById<ImageView>(R.id.share).setOnClickListener {
            activity?.let {
                ShareUtils().shareIntent(
                    it,
                    "" + detailModel?.heading + "\n" + detailModel?.url
                )
            }
        }

        requireView().findViewById<ImageView>(R.id.share_facebook).setOnClickListener {
            activity?.let {
                ShareUtils().shareFacebook(
                    it,
                    "" + detailModel?.heading + "\n" + detailModel?.url
                )
            }
        }

        requireView().findViewById<ImageView>(R.id.share_twitter).setOnClickListener {
            activity?.let {
                ShareUtils().shareTwitter(
                    it,
                    "" + detailModel?.heading + "\n" + detailModel?.url
                )
            }
        }



        requireView().findViewById<TextView>(R.id.news_title).text = detailModel?.heading

        // The summary's HTML is turned into plain text; trim with it <= ' ' strips leading and
        // trailing spaces and control characters.
        requireView().findViewById<TextView>(R.id.news_sub_content).text =
            HtmlCompat.fromHtml(detailModel?.summary.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }

        brightcoveVideoView.visibility = View.VISIBLE

        val brightcoveProperties = HashMap<String, Any>()
        brightcoveProperties["video_still"] = URI(detailModel?.bigPicturePath)
        brightcoveVideoView.eventEmitter.emit("setVideoStill", brightcoveProperties)


        //Gemius
        eventEmitter?.on("pause") { event ->
            Log.v(TAG, event.getType())

            // Gemius events report the player's currentPosition at the moment each event fires.
            // These listeners stay on the emitter until onDestroyView calls off().
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.PAUSE,
                brightcoveVideoView.currentPosition
            )
        }

        // A Gemius program is created only once a positive duration is reported; progress events
        // with duration 0 or less send nothing. Both properties are cast to Int, so a value of any
        // other type throws ClassCastException.
        eventEmitter?.on("progress") { event ->
            Log.v(TAG, event.getType())
            val duration = event.properties["duration"] as Int
            val playheadPosition = event.properties["playheadPosition"]

            if (duration > 0) {
                gemiusHelper?.createProgram(duration)
                gemiusHelper?.sendAllEvents(playheadPosition as Int)
            }
        }

        // Resets the error counter, then hands the underlying SimpleExoPlayer to the Akamai loader
        // so it can track the stream; other display types are skipped.
        eventEmitter?.on("play") { event ->
            Log.v(TAG, event.getType())
            errorFetchCount = 0

            try {
                val videoDisplay = brightcoveVideoView.videoDisplay
                if (videoDisplay is ExoPlayerVideoDisplayComponent) {
                    val exoPlayer = videoDisplay.exoPlayer
                    if (exoPlayer is SimpleExoPlayer) {
                        exoPlayerLoader?.setMediaPlayer(exoPlayer)
                    }
                }
            } catch (e: Exception) {

            }
        }

        // Once playback actually starts, the controller is hidden with a 2000 ms auto-hide
        // timeout, and the video spinner is removed.
        eventEmitter?.on("didPlay") { event ->
            Log.v(TAG, event.getType())
            //Hide the media controller
            var mediaController = brightcoveVideoView.brightcoveMediaController
            mediaController.hide()
            mediaController.setShowHideTimeout(2000)
            requireView().findViewById<ProgressBar>(R.id.progress_video).visibility = View.GONE
        }

        eventEmitter?.on("didResumeContent") { event ->
            Log.v(TAG, event.getType())
            eventEmitter?.emit("hideMediaControls")
        }

        // Each seek reports three events at staggered positions so they arrive in order: a
        // position of 5000 yields PAUSE at 5000, SEEK at 5010 and PLAY at 5020.
        eventEmitter?.on("didSeekTo") { event ->
            Log.v(TAG, event.getType())
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.PAUSE,
                brightcoveVideoView.currentPosition
            )
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.SEEK,
                brightcoveVideoView.currentPosition + 10
            )
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.PLAY,
                brightcoveVideoView.currentPosition + 20
            )
        }

        eventEmitter?.on("stop") { event ->
            Log.v(TAG, event.getType())
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.STOP,
                brightcoveVideoView.currentPosition
            )
        }

        eventEmitter?.on("completed") { event ->
            Log.v(TAG, event.getType())
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.COMPLETE,
                brightcoveVideoView.currentPosition
            )
        }

        eventEmitter?.on("error") { event ->
            Log.v(TAG, event.getType())
            if (event.properties != null && event.properties["error"] != null) {
                if (event.properties["error"] is ExoPlaybackException) {
                    if (errorFetchCount < 3) {
                    }
                }
            }

        }

        // Builds the tag list that loadVideo passes into the VMAP URL. It must be set before
        // getVideoURL is called below, because the URL result leads to loadVideo.
        var tagList: ArrayList<String> = ArrayList()

        tagList.addAll(AdvertisementHelper.getTagListFromString(detailModel?.adTags.toString()))

        // if tag is empty use category name
        if (tagList.isEmpty()) {
            // When the detail has no usable ad tags, the list falls back to "Video-Galeri" plus
            // the normalised category slug, if there is one.
            tagList = ArrayList(5)

            tagList.add("Video-Galeri")

            val categoryNameSlug =
                CategoryHelper.normalizeCategoryNameSlug(detailModel?.categoryName)

            if (!categoryNameSlug.isNullOrEmpty()) {
                tagList.add(categoryNameSlug)
            }

            tagList.addAll(AdvertisementHelper.getTagListFromString(detailModel?.adTags.toString()))
        }

        // In test mode the extra tag "stg-test" is appended; in both branches categoryTags points
        // to the same list.
        if (!Config.AdsTestMode) {
            categoryTags = tagList
        } else {
            tagList.add("stg-test") // add test tag
            categoryTags = tagList
        }


        // Load video

        detailModel?.videoPath?.let { currentVideoPath ->
            presenter.getVideoURL(currentVideoPath)

            // The presenter resolves the path asynchronously and calls setURLFetchResult. Akamai
            // receives the raw path, not the resolved URL.
            exoPlayerLoader?.setStreamURL(currentVideoPath)
        }

        // Setting isFirstResume false here marks that a detail has been shown.
        isDetailReady = true

        isFirstResume = false
    }

    /**
     * Rebuilds the three ad slots on every call. getNewsDetailAds must return at least four
     * items; fewer throws IndexOutOfBoundsException at the indexing below.
     */
    private fun setAds() {
        //Ad
        adList = ArrayList()

        // The list request uses videoAdTags, while the loadAd calls below use adTags; a null value
        // is passed as the string "null".
        adList.addAll(AdProvider().getNewsDetailAds(requireActivity() as BaseActivity,  "Video-Galeri", videoDetailModel?.categoryName.toString(), videoDetailModel?.videoAdTags.toString()))

        // Containers are emptied first, because this runs on every onResume as well as from
        // setNewsDetail, and the old views would otherwise stay in place.
        requireView().findViewById<LinearLayout>(R.id.ldb_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.mpu_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.video_native_container).removeAllViews()

        requireView().findViewById<LinearLayout>(R.id.ldb_container).addView(adList[0].adView)
        requireView().findViewById<LinearLayout>(R.id.mpu_container).addView(adList[1].adView)
        requireView().findViewById<LinearLayout>(R.id.video_native_container).addView(adList[3].adView)

        // The slot names match the list order: index 0 is "ldb", index 1 is "mpu1" and index 3 is
        // "ntv1" (index 2 is the lmpu1 ad, which this page has no place for).
        adList[0].adView?.loadAd(AdvertisementHelper.getPublisherAdRequest(videoDetailModel?.adTags.toString(), videoDetailModel?.categoryName, "ldb"))
        adList[1].adView?.loadAd(AdvertisementHelper.getPublisherAdRequest(videoDetailModel?.adTags.toString(), videoDetailModel?.categoryName, "mpu1"))
        adList[3].adView?.loadAd(AdvertisementHelper.getPublisherAdRequest(videoDetailModel?.adTags.toString(), videoDetailModel?.categoryName, "ntv1"))
    }

    /**
     * May be called off the main thread; the work is posted to the UI thread. If the fragment has
     * no activity, the result is dropped and urlResult is not updated.
     */
    override fun setURLFetchResult(result: String) {
        activity?.runOnUiThread {
            loadVideo(result)
            urlResult = result
        }
    }

    /**
     * Marks the video ready before anything else, so a later onResume can start playback even if
     * the fragment is not resumed now.
     */
    private fun loadVideo(videoUrl: String) {
        if (activity == null) return
        if (!isAdded) return

        isVideoReady = true

        // Prepare googleIMA IMA configuration:
        val adRulesURL = PlayerHelper().getVMAPUrl(
            false,
            CategoryHelper.normalizeCategoryNameSlug(videoDetailModel?.categoryName),
            appVersion,
            categoryTags,
            videoDetailModel?.url
        )

        // Create the video that will be played:
        val video = Video.createVideo(videoUrl, DeliveryType.HLS)

        // Set the still image that is displayed before playback
        val properties = video.properties
        // The same bigPicturePath used for the setVideoStill event is attached to the video as its
        // still image.
        properties["stillImageUri"] = URI(this.videoDetailModel?.bigPicturePath)
        // Add the video to the Brightcove player.
        brightcoveVideoView.add(video)

        // Playback starts right away only when the fragment is resumed. Otherwise onResume starts
        // it, because isVideoReady is already true.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            brightcoveVideoView.start()
        }

        // IMA is set up after the video has been added, with the ad-rules URL built at the start
        // of this method.
        setupGoogleIMA(adRulesURL)
    }

    private fun setupGoogleIMA(adRulesURL: String) {

        // The listeners below link the IMA ad lifecycle to Gemius: content is paused when an ad
        // interrupts it and resumed when it ends.
        val sdkFactory = ImaSdkFactory.getInstance()

        eventEmitter?.on("adStarted"){
            Log.v(TAG, it.getType())
            if(gemiusHelper != null){

                // The IMA Ad reports its duration in seconds as a double; toInt truncates it, so
                // 15.7 becomes 15.
                var event: AdEvent = it.properties["adEvent"] as AdEvent
                var bcAd: com.google.ads.interactivemedia.v3.api.Ad = event.ad
                var adId = bcAd.adId
                var duration = bcAd.duration
                gemiusHelper?.setGemiusAd(adId, duration.toInt())
                gemiusHelper?.sendGemiusAdEvent(Player.EventType.PLAY, null)
            }
            requireView().findViewById<ProgressBar>(R.id.progress_video).visibility = View.GONE
        }

        eventEmitter?.on("adsManagerLoaded") {
            Log.v(TAG, it.getType())

            if (it.properties["adsManager"] != null) {
                val ads = it.properties["adsManager"] as AdsManager

            }
        }

        // If an ad fails, content playback starts directly, but only while the fragment is
        // resumed.
        eventEmitter?.on("didFailToPlayAd") {
            Log.v(TAG, it.getType())
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                brightcoveVideoView.start()
            }
        }

        eventEmitter?.on("adCompleted") {
            Log.v(TAG, it.getType())
            eventEmitter?.emit("hideMediaControls")
            gemiusHelper?.sendGemiusAdEvent(Player.EventType.COMPLETE, null)
        }

        eventEmitter?.on("willInterruptContent") {
            Log.v(TAG, it.getType())
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.PAUSE,
                brightcoveVideoView.currentPosition
            )
        }

        // Answers the player's request for ads with one AdsRequest for the ad-rules URL;
        // respond(it) returns the filled-in event so the IMA component can go on.
        eventEmitter?.on("adsRequestForVideo") {
            Log.v(TAG, it.getType())


            val request = sdkFactory.createAdsRequest()
            request.setAdTagUrl(adRulesURL)



            val adsRequests = ArrayList<AdsRequest>(1)
            adsRequests.add(request)

            it.properties["adsRequests"] = adsRequests
            eventEmitter?.respond(it)
        }

        eventEmitter?.on("willResumeContent") {
            Log.v("", it.getType())
            eventEmitter?.emit("hideMediaControls")
            gemiusHelper?.sendGemiusEvent(
                Player.EventType.PLAY,
                brightcoveVideoView.currentPosition
            )
        }

        // setUseAdRules(true) lets the VMAP response decide where ads play, and those cue points
        // are what setupAdMarkers places on the seek bar.
        try {
            googleIMAComponent = eventEmitter?.let {
                GoogleIMAComponent.Builder(
                    brightcoveVideoView,
                    it
                )
                    .setUseAdRules(true)
                    .build()
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Builds a new adapter on each call; the spacing decoration is added only while the list has
     * none, so repeated calls do not stack spacing.
     */
    private fun setOtherVideos(list: List<VideoNewsOtherContentModel>) {
        val layoutManager = LinearLayoutManager(activity)
        val spaceDecoration = activity?.resources?.let { MarginItemDecoration(it.getDimension(R.dimen.home_item_space).toInt()) }



        val adapter = OtherVideosListAdapter(requireContext(), list.toMutableList(), this)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recommended_videos)
        recyclerView.layoutManager = layoutManager
        if (recyclerView.itemDecorationCount == 0 && spaceDecoration != null) {
            recyclerView.addItemDecoration(spaceDecoration)
        }
        recyclerView.adapter = adapter



        requireView().findViewById<LinearLayout>(R.id.related_news_container).visibility = View.VISIBLE
    }

    /**
     * Shows the error layout with its retry path, which calls setUp again.
     */
    override fun setError(error: NetworkError?) {
        if (activity == null) return
        if (!isAdded) return

        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    /**
     * Expected to be called by the host activity on rotation. Landscape hides the article chrome
     * and enters full screen if the player is not already in it; portrait reverses this. The cast
     * fails when the host is not NewsDetailActivity, and the swallowed exception then skips every
     * later step.
     */
    fun onChangeScreenOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                requireView().findViewById<NestedScrollView>(R.id.news_content_container).visibility = View.GONE

                (requireActivity() as NewsDetailActivity).hideSystemUI()
                if (!brightcoveVideoView.isFullScreen) {
                    brightcoveVideoView.getEventEmitter().emit("enterFullScreen")
                }
            } catch (e: Exception) {

            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE

                (requireActivity() as NewsDetailActivity).showSystemUI()
                brightcoveVideoView.getEventEmitter().emit("exitFullScreen")

                brightcoveVideoView.clipBounds

                requireView().findViewById<NestedScrollView>(R.id.news_content_container).visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // LifecycleUtil is started only when the fragment is marked user-visible, so pages not yet
        // shown in a pager do not start their player.
        if (userVisibleHint) {
            lifecycleUtil?.fragmentOnStart()
        }
    }

    /**
     * The player is paused before super.onPause; a failure, for example when setUp never ran and
     * the lateinit view is unset, is ignored.
     */
    override fun onPause() {
        lifecycleUtil?.fragmentOnPause()
        try {
            brightcoveVideoView.pause()
        } catch (e: Exception) {

        }

        super.onPause()
    }

    /**
     * Each resume rebuilds the ads when a detail is present, sends another Gemius page view, and
     * restarts playback only once a URL has been loaded and the fragment is not being removed.
     */
    override fun onResume() {
        super.onResume()

        if (videoDetailModel != null) {
            setAds()
        }
        //Gemius
        try{
            GemiusHelper(requireContext()).sendPageView()
            if(isStopped){
                isStopped = false
            }
        } catch (e: Exception) {

        }

        try {
            if (isVideoReady
                && isAdded
                && !isRemoving
            ) {
                lifecycleUtil?.fragmentOnResume()
                brightcoveVideoView.start()
            }
        } catch (e: Exception) {

        }

        // Analytics are sent for every resume after the detail has loaded, using the news model
        // when present and the video model otherwise.
        videoDetailModel?.let { detailModel ->
            if (newsListModel != null) {
                presenter.sendGADataForNews(
                    requireActivity(),
                    detailModel,
                    newsListModel!!
                )
            } else if (videoNewsListModel != null) {
                presenter.sendGADataForVideoNews(
                    requireActivity(),
                    detailModel,
                    videoNewsListModel!!
                )
            }
        }
    }

    override fun onDestroy() {
        lifecycleUtil?.fragmentOnDestroy()


        // The same stop, clear and fragmentDestroyed sequence runs in onDestroyView, onDestroy and
        // onDetach; the try blocks absorb failures such as an unset player view.
        try {
            brightcoveVideoView.stopPlayback()
            brightcoveVideoView.clear()
            brightcoveVideoView.eventEmitter.emit("fragmentDestroyed")
        } catch (e: Exception) {

        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()


        try {
            brightcoveVideoView.stopPlayback()
            brightcoveVideoView.clear()
            brightcoveVideoView.eventEmitter.emit("fragmentDestroyed")
            // Called with no arguments, off() detaches the emitter's listeners, so the events
            // emitted later in onDestroy and onDetach are not handled by the listeners registered
            // in setNewsDetail and setupGoogleIMA.
            brightcoveVideoView.eventEmitter.off()
        } catch (e: Exception) {

        }


        lifecycleUtil?.onDestroyView()
    }


    override fun onDetach() {
        super.onDetach()
        try {
            brightcoveVideoView.stopPlayback()
            brightcoveVideoView.clear()
            brightcoveVideoView.eventEmitter.emit("fragmentDestroyed")
        } catch (e: Exception) {

        }

        lifecycleUtil?.onDetach()
    }

    /**
     * isStopped is set here and cleared on the next onResume; playback is stopped rather than
     * paused, and onResume restarts it through start().
     */
    override fun onStop() {
        super.onStop()
        lifecycleUtil?.fragmentOnStop()
        isStopped = true


        try {
            brightcoveVideoView.stopPlayback()
            brightcoveVideoView.eventEmitter.emit("fragmentStopped")
        } catch (e: Exception) {

        }
    }

    /**
     * Opens the tapped related video in a new NewsDetailActivity, passing a one-item list with
     * only its id, content type and cover picture.
     */
    override fun onOtherVideoClick(video: VideoNewsOtherContentModel) {
        var contentList = ArrayList<NewsListingItemModel>()

        var model = NewsListingItemModel()
        model.contentID = video.id
        model.contentType = video.contentType
        model.coverPictureURL = video.imageUrl

        contentList.add(model)

        // Needs an attached activity: if activity is null, the !! throws before the try block is
        // reached.
        if (!activity?.isFinishing!!) {
            try {
                activity?.let {
                    it.startActivity(
                        NewsDetailActivity.newIntentwList(
                            requireActivity(),
                            video.id.toString(),
                            contentList
                        )
                    )
                }
            } catch (e: Exception) {

            }
        }
    }

}
