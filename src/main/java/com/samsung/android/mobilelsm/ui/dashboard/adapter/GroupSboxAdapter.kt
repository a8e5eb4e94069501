/*
 * RecyclerView adapter for Sbox groups, where each row holds an expand/collapse view that wraps a
 * nested SboxAdapter for the group's Sboxes. Expanded state lives on the SboxGroup and Sbox models
 * rather than in the views, so setShouldBeExpand, handleCollapseItem and the row listener change
 * the models and rebinding shows the result. Expand toggles and group selection are reported to
 * the ViewCallback, and a selection also writes the group name and device type to MdcDataStore.
 */
package com.samsung.android.mobilelsm.ui.dashboard.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxDashboardBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback

class GroupSboxAdapter(
    private var data: List<SboxGroup>,
    val callback: ViewCallback? = null
) :
    RecyclerView.Adapter<GroupSboxAdapter.GroupSboxViewHolder>() {
    companion object {
        private val TAG = GroupSboxAdapter::class.simpleName
    }

    /**
     * Because the whole list is swapped, every row is rebound.
     */
    fun setItems(newData: List<SboxGroup>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * This returns the index of the first group that holds an Sbox with this ip, or null if no
     * group does.
     */
    fun getPositionByIp(ip: String) =
        data.withIndex().find { value ->
            value.value.listSbox.map { it.ip }.contains(ip)
        }?.index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSboxViewHolder {
        val binding = ItemGroupSboxDashboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupSboxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupSboxViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Collapsing happens only when the group is already marked collapsed: its Sboxes are then
     * collapsed too and the row is redrawn. The return value is the group's expanded flag, and
     * nothing changes if that flag is true.
     */
    fun handleCollapseItem(position: Int): Boolean {
        val selectedGroupSbox = data[position]
        if (!selectedGroupSbox.isExpanded) {
            for (sboxGroup in selectedGroupSbox.listSbox) {
                sboxGroup.isExpanded = false
            }

            notifyItemChanged(position)
        }
        return selectedGroupSbox.isExpanded
    }

    /**
     * This applies the status to every group and to each of its Sboxes; with notify false the
     * caller must refresh the list itself.
     */
    fun setShouldBeExpand(status: Boolean, notify: Boolean = true) {
        data.forEach { it.isExpanded = status
        it.listSbox.forEach {sbox ->
            sbox.isExpanded = status
        }
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    inner class GroupSboxViewHolder(private val binding: ItemGroupSboxDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is captured by the listener below and later passed to onExpandChild, so it
         * is the position at bind time.
         */
        fun onBind(position: Int) {
            Log.d(TAG, "onBind: Entry")
            val group = data[position]
            val listener = object : ExpandCollapseListener {
                override fun onExpandCollapse(status: Boolean, type: String) {
                    super.onExpandCollapse(status, type)
                    // Saving the status on the model lets a later rebind restore it through
                    // setExpandStatus.
                    group.isExpanded = status
                    callback?.onExpandChild(type, position)
                }

                override fun onSelectedItem() {
                    super.onSelectedItem()
                    // A selection is ignored when the group is empty or has no Sbox with status 1;
                    // otherwise the first Sbox is reported, even if that Sbox is not the active
                    // one.
                    if (group.listSbox.isNotEmpty()) {
                        if (group.listSbox.none { it.status == 1 }) {
                            return
                        }
                        
                        MdcDataStore.setDeviceNameSelected(name = group.name)
                        MdcDataStore.setTypeOfDevice(0)
                        callback?.onSelectedSbox(
                            group.listSbox[0],
                            false
                        )
                    }
                }
            }

            binding.apply {
                // The row dims only when every Sbox is disconnected; all is true for an empty
                // list, so an empty group dims too.
                shouldDim = group.listSbox.all { it.isDisconnected }
                // The true argument marks the child list as nested, and the dim flag is passed
                // down to it.
                val sboxAdapter =
                    SboxAdapter(group.listSbox, true, shouldDim == true, this@GroupSboxAdapter.callback)

                recyclerViewSbox.adapter = sboxAdapter
                sboxAdapter.groupDeviceName = group.name

                expandCollapseView.apply {
                    setTitle("${group.name} (${group.listSbox.size})")
                    setListener(listener, "Sbox Group")
                    // The expand state is applied after the next layout pass, and the listener
                    // removes itself first so it runs only once for each bind.
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            expandCollapseView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setExpandStatus(group.isExpanded)
                        }
                    })
                    invalidate()
                }
            }
        }
    }
}
