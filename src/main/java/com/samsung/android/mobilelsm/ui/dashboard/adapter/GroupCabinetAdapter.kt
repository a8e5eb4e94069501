/*
 * RecyclerView adapter that lists the cabinet groups of one Sbox, binding each row through data
 * binding. The view holder works out a forward or backward label, a title that depends on the Sbox
 * model and cable type, the divider visibility and the icon indent. If the Sbox is connected, it
 * also sets a click handler that records the device type in MdcDataStore and then passes the
 * selected group and its Sbox to the ViewCallback.
 */
package com.samsung.android.mobilelsm.ui.dashboard.adapter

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
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetDashboardBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.utils.ext.changeConstraint
import com.samsung.android.mobilelsm.utils.ext.gone

/**
 * isInsideGroupSbox marks a list nested under a group Sbox row, and isLastItem tells whether that
 * owning row is the last one; both affect the divider and the indent.
 */
class GroupCabinetAdapter(
    private var data: List<CabinetGroup>,
    private val sbox: Sbox,
    private var viewCallback: ViewCallback? = null,
    private val isInsideGroupSbox: Boolean = false,
    private val isLastItem: Boolean = false
) : RecyclerView.Adapter<GroupCabinetAdapter.GroupCabinetViewHolder>() {
    companion object {
        private val TAG = GroupCabinetAdapter::class.simpleName
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupCabinetViewHolder {
        val binding = ItemGroupCabinetDashboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupCabinetViewHolder(binding)
    }

    override fun onBindViewHolder(holderCabinet: GroupCabinetViewHolder, position: Int) {
        holderCabinet.onBind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }


    inner class GroupCabinetViewHolder(private val binding: ItemGroupCabinetDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: CabinetGroup) {

            // Parity of the group index picks the label: index 2 gives the forward string and
            // index 3 gives the backward string.
            val typeIp = if (item.index % 2 == 0) {
                itemView.context.getString(R.string.LFD_SID_PCSW_CCAPR_FORWARD)
            } else {
                itemView.context.getString(R.string.backward)
            }

            binding.apply {
                cabinetGroup = item
                isLast = isLastItem
                // The is8K flag is true for IP_8K and also for IP_4K_PILLAR models.
                is8K = sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR
                typeIP = typeIp
                // LCD_VW models connected by RJ45 show a single device id, other cable types show
                // the whole id list through toString, and non-LCD models show the group name with
                // its cabinet count.
                cabinetGroupName = if (sbox.modelType == ModelType.LCD_VW) {
                    if (sbox.cableType == CableType.RJ45) {
                        itemView.context.getString(
                            R.string.lcd_device_id_title,
                            item.id.toString()
                        )
                    } else {
                        itemView.context.getString(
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

                // The divider is hidden on the final row. In a nested list it is hidden only when
                // the owning row is also last, so with three groups and isLastItem false, row 2
                // keeps its divider.
                if ((isInsideGroupSbox && isLast && adapterPosition == (this@GroupCabinetAdapter.data.size - 1)) || (!isInsideGroupSbox && adapterPosition == (this@GroupCabinetAdapter.data.size - 1))) {
                    viewDivider.gone()
                }

                // Nested lists anchor the icon's start to the child guideline so they appear
                // indented under their parent row.
                layoutParent.changeConstraint(
                    imgCabinetIcon.id,
                    if (isInsideGroupSbox) glLeftChild.id else glLeft.id,
                    ConstraintSet.START,
                    ConstraintSet.START
                )

                // No click listener is set for a disconnected Sbox, so its rows cannot be
                // selected.
                if (!sbox.isDisconnected) {
                    itemView.setOnClickListener {
                        // Device type 0 is stored for groups reached through a group Sbox and 1
                        // for standalone ones.
                        MdcDataStore.setTypeOfDevice(if (isInsideGroupSbox) 0 else 1)
                        viewCallback?.onSelectedCabinetGroup(item, sbox)
                    }
                }
                // This reads back the cabinetGroup that was just assigned, so it is non-null here;
                // groups that are not connected are drawn dimmed.
                shouldDim = !cabinetGroup!!.isConnected
            }
        }
    }
}
