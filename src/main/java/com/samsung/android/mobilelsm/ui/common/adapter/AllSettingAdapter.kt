/*
 * Shows one row per GroupParam, and each row holds a nested list of that group's params backed by
 * its own ParamAdapter. When a row is bound, it builds a new ParamAdapter, stores it in
 * listAdapter at the row's position and hands it the listSent check list. Calls at group level
 * (dim, show, notify a child) reach the children only through listAdapter, so they affect only
 * groups whose rows have been bound. setItems replaces the groups and the check list. updateGroups
 * also discards the stored child adapters.
 */
package com.samsung.android.mobilelsm.ui.common.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.features.GroupParam
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.ItemGroupSettingBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class AllSettingAdapter(
    private var groups: List<GroupParam>,
    private var settingsCallback: SettingsListener? = null,
    private var itemForParamDecoration: DividerItemForParamDecorator? = null
) :
    RecyclerView.Adapter<AllSettingAdapter.AllSettingViewHolder>() {

    companion object {
        private val TAG = AllSettingAdapter::class.simpleName
    }

    /**
     * The params passed to each new child adapter's setCheckList when a row binds; only setItems
     * changes it.
     */
    private var listSent : List<Param> = emptyList()
    /**
     * Entry i is the child adapter group i was last bound with: a rebound group replaces its entry.
     * It is null while group i is not bound.
     */
    private var listAdapter: MutableList<Pair<String, ParamAdapter>?> = mutableListOf()

    /**
     * Indices beyond listAdapter and null entries are skipped, so groups that were never bound are
     * left alone.
     */
    fun dimAllParamItems() {
        groups.forEachIndexed { index, _ ->
            if (listAdapter.size > index) {
                listAdapter[index]?.second?.dimAllParamItems()
            }
        }
    }

    fun showAllParamItems() {
        groups.forEachIndexed { index, _ ->
            if (listAdapter.size > index) {
                listAdapter[index]?.second?.showAllParamItems()
            }
        }
    }

    /**
     * Until rows bind again, dim, show and child-notify calls do nothing.
     */
    fun clearListAdapter() {
        listAdapter.clear()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllSettingViewHolder {
        val binding =
            ItemGroupSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllSettingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: AllSettingViewHolder, position: Int) {
        holder.onBind(groups[position], position)
    }

    fun notifyItemChangedAtChildPosition(groupPosition: Int, position: Int) {
        Log.d(
            TAG,
            "notifyItemChangedAtChildPosition --> groupPosition = $groupPosition, position = $position"
        )
        // If the group has no stored adapter, the call is ignored without error.
        if (listAdapter.size > groupPosition)
            listAdapter[groupPosition]?.second?.notifyItemChanged(position)
    }

    /**
     * Scans the groups in order and returns the first match as (group index, param index). For
     * example, a name found as the third param of the second group gives (1, 2). Returns null if
     * no group holds it.
     */
    fun getParamPositionByName(name: String): Pair<Int, Int>? {
        groups.forEach {
            val param = it.params.firstOrNull { it.name == name }
            if (param != null) {
                return Pair(groups.indexOf(it), it.params.indexOf(param))
            }
        }
        return null
    }


    inner class AllSettingViewHolder(private val binding: ItemGroupSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun onBind(groupParam: GroupParam, position: Int) {
            binding.group = groupParam
            binding.functionList.apply {
                // A reused holder already has the decoration.
                if (itemDecorationCount == 0) itemForParamDecoration?.let { addItemDecoration(it) }
                val adapter = ParamAdapter(
                    groupParam.params.toMutableList(),
                    position,
                    settingsCallback = settingsCallback
                )
                this@apply.adapter = adapter
                // Pads with nulls so that the slot for position exists. For example, with size 1
                // and position 3, two nulls are added (size 3), and the else branch then appends
                // the entry at index 3.
                while (listAdapter.size < position) listAdapter.add(null)
                if (position < listAdapter.size) listAdapter[position] = groupParam.name to adapter
                else listAdapter.add(groupParam.name to adapter)
                adapter.setCheckList(listSent)

                // Vertical scrolling is turned off so the inner list lays out fully and the outer
                // list handles scrolling.
                layoutManager = object: LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }

                Log.d(TAG, "onBind: Size adapter ${listAdapter.size} ---  ${groups.size}")

            }
            binding.executePendingBindings()
        }
    }

    /**
     * Unlike updateGroups, this keeps the old listAdapter entries; each entry is replaced when its
     * row rebinds.
     */
    fun setItems(newData: List<GroupParam>, listSent: List<Param>) {
        groups = newData
        this.listSent = listSent
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGroups(newGroups: List<GroupParam>) {
        // The stored child adapters are cleared first so that adapters from the old groups are not
        // reached through group indices.
        clearListAdapter()
        groups = newGroups.toList()
        notifyDataSetChanged()
    }

}
