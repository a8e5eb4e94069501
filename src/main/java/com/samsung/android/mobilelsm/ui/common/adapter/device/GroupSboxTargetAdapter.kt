/*
 * Lists SboxGroup rows, each an expand/collapse header holding a nested SboxTargetAdapter for the
 * group's Sboxes. Expansion state is stored on the SboxGroup and Sbox objects themselves:
 * setShouldBeExpand and handleCollapseItem change it and refresh rows, and each bind reapplies it.
 * showCabinetGroup only sets a flag without notifying, so it takes effect on the next bind.
 * Selecting a group writes its name and device type to MdcDataStore, and expanding or collapsing
 * one reports to the ViewCallback.
 */
package com.samsung.android.mobilelsm.ui.common.adapter.device

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxDeviceBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback

class GroupSboxTargetAdapter(
    private var data: List<SboxGroup>,
    val callback: ViewCallback? = null,
) : RecyclerView.Adapter<GroupSboxTargetAdapter.GroupSboxTargetViewHolder>() {
    companion object {
        private val TAG = GroupSboxTargetViewHolder::class.simpleName
    }

    private var context: Context? = null

    fun setItems(newData: List<SboxGroup>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first group containing an Sbox with this ip, or null if no group
     * has it.
     */
    fun getPositionByIp(ip: String): Int? {
        val item = data.withIndex()
            .find { it.value.listSbox.map { sbox -> sbox.ip }.contains(ip) }
        return item?.index
    }

    /**
     * When the group at position is collapsed, every child Sbox is collapsed too and the row is
     * redrawn. The return value is the group's expanded state, so false means it was collapsed.
     */
    fun handleCollapseItem(position: Int): Boolean {
        val sboxGroup = data[position]
        if (!sboxGroup.isExpanded) {
            sboxGroup.listSbox.forEach { sbox -> sbox.isExpanded = false }
            notifyItemChanged(position)
        }
        return sboxGroup.isExpanded
    }

    /**
     * Sets every group and every Sbox to the same expanded state. Passing shouldNotify false lets
     * the caller update the data without redrawing yet.
     */
    fun setShouldBeExpand(status: Boolean, shouldNotify: Boolean = true) {
        data.forEach {
            it.isExpanded = status
            it.listSbox.forEach { sbox -> sbox.isExpanded = status }
        }

        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSboxTargetViewHolder {
        context = parent.context
        val binding = ItemGroupSboxDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupSboxTargetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupSboxTargetViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = data.size

    private var isShowCabinetGroup = false

    fun showCabinetGroup(isShow: Boolean) {
        isShowCabinetGroup = isShow
    }

    inner class GroupSboxTargetViewHolder(
        private val binding: ItemGroupSboxDeviceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var sboxTargetAdapter: SboxTargetAdapter? = null

        /**
         * The listener captures this position and item, so its callbacks act on the group bound
         * here.
         */
        fun onBind(position: Int) {
            Log.d(TAG, "onBind: Entry")
            val item = data[position]

            val listener = object : ExpandCollapseListener {
                override fun onExpandCollapse(status: Boolean, type: String) {
                    super.onExpandCollapse(status, type)
                    // Storing the state on the model lets a later rebind restore it at
                    // setExpandStatus.
                    item.isExpanded = status
                    callback?.onExpandChild(type, position)
                }

                override fun onSelectedItem() {
                    super.onSelectedItem()

                    // all returns true for an empty listSbox, so an empty group is never selected.
                    if (item.listSbox.all { it.status == 2 }) {
                        // Leave the selection unchanged if every SBox has status 2
                        return
                    }

                    // Select this Sbox group as the device
                    MdcDataStore.deviceNameSelected = item.name
                    MdcDataStore.typeOfDevice = 0
                }
            }

            binding.apply {

                // Dimming needs every Sbox disconnected; an empty group is also dimmed.
                shouldDim = item.listSbox.all { it.isDisconnected }
                // A new nested adapter is built on every bind, so it always reflects the current
                // listSbox and isShowCabinetGroup.
                recyclerViewSbox.adapter = SboxTargetAdapter(
                    item.listSbox,
                    shouldDim == true,
                    isInsideGroupSbox = true,
                    callback = callback,
                ).apply {
                    showCabinetGroup(this@GroupSboxTargetAdapter.isShowCabinetGroup)
                    groupDeviceName = item.name
                    sboxTargetAdapter = this
                }

                expandCollapseView.apply {
                    // The title shows the name and Sbox count, e.g. a group named Lobby with three
                    // Sboxes shows "Lobby (3)".
                    setTitle("${item.name} (${item.listSbox.size})")
                    setListener(listener, "Sbox Group")
                    // The stored expand state is applied only after the next layout pass, and the
                    // listener removes itself so it runs once per bind.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setExpandStatus(item.isExpanded)
                        }
                    })
                    invalidate()
                }
            }
        }
    }
}
