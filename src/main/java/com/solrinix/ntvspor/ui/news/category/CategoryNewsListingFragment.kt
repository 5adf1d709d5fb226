/*
 * Shows a category's news in one RecyclerView built from a ConcatAdapter: a top ad, the first
 * story in a large layout, a second ad, then the remaining stories together with the remaining
 * ads. onCreate reads the arguments that one of the newInstance builders stored, and onCreateView
 * injects dependencies and attaches the presenter. onResume or a swipe-to-refresh calls getData,
 * which asks the presenter for the list by category id. The presenter answers through setNewsList
 * or onError, and both clear the loading state. setNewsList rebuilds every adapter and, outside
 * team mode, asks for the tournament's teams, whose widget setTeamList inserts below the top ad.
 */
package com.solrinix.ntvspor.ui.news.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.ads.AdListAdapter
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.news.listing.SmallNewsAdsListAdapter
import com.solrinix.ntvspor.ui.news.listing.XLargeNewsListAdapter
import com.solrinix.ntvspor.ui.team.TeamDetailActivity
import com.solrinix.ntvspor.ui.team.adapter.TeamWidgetAdapter
import com.solrinix.ntvspor.ui.team.adapter.TeamsAdapter
import com.solrinix.ntvspor.util.extensions.isNotNullOrEmpty
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import javax.inject.Inject

/**
 * The fragment is the contract's view for the presenter and the click listener for both news
 * adapters and the team widget, passing itself to each adapter it builds.
 */
class CategoryNewsListingFragment : BaseFragment(), CategoryNewsListingContract.View, NewsClickListener, TeamWidgetAdapter.TeamClickListener{

    @Inject lateinit var linearLayoutManager: LinearLayoutManager
    @Inject lateinit var itemDecoration: MarginItemDecoration
    @Inject lateinit var presenter: CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>

    private lateinit var root: View
    private var newsListAdapter: SmallNewsAdsListAdapter? = null
    private var largeNewsListAdapter: XLargeNewsListAdapter? = null
    /**
     * Assigned in setNewsList before the adapters that can raise news clicks are created, so
     * onNewsClicked finds it set.
     */
    private lateinit var newsList: List<NewsListingItemModel>
    private var type = 0
    private var concatAdapter: ConcatAdapter? = null
    private var adList: MutableList<GAdItemModel> = mutableListOf()

    /**
     * Rebuilt for each news list, and setTeamList appends the team adapter to it as well.
     */
    private var concatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? = mutableListOf()

    /**
     * loadingData keeps a swipe from starting a second request, and dataLoaded decides whether
     * onResume fetches.
     */
    private var loadingData = false
    private var dataLoaded = false

    /**
     * These hold the arguments read in onCreate; the team ones choose the ad targeting and whether
     * a team list is requested.
     */
    private var categoryID:String? = ""
    private var sportID:String? = ""
    private var tournamentID:String? = ""
    private var tournamentName:String? = ""
    private var categoryName:String? = ""
    private var teamSlug:String? = ""
    private var isTeam = false
    private var teamAdapter: TeamsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a fragment without an id asks for category
        // "0"; with no arguments at all the id becomes the text "null".
        categoryID = arguments?.getInt(CATEGORYID).toString()
        sportID = arguments?.getString(SPORTID)
        tournamentID = arguments?.getString(TOURNAMENTID)
        tournamentName = arguments?.getString(TOURNAMENTNAME)
        categoryName = arguments?.getString(CATEGORY)
        teamSlug = arguments?.getString(TEAMSLUG)
        // Only the team newInstance sets this flag; the other builders leave it false.
        isTeam = arguments?.getBoolean(ISTEAM, false) ?: false
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        root = inflater.inflate(R.layout.fragment_news_list, null)
        // The presenter is attached here, before onResume can reach getData.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }
    override fun setUp(view: android.view.View) {
        // The spinner shows at once because the first fetch starts on the following onResume.
        requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = android.view.View.VISIBLE
        // A new view holds no list yet, so the next onResume loads one.
        dataLoaded = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            // A swipe while a request is in flight is ignored, and the refresh spinner keeps
            // turning until setNewsList or onError stops it.
            if (!loadingData) {
                getData()
            }
        }
    }
    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    private fun getData() {
        // Cleared in setNewsList and onError, so a refresh waits only for the request in flight.
        loadingData = true
        requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = android.view.View.VISIBLE
        // After onCreate categoryID is non-null text, so the request is sent.
        categoryID?.let { presenter.getNewsList(it) }
    }

    override fun setNewsList(list: List<NewsListingItemModel>) {
        // A reply that arrives after the fragment is detached is dropped, since requireView below
        // needs an attached view.
        if (isAdded) {
            loadingData = false
            dataLoaded = true
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = android.view.View.GONE
            newsList = list
            // One ad slot per three news items of the small list (all but the first), capped at five
            var adCount = if(list.isNotNullOrEmpty()) {
                (list.size - 1) / 3
            } else {
                1
            }
            if (adCount > 5) {
                adCount = 5
            }
            adList = mutableListOf()
            // Ads are targeted by category name, plus the team slug in team mode or the tournament
            // name otherwise.
            adList.addAll(AdProvider().getCategoryListAds(requireActivity() as BaseActivity, categoryName.toString(), "Genel", adCount, if(isTeam) teamSlug.toString() else tournamentName.toString()))

            // The first item is shown in the large layout. The remaining items go to the small
            // list, which also gets every ad from the third one on. An empty list leaves both empty.
            val first = mutableListOf<NewsListingItemModel>()
            first.addAll(newsList.take(1))
            val rest: MutableList<NewsListingItemModel> = mutableListOf()
            rest.addAll(newsList)
            if (rest.isNotEmpty()) rest.removeAt(0)
            newsListAdapter = SmallNewsAdsListAdapter(requireContext(), adList.drop(2),rest, this)
            largeNewsListAdapter = XLargeNewsListAdapter(requireContext(), first, this)

            // Each list rebuilds the adapter chain from scratch, so a team widget from an earlier
            // list is gone until setTeamList adds it again.
            concatAdapters = mutableListOf()
            // The adapters are added in screen order: the ad at index 0, the large first story,
            // the ad at index 1, then the small list.
            concatAdapters!!.add(AdListAdapter("ldb", adList[0]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            concatAdapters!!.add(largeNewsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            concatAdapters!!.add(AdListAdapter("ntv1", adList[1]) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            concatAdapters!!.add(newsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            concatAdapter = ConcatAdapter(concatAdapters!!)

            requireView().findViewById<RecyclerView>(R.id.news_list).layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.news_list).adapter = concatAdapter
            // This check keeps repeated refreshes from stacking the same margin decoration.
            if (requireView().findViewById<RecyclerView>(R.id.news_list).itemDecorationCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.news_list).addItemDecoration(itemDecoration)
            }
            // Replays the list's layout animation for the newly set items.
            requireView().findViewById<RecyclerView>(R.id.news_list).scheduleLayoutAnimation()
            // In team mode no team list is requested, so no team widget is added.
            if(!isTeam) {
                presenter.getTeamList(sportID.toString(), tournamentID.toString())
            }
        }
    }

    override fun setTeamList(list: List<TeamModel>) {
        // Like setNewsList, a list that arrives after the fragment is detached is dropped.
        if (!isAdded) return
        // The widget is labelled with the tournament name and id given as arguments.
        teamAdapter = TeamsAdapter(requireContext(), this, list, tournamentName.toString(), tournamentID.toString())
        concatAdapters?.add(teamAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        // Team widget goes right below the top ad
        concatAdapter?.addAdapter(1, teamAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapter?.notifyDataSetChanged()
    }

    override fun onError(message: String?) {
        // A failed request ends the loading too: the spinners stop and the next swipe asks again.
        loadingData = false
        view?.findViewById<RelativeLayout>(R.id.list_progress)?.visibility = android.view.View.GONE
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
        super.onError(message)
    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {

    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {
        // The detail screen gets the chosen id and the full list, including the large first story,
        // because newsList keeps every item.
        activity?.startActivity(NewsDetailActivity.newIntentwList(requireContext(), newsModel.contentID.toString(), newsList))
    }

    override fun onTeamClick(team: TeamModel) {
        startActivity(TeamDetailActivity.newIntent(requireContext(),team))
    }
    override fun onResume() {
        // Data loads on the first resume after a view is made and is not fetched again on later
        // resumes once a list has arrived.
        if(!dataLoaded) {
            getData()
        }
        super.onResume()
    }

    /**
     * Builds a team-mode fragment: teamName is stored as the slug, and ISTEAM makes setNewsList
     * target ads by it and skip the team request. No tournament id or name is stored.
     */
    fun newInstance(categoryID: Int?, sportID: String?, teamName: String, category: String): CategoryNewsListingFragment {
        val fragment = CategoryNewsListingFragment()
        val args = Bundle()
        categoryID?.let { args.putInt(CATEGORYID, it) }
        args.putString(SPORTID, sportID)
        args.putString(TEAMSLUG, teamName)
        args.putBoolean(ISTEAM, true)
        args.putString(CATEGORY, category)
        fragment.arguments = args
        return fragment
    }

    /**
     * Stores only the category id; sport, tournament and name fields stay null and isTeam stays
     * false.
     */
    fun newInstance(categoryID: Int?): CategoryNewsListingFragment {
        val fragment = CategoryNewsListingFragment()
        val args = Bundle()
        categoryID?.let { args.putInt(CATEGORYID, it) }
        fragment.arguments = args
        return fragment
    }

    /**
     * Tournament mode: the ids feed the team request, and the tournament name feeds both ad
     * targeting and TeamsAdapter.
     */
    fun newInstance(categoryID: Int?, sportID: String?, tournamentID: String?, tournamentName: String?, category: String): CategoryNewsListingFragment {
        val fragment = CategoryNewsListingFragment()
        val args = Bundle()
        categoryID?.let { args.putInt(CATEGORYID, it) }
        args.putString(SPORTID, sportID)
        args.putString(TOURNAMENTID, tournamentID)
        args.putString(TOURNAMENTNAME, tournamentName)
        args.putString(CATEGORY, category)
        fragment.arguments = args
        return fragment
    }

    /**
     * Bundle keys shared by the newInstance builders and onCreate.
     */
    companion object {
        private const val CATEGORYID = "CATEGORYID"
        private const val SPORTID = "SPORTID"
        private const val TOURNAMENTID = "TOURNAMENTID"
        private const val TOURNAMENTNAME = "TOURNAMENTNAME"
        private const val TEAMSLUG = "TEAMSLUG"
        private const val CATEGORY = "CATEGORY"
        private const val ISTEAM = "ISTEAM"
    }

}
