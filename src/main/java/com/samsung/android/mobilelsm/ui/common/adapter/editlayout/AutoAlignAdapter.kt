/*
 * Shows AutoAlignItem rows in a RecyclerView, binding each through data binding. A click sends the
 * row's position and the item's Int id to callback, and the holder reads the item straight from
 * the adapter's list.
 */
package com.samsung.android.mobilelsm.ui.common.adapter.editlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem
import com.samsung.android.mobilelsm.databinding.ItemAutoAlignBinding

class AutoAlignAdapter(
    private var listItem: List<AutoAlignItem>,
    val callback: (Int, Int)->Unit,
) : RecyclerView.Adapter<AutoAlignAdapter.AutoAlignViewHolder>() {

    companion object {
        private val TAG = AutoAlignAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoAlignViewHolder {
        val itemBinding =
            ItemAutoAlignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutoAlignViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AutoAlignViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = listItem.size

    inner class AutoAlignViewHolder(private val binding: ItemAutoAlignBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = listItem[position]
            binding.autoAlignItem = item
            // A new listener is set on every bind, so a recycled row view reports the position and
            // id of the item it shows now. For example, a view rebound from row 0 to row 5 reports
            // 5.
            itemView.setOnClickListener {
                callback.invoke(position, item.id)
            }
        }
    }
}
