/*
 * Shows the cabinet groups of one Sbox as rows in a data-bound layout and wires two clicks. The
 * row action passes its group to onListener unless the adapter was built disabled. The checkbox
 * copies its state onto every cabinet of the group, calls onCheckedListener, then redraws that
 * row. insertCabinetGroupList must run before the list is measured.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSwGroupCabinetBinding

class SWCabinetGroupAdapter(
    private val sbox: Sbox,
    private val onCheckedListener: () -> Unit, //check box 클릭
    private val isDisable: Boolean,
    private val onListener: (CabinetGroup) -> Unit

) : RecyclerView.Adapter<SWCabinetGroupAdapter.SWUpdateCabinetGroupViewHolder>() {

    /**
     * Set only by insertCabinetGroupList; reading it earlier, as getItemCount does, throws.
     */
    private lateinit var cabinetGroupList: List<CabinetGroup>

    /**
     * Keeps the caller's list reference and rebinds every row, which also refreshes each last-row
     * flag.
     */
    fun insertCabinetGroupList(cabinetGroupList: List<CabinetGroup>) {
        this.cabinetGroupList = cabinetGroupList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SWUpdateCabinetGroupViewHolder {
        val binding: ItemSwGroupCabinetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sw_group_cabinet,
            parent,
            false
        )
        return SWUpdateCabinetGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SWUpdateCabinetGroupViewHolder, position: Int) {
        // Both run on each bind, so a recycled holder's listeners always capture the group it now
        // shows.
        holder.bindData(cabinetGroupList[position])
        holder.bindEvent(cabinetGroupList[position])
    }

    override fun getItemCount(): Int {
        return cabinetGroupList.size
    }

    inner class SWUpdateCabinetGroupViewHolder(private val binding: ItemSwGroupCabinetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(cabinetGroup: CabinetGroup) {

            // typeIP
            val typeIp =
                if (sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR) {
                    // The suffix appears only for IP_8K and IP_4K_PILLAR; there any value other
                    // than "f" gets the backward label.
                    if (cabinetGroup.typeIp == "f") {
                        " - " + itemView.context.getString(R.string.LFD_SID_PCSW_CCAPR_FORWARD)
                    } else {
                        " - " + itemView.context.getString(R.string.backward)
                    }
                } else {
                    ""
                }

            binding.setData(cabinetGroup)
            binding.setTypeIp(typeIp)
            // True only for the final row, e.g. position 4 of 5 groups, so rows need rebinding
            // when the size changes.
            binding.setLastPos((cabinetGroupList.size - 1) == adapterPosition)  //전 CabinetGroup list에 적용
            binding.setIsDisableItem(isDisable)
            binding.executePendingBindings()
        }

        fun bindEvent(cabinetGroup: CabinetGroup) {

            binding.layoutAction.setOnClickListener {
                // isDisable is fixed when the adapter is built, so a new disabled state needs a
                // new adapter.
                if (isDisable)
                    return@setOnClickListener
                else
                    onListener.invoke(cabinetGroup)
            }

            binding.checkbox.setOnClickListener {
                // Applies the checkbox state to every cabinet in the group, with no per-cabinet
                // choice.
                cabinetGroup.listCabinet.forEach {
                    it.isSelected = binding.checkbox.isChecked
                }
                onCheckedListener.invoke()
                // Rebinds this row so its views reflect the cabinets' new selection.
                this@SWCabinetGroupAdapter.notifyItemChanged(adapterPosition)
            }

        }
    }
}
