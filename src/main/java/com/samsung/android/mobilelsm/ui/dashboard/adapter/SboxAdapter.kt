/*
 * Renders a list of Sbox devices as expandable dashboard rows, each holding a nested
 * GroupCabinetAdapter for the Sbox's cabinet groups that have a valid IP address. Data goes from
 * `data` through onBindViewHolder to SboxViewHolder.onBind, which sets up the expand/collapse view
 * and attaches an ExpandCollapseListener. That listener writes expanded and status changes back
 * into the Sbox objects and passes events on to the optional ViewCallback. The isInsideGroupSbox
 * flag changes the indent, the divider and which name is stored in MdcDataStore when a row is
 * selected.
 */
package com.samsung.android.mobilelsm.ui.dashboard.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxDeviceDashboardBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.utils.ext.changeConstraint
import java.util.Date

/**
 * setItems and setShouldBeExpand redraw the whole list with notifyDataSetChanged rather than
 * notifying for single items.
 */
@SuppressLint("NotifyDataSetChanged")
class SboxAdapter(
    var data: List<Sbox>,
    private val isInsideGroupSbox: Boolean = false,
    private val parentIsDimmed: Boolean = false,
    val callback: ViewCallback? = null
) : RecyclerView.Adapter<SboxAdapter.SboxViewHolder>() {

    /**
     * Empty by default and read only when a connected row is selected inside a group, so the
     * caller should set it before that can happen.
     */
    var groupDeviceName: String = ""

    fun setItems(newData: List<Sbox>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first Sbox whose ip matches, so a duplicate IP resolves to its
     * earliest position; returns null when no item matches.
     */
    fun getPositionOfItemByIP(ip: String): Int? {
        data.withIndex().firstOrNull { it.value.ip == ip }?.let {
            return it.index
        }
        return null
    }

    /**
     * Sets isExpanded on every item. With notify false, rows already shown keep their current
     * state until they are bound again, because a row reads isExpanded only during bind.
     */
    fun setShouldBeExpand(status: Boolean, notify: Boolean = true) {
        data.forEach { it.isExpanded = status }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    inner class SboxViewHolder(val binding: ItemSboxDeviceDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced with a new adapter on every bind, so a recycled holder never keeps the cabinet
         * list of another Sbox.
         */
        private var groupCabinetAdapter: GroupCabinetAdapter? = null

        fun onBind(position: Int) {
            val sbox = data[position]

            val listener = object : ExpandCollapseListener {
                override fun onExpandCollapse(status: Boolean, type: String) {
                    super.onExpandCollapse(status, type)
                    // Keeps the state on the model so that a later bind can restore it in the
                    // global layout callback below.
                    sbox.isExpanded = status
                    callback?.onExpandChild(type)
                }

                override fun onSelectedItem() {
                    super.onSelectedItem()
                    // Status 0 and 1 are handled as connected and 3 as dehumidifying; any other
                    // status makes the selection do nothing.
                    when (sbox.status) {
                        0, 1 -> {
                            onSelectedConnectedSbox()
                        }

                        // dehumidifying
                        3 -> {
                            onSelectedDehumidifyingSbox()
                        }

                        else -> {
                        }
                    }
                }

                override fun onDoneDehumidification() {
                    super.onDoneDehumidification()
                    Log.d(TAG, "onDoneDehumididication: Entry")
                    // Resets the Sbox and all of its cabinet groups to status 1 and restarts
                    // startTime now, so the rebind triggered by notifyItemChanged shows a runtime
                    // that counts from this moment.
                    sbox.status = 1
                    sbox.startTime = Date().time
                    // Change the status of all LSMs to the same status as the sbox
                    sbox.cabinetGroups.forEach { it.status = 1 }
                    notifyItemChanged(position)
                    callback?.onDoneDehumidifying(sbox)
                }

                private fun onSelectedDehumidifyingSbox() {
                    Log.d(TAG, "onSelectedDehumidifyingSbox: Entry")
                    // Sends the countdown value currently held by the view, not one recalculated
                    // from the model.
                    callback?.onSelectedDehumidifyingSbox(
                        sbox,
                        binding.expandCollapseView.currentTimeDehumidifying
                    )
                }

                private fun onSelectedConnectedSbox() {
                    with(MdcDataStore) {
                        // Inside a group the stored type is 0 and the stored name is
                        // groupDeviceName; otherwise the type is 1 and the Sbox's own name is
                        // stored.
                        setTypeOfDevice(if (isInsideGroupSbox()) 0 else 1)
                        setDeviceNameSelected(if (isInsideGroupSbox()) groupDeviceName else sbox.name)
                    }
                    callback?.onSelectedSbox(sbox, isInsideGroupSbox())
                }
            }

            with(binding) {
                // Disconnected rows cannot be clicked. They are dimmed only when the parent is not
                // already dimmed, so a row is never dimmed twice.
                rootOnClick = !sbox.isDisconnected
                shouldDim = if (parentIsDimmed) false else sbox.isDisconnected
                // Inside a group the expand view's start edge is tied to the glLeftForRecyclerView
                // guideline, which indents the row; otherwise it is tied to the parent's start.
                layoutSbox.changeConstraint(
                    layoutTargetId = expandCollapseView.id,
                    layoutDesId = if (isInsideGroupSbox()) glLeftForRecyclerView.id else ConstraintSet.PARENT_ID,
                    constraintFrom = ConstraintSet.START,
                    constraintTo = ConstraintSet.START
                )
                // True only for the final row of a nested list; for example, with 3 items only
                // position 2 passes this flag on to the cabinet adapter.
                val lastData =
                    isInsideGroupSbox() && position == this@SboxAdapter.itemCount - 1
                val validCabinetGroup = sbox.cabinetGroups.filter { it.isValidIPAddress() }
                recyclerViewCabinetGroup.adapter =
                    GroupCabinetAdapter(
                        data = validCabinetGroup,
                        sbox = sbox,
                        isLastItem = lastData,
                        viewCallback = callback,
                        isInsideGroupSbox = isInsideGroupSbox()
                    ).also {
                        groupCabinetAdapter = it
                    }

                // Add a listener for state changes of the SboxDeviceDashboard
                expandCollapseView.apply {
                    // Whether the row can expand depends on all groups, but the count in the title
                    // uses only the valid ones. For example, 3 groups with one invalid IP give
                    // "Name (2)" and the row can still expand.
                    val title = if (sbox.cabinetGroups.isEmpty()) {
                        setNeedToExpand(false)
                        sbox.name
                    } else {
                        setNeedToExpand(true)
                        "${sbox.name} (${validCabinetGroup.size})"
                    }
                    setTitle(title)
                    setDescription(sbox.ip)
                    setRootClickExpandEvent(sbox.isDisconnected)
                    setAlwaysShowDivider(isInsideGroupSbox())
                    setSourceName(sbox.sourceName)
                    setResolutionInformation(sbox.resolution)
                    // SIGNAGE shows no text. For LCD_VW over RS232, the first group counts as all
                    // or nothing: with 4 device ids it shows "4/4" if connected and "0/4" if not.
                    // In every other case it counts connected groups out of all groups, for
                    // example "2/3".
                    when {
                        sbox.modelType == ModelType.SIGNAGE -> {
                            setConnectedDevice("")
                        }

                        sbox.modelType == ModelType.LCD_VW && sbox.cableType == CableType.RS232 -> {
                            if (sbox.cabinetGroups.isNotEmpty()) {
                                if (sbox.cabinetGroups.first().isConnected) {
                                    setConnectedDevice(
                                        "Connected: ${sbox.cabinetGroups.first().listVWDeviceIds.size}/${sbox.cabinetGroups.first().listVWDeviceIds.size}"
                                    )
                                } else {
                                    setConnectedDevice(
                                        "Connected: ${0}/${sbox.cabinetGroups.first().listVWDeviceIds.size}"
                                    )
                                }
                            } else {
                                setConnectedDevice("Connected: ${0}/${0}")
                            }
                        }

                        else -> {
                            val connected =
                                sbox.cabinetGroups.count { it.isConnected }
                            setConnectedDevice("Connected: $connected/${sbox.cabinetGroups.size}")
                        }
                    }
                    // init the dehumi counter for the sbox if Sbox dehumidifying
                    if (sbox.status == 3) {
                        setDehumidificationStatus(sbox.calculateRemainingTime())
                    } else {
                        setRuntime(sbox.startTime, sbox.status)
                    }

                    setListener(listener)
                    setImgSubLeft(sbox.iconStatus)
                    setImgLeft(sbox.iconSbox)

                    // Waits until layout has finished so that the divider and expansion are
                    // applied to a measured view. The listener removes itself, so it runs once for
                    // each bind.
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // remove callback
                            viewTreeObserver.removeOnGlobalLayoutListener(this)

                            // Uses adapterPosition at layout time rather than the bound position,
                            // and hides the divider only on the last row of this adapter's data.
                            if (adapterPosition == (this@SboxAdapter.data.size - 1)) {
                                // DO NOT Draw the divider after the last item
                                setAlwaysShowDivider(false)
                            }
                            if (sbox.cabinetGroups.isNotEmpty()) {
                                setExpandStatus(sbox.isExpanded)
                            }
                        }
                    })
                    invalidate()
                }
            }
        }
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxViewHolder {
        val binding = ItemSboxDeviceDashboardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SboxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SboxViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = data.size

    fun isInsideGroupSbox(): Boolean {
        return isInsideGroupSbox
    }

    companion object {
        /**
         * Used as the tag for the log messages in the listener.
         */
        val TAG = SboxAdapter::class.simpleName
    }
}
