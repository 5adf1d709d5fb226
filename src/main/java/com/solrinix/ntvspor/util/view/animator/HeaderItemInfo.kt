/*
 * An item snapshot that also stores the expand arrow's rotation for header holders; for other
 * holders arrowRotation stays 0 and only the base position fields are filled.
 */
package com.solrinix.ntvspor.util.view.animator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo

import com.solrinix.ntvspor.ui.main.menu.adapter.MenuListAdapter

class HeaderItemInfo: ItemHolderInfo() {
  internal var arrowRotation: Float = 0f
  override fun setFrom(holder: RecyclerView.ViewHolder): ItemHolderInfo {
    if(holder is MenuListAdapter.HeaderVH) {
      arrowRotation = holder.icExpand.rotation
    }
    return super.setFrom(holder)
  }
}
