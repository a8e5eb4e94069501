/*
 * Shows AlignItem rows in a RecyclerView and reports taps. onCreateViewHolder inflates a
 * data-bound row, onBindViewHolder passes the position to the holder, and the holder binds the
 * item at that position and sends the position and the item's name to callback when the row is
 * clicked.
 */
package com.samsung.android.mobilelsm.ui.common.adapter.editlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.editlayout.AlignItem
import com.samsung.android.mobilelsm.databinding.ItemAlignBinding

class AlignAdapter(
    private var listItem: List<AlignItem>,
    val callback: (Int, String)->Unit,
) : RecyclerView.Adapter<AlignAdapter.AlignViewHolder>() {

    companion object {
        private val TAG = AlignAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlignViewHolder {
        val itemBinding =
            ItemAlignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlignViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AlignViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = listItem.size

    /**
     * Declared inner so onBind can read the adapter's listItem and callback directly.
     */
    inner class AlignViewHolder(private val binding: ItemAlignBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = listItem[position]
            binding.alignItem = item
            itemView.setOnClickListener {
                callback.invoke(position, item.name)
            }
        }
    }
}
