/*
 * Shows the news listed under one tag. The screen reads a tag name and URL from its launch intent,
 * shows the name as its title and asks the injected presenter to fetch that tag's news. The list
 * comes back later through setTagNews. The first item goes to a large-item adapter and the rest to
 * a small-item adapter, joined in one ConcatAdapter on a vertical list. Tapping an item opens the
 * news detail screen and passes it the whole received list.
 */
package com.solrinix.ntvspor.ui.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.news.listing.SmallNewsListAdapter
import com.solrinix.ntvspor.ui.news.listing.XLargeNewsListAdapter
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.MarginItemDecoration

import javax.inject.Inject

class TagDetailActivity : BaseActivity(), TagDetailContract.View, NewsClickListener {

    @Inject
    lateinit var presenter: TagDetailContract.Presenter<TagDetailContract.View>

    private var largeNewsListAdapter: XLargeNewsListAdapter? = null
    private var smallNewsListAdapter: SmallNewsListAdapter? = null

    private var tagName = ""
    private var tagURL = ""
    /**
     * Holds the full list from the last setTagNews call, the large item included, so onNewsClicked
     * can hand every item to the detail screen; it is empty until the presenter responds.
     */
    private var newsList: List<NewsListingItemModel> = listOf()
    private var concatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
        mutableListOf()

    companion object {
        var TAG_NAME = "TAG_NAME"
        var TAG_URL = "TAG_URL"
        // Builds the launch intent; setUp reads back the same two keys, so both ends must use
        // matching keys.
        fun newIntent(context: Context, tagName: String, tagURL: String): Intent {
            val intent = Intent(context, TagDetailActivity::class.java)
            intent.putExtra(TAG_NAME, tagName)
            intent.putExtra(TAG_URL, tagURL)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_detail)

        // The presenter is injected and attached before setUp, which calls it straight away.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        setUp()
    }


    override fun setUp() {
        presenter.onViewPrepared()
        GemiusHelper(this).sendPageView()

        tagName = intent.getStringExtra(TAG_NAME).toString()
        tagURL = intent.getStringExtra(TAG_URL).toString()

        findViewById<TextView>(R.id.toolbar_title).text = tagName


        // The result arrives later through setTagNews, and the progress bar stays visible until
        // then.
        presenter.getTagNews(tagURL)

        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
    }


    override fun setTagNews(news: List<NewsListingItemModel>) {

        findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE

        newsList = news

        // The first item is shown large, the rest as small items
        val xlargeList = arrayListOf<NewsListingItemModel>()
        // An empty list leaves both lists empty.
        xlargeList.addAll(news.take(1))
        val smallList = arrayListOf<NewsListingItemModel>()
        smallList.addAll(news)
        // For 5 news items the large list holds item 0 and the small list holds items 1 to 4; the
        // guard keeps removeAt(0) from throwing on an empty list.
        if (smallList.isNotEmpty()) smallList.removeAt(0)


        smallNewsListAdapter = SmallNewsListAdapter(getContext(), smallList, this)
        largeNewsListAdapter = XLargeNewsListAdapter(getContext(), xlargeList, this)


        concatAdapters = mutableListOf()
        // Order in this list is display order, so the large adapter's single item comes before the
        // small ones.
        concatAdapters?.add(largeNewsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        concatAdapters?.add(smallNewsListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        val concatAdapter = concatAdapters?.let { ConcatAdapter(it) }


        val spaceItemDecoration: MarginItemDecoration? =
            getContext()?.resources?.getDimension(R.dimen.home_item_space)?.toInt()?.let {
                MarginItemDecoration(
                    it
                )
            }
        spaceItemDecoration?.let {
            // Adding the decoration only when none is present keeps repeated setTagNews calls from
            // stacking extra margins.
            if (findViewById<RecyclerView>(R.id.tag_news_list).getItemDecorationCount() == 0)
                findViewById<RecyclerView>(R.id.tag_news_list).addItemDecoration(spaceItemDecoration)
        }


        // A new layout manager and adapter replace any previous ones, so each call rebuilds the
        // list from the new data.
        findViewById<RecyclerView>(R.id.tag_news_list).setLayoutManager(LinearLayoutManager(getContext()))
        findViewById<RecyclerView>(R.id.tag_news_list).setAdapter(concatAdapter)


    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {
        startActivity(
            NewsDetailActivity.newIntentwList(
                getContext(),
                newsModel.contentID.toString(),
                newsList
            )
        );
    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {

    }
}
