package com.samsung.android.mobilelsm.ui.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxWithCheckboxBinding

/**
 * S-boxes with a check box, for choosing the members of an S-box group. A tap flips the S-box's
 * isSelected and calls callBack. With onCheckCount given, the last checked S-box cannot be
 * unchecked: onCheckCount is called instead.
 */
class EditSboxGroupAdapter(
    private var listOfSbox: List<Sbox>,
    private val callBack: () -> Unit,
    private val onCheckCount: (() -> Unit)? = null
) : RecyclerView.Adapter<EditSboxGroupAdapter.SboxViewHolder>() {

    /**
     * The whole list is replaced, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Sbox>) {
        listOfSbox = list
        notifyDataSetChanged()
    }

    inner class SboxViewHolder(private val binding: ItemSboxWithCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sbox: Sbox) {
            binding.sbox = sbox
            binding.executePendingBindings()
            // The row and the check box share one handler, and the rebind in onToggle overwrites
            // the check box's own flip with isSelected.
            binding.root.setOnClickListener { onToggle(sbox) }
            binding.cbSbox.setOnClickListener { onToggle(sbox) }
        }

        private fun onToggle(sbox: Sbox) {
            // Counts every S-box in the list, not just the rows on screen; unchecking the only
            // checked one would leave the group empty.
            val isLastChecked = sbox.isSelected && listOfSbox.count { it.isSelected } == 1
            // Without onCheckCount the last S-box can be unchecked, leaving none selected.
            if (isLastChecked && onCheckCount != null) {
                onCheckCount.invoke()
            } else {
                sbox.isSelected = !sbox.isSelected
                callBack()
            }
            // Rebinding also puts the check box back when the change was refused.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { notifyItemChanged(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxViewHolder =
        SboxViewHolder(ItemSboxWithCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SboxViewHolder, position: Int) {
        holder.bind(listOfSbox[position])
    }

    override fun getItemCount(): Int = listOfSbox.size
}
