/*
 * Shows one row per CabinetGroup with a selection control, a divider between rows and a direction
 * label picked from the group's index parity. A tap flips the group's isSelected flag in place,
 * updates the control and hands the group to checkBoxListener. Selection state lives in the
 * CabinetGroup objects themselves, so it survives rebinding.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.databinding.ItemCabinetSettingBinding
import com.samsung.android.mobilelsm.ui.common.CustomViewHolder

class SettingCabinetGroupAdapter constructor(
    private val isModel8K: Boolean,
    private val cabinetGroups: List<CabinetGroup>,
    private val checkBoxListener: ((CabinetGroup) -> Unit),
) : RecyclerView.Adapter<CustomViewHolder>() {

    companion object {
        private val TAG = SettingCabinetGroupAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            ItemCabinetSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = cabinetGroups.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val binding = holder.binding as ItemCabinetSettingBinding

        // Only the last row hides its divider; with three groups, position 2 has none and
        // positions 0 and 1 show one.
        if (position == cabinetGroups.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        val newModel = cabinetGroups[position]
        // An even index picks the LFD_SID_PCSW_CCAPR_FORWARD string and an odd one picks backward;
        // index 3 gives mod 1, so the row reads backward.
        val mod = newModel.index % 2

        val typeIP =
            holder.itemView.context.getString(if (mod == 0) R.string.LFD_SID_PCSW_CCAPR_FORWARD else R.string.backward)

        binding.device = newModel
        binding.is8K = isModel8K
        binding.typeIP = typeIP
        // The checked state is reset from the model on every bind because recycled holders would
        // otherwise show an earlier row's state.
        binding.rbItemGroup.isChecked = newModel.isSelected

        // The model is toggled before the view and the listener, so checkBoxListener always sees
        // the new value.
        binding.root.setOnClickListener {
            newModel.isSelected = !newModel.isSelected
            binding.rbItemGroup.isChecked = newModel.isSelected
            checkBoxListener(newModel)
        }

        // Applying the bindings now means the row is drawn with this group's values rather than
        // stale ones.
        binding.executePendingBindings()

    }
}
