package com.solrinix.ntvspor.ui.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base for list rows. onBind first calls clear, so a recycled row starts from a reset state.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun clear()

    open fun onBind(position: Int) {
        clear()
    }
}
