/*
 * Shows the news or videos of one menu category, with a spinner for switching between its
 * sub-entries when the menu has any. The caller passes the menu, the starting spinner position and
 * a video flag through the intent. setUp reads them and then either fills the spinner, whose
 * selection drives loading, or asks the presenter right away for the menu's own id. The presenter
 * answers through setSelectedCategoryNews or setSelectedVideoCategoryNews, which rebuild the
 * list's adapter on every call. The click handlers open the detail screen with the list last
 * received.
 */
package com.solrinix.ntvspor.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.model.MenuContentTypes
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.ads.AdListAdapter
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.galleries.adapters.VideoGalleryNewsListAdapter
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.news.listing.SmallNewsAdsListAdapter
import com.solrinix.ntvspor.ui.news.listing.XLargeNewsListAdapter
import com.solrinix.ntvspor.ui.team.TeamDetailActivity
import com.solrinix.ntvspor.util.extensions.isNotNullOrEmpty
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import kotlinx.android.synthetic.main.activity_category_detail.*
import javax.inject.Inject

class CategoryDetailActivity : BaseActivity(), CategoryDetailContract.View, NewsClickListener,
    VideoGalleryNewsListAdapter.VideoNewsClickListener {

    @Inject
    lateinit var itemDecoration: MarginItemDecoration

    /**
     * Menu read from the intent; its items fill the spinner in the same order, so a spinner
     * position indexes items directly.
     */
    private var subMenuList: MenuItemModel? = null
    private var isVideo: Boolean = false

    @Inject
    lateinit var presenter: CategoryDetailContract.Presenter<CategoryDetailContract.View>
    private val subMenuNames: MutableList<String> = ArrayList()
    /**
     * Spinner position asked for by the caller, applied once after the listener is attached.
     */
    private var selectedMenuPos: Int = 0
    /**
     * Last news list received; on a click it goes whole to NewsDetailActivity with the clicked id.
     */
    private var newsList: List<NewsListingItemModel> = emptyList()
    private var videoList: List<VideoNewsListingItemModel> = emptyList()
    private var adList: MutableList<GAdItemModel> = ArrayList()
    private var smallNewsListAdapter: SmallNewsAdsListAdapter? = null
    private var largeNewsListAdapter: XLargeNewsListAdapter? = null
    /**
     * Adapters in display order for the merged list; a new list replaces it on every news
     * response.
     */
    private var concatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
        ArrayList()
    /**
     * Position of the category entry now shown, starting at 0; league and team entries move the
     * spinner back to it.
     */
    private var selectedCategoryPos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        // Injection and presenter attachment happen only when an activity component exists; setUp
        // runs after them because it uses the presenter.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        setUp()
    }

    override fun setUp() {
        presenter.onViewPrepared()
        GemiusHelper(this).sendPageView()
        subMenuList = intent.getSerializableExtra(SUBMENU_LIST) as MenuItemModel
        selectedMenuPos = intent.getIntExtra(SELECTED_MENU, 0)
        isVideo = intent.getBooleanExtra(IS_VIDEO, false)

        // With sub-entries the spinner drives loading; without them the menu's own id is loaded
        // once.
        if (subMenuList?.items?.isNotNullOrEmpty() == true) {
            toolbar_title.text = subMenuList?.title
            subMenuList?.items!!.forEach {
                subMenuNames.add(it.title)
            }
            val adapter = ArrayAdapter(this, R.layout.item_category_spinner, subMenuNames)
            sub_menu_spinner.adapter = adapter
            sub_menu_spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions match subMenuNames, which was built from items in the same order.
                    val selectedMenu = subMenuList!!.items[position]
                    // League and team entries open their own screens and keep the current category selected
                    if (selectedMenu.menuType == MenuContentTypes.LEAGUE.menuName) {
                        sub_menu_spinner.setSelection(selectedCategoryPos)
                        startActivity(LeagueDetailActivity.newIntent(getContext(), selectedMenu, subMenuList!!))
                    } else if (selectedMenu.menuType == MenuContentTypes.CATEGORY.menuName) {
                        // Shows the progress bar and drops the old adapter, so the previous
                        // category's items are gone while the new one loads; the response hides
                        // the bar again.
                        list_progress.visibility = View.VISIBLE
                        category_news_list.adapter = null
                        selectedCategoryPos = position
                        presenter.getSelectedCategoryNews(selectedMenu.id)
                    } else if (selectedMenu.menuType == MenuContentTypes.TEAM.menuName) {
                        sub_menu_spinner.setSelection(selectedCategoryPos)
                        startActivity(TeamDetailActivity.newIntent(getContext(), selectedMenu))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
            // Called after the listener is attached, so the starting entry also goes through
            // onItemSelected; for example, a start position on a category entry loads that
            // category.
            sub_menu_spinner.setSelection(selectedMenuPos)
        } else {
            // Only this path reads isVideo; categories picked from the spinner always load as
            // news.
            spinner_container.visibility = View.GONE
            toolbar_title.text = subMenuList?.title
            if (isVideo) {
                subMenuList?.id?.let { presenter.getSelectedVideoCategoryNews(it) }
            } else {
                subMenuList?.id?.let { presenter.getSelectedCategoryNews(it) }
            }
        }
        // The back icon closes the screen.
        icon_back.setOnClickListener { finish() }
    }

    /**
     * Builds the list as top ad, first news item in the large layout, second ad, then the
     * remaining items mixed with the remaining ads.
     */
    override fun setSelectedCategoryNews(news: List<NewsListingItemModel>) {
        list_progress.visibility = View.GONE
        newsList = news
        // The analytics screen event is sent on every news response, including each switch made in
        // the spinner.
        presenter.sendGAData(this)
        // One ad slot per three news items of the small list (all but the first), capped at five
        var adCount = if (news.isNotNullOrEmpty()) {
            (news.size - 1) / 3
        } else {
            1
        }
        // For example, 7 items give 6 / 3 = 2 ads, and 20 items give 6, which is capped to 5.
        // An empty list still asks for one ad.
        if (adCount > 5) {
            adCount = 5
        }
        // A new list on each response, so ads from a category shown earlier are not kept.
        adList = ArrayList()
        adList.addAll(
            AdProvider().getCategoryListAds(
                this,
                subMenuList?.title.toString(),
                "Genel",
                adCount,
                ""
            )
        )
        // The first item is shown alone in the large layout and the rest in the small list: 7
        // items give 1 large and 6 small, and an empty list leaves both empty.
        val topNewsList: MutableList<NewsListingItemModel> =
            mutableListOf()
        topNewsList.addAll(news.take(1))
        val otherNewsList: MutableList<NewsListingItemModel> =
            mutableListOf()
        otherNewsList.addAll(news)
        if (otherNewsList.isNotEmpty()) otherNewsList.removeAt(0)

        // The first two ads fill the two fixed slots below, so the small list gets the rest: with
        // 5 ads it receives 3.
        smallNewsListAdapter = SmallNewsAdsListAdapter(
            getContext(),
            adList.drop(2),
            otherNewsList,
            this
        )
        largeNewsListAdapter = XLargeNewsListAdapter(getContext(), topNewsList, this)
        concatAdapters = ArrayList()
        // Reads adList[0] and adList[1] directly, so the ad provider has to return at least two
        // ads.
        concatAdapters?.add(
            AdListAdapter(
                "ldb",
                adList[0]
            ) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
        concatAdapters?.add(largeNewsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(AdListAdapter("ntv1", adList[1]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(smallNewsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        val mergeAdapter: ConcatAdapter = ConcatAdapter(concatAdapters!!)
        // The same RecyclerView is reused across category switches, so the decoration is added
        // only once; adding it on every response would stack the margins.
        if (category_news_list.itemDecorationCount == 0)
            category_news_list.addItemDecoration(itemDecoration)
        category_news_list.layoutManager = LinearLayoutManager(getContext())
        category_news_list.adapter = mergeAdapter
    }

    override fun setSelectedVideoCategoryNews(news: List<VideoNewsListingItemModel>) {
        list_progress.visibility = View.GONE
        videoList = news
        val videoListAdapter = VideoGalleryNewsListAdapter(getContext(), news, this, true)
        if (category_news_list.itemDecorationCount == 0)
            category_news_list.addItemDecoration(itemDecoration)
        category_news_list.layoutManager = LinearLayoutManager(getContext())
        // Video lists are shown without ads and without a large first item.
        category_news_list.adapter = videoListAdapter
    }

    /**
     * Passes the clicked item's id together with the whole list last received.
     */
    override fun onNewsClicked(newsModel: NewsListingItemModel) {
        startActivity(NewsDetailActivity.newIntentwList(getContext(), newsModel.contentID.toString(), newsList))
    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {

    }

    /**
     * Opens the gallery detail with an empty news list and the full video list.
     */
    override fun onVideoNewsClicked(newsModel: VideoNewsListingItemModel) {
        startActivity(
            NewsDetailActivity.newIntentGalleryList(getContext(), newsModel.galleryID.toString(), listOf(), videoList)
        )
    }

    /**
     * The three-argument newIntent leaves IS_VIDEO unset, so setUp reads it as false.
     */
    companion object {
        fun newIntent(context: Context, subMenuList: MenuItemModel, selectedMenu: Int): Intent {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra(SUBMENU_LIST, subMenuList)
            intent.putExtra(SELECTED_MENU, selectedMenu)
            return intent
        }

        fun newIntent(context: Context, subMenuList: MenuItemModel, selectedMenu: Int, isVideo: Boolean): Intent {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra(SUBMENU_LIST, subMenuList)
            intent.putExtra(SELECTED_MENU, selectedMenu)
            intent.putExtra(IS_VIDEO, isVideo)
            return intent
        }

        /**
         * Extra keys that both newIntent and setUp use to write and read the intent.
         */
        var SUBMENU_LIST = "SUBMENULIST"
        var SELECTED_MENU = "SELECTED_MENU"
        var IS_VIDEO = "IS_VIDEO"
    }
}
