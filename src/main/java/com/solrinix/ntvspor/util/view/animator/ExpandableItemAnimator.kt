/*
 * Extends the default RecyclerView item animator so menu header rows animate their expand arrow on
 * change. For header holders the pre- and post-layout snapshots are HeaderItemInfo objects
 * carrying the arrow rotation; animateChange then rotates icExpand from the old to the new angle
 * before handing off to the default change animation. Other holders take the default path
 * throughout.
 */
package com.solrinix.ntvspor.util.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo

import com.solrinix.ntvspor.ui.main.menu.adapter.MenuListAdapter

class ExpandableItemAnimator : DefaultItemAnimator() {


  override fun recordPreLayoutInformation(
    state: RecyclerView.State,
    viewHolder: RecyclerView.ViewHolder,
    changeFlags: Int,
    payloads: List<Any>
  ): ItemHolderInfo {
    // Snapshot taken before layout; the post-layout one pairs with it, e.g. if the arrow reads 0
    // before and 180 after, animateChange rotates it from 0 to 180.
    return if(viewHolder is MenuListAdapter.HeaderVH) {
      HeaderItemInfo().setFrom(viewHolder)
    } else {
      super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }
  }

  override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): ItemHolderInfo {
    return if(viewHolder is MenuListAdapter.HeaderVH) {
      HeaderItemInfo().setFrom(viewHolder)
    } else {
      super.recordPostLayoutInformation(state, viewHolder)
    }
  }

  override fun animateChange(oldHolder: RecyclerView.ViewHolder, holder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
    if(preInfo is HeaderItemInfo && postInfo is HeaderItemInfo && holder is MenuListAdapter.HeaderVH) {

      // This rotation runs alongside the default change animation, which still runs below for
      // every holder and alone reports the change as finished.
      ObjectAnimator.ofFloat(holder.icExpand, View.ROTATION, preInfo.arrowRotation, postInfo.arrowRotation).apply {
        // Pin the arrow to its final rotation once the animation ends
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            holder.icExpand.rotation = postInfo.arrowRotation
          }


        })
        start()
      }
    }
    return super.animateChange(oldHolder, holder, preInfo, postInfo)
  }

  /**
   * Returning true lets RecyclerView run the change on the same holder, so holder.icExpand is the
   * visible arrow being rotated.
   */
  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
    return true
  }
}
