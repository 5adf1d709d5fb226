/*
 * Hosts two web widget pages, a standings table and a fixture list, as tabs in a pager for the
 * leagues screen. onCreateView inflates the layout and, when an activity component exists, injects
 * the presenter and attaches this view to it. setUp then builds the tabs, which also sends
 * analytics through the presenter, and records a page view. Both BroadageFragment instances are
 * created with this fragment and kept for its whole life, so changeSelectedLeague can rebuild both
 * URLs and reload the same pages without recreating the pager.
 */
package com.solrinix.ntvspor.ui.main.leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentPagerAdapter

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.BlockableViewPager
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class LeaguesFragment : BaseFragment(), LeaguesContract.View {

    @Inject
    lateinit var presenter: LeaguesContract.Presenter<LeaguesContract.View>

    private lateinit var root: View

    private var scoreboardUrl = "http://service.widgets.example/1/SportWidget/ScoreBoard/1/1"
    private var fixtureUrl = "http://service.widgets.example/1/SportWidget/Fixture/1/1"

    /**
     * Built from scoreboardUrl at construction, so the URL properties must stay declared above
     * these fragments because Kotlin initialises properties in declaration order.
     */
    private var scoreboardFragment: BroadageFragment = BroadageFragment().newInstance(
        scoreboardUrl,
        "Futbol",
        "Genel",
        "puan-durumu"
    )

    private var fixtureFragment: BroadageFragment = BroadageFragment().newInstance(
        fixtureUrl,
        "Futbol",
        "Genel",
        "fikstur"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        root = inflater.inflate(R.layout.fragment_leagues, null)

        val activityComponent = activityComponent
        if (activityComponent != null) {
            activityComponent.inject(this)
            // presenter is only set inside this branch, and setLeagueTabs uses it later, so that
            // call depends on this branch having run.
            presenter.onAttach(this)
        }

        return root
    }

    override fun setUp(view: android.view.View) {
        setLeagueTabs()

        GemiusHelper(requireContext()).sendPageView()

    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    private fun setLeagueTabs() {

        // Returns before building tabs when the fragment has no host or is not added, because
        // childFragmentManager and requireView below need an attached fragment with a view.
        if (activity == null)
            return

        if (!isAdded)
            return

        activity?.let {
            presenter.sendGAData(it)
        }

        // The adapter is nullable only because of activity?.let. The pages are added scoreboard
        // first, then fixture, which gives them tab positions 0 and 1.
        val adapter = activity?.let { activity -> BaseTabsPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }

            .apply {
                this?.addFragment(scoreboardFragment, "Puan Durumu")
                this?.addFragment(fixtureFragment, "Fikstür")
            }

        // A limit of 2 covers both pages, so neither web widget is torn down and reloaded when the
        // user switches tabs.
        requireView().findViewById<BlockableViewPager>(R.id.leagues_pager).offscreenPageLimit = 2
        requireView().findViewById<BlockableViewPager>(R.id.leagues_pager).adapter = adapter
        requireView().findViewById<BlockableViewPager>(R.id.leagues_pager).setPagingEnabled(false)
        // Runs after the adapter is set, so the tab layout is built from both pages.
        requireView().findViewById<TabLayout>(R.id.leagues_tab)
            .setupWithViewPager(requireView().findViewById<BlockableViewPager>(R.id.leagues_pager))

    }

    /**
     * Example: sportID "1" and tournamentID "1" rebuild exactly the default URLs. The stored
     * fields are updated as well as the pages reloaded.
     */
    fun changeSelectedLeague(sportID: String, tournamentID: String) {
        scoreboardUrl = "http://service.widgets.example/1/SportWidget/ScoreBoard/$sportID/$tournamentID"
        scoreboardFragment.loadURL(scoreboardUrl)
        fixtureUrl = "http://service.widgets.example/1/SportWidget/Fixture/$sportID/$tournamentID"
        fixtureFragment.loadURL(fixtureUrl)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called on an existing instance. The bundle stays empty, and onCreate reads nothing from it.
     */
    fun newInstance(): LeaguesFragment {
        val fragment = LeaguesFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }

}
