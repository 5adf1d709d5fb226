/*
 * Shows a list of leagues in a dialog anchored near the top of the screen and hands the chosen one
 * back to MainActivity. The leagues travel in the arguments bundle: newInstance stores them, and
 * onCreate reads them back before onCreateView runs. onCreateView builds one LeagueMenuListAdapter
 * per league and joins them into a single list with a ConcatAdapter. Selection callbacks from
 * those adapters arrive in onLeagueSelected.
 */
package com.solrinix.ntvspor.ui.main.leagues.menu

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import android.os.Bundle
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.ui.main.MainActivity
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.view.animator.ExpandableItemAnimator

import java.io.Serializable

class LeagueListDialogFragment : DialogFragment(), LeagueMenuListAdapter.LeagueMenuCategoryClickListener {

    var leagues: List<LeagueInformationModel> = emptyList()
    override fun onStart() {
        super.onStart()
        // Full screen width and three quarters of the height. For example, a screen 2000 px tall
        // gives a dialog 1500 px tall.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) * 3 / 4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dialog_league_list, container)

        dialog?.requestWindowFeature(Window.FEATURE_ACTION_BAR)
        // gravityAttributes and attributes read the same attributes object, so this gravity is
        // applied along with the assignment below.
        val gravityAttributes = dialog?.window?.attributes
        gravityAttributes?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        val attributes = dialog?.window?.attributes
        attributes?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        attributes?.windowAnimations = R.style.DialogAnimation
        // With TOP gravity, this moves the dialog 120 px down from the top edge.
        attributes?.y = 120

        dialog?.window?.attributes = attributes

        val adapters = leagues.map { LeagueMenuListAdapter(requireContext(), it, this) }

        // setIsolateViewTypes(false) lets the per-league adapters share view type ids and recycled
        // holders, so every adapter must use the same view type numbers for the same layouts.
        val concatAdapter =
                ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), adapters)

        val recyclerView = view.findViewById<RecyclerView>(R.id.league_list);
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = ExpandableItemAnimator()
        recyclerView.adapter = concatAdapter

        return view
    }


    fun newInstance(leagues: List<LeagueInformationModel>): LeagueListDialogFragment {
        val fragment = LeagueListDialogFragment()
        val args = Bundle()
        // The cast requires the list passed in to be Serializable. onCreate casts it back without
        // a type check.
        args.putSerializable("LEAGUES", leagues as Serializable?)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the empty default. If arguments or the "LEAGUES" entry are missing, casting
        // null to the non-null List type throws.
        leagues = arguments?.getSerializable("LEAGUES") as List<LeagueInformationModel>
    }

    /**
     * Dismisses the dialog first, then hands the league to the host, which must be MainActivity.
     * selectedStage is not used.
     */
    override fun onLeagueSelected(league: LeagueInformationModel, selectedStage: Int) {

        dismiss()
        (activity as MainActivity).onLeagueSelected(league)

    }
}
