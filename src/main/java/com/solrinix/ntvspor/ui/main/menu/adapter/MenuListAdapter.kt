/*
 * Shows one menu category as an expandable list. Position 0 is a header row for the category
 * itself, and positions 1..n are its sub-items, which are counted only while isExpanded is true.
 * Tapping the header toggles isExpanded when the category has sub-items; otherwise it reports the
 * category itself to the click listener. Tapping a sub-item reports that item with its index in
 * items. The isExpanded observer posts range inserts and removals so the rows animate, and rebinds
 * the header to restyle it.
 */
package com.solrinix.ntvspor.ui.main.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.CategoryIDs
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.extensions.isNotNullOrEmpty
import com.solrinix.ntvspor.util.extensions.setTint
import kotlin.properties.Delegates

class MenuListAdapter(private val context: Context, private var list: MenuItemModel?, private val clickListener : MenuCategoryClickListener) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * For example, with 3 sub-items, setting true inserts adapter rows 1..3 and redraws row 0, and
     * setting false removes those same 3 rows. The observer runs after the new value is stored, so
     * getItemCount already reflects it.
     */
    var isExpanded: Boolean by  Delegates.observable(false) { _, _, new ->
        if(new){
            list?.items?.size?.let { notifyItemRangeInserted(1, it)}
            notifyItemChanged(0)
        } else{
            list?.items?.size?.let { notifyItemRangeRemoved(1, it)}
            notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            VIEW_TYPE_HEADER -> {
                HeaderVH(LayoutInflater.from(context).inflate(R.layout.item_menu,parent,false))
            }
            else -> { ItemVH(LayoutInflater.from(context).inflate(R.layout.item_submenu,parent,false)) }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is ItemVH -> list?.items?.let {
                // Adapter positions are shifted by one for the header, so row 1 binds items[0]. A
                // null entry leaves the holder unbound.
                it[position -1]?.let {item ->
                    holder.bind(item,onMenuClickListener(position -1))
                }

            }
            is HeaderVH -> {
                list?.let {
                    // The header counts as expandable only when sub-items exist. The current
                    // isExpanded is passed in so the arrow and colours match.
                    holder.bind(it,isExpanded, onHeaderClickListener(!list?.items.isNullOrEmpty()))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // This counts the header row, plus the sub-items when expanded. For example, 4 sub-items
        // expanded gives 5 rows; after removeList only the header row is counted.
        var count = 1
        if (!list?.items.isNullOrEmpty() && isExpanded){
            count += list!!.items!!.size
        }
        return count
    }

    fun removeList(){
        list = null
        notifyDataSetChanged()
    }

    /**
     * Only the items of the current category are replaced. While list is null, for example after
     * removeList, the new items are not stored and only the refresh runs.
     */
    fun addList(list: List<MenuItemModel>?){
        list?.let {
            this.list?.items = list
        }
        notifyDataSetChanged()
    }

    private fun onHeaderClickListener(isExpandable: Boolean) = View.OnClickListener {
        // Assigning isExpanded triggers the observer, which inserts or removes the sub-item rows.
        if(isExpandable) isExpanded = !isExpanded
        else {
            clickListener.onMainCategoryClick(this.list)
        }
    }

    private fun onMenuClickListener(position: Int)= View.OnClickListener {
        // Here position is already an index into items, not an adapter position.
        clickListener.onCategoryClick(list?.items?.get(position),position)
    }


    inner class HeaderVH(itemView: View) : BaseViewHolder(itemView) {
        internal val tvTitle = itemView.findViewById<TextView>(R.id.menu_item_name)
        internal val icExpand = itemView.findViewById<ImageView>(R.id.arrow_icon)
        internal val icBackground = itemView.findViewById<View>(R.id.menu_background)
        internal val icMenuIcon = itemView.findViewById<ImageView>(R.id.menu_icon)

        fun bind(content: MenuItemModel, expanded: Boolean, onClickListener: View.OnClickListener){
            this.tvTitle.text = content.title
            // The arrow turns 180 degrees when expanded and sits at 0 when collapsed.
            this.icExpand.rotation = if(expanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG

            // When expanded, the colours invert: a navy background with white text, instead of a
            // white background with navy text.
            val menuBackground = if(expanded) R.color.navy_dark else R.color.white
            val menuItemNameColor = if(expanded) R.color.white else R.color.navy_dark
            icBackground.setBackgroundColor(context.resources.getColor(menuBackground))
            tvTitle.setTextColor(context.resources.getColor(menuItemNameColor))
            icExpand.setTint(if (expanded) R.color.white else R.color.navy_dark)

            if(content.items.isNullOrEmpty()){
                this.icExpand.visibility =  View.GONE
            } else {
                this.icExpand.visibility =  View.VISIBLE
            }

            // With no image URL, the icon comes from the CategoryIDs entry whose menuID equals the
            // content id, and its name is looked up as a drawable resource. With no match or no
            // name, the icon is left as it is.
            if(!content.imageURL.isNotNullOrEmpty()){
                this.icMenuIcon.setTint(if (expanded) R.color.white else R.color.navy_dark)
                // Fall back to the bundled drawable that matches this category's menu id
                val category = CategoryIDs.values().firstOrNull {
                    it.menuID ==content.id
                }
                val drawableName =category?.menuIcon
                if(drawableName.isNotNullOrEmpty()){
                    // getIdentifier returns 0 when no drawable of that name exists in the package.
                    val drawable:Int = context.resources.getIdentifier(drawableName,"drawable",context.packageName)
                    AppUtils.setImage(drawable, this.icMenuIcon)
                }
            }else{
                AppUtils.setImage(content.imageURL, this.icMenuIcon)
            }
            itemView.setOnClickListener(onClickListener)
        }

        override fun clear() {
        }
    }

    inner class ItemVH(itemView: View) : BaseViewHolder(itemView) {
        internal val tvTitle = itemView.findViewById<TextView>(R.id.menu_item_name)

        fun bind(content: MenuItemModel, onClickListener: View.OnClickListener){
            this.tvTitle.text = content.title
            itemView.setOnClickListener(onClickListener)
        }
        override fun clear() {
        }
    }

    /**
     * Only the first row is a header; every later row is a sub-item.
     */
    override fun getItemViewType(position: Int): Int =
            if(position == 0)  VIEW_TYPE_HEADER
            else VIEW_TYPE_ITEM

    interface MenuCategoryClickListener{
        fun onCategoryClick(category: MenuItemModel?, position : Int)
        fun onMainCategoryClick(category: MenuItemModel?)
    }

    companion object {
        private const val IC_COLLAPSED_ROTATION_DEG = 0f
        private const val IC_EXPANDED_ROTATION_DEG = 180f
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_ITEM = 1
    }
}
