/*
 * Shows a list of SWUpdateModel rows in a RecyclerView, one data-binding layout per row. Binding
 * pushes each model into its layout and flags whether the row is the last one. A checkbox click
 * writes the new checked state back into the same list the caller passed in. It then fires a
 * no-argument callback, so the caller must read isChecked from its own list.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.ItemSboxSwUpdateBinding
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel

class SWUpdateAdapter(private val swUpdateList: List<SWUpdateModel>, private val onItemCheckedListener: () -> Unit) :
    RecyclerView.Adapter<SWUpdateAdapter.SWUpdateViewHolder>() {

    inner class SWUpdateViewHolder(private val binding: ItemSboxSwUpdateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SWUpdateModel?) {
            item?.let {
                binding.data = it
            }
            // True only for the final row; with 3 items, only position 2 gets true.
            binding.isLastPosition = adapterPosition == swUpdateList.size - 1
            binding.executePendingBindings()
        }

        fun bindEvent(onItemCheckedListener: () -> Unit) {
            // adapterPosition is read when the click happens, not at bind time, so a recycled
            // holder updates the row it currently shows.
            binding.chbSbox.setOnClickListener {
                swUpdateList[adapterPosition]?.isChecked = binding.chbSbox.isChecked
                onItemCheckedListener.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SWUpdateViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_sbox_sw_update, parent, false
        ) as ItemSboxSwUpdateBinding
        return SWUpdateViewHolder(binding)
    }

    override fun getItemCount(): Int = swUpdateList.size

    override fun onBindViewHolder(holder: SWUpdateViewHolder, position: Int) {
        holder.bindData(swUpdateList[position])
        // Runs on every bind; setOnClickListener replaces the earlier handler, so each checkbox
        // keeps exactly one.
        holder.bindEvent(onItemCheckedListener)
    }
}
