/*
 * Shows IP entries in a RecyclerView with one checkbox per row, and mirrors each row's selection
 * into listIpAfterFilter by position. Binding picks each row's background from its selected state
 * and its place in the list, and writes the item's ip, or an empty string, into the matching slot.
 * A checkbox click copies the current list, sets that item's isSelected, submits the copy and
 * passes two values to the callback given to setAction: whether all items are selected, and the
 * selected count as text. setAction must be called before any click.
 */
package com.samsung.android.mobilelsm.ui.ipfilter.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.IpItemBinding
import com.samsung.android.mobilelsm.ui.ipfilter.IPItemDiffCallback
import com.samsung.android.mobilelsm.ui.ipfilter.model.IPItem
import kotlin.reflect.KFunction

class IPAdapter() : ListAdapter<IPItem, RecyclerView.ViewHolder>(IPItemDiffCallback()) {

    /**
     * Indexed by adapter position, so it must already hold at least itemCount entries, since
     * binding assigns by index rather than adding.
     */
    var listIpAfterFilter = mutableListOf<String>()
    private lateinit var action: KFunction<Unit>

    fun setAction(action: KFunction<Unit>) {
        this.action = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = IpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        (holder as ItemViewHolder).bind(currentItem, position)
    }

    inner class ItemViewHolder(val binding: IpItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val checkBox: CheckBox = binding.checkboxIp
        private val backgroundItem: ConstraintLayout = binding.backgroundItem

        fun bind(item: IPItem, position: Int) {
            binding.apply {
                ip = item.ip
            }
            val adapter = this@IPAdapter
            Log.d("TAG", "bind: " + item.isSelected)
            checkBox.isChecked = item.isSelected

            // With five items, position 0 gets the top drawable, 4 gets the bottom one and 1 to 3
            // get a plain colour; a single item counts as top only.
            if (checkBox.isChecked) {
                if (position == 0) {
                    backgroundItem.setBackgroundResource(R.drawable.card_bordered_top_select)
                } else if (position == adapter.itemCount - 1) {
                    backgroundItem.setBackgroundResource(R.drawable.card_bordered_bottom_select)
                } else {
                    backgroundItem.setBackgroundResource(R.color.ip_selected_item)
                }
                listIpAfterFilter[position] = item.ip
            } else {
                if (position == 0) {
                    backgroundItem.setBackgroundResource(R.drawable.card_bordered_top_unselect)
                } else if (position == adapter.itemCount - 1) {
                    backgroundItem.setBackgroundResource(R.drawable.card_bordered_bottom_unselect)
                } else {
                    backgroundItem.setBackgroundResource(R.color.white)
                }
                listIpAfterFilter[position] = ""
            }
            checkBox.setOnClickListener {
                // Copies every item so the list still on screen keeps its old isSelected values
                // while the changed copy is submitted.
                val listChange = adapter.currentList.map { it.copy() }
                listChange[position].isSelected = checkBox.isChecked
                val listReference: List<IPItem>
                val count: Int
                // The count comes from the copy, so it reflects the click even before the new list
                // is applied.
                adapter.submitList(listChange).apply {
                    listReference = listChange
                    count = listReference.count { it.isSelected }
                }
                // Reports whether every item is selected, and how many are
                (action as (Boolean, String) -> Unit).invoke(
                    count == adapter.currentList.size,
                    count.toString()
                )
            }
        }
    }
}
