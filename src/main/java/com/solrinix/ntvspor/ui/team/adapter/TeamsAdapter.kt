/*
 * Shows one league section: a title reading leagueName plus " Takımları" above a horizontal strip
 * of team items. The outer adapter always reports exactly one row. That row's holder builds an
 * inner TeamWidgetAdapter in non-card mode over the whole list and passes the same click listener
 * on to it.
 */
package com.solrinix.ntvspor.ui.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder

class TeamsAdapter(
    private val context: Context,
    private val clickListener: TeamWidgetAdapter.TeamClickListener,
    private var list: List<TeamModel>,
    private var leagueName: String,
    private var leagueID: String
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    inner class TeamsHolder(itemView: View) : com.solrinix.ntvspor.ui.base.BaseViewHolder(itemView) {

        /**
         * A new layout manager and a new inner adapter are set on every bind, so the strip always
         * shows the list passed in.
         */
        fun bindViews(teams: List<TeamModel>) {

            itemView.findViewById<RecyclerView>(R.id.horizontal_team_recycler).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.horizontal_team_recycler).adapter =
                TeamWidgetAdapter(itemView.context, teams, false, clickListener)


            // An empty list hides the strip and the title. No branch here makes them visible
            // again.
            if (teams.isEmpty()) {
                itemView.findViewById<RecyclerView>(R.id.horizontal_team_recycler).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.horizontal_section_title).visibility = View.GONE
            }
            // The title text is set even when the title is hidden.
            itemView.findViewById<TextView>(R.id.horizontal_section_title).text = leagueName + " Takımları"
        }

        override fun clear() {}
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates with the adapter's context rather than the parent's context.
        val view: View =
            LayoutInflater.from(this@TeamsAdapter.context).inflate(R.layout.item_team_list_widget, parent, false)

        return TeamsHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a TeamsHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as TeamsHolder).bindViews(list)
    }

    /**
     * Always one row: with an empty list, that row is still created, with its contents hidden.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
