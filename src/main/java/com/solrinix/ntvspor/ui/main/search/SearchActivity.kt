/*
 * Lets the user search news and shows the results in a list, or a no-data view when there are
 * none. onCreate injects the presenter and attaches this activity before setUp runs, because the
 * submit listener set up there calls the presenter. A submitted query goes to the presenter and
 * shows the spinner. The answer comes back through onSearchResult, which hides the spinner and
 * rebuilds the list. The latest results are kept so that a tapped item opens the detail screen
 * together with the whole result set, and onDestroy detaches the presenter.
 */
package com.solrinix.ntvspor.ui.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.news.listing.SmallNewsListAdapter
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.solrinix.ntvspor.util.view.animator.ExpandableItemAnimator
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity(), SearchContract.View , NewsClickListener {

    private var smallNewsListAdapter: SmallNewsListAdapter? = null
    // Holds the latest results and is handed whole to the detail screen. It is empty until the
    // first answer arrives and is replaced, not appended to, on each one.
    private var newsList: MutableList<NewsListingItemModel> = mutableListOf()
    @Inject
    lateinit var presenter: SearchContract.Presenter<SearchContract.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val activityComponent = activityComponent
        // Without a component the presenter is never injected, so the submit listener relies on
        // this branch having run.
        if (activityComponent != null) {
            activityComponent.inject(this)
            presenter.onAttach(this)
        }
        setUp();
    }

    override fun setUp() {
        // Gemius Analytics
        GemiusHelper(this).sendPageView()

        icon_back.setOnClickListener { finish() }
        search_view.isFocusable = true
        search_view.isSoundEffectsEnabled = false
        search_view.requestFocus()
        search_view.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onSearch(query)
                // The spinner is hidden again only in onSearchResult, which the presenter also
                // calls with an empty list when the request fails.
                progress.visibility = android.view.View.VISIBLE
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    override fun onSearchResult(searchList: List<NewsListingItemModel>) {
        newsList=searchList.toMutableList()
        progress.visibility = android.view.View.GONE
        // For example, a network error arrives here as emptyList, which shows no_data instead of
        // the list.
        if (searchList.isEmpty()){
            result_list.visibility = android.view.View.GONE
            no_data.visibility = android.view.View.VISIBLE
        }
        else{
            result_list.visibility = android.view.View.VISIBLE
            no_data.visibility = android.view.View.GONE
        }
        // A new adapter is built for each answer, so earlier results are dropped and not merged.
        smallNewsListAdapter = SmallNewsListAdapter(getContext(), searchList.toMutableList(), this)
        var decoration: MarginItemDecoration? = null
        if (getContext() != null && getContext()!!.resources != null) {
            // getDimension returns pixels as a float, and toInt truncates it to a whole pixel
            // margin.
            val spaceSize = (getContext()!!.resources.getDimension(R.dimen.home_item_space)).toInt()
            decoration = MarginItemDecoration(spaceSize)
        }
        result_list.layoutManager = LinearLayoutManager(result_list.context)
        result_list.itemAnimator = ExpandableItemAnimator()
        // The count check stops repeated searches from stacking one more margin decoration on the
        // same RecyclerView each time.
        if (decoration != null && result_list.itemDecorationCount == 0) {
            result_list.addItemDecoration(decoration)
        }
        result_list.adapter = smallNewsListAdapter
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {
        startActivity(NewsDetailActivity.newIntentwList(getContext(), newsModel.contentID.toString(),newsList))
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide animation applies to every close, including the
        // back icon, which calls finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // A search still running when the screen closes no longer reaches it through the presenter.
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {

    }
}
