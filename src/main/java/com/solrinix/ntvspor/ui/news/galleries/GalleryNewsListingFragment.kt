/*
 * Shows a refreshable list of photo or video galleries for one category, with ad banners mixed in.
 * The arguments read in onCreate pick the kind (type 0 is photos, any other value is videos) and
 * the category. onResume starts the first request through the injected presenter, and
 * pull-to-refresh asks again. The presenter answers through setPhotoNewsListing,
 * setVideoNewsListing or onError, and these paths share the loadingData and dataLoaded flags to
 * keep requests from overlapping and to keep a resume from reloading a list already shown. Each
 * answer rebuilds a ConcatAdapter of ad, first item, ad and remaining items, and a tap opens the
 * detail screen with the whole stored list.
 */
package com.solrinix.ntvspor.ui.news.galleries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.ads.AdListAdapter
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.galleries.adapters.PhotoGalleryNewsListAdapter
import com.solrinix.ntvspor.ui.news.galleries.adapters.VideoGalleryNewsListAdapter
import com.solrinix.ntvspor.util.extensions.isNotNullOrEmpty
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import kotlinx.android.synthetic.main.fragment_news_list.*
import javax.inject.Inject

class GalleryNewsListingFragment : BaseFragment(), GalleryNewsListingContract.View,
    PhotoGalleryNewsListAdapter.PhotoNewsClickListener, VideoGalleryNewsListAdapter.VideoNewsClickListener {

    private lateinit var root: View

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var itemDecoration: MarginItemDecoration

    @Inject
    lateinit var presenter: GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>

    /**
     * These are rebuilt on every answer. The First adapters hold only the first item, and the
     * others hold the remaining items together with the ads after the first two.
     */
    private var newsListAdapterPhoto: PhotoGalleryNewsListAdapter? = null
    private var newsListAdapterVideo: VideoGalleryNewsListAdapter? = null
    private var newsListFirstAdapterPhoto: PhotoGalleryNewsListAdapter? = null
    private var newsListFirstAdapterVideo: VideoGalleryNewsListAdapter? = null

    /**
     * Each setter refills this in a fixed order (top ad, first item, second ad, rest) and then
     * wraps it in a ConcatAdapter.
     */
    private var concatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
        mutableListOf()
    /**
     * Kept so that a tap can hand the whole list, not only the tapped item, to the detail screen.
     */
    private var photoList: List<PhotoNewsListingItemModel> = listOf()
    private var videoList: List<VideoNewsListingItemModel> = listOf()
    private var adList: MutableList<GAdItemModel> = mutableListOf()
    /**
     * Bundle keys shared by newInstance and onCreate, so both must use the same strings.
     */
    private val GALLERY_TYPE = "gallerytype"
    private val CATEGORY_ID = "categoryid"
    private val IS_PROGRAM = "isprogram"

    /**
     * In getData, 0 selects photo galleries and every other value selects videos.
     */
    private var type: Int = 0
    private var categoryID: String = ""
    private var isProgram = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: photos, an empty category ID and not a program.
        // With arguments, a missing category ID makes the !! throw.
        arguments?.let {
            type = it.getInt(GALLERY_TYPE)
            categoryID = it.getString(CATEGORY_ID)!!
            isProgram = it.getBoolean(IS_PROGRAM, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_news_list, null)

        // Injection and presenter attach happen only when the activity provides a component.
        // Otherwise the lateinit fields stay unset, and the first use of presenter throws.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    override fun setUp(view: View) {
        // The spinner stays visible until the first answer or error hides it.
        list_progress.visibility = View.VISIBLE

        swipe_refresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        swipe_refresh.setOnRefreshListener {
            // Skips a second request while one is still running; the setters below clear the flag
            // when data arrives, and onError when the request fails.
            if (!this.loadingData)
                getData()
        }
        news_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pull-to-refresh is enabled only while item 0 is fully visible, so a downward
                // drag in mid-list scrolls instead of refreshing. This is rechecked each time the
                // scroll state changes.
                swipe_refresh.setEnabled((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0)
            }
        })
    }

    /**
     * Builds a new fragment rather than configuring this one. IS_PROGRAM is left out, so onCreate
     * reads false.
     */
    fun newInstance(type: Int, categoryID: String): GalleryNewsListingFragment {

        val fragment = GalleryNewsListingFragment()

        val args = Bundle()
        args.putInt(GALLERY_TYPE, type)
        args.putString(CATEGORY_ID, categoryID)
        fragment.arguments = args

        return fragment
    }

    fun newInstance(type: Int, categoryID: String, isProgram: Boolean): GalleryNewsListingFragment {

        val fragment = GalleryNewsListingFragment()

        val args = Bundle()
        args.putInt(GALLERY_TYPE, type)
        args.putString(CATEGORY_ID, categoryID)
        args.putBoolean(IS_PROGRAM, isProgram)
        fragment.arguments = args

        return fragment
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    /**
     * loadingData is true from getData until an answer or error arrives. dataLoaded turns true on
     * the first answer and is never reset here, so only a failed first load makes the next
     * onResume try again.
     */
    private var loadingData = false
    private var dataLoaded = false


    private fun getData() {
        // The flag is set before the request, so a refresh started while waiting is ignored.
        loadingData = true
        list_progress.visibility = View.VISIBLE
        if (type == 0) {
            presenter.getPhotoNewsListing(categoryID)
        } else {
            presenter.getVideoNewsListing(categoryID)
        }
    }

    override fun setPhotoNewsListing(list: List<PhotoNewsListingItemModel>) {
        this.loadingData = false
        this.dataLoaded = true
        this.photoList = list
        swipe_refresh.isRefreshing = false
        list_progress.visibility = View.GONE

        /** Add ad banner */
        var adDisplayCount = if (list.isNotNullOrEmpty()) list.drop(1).size / 3 else 1
        // The ad count is one per three items after the first, capped at 5, and an empty list asks
        // for 1. For example, 10 items give 9 / 3 = 3 ads, 20 items give 19 / 3 = 6 cut to 5, and
        // 2 items give 0.
        adDisplayCount = if (adDisplayCount > 5) 5 else adDisplayCount
        // An empty list has no first item, so its ads take the title "Genel".
        val firstItem = list.firstOrNull()

        // Category ID "0" always uses "Genel"; any other ID takes the first item's title for the
        // ad request.
        val categoryTitle =
            if (categoryID == "0")
                "Genel"
            else
                firstItem?.categoryTitle ?: "Genel"

        // A fresh list on each answer, so ads from an earlier answer are not kept. The lines below
        // read entries 0 and 1 directly, so the provider must return at least two ads or an
        // IndexOutOfBoundsException follows. Entries from index 2 on go to the main adapter.
        adList = mutableListOf()
        adList.addAll(AdProvider().getCategoryListAds(requireActivity() as BaseActivity,"Foto-Galeri", categoryTitle, adDisplayCount, ""))
        /** Add ad banner end */

        newsListFirstAdapterPhoto =
            PhotoGalleryNewsListAdapter(requireActivity(), list.take(1), this)
        newsListAdapterPhoto =
            PhotoGalleryNewsListAdapter(requireActivity(), adList.drop(2), list.drop(1), this)

        concatAdapters = mutableListOf()
        concatAdapters?.add(AdListAdapter("ldb" ,adList[0]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(newsListFirstAdapterPhoto as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(AdListAdapter("ntv1",adList[1]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(newsListAdapterPhoto as RecyclerView.Adapter<RecyclerView.ViewHolder>)


        // concatAdapters was just assigned, so the let always runs here.
        val mergeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = concatAdapters?.let {
            ConcatAdapter(it)
        }

        // The setters run on every refresh, and adding the decoration only when none exists keeps
        // the margins from stacking.
        if (news_list.itemDecorationCount == 0) {
            news_list.addItemDecoration(itemDecoration)
        }
        // A new layout manager and adapter replace the old ones, so the scroll position from the
        // earlier list is not kept.
        news_list.layoutManager = LinearLayoutManager(context)
        news_list.adapter = mergeAdapter
        news_list.scheduleLayoutAnimation()
    }

    /**
     * Follows the same steps as setPhotoNewsListing, with the video ad section and isProgram
     * passed on to both video adapters.
     */
    override fun setVideoNewsListing(list: List<VideoNewsListingItemModel>) {
        this.loadingData = false
        this.dataLoaded = true
        this.videoList = list
        swipe_refresh.isRefreshing = false
        list_progress.visibility = View.GONE

        /** Add ad banner */
        var adDisplayCount = if (list.isNotNullOrEmpty()) list.drop(1).size / 3 else 1
        adDisplayCount = if (adDisplayCount > 5) 5 else adDisplayCount
        val firstItem = list.firstOrNull()

        val categoryTitle =
            if (categoryID == "0")
                "Genel"
            else
                firstItem?.categoryTitle ?: "Genel"

        adList = mutableListOf()
        adList.addAll(AdProvider().getCategoryListAds(requireActivity() as BaseActivity, "Video-Galeri", categoryTitle, adDisplayCount, ""))
        /** End ad banner */

        newsListFirstAdapterVideo =
            VideoGalleryNewsListAdapter(requireActivity(), list.take(1), this, this.isProgram)
        newsListAdapterVideo =
            VideoGalleryNewsListAdapter(requireActivity(), adList.drop(2), list.drop(1), this, this.isProgram)

        concatAdapters = mutableListOf()
        concatAdapters?.add(AdListAdapter("ldb",adList[0]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(newsListFirstAdapterVideo as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(AdListAdapter("ntv1",adList[1]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(newsListAdapterVideo as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        val mergeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = concatAdapters?.let {
            ConcatAdapter(it)
        }

        if (news_list.itemDecorationCount == 0) {
            news_list.addItemDecoration(itemDecoration)
        }
        news_list.layoutManager = LinearLayoutManager(context)
        news_list.adapter = mergeAdapter
        news_list.scheduleLayoutAnimation()
    }

    override fun onError(message: String?) {
        // A failed request ends the loading too: the spinners stop and the next swipe asks again.
        loadingData = false
        // Looked up through view?. so the update is skipped when the fragment no longer has a
        // view.
        view?.findViewById<View>(R.id.list_progress)?.visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
        super.onError(message)
    }

    /**
     * The video list is passed empty, so the detail screen receives only the stored photos. The
     * tapped gallery is named by its ID.
     */
    override fun onPhotoNewsClicked(newsModel: PhotoNewsListingItemModel) {
        activity?.let {
            startActivity(
                NewsDetailActivity.newIntentGalleryList(
                    it,
                    newsModel.galleryID.toString(),
                    photoList,
                    listOf()
                )
            )
        }
    }

    /**
     * Mirrors the photo case: the photo list is passed empty and the stored video list is passed
     * in full.
     */
    override fun onVideoNewsClicked(newsModel: VideoNewsListingItemModel) {
        activity?.let {
            startActivity(
                NewsDetailActivity.newIntentGalleryList(
                    it,
                    newsModel.galleryID.toString(),
                    listOf(),
                    videoList
                )
            )
        }
    }

    override fun onResume() {
        // Loads only until a first answer has arrived, while the page view is sent on every
        // resume.
        if (!dataLoaded) {
            getData()
        }
        GemiusHelper(requireContext()).sendPageView()
        super.onResume()
    }
}
