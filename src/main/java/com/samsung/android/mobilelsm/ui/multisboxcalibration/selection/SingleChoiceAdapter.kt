/*
 * A base RecyclerView adapter over a fixed list in which one row at a time shows a checked radio
 * button. Tapping a row or its radio button records that row's position in selectedPosition and
 * rebinds every row. Each rebind checks only the row at that position. Subclasses override
 * onBindViewHolder, call super for the radio state, and then fill in their own fields from
 * get(position).
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.ItemSelectionBinding

abstract class SingleChoiceAdapter<T>(
    private val items: List<T>,
    var selectedPosition: Int = 0
) : RecyclerView.Adapter<SingleChoiceAdapter<T>.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shared by the row and its radio button, so either tap has the same effect.
         * notifyDataSetChanged rebinds every row, which unchecks the row that was checked before.
         */
        private val clickHandler: (View) -> Unit = {
            selectedPosition = adapterPosition
            notifyDataSetChanged()
        }

        init {
            binding.root.setOnClickListener(clickHandler)
            binding.btRadio.setOnClickListener(clickHandler)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    fun get(position: Int): T {
        return items[position]
    }

    /**
     * Throws if selectedPosition is outside the list, for example -1 when nothing is chosen.
     */
    fun getSelected(): T {
        return get(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSelectionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_selection, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.btRadio.isChecked = position == selectedPosition
    }
}
