/*
 * Shows a swipeable pager of news, photo or video detail pages and opens it at the item whose id
 * matches the intent's content id. The companion builders pack a category id, a news list, a
 * data-manager flag, or photo and video lists into the intent, and setUp reads them back. setUp
 * then fills the pager from a local list or asks the presenter for a category's list; setNewsList
 * is the contract method that turns a news list into pages. Each fill method builds fragments,
 * keeps fragmentList in the adapter's page order, selects the starting page and hides the progress
 * view. An accelerometer listener keeps a rough device orientation that page selection reads for
 * video pages, and onConfigurationChanged locks paging in landscape.
 */
package com.solrinix.ntvspor.ui.news.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsFragment
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment
import com.solrinix.ntvspor.util.helpers.AdHelper
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import kotlinx.android.synthetic.main.activity_news_detail.*
import java.io.Serializable
import javax.inject.Inject

/**
 * Implements the contract's View. onCreate attaches the injected presenter before setUp runs,
 * because setUp may call into it.
 */
class NewsDetailActivity : BaseActivity(), NewsDetailContract.View {

    /**
     * Set only when activityComponent is non-null. setUp uses it on the category and data-manager
     * paths, and reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: NewsDetailContract.Presenter<NewsDetailContract.View>

    private var baseTabsPagerAdapter: BaseTabsPagerAdapter? = null
    /**
     * Zero-based pager position of the item matching contentID. It stays 0 when nothing matches.
     */
    private var selectedIndex: Int = 0
    /**
     * Compared as a string against each item's contentID or galleryID rendered with toString.
     */
    private var contentID: String? = ""
    private var categoryID: String? = ""
    private var fromURL: Boolean = false
    private var allNewsList = mutableListOf<NewsListingItemModel>()
    private var adHelper: AdHelper? = null
    /**
     * Holds -1 until the first accelerometer event, then either the LANDSCAPE or the PORTRAIT
     * ActivityInfo constant.
     */
    private var sensorOrientation = -1
    private var sensorListener: SensorEventListener? = null
    private var newsList: List<NewsListingItemModel> = listOf()
    private var photoList: List<PhotoNewsListingItemModel> = listOf()
    private var videoList: List<VideoNewsListingItemModel> = listOf()
    /**
     * Page last marked selected in video mode. It starts at 0 whatever page the pager opens on.
     */
    var selectedPageNo: Int = 0
    /**
     * Mirrors the adapter's page order, so a pager position indexes the fragment shown at that
     * position.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    companion object {

        const val CONTENT_ID = "contentid"
        const val NEWS_LIST = "newslist"
        const val PHOTO_LIST = "photolist"
        const val VIDEO_LIST = "videolist"
        const val CATEGORY_ID = "categoryid"
        const val FROM_URL = "fromurl"
        const val FROM_DATAMANAGER = "fromdatamanager"

        // Category path: setUp sees a non-empty categoryID and asks the presenter for that
        // category's list.
        fun newIntent(context: Context, contentID: String, categoryID: String) = Intent(context, NewsDetailActivity::class.java).also {
            it.putExtra(CONTENT_ID, contentID)
            it.putExtra(CATEGORY_ID, categoryID)
        }

        // The cast throws ClassCastException if the runtime list does not implement Serializable.
        fun newIntentwList(context: Context, contentID: String, newsList: List<NewsListingItemModel>) = Intent(context, NewsDetailActivity::class.java).also {
            it.putExtra(CONTENT_ID, contentID)
            it.putExtra(NEWS_LIST, newsList as Serializable)
        }

        // setUp checks only whether this extra is present, so passing false still loads the list
        // from the presenter's data manager.
        fun newIntentwDataList(context: Context, contentID: String, fromDataManager: Boolean) = Intent(context, NewsDetailActivity::class.java).also {
            it.putExtra(CONTENT_ID, contentID)
            it.putExtra(FROM_DATAMANAGER, fromDataManager)
        }

        // FROM_URL is read back only when NEWS_LIST is also present.
        fun newIntentwList(context: Context, contentID: String, newsList: List<NewsListingItemModel>, isFromURL: Boolean) = Intent(context, NewsDetailActivity::class.java).also {
            it.putExtra(CONTENT_ID, contentID)
            it.putExtra(FROM_URL, isFromURL)
            it.putExtra(NEWS_LIST, newsList as Serializable)
        }

        // setUp pages through photoList when it is non-empty and uses videoList only otherwise, so
        // the two are never shown together.
        fun newIntentGalleryList(context: Context, contentID: String, photoList: List<PhotoNewsListingItemModel>, videoList: List<VideoNewsListingItemModel>) = Intent(context, NewsDetailActivity::class.java).also {
            it.putExtra(CONTENT_ID, contentID)
            it.putExtra(PHOTO_LIST, photoList as Serializable)
            it.putExtra(VIDEO_LIST, videoList as Serializable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        // Injection comes before onAttach so that the presenter field exists when it is attached.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        setUp()
    }

    override fun setUp() {
        adHelper = AdHelper(getContext())
        // Portrait is the default. setVideoList, or a matched video item in setNewsList, later
        // allows free rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (intent.hasExtra(CONTENT_ID)) contentID = intent.getStringExtra(CONTENT_ID)
        if (intent.hasExtra(CATEGORY_ID)) categoryID = intent.getStringExtra(CATEGORY_ID)
        // A news list takes precedence. Only without one are the photo, video and data-manager
        // extras read.
        if (intent.hasExtra(NEWS_LIST)) {
            newsList = intent.getSerializableExtra(NEWS_LIST) as List<NewsListingItemModel>
            if (intent.hasExtra(FROM_URL)) fromURL = intent.getBooleanExtra(FROM_URL, false)
        } else {
            if (intent.hasExtra(PHOTO_LIST)) photoList = intent.getSerializableExtra(PHOTO_LIST) as List<PhotoNewsListingItemModel>
            if (intent.hasExtra(VIDEO_LIST)) videoList = intent.getSerializableExtra(VIDEO_LIST) as List<VideoNewsListingItemModel>
            if (intent.hasExtra(FROM_DATAMANAGER)) newsList = presenter.getNewsListFromDataManager()
        }
        // Only the visible fragment reaches RESUMED, and its neighbours stop at STARTED. With a
        // page limit of 1, one page on each side is kept alive.
        baseTabsPagerAdapter = BaseTabsPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        news_detail_view_pager.offscreenPageLimit = 1
        news_detail_view_pager.adapter = baseTabsPagerAdapter
        // Without a CATEGORY_ID extra the field keeps its empty default and a local list is used.
        // News beats photo, and photo beats video. If all three lists are empty, no pages are
        // added and the progress view stays visible.
        if (categoryID == "") {
            when {
                newsList.isNotEmpty() -> setNewsList(newsList.toMutableList())
                photoList.isNotEmpty() -> setPhotoList(photoList.toMutableList())
                videoList.isNotEmpty() -> setVideoList(videoList.toMutableList())
            }
        } else {
            // If the extra was present but null, the let skips the request.
            categoryID?.let { presenter.getNewsList(it) }
        }

        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).also { sensorManager ->
            sensorManager.registerListener(object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                }

                // The device counts as upright unless gravity along the y axis stays within ±6.5
                override fun onSensorChanged(event: SensorEvent) {
                    // Lying flat puts values[1] near 0, which reads as landscape. Held upright, it
                    // is about 9.8, which reads as portrait.
                    if (event.values[1] < 6.5 && event.values[1] > -6.5) {
                        sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }.also { sensorListener = it }, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The accelerometer listener from setUp is released with the screen.
        sensorListener?.let { (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it) }
        super.onDestroy()
    }

    /**
     * Drops link and programme items and builds one fragment per remaining item. The first item
     * matching contentID goes into the adapter at once, and the pages before and after it are
     * added around it, so the final order equals the filtered list order.
     */
    override fun setNewsList(newsList: MutableList<NewsListingItemModel>) {

        val newsToRemove: MutableList<NewsListingItemModel> = mutableListOf()
        // Removal mutates the caller's list, and allNewsList later aliases that same list.
        newsList.filterTo(newsToRemove) { it.contentType == "external-link" || it.contentType == "programme" }

        newsList.removeAll(newsToRemove)

        newsList.forEach {

        }
        allNewsList = newsList
        var selectedPage: Int = 0
        val afterFragmentList: MutableList<BaseFragment> = mutableListOf()
        val titleAfterList: MutableList<String> = mutableListOf()
        val beforeFragmentList: MutableList<BaseFragment> = mutableListOf()
        val titleBeforeList: MutableList<String> = mutableListOf()
        var page = 0
        var isAddedBefore = false
        allNewsList.forEach {
            var tmpFragment: BaseFragment
            // Unrecognized content types fall back to the article fragment.
            when (it.contentType) {
                "haber" -> tmpFragment = NewsFragment().newInstance(it, page)
                "video" -> tmpFragment = VideoNewsFragment().newInstance(it, page)
                "foto" -> tmpFragment = PhotoNewsFragment().newInstance(it, false)
                else -> tmpFragment = NewsFragment().newInstance(it, page)
            }
            // Example: ids [A, B, C] with contentID B. A goes to the before list, B is added at
            // page 1 and selectedIndex becomes 1, and C goes to the after list.
            if (it.contentID.toString() == contentID) {
                if (!isAddedBefore) {
                    isAddedBefore = true
                    selectedPage = page
                    selectedIndex = page
                    // A matched video page may rotate freely. Any other matched type keeps the
                    // portrait default.
                    if (it.contentType == "video") requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    baseTabsPagerAdapter?.addFragment(tmpFragment, it.contentID.toString())
                    baseTabsPagerAdapter?.notifyDataSetChanged()
                    fragmentList.add(tmpFragment)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window?.let { it.statusBarColor = resources.getColor(R.color.colorPrimary) }
                    }
                } else {
                    // A second item with the same id is treated as an ordinary later page.
                    afterFragmentList.add(tmpFragment)
                    titleAfterList.add("")
                }
            } else {
                // With no match, every item lands here, so the whole list is added at the start
                // and page 0 is shown.
                if (!isAddedBefore) {
                    beforeFragmentList.add(tmpFragment)
                    titleBeforeList.add("")
                } else {
                    afterFragmentList.add(tmpFragment)
                    titleAfterList.add("")
                }
            }
            // Counts positions in the filtered list, which is why selectedIndex equals the matched
            // item's final pager position.
            page++
        }

        fragmentList.addAll(afterFragmentList)
        // Before pages are prepended after the after pages are appended, so fragmentList matches
        // the adapter's order.
        fragmentList.addAll(0, beforeFragmentList)

        runOnUiThread {
            // Continuing the example, the adapter grows from [B] to [B, C] and then to [A, B, C],
            // and position 1 is shown.
            baseTabsPagerAdapter?.addFragments(afterFragmentList, titleAfterList)
            baseTabsPagerAdapter?.addFragmentsToStart(beforeFragmentList, titleBeforeList)
            baseTabsPagerAdapter?.notifyDataSetChanged()
            news_detail_view_pager.setCurrentItem(selectedIndex, false)
        }

        news_detail_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // When an interstitial ad is ready, the page after the visible one is told an ad
                // is about to load, on every scroll-state change.
                if (AdvertisementHelper.hasLoadedInterstitial()) {
                    try {
                        // selectedPage is the visible page. On the last page, selectedPage + 1
                        // is past the end, and the resulting exception is swallowed below.
                        if (fragmentList[selectedPage + 1] is NewsFragment) {
                            (fragmentList[selectedPage + 1] as NewsFragment).onAdAboutToLoad()
                        } else if (fragmentList[selectedPage + 1] is PhotoNewsFragment) {
                            (fragmentList[selectedPage + 1] as PhotoNewsFragment).onAdAboutToLoad()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
                // allNewsList is in the same order as the pages, so position picks the item being
                // shown.
                if (allNewsList.isNotEmpty()) {
                    if (allNewsList[position].contentType == "video") {
                        // A video page unlocks rotation only after the sensor has read landscape.
                        // Otherwise the current request stays. Any non-video page forces portrait.
                        if (sensorOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }

        })
        // The progress view is hidden even when no pages were built.
        news_progress.visibility = View.GONE
    }

    /**
     * Uses the same pager switch that onConfigurationChanged toggles for landscape.
     */
    fun setViewPagerScrollEnabled(isEnabled: Boolean) {
        news_detail_view_pager.setPagingEnabled(isEnabled)
    }

    /**
     * One photo page per item, in list order, each keyed by its gallery id.
     */
    private fun setPhotoList(photoList: MutableList<PhotoNewsListingItemModel>) {
        var selectedPage: Int = 0
        var page = 0
        photoList.forEach {
            // The counter is incremented first, so page - 1 is zero-based. Example: gallery ids
            // [10, 20, 30] with contentID "20" give selectedIndex 1. If several ids match, the
            // last one wins.
            page++
            if (it.galleryID.toString() == contentID)
                selectedIndex = page - 1
            val tmpFragment = PhotoNewsFragment().newInstance(it)
            baseTabsPagerAdapter?.addFragment(tmpFragment, it.galleryID.toString())
            fragmentList.add(tmpFragment)
        }

        // The listener below captures this local, and onPageSelected keeps it equal to the visible
        // position.
        selectedPage = selectedIndex

        baseTabsPagerAdapter?.notifyDataSetChanged()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        news_detail_view_pager.setCurrentItem(selectedIndex, false)
        news_detail_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (AdvertisementHelper.hasLoadedInterstitial()) {
                    try {
                        // Past the last page the lookup throws, and the catch ignores it.
                        if (fragmentList[selectedPage + 1] is PhotoNewsFragment) {
                            (fragmentList[selectedPage + 1] as PhotoNewsFragment).onAdAboutToLoad()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
            }

        })
        news_progress.visibility = View.GONE
    }

    /**
     * One video page per item. The page-change listener moves the isSelectedPage flag from the
     * previously marked page to the newly selected one.
     */
    private fun setVideoList(videoList: MutableList<VideoNewsListingItemModel>) {
        var page = 0
        videoList.forEach {
            page++
            if (it.galleryID.toString() == contentID)
                selectedIndex = page - 1
            val tmpFragment = VideoNewsFragment().newInstance(it)
            baseTabsPagerAdapter?.addFragment(tmpFragment, it.galleryID.toString())
            fragmentList.add(tmpFragment)
        }

        news_detail_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Clears the flag on the page recorded in selectedPageNo before setting it on the
                // new position.
                if (fragmentList[selectedPageNo] is VideoNewsFragment) {
                    (fragmentList[selectedPageNo] as VideoNewsFragment).isSelectedPage = false
                }
                if (fragmentList[position] is VideoNewsFragment) {
                    (fragmentList[position] as VideoNewsFragment).isSelectedPage = true
                }
                selectedPageNo = position


            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        baseTabsPagerAdapter?.notifyDataSetChanged()
        news_detail_view_pager.setCurrentItem(selectedIndex, false)
        // The pager reports no selection for the page it already shows, so the first page is
        // marked here.
        (fragmentList.getOrNull(selectedIndex) as? VideoNewsFragment)?.isSelectedPage = true
        // Video mode allows free rotation from the start, unlike the other modes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        news_progress.visibility = View.GONE
    }

    /**
     * Landscape disables swiping so the visible page stays in place, and portrait re-enables it.
     * Both cases forward the orientation to the visible page if it is a video page.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                try {
                    news_detail_view_pager.setPagingEnabled(true)
                    // With an empty fragmentList, this index throws, and the catch ignores it.
                    if (fragmentList[news_detail_view_pager.currentItem] is VideoNewsFragment) {
                        (fragmentList[news_detail_view_pager.currentItem] as VideoNewsFragment).onChangeScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                    }
                } catch (e: Exception) {
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                try {
                    news_detail_view_pager.setPagingEnabled(false)
                    if (fragmentList[news_detail_view_pager.currentItem] is VideoNewsFragment) {
                        (fragmentList[news_detail_view_pager.currentItem] as VideoNewsFragment).onChangeScreenOrientation(Configuration.ORIENTATION_LANDSCAPE)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    override fun finish() {
        super.finish()
    }
}
