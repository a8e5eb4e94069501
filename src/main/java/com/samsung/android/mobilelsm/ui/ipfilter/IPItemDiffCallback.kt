package com.samsung.android.mobilelsm.ui.ipfilter

import androidx.recyclerview.widget.DiffUtil
import com.samsung.android.mobilelsm.ui.ipfilter.model.IPItem

/** An IP filter row is identified by its address. */
class IPItemDiffCallback : DiffUtil.ItemCallback<IPItem>() {
    /**
     * Rows with the same ip count as one item; a change to any other field only rebinds it.
     */
    override fun areItemsTheSame(oldItem: IPItem, newItem: IPItem): Boolean = oldItem.ip == newItem.ip

    override fun areContentsTheSame(oldItem: IPItem, newItem: IPItem): Boolean = oldItem == newItem
}
