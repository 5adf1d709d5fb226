/*
 * Shows one league's detail screen as a set of swipeable tabs, one tab per entry in a menu fetched
 * for that league. onCreate injects and attaches the presenter, then setUp reads the launching
 * Intent's extras, styles the toolbar and asks the presenter for the league menu. The presenter's
 * callback then calls setLeagueMenu, which builds one fragment per menu entry and can preselect a
 * tab. The state read from the Intent in setUp (subMenuList, upperMenu, tab) is reused later when
 * setLeagueMenu builds the fragments.
 */
package com.solrinix.ntvspor.ui.league

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentPagerAdapter

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.menu.LeagueMenuItemModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.ui.team.teamlist.TeamListFragment
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.extensions.ViewUtil
import com.solrinix.ntvspor.util.helpers.GemiusHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_league_detail.*

class LeagueDetailActivity : BaseActivity(), LeagueDetailContract.View, NewsClickListener {

    companion object {

        var SUBMENU_LIST = "SUBMENULIST"
        var UPPER_MENU = "UPPERMENU"
        var TAB = "TAB"

        /**
         * With no TAB extra, setUp reads tab as -1, so no tab is preselected.
         */
        fun newIntent(context: Context, subMenuList: MenuItemModel): Intent {
            val intent = Intent(context, LeagueDetailActivity::class.java)
            intent.putExtra(SUBMENU_LIST, subMenuList)
            return intent
        }

        /**
         * The upper menu's title is passed to the news and Broadage fragments. When the extra is
         * absent, upperMenu?.title.toString() gives the text "null".
         */
        fun newIntent(context: Context, subMenuList: MenuItemModel, upperMenu: MenuItemModel): Intent {
            val intent = Intent(context, LeagueDetailActivity::class.java)
            intent.putExtra(SUBMENU_LIST, subMenuList)
            intent.putExtra(UPPER_MENU, upperMenu)
            return intent
        }

        /**
         * tab is matched against LeagueMenuItemModel.id in setLeagueMenu, not used as a pager
         * position.
         */
        fun newIntent(context: Context, subMenuList: MenuItemModel, tab: Int): Intent {
            val intent = Intent(context, LeagueDetailActivity::class.java)
            intent.putExtra(SUBMENU_LIST, subMenuList)
            intent.putExtra(TAB, tab)
            return intent
        }
    }

    @Inject
    lateinit var presenter: LeagueDetailContract.Presenter<LeagueDetailContract.View>
    private var subMenuList: MenuItemModel? = null
    private var upperMenu: MenuItemModel? = null
    // -1 means no tab was requested; setLeagueMenu changes the page only when some menu item's id
    // equals this value.
    private var tab = -1
    private var scoreboardUrl = "http://service.ntvspor.net/1/SportWidget/ScoreBoard/"
    private var fixtureUrl = "http://service.ntvspor.net/1/SportWidget/Fixture/"

    // Injection must come before setUp, because setUp calls the lateinit presenter straight away.
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_detail)
        val activityComponent = activityComponent
        if (activityComponent != null) {
            activityComponent.inject(this)
            presenter.onAttach(this)
        }
        setUp()

    }

    override fun setUp() {
        presenter.onViewPrepared()
        GemiusHelper(this).sendPageView()
        // All three newIntent overloads put this extra, and the cast expects it to be present.
        subMenuList = intent.getSerializableExtra(SUBMENU_LIST) as MenuItemModel
        if (intent.hasExtra(UPPER_MENU)) {
            upperMenu = intent.getSerializableExtra(UPPER_MENU) as MenuItemModel
        }
        // -1 is the fallback when the Intent carries no TAB extra.
        tab = intent.getIntExtra(TAB, -1)

        scoreboardUrl = "http://service.ntvspor.net/1/SportWidget/ScoreBoard/" + subMenuList?.sportID + "/" + subMenuList?.providerID

        fixtureUrl = "http://service.ntvspor.net/1/SportWidget/Fixture/" + subMenuList?.sportID + "/" + subMenuList?.providerID

        toolbar_title?.text = subMenuList?.title

        // Provider 75 gets its own logo and toolbar colours
        if (subMenuList?.providerID == 75) {
            AppUtils.setImage(R.drawable.euro2020logo, icon_toolbar)
            ViewUtil.backgroundColor(toolbar, "#188697")
            toolbar_title?.visibility = View.GONE
            window.statusBarColor = Color.parseColor("#188697")
        }

        // The ids are sent as strings, so a null id is sent as the text "null". The result arrives
        // later through setLeagueMenu.
        presenter.getLeagueMenu(subMenuList?.sportID.toString(), subMenuList?.providerID.toString())
        icon_back.setOnClickListener {
            finish()
        }
    }

    // Runs once the presenter's request succeeds with a non-null list, and replaces the progress
    // indicator with the tab pager.
    override fun setLeagueMenu(menuList: List<LeagueMenuItemModel>) {
        league_progress.visibility = View.GONE
        var pagerAdapter = BaseTabsPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        var count = 0
        var selectedTab = -1
        // Each item adds exactly one fragment, so count is that item's page index. For example,
        // with item ids [3, 7, 9] and tab 7, selectedTab becomes 1.
        for (item in menuList) {
            if (tab == item.id) {
                selectedTab = count
            }

            // Tab choice depends on the exact title text: "HABERLER" gets a news list and
            // "TAKIMLAR" gets a team list. Every other title gets a Broadage page loaded from the
            // item's viewUrl.
            if (item.title == "HABERLER") {
                pagerAdapter.addFragment(CategoryNewsListingFragment().newInstance(subMenuList?.id, subMenuList?.sportID.toString(), subMenuList?.providerID.toString(), subMenuList?.title.toString(),upperMenu?.title.toString()), item.title)
            } else if (item.title == "TAKIMLAR") {
                pagerAdapter.addFragment(TeamListFragment().newInstance(subMenuList?.sportID.toString(), subMenuList?.providerID.toString()), "TAKIMLAR")
            } else {
                // The last argument joins the item title and the league title with a comma, for
                // example "FIKSTUR,Super Lig".
                pagerAdapter.addFragment(BroadageFragment().newInstance("http://service.ntvspor.net" + item.viewUrl, upperMenu?.title.toString(),"Genel",item.title + "," + subMenuList?.title), item.title)
            }

            count++
        }

        // Setting the limit to the number of pages keeps every tab's fragment alive instead of
        // recreating it when the user swipes away.
        sub_category_view_pager.offscreenPageLimit = menuList.size
        sub_category_view_pager.adapter = pagerAdapter
        // The adapter must be set before setupWithViewPager, so the tabs take their titles from
        // it.
        sub_category_tab.setupWithViewPager(sub_category_view_pager)

        // Without a match the pager stays on the first page; with a match it scrolls there with an
        // animation.
        if (selectedTab != -1) {
            sub_category_view_pager.setCurrentItem(selectedTab, true)
        }


    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {

    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {

    }
}
