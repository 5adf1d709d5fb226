/*
 * Shows a list of teams, each with a logo and a name, and reports a tapped team to the listener.
 * isCard picks the row layout: a card when true, a horizontal item when false. The list can be
 * replaced with addList or cleared with removeList; both redraw every row.
 */
package com.solrinix.ntvspor.ui.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils

class TeamWidgetAdapter(
    private val context: Context,
    private var list: List<TeamModel>?,
    private var isCard: Boolean,
    private val clickListener: TeamClickListener
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Reads the adapter's current list when it binds, so rows follow a list swapped in by addList.
     */
    inner class ViewHolder(itemView: View) : com.solrinix.ntvspor.ui.base.BaseViewHolder(itemView) {
        override fun onBind(position: Int) {
            super.onBind(position)

            // The !! holds here because getItemCount returns 0 while list is null, so no row is
            // bound then.
            val model = list!![position]
            AppUtils.setImageGlide(context, model.logo, itemView.findViewById(R.id.team_image))
            itemView.findViewById<TextView>(R.id.team_name).text = model.teamName

            // The listener is set again on every bind, so a recycled holder reports the team it
            // now shows.
            itemView.setOnClickListener {
                clickListener.onTeamClick(model)
            }
        }

        override fun clear() {

        }

    }

    /**
     * Every row has the same type, 0, so a single layout choice in onCreateViewHolder covers all
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View

        if (isCard) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_team_list, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_horizontal_team_list, parent, false)
        }


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows rather than an error.
        return if (list != null) {
            list!!.size
        } else {
            0
        }
    }

    fun removeList() {
        list = null
        notifyDataSetChanged()
    }

    /**
     * The adapter keeps the list reference it is given.
     */
    fun addList(list: List<TeamModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    interface TeamClickListener {
        fun onTeamClick(team: TeamModel)
    }

}
