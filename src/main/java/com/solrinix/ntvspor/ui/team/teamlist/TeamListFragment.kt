/*
 * Shows the teams of one sport and tournament in a two-column grid and opens the detail screen
 * when a team is tapped. onCreate reads the IDs from the arguments. onCreateView injects the
 * presenter and attaches this view. onResume calls getData until a first list has arrived. The
 * presenter then answers with setTeamList or onError, and both clear loadingData and stop the
 * spinners. A swipe after that loads the data again.
 */
package com.solrinix.ntvspor.ui.team.teamlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.team.TeamDetailActivity
import com.solrinix.ntvspor.ui.team.adapter.TeamWidgetAdapter
import javax.inject.Inject

class TeamListFragment : BaseFragment(), TeamListContract.View, TeamWidgetAdapter.TeamClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an argument is missing, the field becomes null, and getData's toString() then sends
        // the text "null".
        sportID = arguments?.getString("SPORTID")
        tournamentID = arguments?.getString("TOURNAMENTID")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_news_list, null)
        // Injection and attach happen only when activityComponent is non-null. The presenter must
        // be set before onResume reaches getData.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }

    @Inject
    lateinit var presenter: TeamListContract.Presenter<TeamListContract.View>

    private var teamAdapter: TeamWidgetAdapter? = null
    private lateinit var root: View
    private var teamList: List<TeamModel>? = null
    /**
     * Becomes true on the first successful list. After that, onResume no longer fetches and only a
     * swipe does.
     */
    private var dataLoaded: Boolean = false
    /**
     * True from getData until setTeamList or onError. While it is true, a swipe does nothing.
     */
    private var loadingData: Boolean = false
    private var sportID: String? = ""
    private var tournamentID: String? = ""
    /**
     * Progress stays visible until the first list or an error arrives. A swipe while a request is
     * pending is ignored, and loadingData is cleared in setTeamList and onError.
     */
    override fun setUp(view: View) {
        requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = View.VISIBLE

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            if (!loadingData) {
                getData()
            }
        }
    }

    /**
     * Stores the two IDs under the same keys that onCreate reads back.
     */
    fun newInstance(sportID: String, tournamentID: String): TeamListFragment {
        val fragment = TeamListFragment()
        val args = Bundle()
        args.putString("SPORTID", sportID)
        args.putString("TOURNAMENTID", tournamentID)
        fragment.arguments = args
        return fragment
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    /**
     * Progress is shown before the request starts, so a fast reply still hides it afterwards.
     */
    private fun getData() {
        loadingData = true
        requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = View.VISIBLE

        presenter.getTeamList(sportID.toString(), tournamentID.toString())

    }

    override fun setTeamList(list: List<TeamModel>) {
        loadingData = false
        requireView().findViewById<RelativeLayout>(R.id.list_progress).visibility = View.GONE
        dataLoaded = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false

        // Each result builds a new card-mode adapter rather than calling addList on the existing
        // one.
        teamAdapter = TeamWidgetAdapter(requireContext(), list, true, this)
        requireView().findViewById<RecyclerView>(R.id.news_list).layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.news_list).adapter = teamAdapter

    }


    override fun onError(message: String?) {
        // A failed request ends the loading too: the spinners stop and the next swipe asks again.
        loadingData = false
        view?.findViewById<RelativeLayout>(R.id.list_progress)?.visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
        super.onError(message)
    }

    override fun onTeamClick(team: TeamModel) {
        // The tapped team is passed straight to the detail screen's intent.
        startActivity(TeamDetailActivity.newIntent(requireContext(), team))
    }

    override fun onResume() {
        // An error leaves dataLoaded false, so after a failed first load, every later resume
        // fetches again.
        if (!dataLoaded) {
            getData()
        }
        super.onResume()
    }

}
