/*
 * Shows a team's tabbed detail screen. setUp takes the team's IDs and title from a TeamModel extra
 * or a MenuItemModel extra, plus an optional tab ID, and then asks the presenter for the team's
 * menu. setTeamMenu turns each menu entry into one pager page: a news listing for the news entry
 * and a BroadageFragment for every other entry. It then binds the tabs and selects the requested
 * tab when an entry carries that ID.
 */
package com.solrinix.ntvspor.ui.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.menu.TeamMenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class TeamDetailActivity : BaseActivity(), TeamDetailContract.View, NewsClickListener {

    @Inject
    lateinit var presenter: TeamDetailContract.Presenter<TeamDetailContract.View>

    private var team: TeamModel? = null

    /**
     * Fallback IDs apply when neither team extra is present; either extra overwrites them.
     */
    private var teamID: String? = "1"
    private var sportID: String? = "1"
    private var migratedID: Int? = 0

    private var menuItem: MenuItemModel? = null
    /**
     * Holds a menu entry ID, not a position, to open on; -1 means none was requested.
     */
    private var tab = -1

    private var scoreboardUrl = "http://service.sportsapp.example/1/SportWidget/TeamScoreBoard/"
    private var fixtureUrl =
        "http://service.sportsapp.example/1/SportWidget/TeamFixture/"
    private var squadUrl = "http://service.sportsapp.example/1/SportWidget/TeamSquad/"
    private var goalsUrl = "http://service.sportsapp.example/1/SportWidget/TeamGoals/"
    private var assistsUrl =
        "http://service.sportsapp.example/1/SportWidget/TeamAssists/"


    companion object {
        var TEAM_ID = "TEAMID"
        var SPORT_ID = "SPORTID"
        var MENU_ITEM = "MENUITEM"
        var TEAM_MODEL = "TEAMMODEL"
        var TAB_ID = "TABID"

        /**
         * Each overload sets a different subset of extras; setUp checks every key with hasExtra,
         * so an absent extra leaves the field defaults in place.
         */
        fun newIntent(context: Context, team: TeamModel): Intent {
            val intent = Intent(context, TeamDetailActivity::class.java)
            intent.putExtra(TEAM_MODEL, team)
            return intent
        }

        fun newIntent(context: Context, menuItem: MenuItemModel?): Intent {
            val intent = Intent(context, TeamDetailActivity::class.java)
            intent.putExtra(MENU_ITEM, menuItem)
            return intent
        }

        fun newIntent(context: Context, menuItem: MenuItemModel?, selectedTab: Int): Intent {
            val intent = Intent(context, TeamDetailActivity::class.java)
            intent.putExtra(MENU_ITEM, menuItem)
            intent.putExtra(TAB_ID, selectedTab)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_detail)

        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }

        setUp()
    }


    override fun setUp() {
        presenter.onViewPrepared()
        GemiusHelper(this).sendPageView()


        if (intent.hasExtra(TEAM_MODEL)) {
            team = intent.getSerializableExtra(TEAM_MODEL) as TeamModel
            teamID = team?.teamId.toString()
            sportID = team?.sportType?.providerId
            migratedID = team?.category?.migratedId

            findViewById<TextView>(R.id.toolbar_title).text = team?.teamName

        }

        // This check runs after the TeamModel one, so when both extras are present the menu item's
        // values win.
        if (this.intent.hasExtra(MENU_ITEM)) {
            menuItem = intent.getSerializableExtra(MENU_ITEM) as MenuItemModel
            teamID = menuItem?.providerID.toString()
            sportID = menuItem?.sportID.toString()
            migratedID = menuItem?.id

            findViewById<TextView>(R.id.toolbar_title).text = menuItem?.title
        }

        if (this.intent.hasExtra(TAB_ID)) {
            tab = intent.getIntExtra(TAB_ID, -1)
        }

        presenter.getTeamMenu(sportID.toString(), teamID.toString())

        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
    }

    override fun setTeamMenu(menuList: List<TeamMenuItemModel>) {

        findViewById<ProgressBar>(R.id.league_progress).visibility = View.GONE
        val adapter = BaseTabsPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // Selection is by ID: with tab 7 and menu IDs 3, 7, 9, tabIndex becomes 1; if several
        // entries match the last one wins, and no match leaves -1.
        var tabIndex = -1
        menuList.forEachIndexed { index, itemModel ->
            if (tab == itemModel.id) {
                tabIndex = index
            }

            // The news tab shows the news listing, every other tab a Broadage widget
            if (itemModel.title == "HABERLER") {
                val newsFragment = CategoryNewsListingFragment()
                // When the screen is launched with only a menu item, team stays null and the
                // fragment gets an empty team name.
                adapter.addFragment(
                    newsFragment.newInstance(
                        migratedID,
                        sportID,
                        team?.teamName.orEmpty(),
                        itemModel.title
                    ), itemModel.title
                )


            } else {
                val broadageFragment = BroadageFragment()
                // The page URL is the fixed host followed by the entry's viewUrl as given; the
                // team slug is empty when no TeamModel was passed.
                val broadageUrl = "http://service.sportsapp.example" + itemModel.viewUrl
                adapter.addFragment(
                    broadageFragment.newInstance(
                        broadageUrl,
                        itemModel.title,
                        "Genel",
                        team?.teamSlug.orEmpty()
                    ), itemModel.title
                )


            }

        }



        // A limit equal to the page count keeps every page's fragment from being destroyed when it
        // leaves the screen, while the adapter behaviour resumes only the current page.
        findViewById<ViewPager>(R.id.sub_category_view_pager).offscreenPageLimit = menuList.size
        findViewById<ViewPager>(R.id.sub_category_view_pager).adapter = adapter
        // The adapter is set before binding, so the tabs are filled from its page titles right
        // away.
        findViewById<TabLayout>(R.id.sub_category_tab).setupWithViewPager(
            findViewById<ViewPager>(R.id.sub_category_view_pager)
        )

        // The jump runs after the tabs are bound and scrolls smoothly; with no match the pager
        // stays on its first page.
        if (tabIndex != -1)
            findViewById<ViewPager>(R.id.sub_category_view_pager).setCurrentItem(
                tabIndex,
                true
            );


    }

    override fun onNewsClicked(newsModel: NewsListingItemModel) {

    }

    override fun onSeeAllClick(newsModel: NewsListingItemModel) {


    }


}
