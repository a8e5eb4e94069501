/*
 * Shows one SubSection in a list row and passes taps on the row to the callback along with the
 * SubSection last bound.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.databinding.ItemSubSectionBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener

class SubSectionViewHolder(
    private val binding: ItemSubSectionBinding,
    private val onSubSectionClickListener: (SubSection) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is registered once in init, and bind only swaps the binding's value, so one
        // listener serves every item this holder is reused for.
        binding.root.setOnSingleClickListener {
            binding.subSection?.let { onSubSectionClickListener(it) }
        }
    }

    fun bind(sectionItem: SubSection) {
        binding.subSection = sectionItem
    }

}
