/*
 * Shows Section and SubSection items in one RecyclerView, each with its own row layout and click
 * callback. getItemViewType maps the item's class to a ViewType code, and onCreateViewHolder
 * inflates the matching binding for that code. onBindViewHolder binds only when both the item's
 * class and the holder's class agree. Diffing treats same-class items with equal ids as the same
 * row and compares their contents with equals.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.databinding.ItemSectionBinding
import com.samsung.android.mobilelsm.databinding.ItemSubSectionBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection

class SectionListAdapter(
    private val onSectionClickListener: ((Section) -> Unit),
    private val onSubSectionClickListener: ((SubSection) -> Unit)
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Mixed-class pairs return false, so a position that changes from Section to
            // SubSection is handled as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is Section && newItem is Section -> {
                        oldItem.sectionId == newItem.sectionId
                    }

                    oldItem is SubSection && newItem is SubSection -> {
                        oldItem.subId == newItem.subId
                    }

                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is Section && newItem is Section -> {
                        oldItem == newItem
                    }

                    oldItem is SubSection && newItem is SubSection -> {
                        oldItem == newItem
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Codes shared by getItemViewType and onCreateViewHolder; they must stay distinct from each
     * other and from the superclass default of 0.
     */
    object ViewType {
        const val SECTION = 101
        const val SUB_SECTION = 102
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.SECTION -> {
                val view = ItemSectionBinding.inflate(inflater, parent, false)
                SectionViewHolder(view, onSectionClickListener)
            }

            ViewType.SUB_SECTION -> {
                val viewSubSection = ItemSubSectionBinding.inflate(inflater, parent, false)
                SubSectionViewHolder(viewSubSection, onSubSectionClickListener)
            }

            else -> {
                // Reached for any other code, such as the 0 returned for an item that is neither a
                // Section nor a SubSection.
                throw Throwable("View type not matching")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The as? casts skip binding instead of throwing when the holder class does not match the
        // item's class.
        if (item is Section) {
            (holder as? SectionViewHolder)?.bind(item)
        } else if (item is SubSection) {
            (holder as? SubSectionViewHolder)?.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is Section) {
            ViewType.SECTION
        } else if (item is SubSection) {
            ViewType.SUB_SECTION
        } else {
            // Falls back to the adapter's default type, which onCreateViewHolder rejects by
            // throwing.
            super.getItemViewType(position)
        }
    }
}
