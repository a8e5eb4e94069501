/*
 * RecyclerView adapter that shows Sbox items and toggles each item's isSelected flag directly on
 * the shared Sbox objects when its row is tapped. Each tap reports +1 or -1 with the row position
 * to onSelectedSbox, so the caller can keep a running count. setItems swaps the whole list and
 * setStatusForSbox forces every flag, and both redraw all rows.
 */
package com.samsung.android.mobilelsm.ui.multilink.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemChooseSboxWithIdBinding

class ChooseSboxMultiLinkAdapter(
    private var sboxes: List<Sbox>,
    private val onSelectedSbox: (increment: Int, position: Int) -> Unit,
) : RecyclerView.Adapter<ChooseSboxMultiLinkAdapter.SboxViewHolder>() {

    companion object {
        private val TAG = ChooseSboxMultiLinkAdapter::class.simpleName
    }

    fun setItems(newData: List<Sbox>) {
        sboxes = newData
        notifyDataSetChanged()
    }

    /**
     * Sets the flag on every item without calling onSelectedSbox, so any count the caller keeps
     * from increments must be reset by the caller as well.
     */
    fun setStatusForSbox(newStatus: Boolean) {
        sboxes.forEach { sbox ->
            sbox.isSelected = newStatus
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxViewHolder {
        val binding = ItemChooseSboxWithIdBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SboxViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position and never rebinds it to another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: SboxViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return sboxes.size
    }

    inner class SboxViewHolder(private var itemBinding: ItemChooseSboxWithIdBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val item = sboxes[position]
            this.itemBinding.sbox = item
            itemView.setOnClickListener {
                // The flag is flipped before the increment is derived: an unselected item becomes
                // selected and reports +1, and a selected one reports -1. The position is the one
                // captured at bind time.
                item.isSelected = !item.isSelected
                val increment = if (!item.isSelected) -1 else 1
                onSelectedSbox(increment, position)
            }
        }
    }
}
