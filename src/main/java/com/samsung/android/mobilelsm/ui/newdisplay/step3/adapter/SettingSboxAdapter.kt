/*
 * Lists Sbox rows where a tap toggles the Sbox and copies its new state to those of its cabinet
 * groups with a valid IP address, then reports the Sbox and its position through the optional
 * callback. unselectedRemainSboxs clears every other Sbox and all of their cabinet groups and then
 * redraws the whole list. This lets a caller keep only the row at the given position selected.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxSettingBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.common.CustomViewHolder

class SettingSboxAdapter constructor(
    private var sboxs: List<Sbox>,
    private val callback: ViewCallback? = null
) : RecyclerView.Adapter<CustomViewHolder>() {

    companion object {
        private val TAG = SettingSboxAdapter::class.java.simpleName
    }

    /**
     * Groups of the other Sbox entries are cleared whatever their IP, unlike a tap, which touches
     * only valid ones. A position outside the list clears every entry.
     */
    fun unselectedRemainSboxs(position: Int) {
        sboxs.forEachIndexed { index, sbox ->
            if (index != position) {
                sbox.isSelected = false
                sbox.cabinetGroups.forEach {
                    it.isSelected = false
                }
            }
        }
        // Any row may have changed, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            ItemSboxSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = sboxs.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val binding = holder.binding as ItemSboxSettingBinding
        val newModel = sboxs[position]
        binding.device = newModel
        // The filter runs at bind time, so a tap affects only the groups that were valid when the
        // row was last bound.
        val validCabinetGroup = newModel.cabinetGroups.filter {
            it.isValidIPAddress()
        }
        binding.root.setOnClickListener {
            newModel.isSelected = !newModel.isSelected
            validCabinetGroup.forEach {
                it.isSelected = newModel.isSelected
            }
            binding.chbItemSbox.isChecked = newModel.isSelected
            // The position is the one captured at bind time, not read when the tap happens.
            callback?.onCheckedSbox(newModel, position)
        }
        binding.executePendingBindings()

    }
}
