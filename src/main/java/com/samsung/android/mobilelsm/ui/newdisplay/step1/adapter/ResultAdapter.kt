/*
 * Shows each Sbox of a caller-supplied ArrayList as a data-bound row, and removes a row when its
 * close icon is tapped. Removal edits that same list object in place, so the caller holding it
 * sees the shorter list, though nothing notifies the caller directly.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxBinding

class ResultAdapter(var results: ArrayList<Sbox>) :
    RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {

    companion object {
        private val TAG = ResultAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = ItemSboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun getItemCount(): Int = results.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val device = results[position]
        holder.binding.device = device
        holder.binding.imgCloseIcon.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, because
            // earlier removals shift later rows to lower indices.
            val adapterPosition = holder.adapterPosition

            // NO_POSITION means the holder is no longer tied to an item, for example mid-removal,
            // so the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                results.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // Rows from the removed index onward are marked changed so they rebind at their
                // new positions.
                notifyItemRangeChanged(adapterPosition, results.size)
            }
        }
    }

    inner class ResultViewHolder(val binding: ItemSboxBinding) :
        RecyclerView.ViewHolder(binding.root)

}
