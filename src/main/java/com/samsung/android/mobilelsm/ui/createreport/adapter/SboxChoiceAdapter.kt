/*
 * Renders a flat list of Sbox items as checkable rows, and keeps the selection in the Sbox objects
 * rather than in the views. A row tap flips isSelected on its item, updates that row's checkbox,
 * then calls checkBoxListener so the owner can recompute its own state. checkAllSboxs sets every
 * item at once and redraws the whole list.
 */
package com.samsung.android.mobilelsm.ui.createreport.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxChoiceBinding

class SboxChoiceAdapter(
    private val sboxs: List<Sbox>,
    private val checkBoxListener: () -> Unit
) : RecyclerView.Adapter<SboxChoiceAdapter.SboxChoiceViewHolder>() {

    companion object {
        private const val TAG = "SboxChoiceAdapter"
    }

    fun checkAllSboxs(value: Boolean) {
        for (s in sboxs) {
            s.isSelected = value
        }
        // Rebinds all visible rows so they are redrawn from the updated items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxChoiceViewHolder {
        return SboxChoiceViewHolder(
            ItemSboxChoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return sboxs.size
    }

    override fun onBindViewHolder(holder: SboxChoiceViewHolder, position: Int) {
        holder.onBind(sboxs[position])
    }

    inner class SboxChoiceViewHolder(
        private val itemBinding: ItemSboxChoiceBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun onBind(item: Sbox) {
            Log.d(TAG, "onBind --> sbox = $item")
            itemBinding.setVariable(44, item)

            itemBinding.imgLeft.setImageResource(item.iconSbox)

            // The click listener is replaced on every bind, so a recycled holder toggles only the
            // item it is bound to now.
            itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                // The checkbox is set here because the click changes only the model; without this
                // the row would show the old state until its next bind.
                itemBinding.chbItem.isChecked = item.isSelected
                checkBoxListener.invoke()
            }

            Log.d(TAG, "onBind: item.isSelected = ${item.isSelected}")
        }
    }
}
