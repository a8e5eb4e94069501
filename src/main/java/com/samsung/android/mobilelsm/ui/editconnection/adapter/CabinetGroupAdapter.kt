/*
 * Two row layouts, chosen by model type, share one expand set, a name tap that toggles it, and a
 * watcher factory. Each watcher writes the typed text into the group at its holder's current
 * position and then calls ipWatcher. Binding loads stored values with the watcher detached, so a
 * rebind is not taken as an edit. After every bind and toggle, reportExpandState checks the
 * positions given to setListItemId and calls the action only when the all-expanded answer changes.
 */
package com.samsung.android.mobilelsm.ui.editconnection.adapter

import android.text.Editable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinet8kBinding
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.editconnection.EditConnectionFragment
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType

/**
 * Cabinet group rows of the edit connection screen. Each row edits its group's IP address (and
 * the I/G IP for model types 2 and 3); 8K models (types 4 and 5) edit a forward and a backward
 * IP. Edits are written into the groups at once and reported through ipWatcher. Rows expand to
 * show their fields when their name is tapped.
 */
class CabinetGroupAdapter(
    private val fragment: EditConnectionFragment,
    private val cabinetGroupTypes: MutableList<CabinetGroupType>,
    private val ipWatcher: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Expanded rows, by position. */
    var selectedItems: SparseBooleanArray? = SparseBooleanArray()

    /**
     * Adapter positions checked by reportExpandState; while empty, the rows never count as all
     * expanded.
     */
    private var expandableIds: List<Int> = emptyList()
    private var onExpandChanged: ((Boolean) -> Unit)? = null
    /**
     * Starts as null so the first report always reaches the action, even when it is false.
     */
    private var lastAllExpanded: Boolean? = null

    /** action gets whether every expandable row is now expanded. */
    fun setAction(action: (Boolean) -> Unit) {
        // A report made before this is set still records lastAllExpanded, so an action set later
        // only hears of the next change.
        onExpandChanged = action
    }

    /** Rebinds the row so it is measured again with its current expand state. */
    fun updateHeightItem(position: Int) {
        // A position outside the list is ignored.
        if (position in cabinetGroupTypes.indices) notifyItemChanged(position)
    }

    fun setListItemId(ids: List<Int>) {
        // The ids are adapter positions, because isExpanded looks them up in selectedItems by
        // position; the list is copied, so later changes to the caller's list have no effect here.
        expandableIds = ids.toList()
    }

    /**
     * A null selectedItems counts as collapsed for every row.
     */
    private fun isExpanded(position: Int) = selectedItems?.get(position, false) == true

    private fun toggle(position: Int) {
        // The entry is deleted rather than set to false, so only expanded positions are stored.
        if (isExpanded(position)) selectedItems?.delete(position) else selectedItems?.put(position, true)
        notifyItemChanged(position)
        reportExpandState()
    }

    private fun reportExpandState() {
        // Example: with ids [0, 2] and rows 0 and 2 expanded the result is true; collapsing row 2
        // makes it false, and the action is called once with false.
        val allExpanded = expandableIds.isNotEmpty() && expandableIds.all { isExpanded(it) }
        if (allExpanded != lastAllExpanded) {
            lastAllExpanded = allExpanded
            onExpandChanged?.invoke(allExpanded)
        }
    }

    private fun groupName(position: Int): String =
        cabinetGroupTypes[position].cabinetGroup.name.ifBlank {
            // A blank name becomes the mixed-group string with the 1-based position, so row 0 is
            // shown with 1.
            fragment.getString(R.string.COM_MIS_SID_MIX_GROUP, position + 1)
        }

    /** Puts text into the field without passing it to the watcher, then attaches the watcher. */
    private fun EditText.setTextSilently(text: String, watcher: TextWatcherListener) {
        // Removing the watcher first keeps setText from calling afterTextChanged, which would
        // write the same value back and call ipWatcher while the row is only being bound.
        removeTextChangedListener(watcher)
        setText(text)
        addTextChangedListener(watcher)
    }

    private fun watcher(onChange: (String) -> Unit) = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable?) {
            // The group is updated before ipWatcher runs, so ipWatcher sees the new value.
            onChange(s.toString())
            ipWatcher()
        }
    }

    inner class GroupViewHolder(private val binding: ItemGroupCabinetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each watcher is made once per holder and finds its row at edit time. A recycled holder
         * therefore writes into the group it shows now, and getOrNull drops the edit when the
         * position is NO_POSITION.
         */
        private val ipWatcherText = watcher { text ->
            cabinetGroupTypes.getOrNull(bindingAdapterPosition)?.cabinetGroup?.ip = text
        }
        private val igIpWatcherText = watcher { text ->
            cabinetGroupTypes.getOrNull(bindingAdapterPosition)?.cabinetGroup?.igIp = text
        }

        fun bind(position: Int) {
            val item = cabinetGroupTypes[position]
            val expanded = isExpanded(position)
            with(binding) {
                txtGroupName.text = groupName(position)
                // bindingAdapterPosition is read at tap time, so the toggle follows the row if it
                // has moved since binding.
                txtGroupName.setOnClickListener { toggle(bindingAdapterPosition) }
                edtIpAddressLayout.visibility = if (expanded) View.VISIBLE else View.GONE
                edtIpAddress.setTextSilently(item.cabinetGroup.ip, ipWatcherText)
                // Only models 2 and 3 have an I/G IP; it can be edited while I/G IP is on.
                val hasIgIp = item.type == 2 || item.type == 3
                edtIgIpAddressLayout.visibility = if (expanded && hasIgIp) View.VISIBLE else View.GONE
                // The I/G field's enabled state comes from the fragment's current S-box, not from
                // the row; a value of 0.3 dims the field while it is off.
                val igEnabled = fragment.currentSbox?.enableIgIp == true
                edtIgIpAddressLayout.isEnabled = igEnabled
                edtIgIpAddress.alpha = if (igEnabled) 1.0f else 0.3f
                edtIgIpAddress.setTextSilently(item.cabinetGroup.igIp, igIpWatcherText)
            }
        }
    }

    inner class Group8kViewHolder(private val binding: ItemGroupCabinet8kBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Forward edits the first entry of cabinetGroupForB and backward the last, so with one
         * entry both fields edit the same one, and with none the edit is dropped.
         */
        private val forwardWatcher = watcher { text ->
            cabinetGroupTypes.getOrNull(bindingAdapterPosition)?.cabinetGroup
                ?.cabinetGroupForB?.firstOrNull()?.ip = text
        }
        private val backwardWatcher = watcher { text ->
            cabinetGroupTypes.getOrNull(bindingAdapterPosition)?.cabinetGroup
                ?.cabinetGroupForB?.lastOrNull()?.ip = text
        }

        fun bind(position: Int) {
            val group = cabinetGroupTypes[position].cabinetGroup
            val expanded = isExpanded(position)
            // The first layout holds the name and the forward IP; its I/G field is always hidden.
            with(binding.layoutCabinetGroup1) {
                txtGroupName.text = groupName(position)
                txtGroupName.setOnClickListener { toggle(bindingAdapterPosition) }
                edtIgIpAddressLayout.visibility = View.GONE
                edtIpAddressLayout.visibility = if (expanded) View.VISIBLE else View.GONE
                edtIpAddress.tag = "ForwardGroup"
                edtIpAddress.setTextSilently(group.cabinetGroupForB.firstOrNull()?.ip.orEmpty(), forwardWatcher)
            }
            with(binding.layoutCabinetGroup2) {
                // The whole second layout is hidden while the row is collapsed.
                root.visibility = if (expanded) View.VISIBLE else View.GONE
                edtNumOfCabinetsLayout.visibility = View.GONE
                edtIpAddress.tag = "BackwardGroup"
                edtIpAddress.setTextSilently(group.cabinetGroupForB.lastOrNull()?.ip.orEmpty(), backwardWatcher)
            }
        }
    }

    /**
     * Types 4 and 5 use the 8K layout; every other type uses the standard one.
     */
    override fun getItemViewType(position: Int): Int =
        if (cabinetGroupTypes[position].type == 4 || cabinetGroupTypes[position].type == 5) TYPE_8K
        else TYPE_GROUP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_8K) {
            Group8kViewHolder(ItemGroupCabinet8kBinding.inflate(inflater, parent, false))
        } else {
            GroupViewHolder(ItemGroupCabinetBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Group8kViewHolder -> holder.bind(position)
            is GroupViewHolder -> holder.bind(position)
        }
        // Reporting after each bind also covers rows bound after data or ids change, not only
        // taps; lastAllExpanded keeps repeated binds from calling the action again.
        reportExpandState()
    }

    override fun getItemCount(): Int = cabinetGroupTypes.size

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_8K = 1
    }
}
