/*
 * Shows the sports home feed as one vertical list. The presenter delivers a flat list of news
 * items; setHomeNews checks it, and parseNews splits it by each item's location into sections,
 * builds one adapter per section and chains them with ad slots into a ConcatAdapter in a fixed
 * order. setUp must run after onCreateView has injected and attached the presenter, because it
 * starts the first load. The isLoading flag is shared by setUp, the retry button, the refresh
 * gesture and setHomeNews, and it holds back a new request while one is marked pending. Taps on
 * items come back here through the listener interfaces and open tag, news or category screens, and
 * web video entries can take over the activity's container for full screen playback.
 */
package com.solrinix.ntvspor.ui.main.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.model.GridLocations
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.ads.AdListAdapter
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity
import com.solrinix.ntvspor.ui.main.MainActivity
import com.solrinix.ntvspor.ui.main.home.adapters.HeadlineAdapter
import com.solrinix.ntvspor.ui.main.home.adapters.SocialMediaAdapter
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.HomeCategoryListAdapter
import com.solrinix.ntvspor.ui.news.listing.LargeNewsListAdapter
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.news.listing.SmallNewsListAdapter
import com.solrinix.ntvspor.ui.news.listing.TrendsAdapter
import com.solrinix.ntvspor.ui.news.listing.WebViewListAdapter
import com.solrinix.ntvspor.ui.news.listing.XLargeNewsListAdapter
import com.solrinix.ntvspor.ui.tag.TagDetailActivity
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.solrinix.ntvspor.util.view.animator.ExpandableItemAnimator
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

/**
 * Serves as the view side of the home contract and as the click listener passed to every section
 * adapter, to the social media row and to the web video list, so each callback below arrives from
 * an adapter created in parseNews.
 */
class HomeFragment : BaseFragment(), HomeContract.View,
    NewsClickListener, SocialMediaAdapter.SocialMediaClickListener,
    WebViewListAdapter.WebEventListener {

    /**
     * Inflated layout returned from onCreateView; later lookups go through requireView instead.
     */
    private lateinit var root: View
    /**
     * Section adapters, each replaced by a new instance on every non-empty load in parseNews;
     * being lateinit, reading one before the first such load throws.
     */
    private lateinit var homeHeadlineAdapter: HeadlineAdapter
    private lateinit var homeSubCarouselAdapter: LargeNewsListAdapter
    private lateinit var homeCategoryAdapter: HomeCategoryListAdapter
    private lateinit var homeTrendsBarAdapter: TrendsAdapter
    private lateinit var homeTop3NewsAdapter: SmallNewsListAdapter
    private lateinit var homeSubTrendsAdapter: LargeNewsListAdapter
    private lateinit var homeSubHeadlineAdapter: SmallNewsListAdapter
    private lateinit var homeSubHeadlineSliderAdapter: XLargeNewsListAdapter
    private lateinit var homeSubHeadlineSliderMidAdapter: SmallNewsListAdapter
    private lateinit var homeSubHeadlineSliderLastAdapter: LargeNewsListAdapter
    private lateinit var dugoutNewsAdapter: WebViewListAdapter

    /**
     * The swipe refresh handler only reads this flag, while setUp and the retry button also set
     * it.
     */
    private var isLoading = false
    /**
     * Set to true once any response reaches setHomeNews, empty or not; nothing in this class sets
     * it back.
     */
    private var isContentLoaded = false

    @Inject
    lateinit var presenter: HomeContract.Presenter<HomeContract.View>

    @Inject
    lateinit var itemDecoration: MarginItemDecoration

    /**
     * Categories that onSeeAllClick searches, so see-all taps do nothing until setMenuItems has
     * stored a matching entry.
     */
    private var menuItems: List<MenuItemModel> = emptyList()
    /**
     * Version check result read from the presenter once per setUp call.
     */
    private var forceUpdate : CheckVersionResponseModel? = null
    /**
     * Ad slots refilled from AdProvider on each load; parseNews reads indexes 0 to 5, so the
     * provider must return at least six entries or building the list throws.
     */
    private var adItems : MutableList<GAdItemModel> = mutableListOf()

    /**
     * Items from the last load keyed by their location value, as built by groupBy, which keeps
     * response order within each key.
     */
    private var homeNewsGrouped : Map<String,List<NewsListingItemModel>> = emptyMap()
    /**
     * Adapters in display order; once wrapped in the ConcatAdapter, the order of this list is the
     * order of rows on screen.
     */
    private var homeConcatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>> = mutableListOf()

    /**
     * Items a detail screen can page through: headline, top 3, sub headline, slider, football and
     * basketball entries in that order, without trend bar or video items.
     */
    private var detailNewsList : MutableList<NewsListingItemModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the layout_ attributes of the root element of
        // fragment_home are not resolved against the container.
        root = inflater.inflate(R.layout.fragment_home, null)

        // Injection and presenter attach happen only when the activity component exists; otherwise
        // presenter stays uninitialized and its first use in setUp throws.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    override fun setUp(view: View?) {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        // Set before each request from here or the retry button; it is cleared only in setHomeNews.
        isLoading = true

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // Asks the presenter to load the home content; setHomeNews is the view callback that ends
        // the loading state.
        presenter.onViewPrepared()

        forceUpdate = presenter.getForceUpdate()

        // Reports one page view per setUp call.
        GemiusHelper(requireContext()).sendPageView()

        // Pull to refresh reuses the same load call, but only when no request is marked pending;
        // its spinner is stopped in setHomeNews.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            if(!isLoading)
                presenter.onViewPrepared()
        }

        // Retry hides the empty-state layout and shows the progress bar before checking isLoading,
        // so a tap during a pending load only changes visibility.
        requireView().findViewById<CardView>(R.id.try_again_button).setOnClickListener {
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            if(!isLoading) {
                isLoading = true
                presenter.onViewPrepared()
            }
        }

        // Accumulated vertical scroll offset of the home list
        var scrolledDistance = 0
        requireView().findViewById<RecyclerView>(R.id.recycler_home).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledDistance += dy
            }
        })
    }

    override fun setHomeNews(newsList: List<NewsListingItemModel>) {

        // A response can arrive after the fragment has left its activity; returning here keeps
        // requireView and requireActivity from throwing on a detached fragment.
        if (activity == null) return
        if (!isAdded) return

        isLoading = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false

        isContentLoaded = true
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE

        // A fresh list, so a reload does not append sections after the previous ones.
        homeConcatAdapters = mutableListOf()

        // Ads are requested again for each load, and the cast requires the host activity to be a
        // BaseActivity.
        adItems = java.util.ArrayList()
        adItems.addAll(AdProvider().getHomeAds(requireActivity() as BaseActivity))

        // An empty response swaps the list for the no-data layout with its retry button, and no
        // adapters are built.
        if (newsList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recycler_home).visibility = View.GONE
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_home).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
            parseNews(newsList)
        }
    }

    private fun parseNews(newsList: List<NewsListingItemModel>) {

        val homeCarouselList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubCarouselList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubTrendsList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeHeadlineList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeTop3NewsList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeTrendsList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubHeadlineList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubHeadlineSliderList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubHeadlineSliderTopList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubHeadlineSliderMidList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeSubHeadlineSliderBottomList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeCategoryFootballList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeCategoryBasketballList : MutableList<NewsListingItemModel> = mutableListOf()
        val homeCategoryList : MutableList<List<NewsListingItemModel>> = mutableListOf()
        val homeDugoutList : MutableList<NewsListingItemModel> = mutableListOf()


        // An item whose location matches none of the grid names checked below ends up in no
        // section.
        homeNewsGrouped = newsList.groupBy { it.location }

        // Each lookup below copies one location group into its section list; a missing key leaves
        // that list empty, and its adapter is still added with no rows.
        if(homeNewsGrouped.containsKey(GridLocations.HEADLINE.gridName))
            homeNewsGrouped[GridLocations.HEADLINE.gridName]?.let {
                homeHeadlineList.addAll(it)
            }

        if(homeNewsGrouped.containsKey(GridLocations.TOP3_NEWS.gridName))
            homeNewsGrouped[GridLocations.TOP3_NEWS.gridName]?.let { list ->
                homeTop3NewsList.addAll(list)
            }

        if(homeNewsGrouped.containsKey(GridLocations.TRENDBAR.gridName))
            homeNewsGrouped[GridLocations.TRENDBAR.gridName]?.let { list ->
                homeTrendsList.addAll(list)
            }


        if(homeNewsGrouped.containsKey(GridLocations.SUB_HEADLINE.gridName))
            homeNewsGrouped[GridLocations.SUB_HEADLINE.gridName]?.let { list ->
                homeSubHeadlineList.addAll(list)
            }

        if(homeNewsGrouped.containsKey(GridLocations.SUB_HEADLINE_SLIDER.gridName))
            homeNewsGrouped[GridLocations.SUB_HEADLINE_SLIDER.gridName]?.let { list ->
                homeSubHeadlineSliderList.addAll(list)
            }

        if(homeNewsGrouped.containsKey(GridLocations.FOOTBALL.gridName))
            homeNewsGrouped[GridLocations.FOOTBALL.gridName]?.let { list ->
                homeCategoryFootballList.addAll(list)
            }

        if(homeNewsGrouped.containsKey(GridLocations.BASKETBALL.gridName))
            homeNewsGrouped[GridLocations.BASKETBALL.gridName]?.let { list ->
                homeCategoryBasketballList.addAll(list)
            }

        if(homeNewsGrouped.containsKey(GridLocations.DUGOUT_VIDEO.gridName)) {
            homeNewsGrouped[GridLocations.DUGOUT_VIDEO.gridName]?.let { list ->
                homeDugoutList.addAll(list)
            }
        }



        // Built from the whole groups before they are split, so each headline item appears here
        // once even when the split below shows it twice.
        detailNewsList = (homeHeadlineList + homeTop3NewsList + homeSubHeadlineList + homeSubHeadlineSliderList + homeCategoryFootballList + homeCategoryBasketballList).toMutableList()

        // Headline group: first 10 in the carousel, items 10..11 below it, last 2 after the sub trends
        homeCarouselList.addAll(homeHeadlineList.take(10))
        // With 14 items, the carousel gets 0..9, this gets 10..11 and the sub trends get 12..13;
        // with exactly 12, the sub trends repeat 10..11, and with 10 or fewer this part is empty.
        homeSubCarouselList.addAll(homeHeadlineList.drop(10).take(2))
        homeSubTrendsList.addAll(homeHeadlineList.takeLast(2))

        // Slider group: first item large, items 1..5 small, last 2 medium
        homeSubHeadlineSliderTopList.addAll(homeSubHeadlineSliderList.take(1))
        // With 8 items: top is 0, mid is 1..5, bottom is 6..7; with 6, the bottom repeats 4..5,
        // and a shorter group fills the parts it can.
        homeSubHeadlineSliderMidList.addAll(homeSubHeadlineSliderList.drop(1).take(5))
        homeSubHeadlineSliderBottomList.addAll(homeSubHeadlineSliderList.takeLast(2))

        // Football comes first and basketball second; HomeCategoryListAdapter gets both lists even
        // when one is empty.
        homeCategoryList.add(homeCategoryFootballList)
        homeCategoryList.add(homeCategoryBasketballList)

        // New adapters are created on every load and replace the previous instances held in the
        // fields.
        homeHeadlineAdapter = HeadlineAdapter(requireContext(), this,homeCarouselList)
        homeSubCarouselAdapter = LargeNewsListAdapter(requireContext(), homeSubCarouselList, this)
        homeTrendsBarAdapter = TrendsAdapter(requireContext(),this,homeTrendsList)
        homeTop3NewsAdapter = SmallNewsListAdapter(requireContext(),homeTop3NewsList,this,false)
        homeSubTrendsAdapter = LargeNewsListAdapter(requireContext(), homeSubTrendsList, this)
        homeSubHeadlineAdapter = SmallNewsListAdapter(requireContext(), homeSubHeadlineList, this)
        homeSubHeadlineSliderAdapter = XLargeNewsListAdapter(requireContext(), homeSubHeadlineSliderTopList, this)
        homeSubHeadlineSliderMidAdapter = SmallNewsListAdapter(requireContext(), homeSubHeadlineSliderMidList, this)
        homeSubHeadlineSliderLastAdapter = LargeNewsListAdapter(requireContext(), homeSubHeadlineSliderBottomList, this)
        dugoutNewsAdapter = WebViewListAdapter(requireContext(), homeDugoutList, this)
        homeCategoryAdapter = HomeCategoryListAdapter(requireContext(), homeCategoryList, this)

        // Screen order with ad slots between sections: adItems[0] sits above the carousel and
        // adItems[1] below it, the countdown ad is fetched separately before the trend bar,
        // adItems[2] and adItems[3] frame the top 3 block, adItems[4] precedes the slider top and
        // adItems[5] sits between the slider mid and last parts. The casts are unchecked and only
        // let differently typed adapters share one list.
        homeConcatAdapters.add(AdListAdapter("ldb",adItems[0]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeHeadlineAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("ntv1",adItems[1]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubCarouselAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(dugoutNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("ldb",AdProvider().getCountdownAd(requireActivity() as BaseActivity)) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeTrendsBarAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("mpu1",adItems[2]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeTop3NewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("mpu1",adItems[3]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubTrendsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubHeadlineAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(SocialMediaAdapter(requireContext(), this) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("mpu1",adItems[4]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubHeadlineSliderAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubHeadlineSliderMidAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(AdListAdapter("mpu1",adItems[5]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeSubHeadlineSliderLastAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        homeConcatAdapters.add(homeCategoryAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        // ConcatAdapter lays the child adapters out one after another, so a section with no items
        // takes no rows.
        val concatAdapter = ConcatAdapter(homeConcatAdapters)

        requireView().findViewById<RecyclerView>(R.id.recycler_home).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = ExpandableItemAnimator()
            // The decoration is added only when none is present; adding it again on each refresh
            // would stack the margins.
            if(itemDecorationCount == 0)
                addItemDecoration(itemDecoration)
            adapter = concatAdapter
        }


        // Hands the detail list to the presenter after the new list is on screen.
        presenter.setHomeNewsDataManager(detailNewsList)
    }

    override fun setMenuItems(menuItems: List<MenuItemModel>) {
        this.menuItems = menuItems
    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {

        // Tag items open the tag screen with their title and URL; every other content type opens
        // news detail by content ID, with true passed to the detail intent.
        if (newsModel.contentType == "tag")
            requireActivity().startActivity(TagDetailActivity.newIntent(requireContext(), newsModel.contentTitle, newsModel.url ))
        else
            requireActivity().startActivity(NewsDetailActivity.newIntentwDataList(activity!!,newsModel.contentID.toString(),true))
    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {
        try {
            // If no menu item has the news item's category ID, the !! throws and the empty catch
            // turns the tap into a no-op; 0 is passed as the third intent argument.
            startActivity(CategoryDetailActivity.newIntent(context!!, menuItems.firstOrNull { it.id == newsModel.categoryID }!!, 0))
        } catch (e: Exception) {
        }
    }

    override fun onClickSocial(socialMediaURL: String, socialMediaTitle: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(socialMediaURL)
        startActivity(intent)
    }

    /**
     * Paired with onMinimizeVideo, which undoes each step. The video view goes into the activity's
     * custom view container, the app bar and top container are hidden, system UI is hidden, and
     * rotation follows the sensor within the user's rotation lock setting.
     */
    override fun onFullScreenVideo(view: View) {

        (requireActivity() as MainActivity).findViewById<FrameLayout>(R.id.customViewContainer).addView(view)
        (requireActivity() as MainActivity).findViewById<FrameLayout>(R.id.customViewContainer).visibility = View.VISIBLE
        (requireActivity() as MainActivity).findViewById<AppBarLayout>(R.id.appbar).visibility = View.GONE
        (requireActivity() as MainActivity).findViewById<RelativeLayout>(R.id.fragment_top_container).visibility = View.GONE
        (requireActivity() as MainActivity).hideSystemUI()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

    }

    /**
     * Removes every child of the container, not only the video view added earlier, and locks the
     * activity back to portrait.
     */
    override fun onMinimizeVideo() {
        (requireActivity() as MainActivity).findViewById<FrameLayout>(R.id.customViewContainer).visibility = View.GONE
        (requireActivity() as MainActivity).findViewById<FrameLayout>(R.id.customViewContainer).removeAllViews()
        (requireActivity() as MainActivity).findViewById<AppBarLayout>(R.id.appbar).visibility = View.VISIBLE
        (requireActivity() as MainActivity).findViewById<RelativeLayout>(R.id.fragment_top_container).visibility = View.VISIBLE
        (requireActivity() as MainActivity).showSystemUI()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Scrolls main_scroll back to the top; any exception, such as requireView throwing when the
     * fragment has no view, is swallowed.
     */
    fun scrollUp(){
        try {
            requireView().findViewById<NestedScrollView>(R.id.main_scroll).smoothScrollTo(0, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Adds nothing to the base behavior.
     */
    override fun onResume() {
        super.onResume()

    }

}
