/*
 * Shows a list of Sbox devices, each row being an expand/collapse view that holds a nested
 * GroupCabinetTargetAdapter of the Sbox's cabinet groups whose IP address is valid. setItems swaps
 * the whole list and rebinds every row, and onBind copies the current Sbox into the data binding,
 * builds the nested list and sets up the row's listener. Listener events change the bound Sbox
 * object itself (isExpanded, isTarget, status), refresh that row and pass the event on to the
 * optional ViewCallback. Selecting a connected Sbox also writes the device type and name into
 * MdcDataStore before the callback is called.
 */
package com.samsung.android.mobilelsm.ui.common.adapter.device

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxDeviceBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.utils.ext.changeConstraint
import java.util.Date

class SboxTargetAdapter(
    private var data: List<Sbox>,
    private val parentIsDimmed: Boolean = false,
    val isInsideGroupSbox: Boolean = false,
    private val callback: ViewCallback? = null
): RecyclerView.Adapter<SboxTargetAdapter.SboxTargetViewHolder>() {
    /**
     * Read only while binding non-LCD rows; showCabinetGroup does not notify, so a change reaches
     * only rows bound later.
     */
    private var isShowCabinetGroup = false
    /**
     * Written to MdcDataStore instead of the Sbox name when a connected Sbox inside a group is
     * selected.
     */
    var groupDeviceName: String = ""

    companion object {
        private val TAG = SboxTargetAdapter::class.simpleName
    }

    fun setItems(newData: List<Sbox>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Gives the index of the first Sbox whose IP matches, or null instead of -1 when none does.
     */
    fun getPositionOfItemByIP(ip: String): Int? {
        return data.indexOfFirst {
            it.ip == ip
        }.takeIf { it != -1 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxTargetViewHolder =
        ItemSboxDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            SboxTargetViewHolder(this)
        }

    override fun onBindViewHolder(holderTarget: SboxTargetViewHolder, position: Int) {
        holderTarget.onBind(position)
    }

    override fun getItemCount(): Int = data.size

    fun showCabinetGroup(show: Boolean) {
        isShowCabinetGroup = show
    }

    inner class SboxTargetViewHolder(val binding: ItemSboxDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

        private var groupCabinetTargetAdapter: GroupCabinetTargetAdapter? = null

        fun onBind(position: Int) {
            // The listener below keeps this position and this Sbox instance, and uses them on
            // later events.
            val currentSbox = data[position]
            binding.apply {
                data = this@SboxTargetAdapter.data
                isInsideGroupSbox = this@SboxTargetAdapter.isInsideGroupSbox
                sbox = currentSbox
                // A dimmed parent turns off dimming here; otherwise only disconnected Sboxes are
                // dimmed.
                shouldDim = if (parentIsDimmed) false else currentSbox.isDisconnected
                rootOnClick = currentSbox.isDisconnected.not()
                // Inside a group the row starts at the left guideline, which indents it; otherwise
                // it starts at the parent's edge.
                layoutSbox.changeConstraint(
                    expandCollapseView.id,
                    if (this@SboxTargetAdapter.isInsideGroupSbox) glLeftForRecyclerView.id else ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    ConstraintSet.START
                )
                // The title count uses this filtered list, so an Sbox with 3 cabinet groups, one
                // with an invalid IP, shows "Name (2)".
                val validCabinetGroupList = currentSbox.cabinetGroups.filter { it.isValidIPAddress() }
                // Only the last row of a list nested in a group gets bottom padding.
                val isShowBottomPadding = this@SboxTargetAdapter.isInsideGroupSbox && position == itemCount - 1
                // A new nested adapter is built on every bind, and the field keeps the latest one.
                recyclerViewCabinetGroup.adapter =
                    GroupCabinetTargetAdapter(
                        validCabinetGroupList,
                        currentSbox,
                        callback,
                        isInsideGroupSbox = this@SboxTargetAdapter.isInsideGroupSbox,
                        isLastItem = isShowBottomPadding
                    ).also {
                        groupCabinetTargetAdapter = it
                    }
                expandCollapseView.apply {
                    // LCD-type Sboxes never expand and show no cabinet group count.
                    if (currentSbox.isLCDType) {
                        setTitle(currentSbox.name)
                        setNeedToExpand(false)
                    } else {
                        setTitle("${currentSbox.name} (${validCabinetGroupList.size})")
                        setNeedToExpand(isShowCabinetGroup)
                    }
                    setDescription(currentSbox.ip)
                    setRootClickExpandEvent(currentSbox.isDisconnected)
                    if (this@SboxTargetAdapter.isInsideGroupSbox.not()) {
                        setAlwaysShowDivider(false)
                    }
                    setListener(object : ExpandCollapseListener {
                        override fun onCheckboxListener() {
                            super.onCheckboxListener()
                        }

                        override fun onReset(type: String) {
                            super.onReset(type)
                        }

                        override fun onExpandCollapse(isExpand: Boolean, type: String) {
                            super.onExpandCollapse(isExpand, type)
                            currentSbox.isExpanded = isExpand
                            // Rebinding the row puts the stored isExpanded back on the view
                            // through the layout listener below.
                            if (!currentSbox.isDisconnected) notifyItemChanged(position)
                            callback?.onExpandChild(type)
                        }

                        override fun onSelectedItem() {
                            super.onSelectedItem()
                            Log.d(TAG, "onSelectedItem: Entry, IP: ${currentSbox.ip}")
                            currentSbox.isExpanded = false
                            currentSbox.isTarget = false
                            // Only status 1 and 3 lead to an action; any other status just leaves
                            // isExpanded and isTarget cleared.
                            if (!currentSbox.isDisconnected) {
                                // 1: connected, 3: dehumidifying
                                when (currentSbox.status) {
                                    1 -> {
                                        onSelectedConnectedSbox()
                                    }
                                    3 -> {
                                        onSelectedDehumidifyingSbox()
                                    }
                                }
                            }
                        }

                        override fun onDoneDehumidification() {
                            super.onDoneDehumidification()
                            Log.d(TAG, "onDoneDehumididication: Entry")
                            currentSbox.apply {
                                // The Sbox and every one of its cabinet groups go back to status
                                // 1, and startTime becomes the current time in milliseconds.
                                status = 1
                                startTime = Date().time
                                cabinetGroups.forEach {
                                    it.status = 1
                                }
                                notifyItemChanged(position)
                                callback?.onDoneDehumidifying(this)
                            }
                        }

                        private fun onSelectedConnectedSbox() {
                            MdcDataStore.apply {
                                // Type 0 marks an Sbox inside a group, which is then reported
                                // under groupDeviceName; type 1 marks a standalone Sbox reported
                                // under its own name.
                                typeOfDevice = if (this@SboxTargetAdapter.isInsideGroupSbox) 0 else 1
                                deviceNameSelected = if (this@SboxTargetAdapter.isInsideGroupSbox) groupDeviceName else currentSbox.name
                            }
                            callback?.onSelectedSbox(currentSbox, this@SboxTargetAdapter.isInsideGroupSbox)
                        }

                        private fun onSelectedDehumidifyingSbox() {
                            Log.d(TAG, "onSelectedDehumidifyingSbox: Entry")
                            callback?.onSelectedDehumidifyingSbox(currentSbox, expandCollapseView.currentTimeDehumidifying)
                        }
                    })

                    setImgSubLeft(currentSbox.iconStatus)
                    setImgLeft(currentSbox.iconSbox)
                    // The expand state and last-row divider are applied only after layout, and the
                    // listener removes itself first so it runs once per bind.
                    this.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            expandCollapseView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // The divider is hidden on the last row; adapterPosition is read when
                            // layout happens, not when binding.
                            if (adapterPosition == this@SboxTargetAdapter.data.size - 1) {
                                setAlwaysShowDivider(false)
                            }
                            setExpandStatus(currentSbox.isExpanded)
                        }
                    })
                    invalidate()
                }
            }
        }
    }
}
