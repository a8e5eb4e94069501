/*
 * Shows SboxGroup rows, each with an expand/collapse header, a group checkbox and a nested list of
 * its Sbox children driven by SboxChoiceAdapter. Selection lives in the group and Sbox objects:
 * ticking a group gives all its children the same value, while toggling a child lets the group
 * update its flag through checkChildrenSelected and syncs the header checkbox. Both paths then
 * call callback.checkAllItems so the screen can refresh its totals. Expanding or collapsing stores
 * isExpanded on the group and reports the row position through callback.onExpandChild, and type
 * decides which children each group lists.
 */
package com.samsung.android.mobilelsm.ui.createreport.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxWithCheckboxBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class SboxGroupChoiceAdapter(
    private var groupSboxs: List<SboxGroup>,
    private val type : Int,
    val callback: ViewCallback? = null
) : RecyclerView.Adapter<SboxGroupChoiceAdapter.SboxGroupChoiceViewHolder>() {

    companion object {
        private const val TAG = "SboxGroupChoiceAdapter"
    }

    /**
     * Groups and children are set alike, including children that the type 1 filter hides.
     */
    fun checkAllGroups(value: Boolean) {
        for (sgroup in groupSboxs) {
            sgroup.isSelected = value
            for (s in sgroup.listSbox) {
                s.isSelected = value
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxGroupChoiceViewHolder {
        return SboxGroupChoiceViewHolder(
            ItemGroupSboxWithCheckboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return groupSboxs.size
    }

    override fun onBindViewHolder(holder: SboxGroupChoiceViewHolder, position: Int) {
        // The holder receives the position, not the group, because its listener captures that
        // position for onExpandChild.
        holder.onBind(position)
    }

    inner class SboxGroupChoiceViewHolder(
        private val itemBinding: ItemGroupSboxWithCheckboxBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private lateinit var sboxAdapter: SboxChoiceAdapter

        fun onBind(position: Int) {
            Log.d(TAG, "onBind: Entry")

            itemBinding.setVariable(22, groupSboxs[position])

            val sboxGroup = groupSboxs[position]

            // A new listener is built on each bind, so it captures the group and position shown
            // now.
            val listener = object : ExpandCollapseListener {

                override fun onExpandCollapse(status: Boolean, type: String) {
                    sboxGroup.isExpanded = status
                    callback?.onExpandChild(type, position)
                }

                override fun onCheckboxListener() {
                    // Example: a group with isSelected false and three children ends with the
                    // group and all three children true, even children filtered out of the list.
                    sboxGroup.isSelected = !sboxGroup.isSelected
                    sboxGroup.listSbox.forEach {
                        it.isSelected = sboxGroup.isSelected
                    }
                    // The child list's current adapter is refreshed; it is null when the filtered
                    // list is empty.
                    itemBinding.recyclerViewSbox.adapter?.notifyDataSetChanged()
                    callback?.checkAllItems()
                }
            }

            // recyclerview
            itemBinding.recyclerViewSbox.apply {
                ContextCompat.getDrawable(context, R.drawable.divider)?.also {
                    // The decoration is added once per reused RecyclerView.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(DividerItemForParamDecorator(it, 10))
                    }
                }

                // type 1 lists only sboxs with status 1, type 2 lists all of them
                val listSboxs = when (type) {
                    1 -> {
                        sboxGroup.listSbox.filter { sbox ->
                            sbox.status == 1
                        }
                    }
                    2 -> {
                        sboxGroup.listSbox
                    }
                    else -> mutableListOf<Sbox>()
                }

                // With an empty list the child adapter is cleared, so a reused holder does not
                // show the previous group's children.
                if (listSboxs.isNotEmpty()) {
                    // Runs after a child row is toggled: the group updates its flag through
                    // checkChildrenSelected, and the header checkbox then takes
                    // sboxGroup.isSelected.
                    sboxAdapter = SboxChoiceAdapter(listSboxs) {
                        sboxGroup.checkChildrenSelected()
                        itemBinding.expandCollapseView.findViewById<CheckBox>(R.id.chbItem).isChecked = sboxGroup.isSelected
                        callback?.checkAllItems()
                    }
                    adapter = sboxAdapter
                } else {
                    adapter = null
                }
            }

            itemBinding.expandCollapseView.apply {
                Log.d(TAG, "onBind: ${sboxGroup.isSelected}")
                // Set on every bind so a reused header does not keep the previous group's tick.
                findViewById<CheckBox>(R.id.chbItem).isChecked = sboxGroup.isSelected
                // Example: group "A" with 3 children shows "A (3)"; the count covers all children
                // even when type 1 lists fewer.
                setTitle(sboxGroup.name + " (${sboxGroup.listSbox.size})")
                setListener(listener, "Sbox Group")

                // The expand state is applied after the next layout pass, and the listener removes
                // itself so each bind applies it once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setExpandStatus(sboxGroup.isExpanded)
                    }
                })
            }
        }
    }

    /**
     * Acts only when the group is collapsed: it sets isExpanded false on every child and rebinds
     * that row. An expanded group is left as it is.
     */
    fun handleCollapseItem(position: Int) {
        val group = groupSboxs[position]
        if (!group.isExpanded) {
            for (sbox in group.listSbox) {
                sbox.isExpanded = false
            }
            notifyItemChanged(position)
        }
    }
}
