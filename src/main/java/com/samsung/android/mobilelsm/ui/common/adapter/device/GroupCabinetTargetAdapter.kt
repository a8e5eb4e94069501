/*
 * Binds each CabinetGroup of one Sbox to a RecyclerView row, filling the row's data-binding
 * variables from both the group and its owning Sbox. The row title depends on the Sbox model, and
 * the divider and icon indent depend on isInsideGroupSbox and isLastItem. Tapping a row of a
 * connected Sbox marks that group as the target, writes the device type to MdcDataStore and passes
 * the group and Sbox to the ViewCallback.
 */
package com.samsung.android.mobilelsm.ui.common.adapter.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemCabinetGroupDeviceBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.utils.ext.changeConstraint
import com.samsung.android.mobilelsm.utils.ext.gone

/**
 * isLastItem tells whether this Sbox is the last in its enclosing list, and together with
 * isInsideGroupSbox it decides which rows hide their divider.
 */
class GroupCabinetTargetAdapter(
  private var data: List<CabinetGroup>,
  private val sbox: Sbox,
  private var viewCallback: ViewCallback? = null,
  private val isInsideGroupSbox: Boolean = false, // SBox belongs in SBoxGroup
  private val isLastItem: Boolean = false,
) : RecyclerView.Adapter<GroupCabinetTargetAdapter.CabinetGroupViewHolder>() {

    companion object {
        private val TAG = GroupCabinetTargetAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CabinetGroupViewHolder {
        val binding = ItemCabinetGroupDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CabinetGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CabinetGroupViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class CabinetGroupViewHolder(
        private val binding: ItemCabinetGroupDeviceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: CabinetGroup) {
            binding.apply {
                // The binding gets the Sbox's full cabinetGroups list, which need not be the list
                // the adapter counts rows from.
                data = sbox.cabinetGroups
                cabinetGroup = item
                // Only IP_8K and IP_4K_PILLAR get a direction suffix: typeIp "f" picks the forward
                // string and any other value the backward one, giving " - " plus that text; other
                // models get an empty string.
                typeIP = when {
                    sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR -> {
                        val direction = itemView.context.getString(
                            if (item.typeIp == "f") {
                                R.string.LFD_SID_PCSW_CCAPR_FORWARD
                            } else {
                                R.string.backward
                            }
                        )
                        " - $direction"
                    }
                    else -> ""
                }

                // For LCD_VW over RJ45 the title shows the single id, while other cables show
                // listVWDeviceIds in its toString form; non-LCD models show the name and cabinet
                // count.
                cabinetGroupName = if (sbox.modelType == ModelType.LCD_VW) {
                    if (sbox.cableType == CableType.RJ45) {
                        itemView.context
                            .getString(R.string.lcd_device_id_title, item.id.toString())
                    } else {
                        itemView.context
                            .getString(
                                R.string.lcd_device_ids_title,
                                item.listVWDeviceIds.toString()
                            )
                    }
                } else {
                    itemView.context.getString(
                        R.string.cabinet_group_name,
                        item.name,
                        item.numOfCabinets.toString()
                    )
                }

                isLast = isLastItem
                isInsideGroupSbox = this@GroupCabinetTargetAdapter.isInsideGroupSbox
                val lastIndex = this@GroupCabinetTargetAdapter.data.size - 1
                // The adapter's final row loses its divider, but inside an Sbox group only if this
                // Sbox is also the last item. For example, with three groups, position 2 always
                // hides it when standalone, and inside a group only when isLastItem is true.
                if (isInsideGroupSbox && isLast && adapterPosition == lastIndex
                    || !isInsideGroupSbox && adapterPosition == lastIndex
                ) {
                    viewDivider.gone()
                }

                // Rows inside a group anchor the icon start to the child guideline, so they are
                // indented under the group header.
                val startIcon = if (isInsideGroupSbox) glLeftChild else glLeft
                layoutParent.changeConstraint(
                    imgCabinetIcon.id, startIcon.id, ConstraintSet.START, ConstraintSet.START
                )

                // Disconnected Sboxes get no click listener, so their rows cannot be selected.
                if (!sbox.isDisconnected) {
                    itemView.setOnClickListener {
                        item.isTarget = true
                        // typeOfDevice becomes 0 inside an Sbox group and 1 for a standalone Sbox.
                        val type = if (isInsideGroupSbox) 0 else 1
                        MdcDataStore.typeOfDevice = type
                        viewCallback?.onSelectedCabinetGroup(item, sbox)
                    }
                }

                shouldDim = !(cabinetGroup as CabinetGroup).isConnected
            }
        }
    }
}
