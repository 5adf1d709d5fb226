/*
 * Shows one league as a collapsible menu. Position 0 is always a header row for the league, and
 * while the menu is expanded each stage follows at position index+1. Tapping the header flips
 * isExpanded, but only when the league has stages. The observable setter then tells RecyclerView
 * which rows appeared or disappeared and rebinds the header so its arrow turns. Tapping a stage
 * row passes the league and that stage's zero-based index to the caller's
 * LeagueMenuCategoryClickListener.
 */
package com.solrinix.ntvspor.ui.main.leagues.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationStageModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import kotlin.properties.Delegates

class LeagueMenuListAdapter(private val context: Context, var list: LeagueInformationModel?, private val clickListener: LeagueMenuCategoryClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2
        /**
         * The header arrow takes one of these rotations: 0 when collapsed and 180 when expanded,
         * so it points the other way once the stages are shown.
         */
        private const val IC_COLLAPSED_ROTATION_DEG = 0f
        private const val IC_EXPANDED_ROTATION_DEG = 180f
    }

    /**
     * The callback runs after the new value is stored, so getItemCount already returns the new
     * count when the notifications go out. For example, with 3 stages, expanding inserts rows 1 to
     * 3 and the count goes from 1 to 4, while collapsing removes those same 3 rows.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            list?.stages?.let { notifyItemRangeInserted(1, it.size) }
            // The header is rebound in both branches so its arrow rotation follows the new state,
            // even when stages is null and no rows change.
            notifyItemChanged(0)
        } else {
            list?.stages?.let { notifyItemRangeRemoved(1, it.size) }
            notifyItemChanged(0)
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderVH(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false))
            }
            else -> {
                ItemVH(LayoutInflater.from(context).inflate(R.layout.item_submenu, parent, false))
            }
        }
    }


    @Suppress("LABEL_NAME_CLASH")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is LeagueMenuListAdapter.ItemVH -> {
                // Adapter positions are offset by the header, so position 1 maps to stage 0. That
                // same stage index is the one handed to the click callback.
                list?.stages?.get(position - 1)?.let { holder.bind(it, onMenuClickListener(position - 1)) }
            }
            is LeagueMenuListAdapter.HeaderVH -> {
                // The expandable flag is computed at bind time, so a league with null or empty
                // stages gets a header whose taps do nothing.
                list?.let { holder.bind(it, isExpanded, onHeaderClickListener(!list?.stages.isNullOrEmpty())) }
            }
        }
    }

    override fun getItemCount(): Int {
        var count = 1
        // Stage rows count only while expanded. A league with no stages stays at the single header
        // row either way.
        if (!list!!.stages.isNullOrEmpty() && isExpanded) {
            count = list!!.stages!!.size + 1
        }

        return count
    }

    private fun onHeaderClickListener(isExpandable: Boolean): View.OnClickListener = View.OnClickListener {
        if (isExpandable) {
            isExpanded = !isExpanded
        }
    }

    /**
     * The value captured here is the stage index from onBindViewHolder, not a raw adapter
     * position.
     */
    private fun onMenuClickListener(adapterPosition: Int): View.OnClickListener = View.OnClickListener {
        list?.let { league -> clickListener.onLeagueSelected(league, adapterPosition) }
    }

    inner class HeaderVH(itemView: View) : BaseViewHolder(itemView) {
        internal val tvTitle: TextView = itemView.findViewById(R.id.menu_item_name)
        internal val icExpand: ImageView = itemView.findViewById(R.id.arrow_icon)
        internal val icBackground: View = itemView.findViewById(R.id.menu_background)
        internal val icMenuIcon: ImageView = itemView.findViewById(R.id.menu_icon)

        override fun clear() {

        }

        fun bind(content: LeagueInformationModel, expanded: Boolean, onClickListener: View.OnClickListener) {
            tvTitle.text = content.tournamentName
            icExpand.rotation = when {
                expanded -> IC_EXPANDED_ROTATION_DEG
                else -> IC_COLLAPSED_ROTATION_DEG
            }
            // The arrow is hidden for leagues without stages, matching the header click that
            // cannot expand them.
            if (content.stages.isNullOrEmpty()) {
                icExpand.visibility = View.GONE
            } else {
                icExpand.visibility = View.VISIBLE
            }
            itemView.setOnClickListener(onClickListener)
        }
    }

    inner class ItemVH(itemView: View) : BaseViewHolder(itemView) {
        internal val tvTitle: TextView = itemView.findViewById(R.id.menu_item_name)

        override fun clear() {
            // No implementation required
        }

        fun bind(content: LeagueInformationStageModel, onClickListener: View.OnClickListener) {
            tvTitle.text = (content.name)
            itemView.setOnClickListener(onClickListener)
        }


    }

    /**
     * Category Click Callback
     */

    interface LeagueMenuCategoryClickListener {
        /**
         * selectedStage is the zero-based index into league.stages of the tapped row.
         */
        fun onLeagueSelected(league: LeagueInformationModel, selectedStage: Int)
    }

    /**
     * Only position 0 is the header; every later position is a stage row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

}
