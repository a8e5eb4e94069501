/*
 * Shows one Section in a list row and hands taps on the row to the callback along with the Section
 * last bound.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.databinding.ItemSectionBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener

class SectionViewHolder(
    private val binding: ItemSectionBinding,
    private val onSectionClickListener: (Section) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnSingleClickListener {
            // The Section is read at tap time, so a recycled row reports its current item and a
            // row that was never bound reports nothing.
            binding.section?.let { onSectionClickListener(it) }
        }
    }

    fun bind(section: Section) {
        binding.section = section
    }

}
