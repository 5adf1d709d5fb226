/*
 * Plays one HLS stream in a Brightcove ExoPlayer view with Google IMA ads and reports content and
 * ad playback to Gemius. onCreate injects and attaches the presenter, then builds the
 * LifecycleUtil around the video view and calls setUp. setUp reads the intent extras, registers
 * the emitter listeners and asks the presenter to resolve the stream URL. The presenter answers
 * through setURLFetchResult, and loadVideo then configures IMA with a VMAP URL and starts the
 * video. Later Activity lifecycle callbacks are forwarded to the LifecycleUtil, and orientation
 * changes switch full screen on or off.
 */
package com.solrinix.ntvspor.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.util.helpers.CategoryHelper
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.helpers.PlayerHelper
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.analytics.GoogleAnalytics
import javax.inject.Inject

class PlayerActivity : BaseActivity(), PlayerContract.View {
    /**
     * Set only by component injection in onCreate, so it must not be touched before inject has
     * run.
     */
    @Inject lateinit var presenter: PlayerContract.Presenter<PlayerContract.View>

    private var gemiusHelper: GemiusHelper? = null
    private var eventEmitter: EventEmitter? = null
    private var lifecycleUtil: LifecycleUtil? = null
    private var googleIMAComponent: GoogleIMAComponent? = null
    /**
     * Assigned in setLifecycle before setUp runs; the Gemius listeners read currentPosition from
     * it when they fire.
     */
    private lateinit var brightcoveVideoView: BrightcoveExoPlayerVideoView

    private var streamURL: String? = null
    private var categoryTags: ArrayList<String>? = null
    private var videoCategory: String? = null
    /**
     * Raw category extra, or "" when the extra is missing or null; videoCategory holds its slug
     * form.
     */
    private var videoCategoryForLog = ""
    private var appVersion: String? = ""

    private var adManager: AdsManager? = null
    private var isDebug: Boolean = false
    private var isHLS: Boolean = false

    private var contentId: String? = null
    private var contentTitle: String? = null
    private var isLiveTv: Boolean = false
    private var activityStarted: Boolean = false

    /**
     * Reset to 0 on every PLAY event and raised by one per ExoPlaybackException error, capped at
     * 3.
     */
    private var errorFetchCount: Int = 0

    private var adId = ""
    private var isAdTrackingLimited = false
    private var fromView: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val component = activityComponent
        component?.inject(this)
        // The presenter is attached only when a component exists, because injection is the only
        // thing that sets it.
        component?.let {
            presenter.onAttach(this)
        }
        // Must follow setContentView, since setLifecycle looks up the video view in the inflated
        // layout.
        setLifecycle(savedInstanceState)
    }

    private fun setLifecycle(savedInstanceState: Bundle?) {
        brightcoveVideoView = findViewById(R.id.brightcove_video)
        eventEmitter = brightcoveVideoView?.eventEmitter
        lifecycleUtil = LifecycleUtil(brightcoveVideoView)
        // The LifecycleUtil gets its onCreate before setUp registers listeners and starts the URL
        // fetch.
        lifecycleUtil?.onCreate(savedInstanceState, this)
        setUp()
    }

    override fun setUp() {
        gemiusHelper = GemiusHelper(this)
        gemiusHelper?.sendPageView()
        // The media controller with its ad-marker listener is installed before any video is added.
        setupAdMarkers(brightcoveVideoView)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        streamURL = intent.getStringExtra(STREAM_URL)
        try {
            // The version name goes into the VMAP ad URL. If the package lookup fails, a fixed
            // fallback string is used instead.
            appVersion = packageManager?.getPackageInfo(
                    packageName, 0
            )?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "5.0.0"
        }

        if (intent.getStringExtra("contentId") != null) {
            contentId = intent.getStringExtra("contentId")
        }
        if (intent.getStringExtra("contentTitle") != null) {
            contentTitle = intent.getStringExtra("contentTitle")
        }
        // newIntent always puts this extra, even when it is null, so hasExtra is true then and the
        // elvis yields "". An empty slug is then normalised from that.
        if (intent.hasExtra(VIDEO_CATEGORY)) {
            videoCategoryForLog = intent.getStringExtra(VIDEO_CATEGORY) ?: ""
            videoCategory = CategoryHelper.normalizeCategoryNameSlug(videoCategoryForLog)
        }
        if (intent.hasExtra("fromView")) {
            fromView = intent.getStringExtra("fromView")
        }
        if (intent.hasExtra(CATEGORY_TAGS)) {
            categoryTags = intent.getStringArrayListExtra(CATEGORY_TAGS)
        }

        // The live branch gives Gemius a fixed player and program identifier. Otherwise the
        // content id and title are used, and these stay null when their extras were null.
        if (isLiveTv) {
            gemiusHelper?.initPlayer("Canlı_Yayın")
            gemiusHelper?.setGemiusProgram("Canlı_Yayın", "Canlı Yayın")
        } else {
            gemiusHelper?.initPlayer(contentId)
            gemiusHelper?.setGemiusProgram(contentId, contentTitle)
        }

        eventEmitter?.on(EventType.PAUSE) { event ->
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
                }
            }
        }

        // The program is created from the duration and the playhead is reported on every progress
        // tick, but only once the duration is above 0. Ticks before the duration is known are
        // skipped.
        eventEmitter?.on(EventType.PROGRESS) { event ->
            val totalSeconds = event.properties["duration"] as Int
            val playedSeconds = event.properties["playheadPosition"]
            if (totalSeconds > 0 && gemiusHelper != null) {
                gemiusHelper?.createProgram(totalSeconds)
                gemiusHelper?.sendAllEvents(playedSeconds as Int)
            }
        }

        eventEmitter?.on(EventType.PLAY) { event ->
            errorFetchCount = 0
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition)
                }
            }
        }

        // A seek is reported to Gemius as pause, seek and play in sequence
        eventEmitter?.on(EventType.DID_SEEK_TO) { event ->
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
                }
                gemiusHelper?.let {
                    // The offsets keep the three positions strictly increasing. For example, at
                    // position 5000 Gemius receives PAUSE at 5000, SEEK at 5010 and PLAY at 5020.
                    it.sendGemiusEvent(Player.EventType.SEEK, brightcoveVideoView.currentPosition + 10)
                }
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition + 20)
                }
            }
        }

        eventEmitter?.on(EventType.STOP) { event ->
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.STOP, brightcoveVideoView.currentPosition)
                }
            }
        }

        eventEmitter?.on(EventType.COMPLETED) { event ->
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.COMPLETE, brightcoveVideoView.currentPosition)
                }
            }
        }

        eventEmitter?.on(EventType.ERROR) { event ->
            if (event.properties != null && event.properties["error"] != null) {
                val error = event.properties["error"]
                // Only ExoPlaybackException errors are counted, and the count stops rising once it
                // reaches 3.
                if (error is ExoPlaybackException && errorFetchCount < 3) {
                    errorFetchCount++
                }
            }
        }

        // Called last, so every listener is registered before playback can begin.
        fetchVideoUrl()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalytics.getInstance(this).reportActivityStart(this)
        lifecycleUtil?.activityOnStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleUtil?.activityOnResume()
    }

    override fun onPause() {
        super.onPause()
        lifecycleUtil?.activityOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleUtil?.activityOnDestroy()
    }

    override fun onStop() {
        super.onStop()
        lifecycleUtil?.activityOnStop()
        // Playback is stopped after the LifecycleUtil has handled onStop.
        brightcoveVideoView?.stopPlayback()
    }

    private fun fetchVideoUrl() {
        // Does nothing when the STREAM_URL extra was absent, so no video is ever loaded.
        streamURL?.let { presenter.getVideoURL(it) }
    }

    override fun setURLFetchResult(result: String) {
        // runOnUiThread lets the presenter deliver the result from any thread, because loadVideo
        // touches the view.
        runOnUiThread { loadVideo(result) }
    }

    private fun loadVideo(videoUrl: String) {
        // IMA listeners and the component are set up before the video is added, so the ads request
        // can be answered when playback starts. The ad URL is built from the normalised category,
        // the app version and the tags.
        setupGoogleIMA(PlayerHelper().getVMAPUrl(false, CategoryHelper.normalizeCategoryName(videoCategory), appVersion, categoryTags))

        // The URL is always treated as HLS, whatever its form.
        val video = Video.createVideo(videoUrl, DeliveryType.HLS)
        brightcoveVideoView?.add(video)
        brightcoveVideoView?.start()

    }

    private fun setupGoogleIMA(adRulesURL: String) {
        val sdkFactory = ImaSdkFactory.getInstance()
        // Starts a Gemius ad with the IMA ad id and its duration truncated to Int (for example
        // 15.7 becomes 15), then reports ad PLAY.
        eventEmitter?.on(EventType.AD_STARTED) { event ->
            if (gemiusHelper != null) {
                val adEvent = event.properties["adEvent"] as AdEvent
                val adId = adEvent.ad.adId
                val adDuration = adEvent.ad.duration.toInt()

                gemiusHelper?.let {
                    it.setGemiusAd(adId, adDuration)
                    it.sendGemiusAdEvent(Player.EventType.PLAY, null)
                }
            }
        }

        eventEmitter?.on("adsManagerLoaded") { event ->
            if (event.properties["adsManager"] != null) {
                val manager = event.properties["adsManager"] as AdsManager
            }
        }

        // Content is restarted after a failed ad only while the activity is at least RESUMED, so a
        // failure in the background does not start playback.
        eventEmitter?.on("didFailToPlayAd") {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                brightcoveVideoView?.start()
            }
        }

        // Hides the controls after each ad and reports the ad's completion to Gemius.
        eventEmitter?.on(EventType.AD_COMPLETED) {
            eventEmitter?.emit("hideMediaControls")
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusAdEvent(Player.EventType.COMPLETE, null)
                }
            }
        }

        // When an ad break interrupts content, Gemius gets a content PAUSE. It pairs with the PLAY
        // sent on WILL_RESUME_CONTENT.
        eventEmitter?.on(EventType.WILL_INTERRUPT_CONTENT) {
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
                }
            }
        }

        // Answers the IMA plugin's request with a one-element list holding an AdsRequest for the
        // ad rules URL. respond hands the filled event back to the emitter.
        eventEmitter?.on("adsRequestForVideo") { event ->
            val request = sdkFactory.createAdsRequest()
            request.adTagUrl = adRulesURL
            val requestItems = ArrayList<AdsRequest>(1)
            requestItems.add(request)
            event.properties["adsRequests"] = requestItems
            eventEmitter?.respond(event)
        }

        eventEmitter?.on(EventType.WILL_RESUME_CONTENT) {
            Log.v("", it.type)
            eventEmitter?.emit("hideMediaControls")
            if (gemiusHelper != null) {
                gemiusHelper?.let {
                    it.sendGemiusEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition)
                }
            }
        }

        // With ad rules on, IMA schedules the ad breaks from the VMAP response. If building
        // throws, the exception is dropped and the field is not assigned.
        try {
            googleIMAComponent = eventEmitter?.let {
                GoogleIMAComponent.Builder(brightcoveVideoView, it)
                        .setUseAdRules(true).build()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * When IMA loads its ads manager, each ad cue point becomes a seek-bar marker, and the
     * controller is then attached to the given view.
     */
    private fun setupAdMarkers(videoView: BaseVideoView) {
        val controller = BrightcoveMediaController(brightcoveVideoView)
        controller.addListener("adsManagerLoaded") { event ->
            val manager = event.properties["adsManager"] as AdsManager

            val adCuePoints = manager.getAdCuePoints()
            val numAdCuePoints = adCuePoints.size

            for (i in 0 until numAdCuePoints) {
                val cuePoint = adCuePoints[i]
                val seekBar = controller.brightcoveSeekBar
                val markerPosition: Int

                // A negative cue point marks a post-roll at the end of the seek bar
                markerPosition = if (cuePoint < 0.0f) {
                    seekBar.max
                } else {
                    (cuePoint * 1000L).toInt()
                }

                seekBar.addMarker(markerPosition)
                // Markers are drawn 1 high and transparent, so they are added but not visible.
                seekBar.setMarkerHeight(1)
                seekBar.setMarkerColor(Color.TRANSPARENT)
            }
        }
        videoView.setMediaController(controller)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the toolbar, enters full screen and hides the system UI; portrait does
        // the reverse. Other orientation values change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                eventEmitter?.emit(EventType.ENTER_FULL_SCREEN)
                hideSystemUI()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
                showSystemUI()
            }
        }
    }

    companion object {
        private const val STREAM_URL = "stream_url"
        private const val CATEGORY_TAGS = "category_tags"
        private const val VIDEO_CATEGORY = "videoCategory"
        private const val CONTENT_ID = "contentId"
        private const val CONTENT_TITLE = "contentTitle"

        /**
         * Every extra is put even when its value is null. setUp reads the content id and title
         * back under the same literal keys as CONTENT_ID and CONTENT_TITLE.
         */
        fun newIntent(context: Context, streamURL: String, categoryTags: ArrayList<String>?, videoCategory: String?, contentID: String?, contentTitle: String?): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(STREAM_URL, streamURL)
            intent.putStringArrayListExtra(CATEGORY_TAGS, categoryTags)
            intent.putExtra(VIDEO_CATEGORY, videoCategory)
            intent.putExtra(CONTENT_ID, contentID)
            intent.putExtra(CONTENT_TITLE, contentTitle)
            return intent
        }
    }
}
