/*
 * RecyclerView adapter that shows each Sbox as a checkbox row and writes the checkbox state back
 * into the list item. Rows are inflated with data binding. On each bind the row gets its device
 * and a click handler that copies isChecked into the Sbox's isSelected, then calls the
 * constructor's callback so the owner can react.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSelectSboxWithIpBinding

class SboxSelectionAdapter(
    private val sboxs: List<Sbox>,
    private val onItemCheckedListener: () -> Unit
) : RecyclerView.Adapter<SboxSelectionAdapter.SboxSelectionViewHolder>() {

    inner class SboxSelectionViewHolder(private val binding: ItemSelectSboxWithIpBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: Sbox?) {
            // A null item leaves the binding's previous device in place.
            item?.let { binding.device = it }
        }

        fun bindEvent(onItemCheckedListener: () -> Unit) {
            binding.chbItemSbox.setOnClickListener {
                // The position is read when the click happens rather than at bind time, so a
                // recycled row updates the item it currently shows.
                sboxs[adapterPosition].let { it.isSelected = binding.chbItemSbox.isChecked }
                onItemCheckedListener()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SboxSelectionViewHolder {
        val binding: ItemSelectSboxWithIpBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_select_sbox_with_ip,
            parent,
            false
        )

        return SboxSelectionViewHolder(binding)
    }

    override fun getItemCount(): Int = sboxs.size

    override fun onBindViewHolder(holder: SboxSelectionViewHolder, position: Int) {
        holder.bindData(sboxs[position])
        // The click listener is set again on every bind and replaces the one from the row's
        // earlier use.
        holder.bindEvent(onItemCheckedListener)
    }

}
