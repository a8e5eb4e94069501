/*
 * Lists Sbox entries, each row holding its own nested list of that Sbox's cabinet groups. Every
 * bind builds a fresh SWCabinetGroupAdapter with the current disabled flag and the Sbox's groups.
 * Group clicks reach onListener together with their Sbox, and checkbox changes reach
 * onCheckedListener unchanged. setDisableItem takes effect through that rebuild, because it
 * rebinds all rows.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSwCabinetBinding

class SWSBoxAdapter(
    private val onListener: (Sbox, CabinetGroup) -> Unit,
    private val onCheckedListener: () -> Unit
) : RecyclerView.Adapter<SWSBoxAdapter.SWUpdateCabinetViewHolder>() {

    /**
     * Filled by copying in setSbox, so later changes to the caller's list do not change the row
     * count.
     */
    private var sboxList: MutableList<Sbox> = mutableListOf()
    private var isDisable = false

    fun setSbox(sboxList: List<Sbox>) {
        this.sboxList.clear()
        this.sboxList.addAll(sboxList)
        notifyDataSetChanged()
    }

    /**
     * The nested adapters read this only when built, so every row is rebound to rebuild them.
     */
    fun setDisableItem(isDisable: Boolean) {
        this.isDisable = isDisable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SWUpdateCabinetViewHolder {
        val binding: ItemSwCabinetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sw_cabinet,
            parent,
            false
        )
        return SWUpdateCabinetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SWUpdateCabinetViewHolder, position: Int) {
        holder.bindData(sboxList[position])
    }

    override fun getItemCount(): Int {
        return sboxList.size
    }

    inner class SWUpdateCabinetViewHolder(private val binding: ItemSwCabinetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(sbox: Sbox) {

            binding.rvCabinetGroup.layoutManager = LinearLayoutManager(binding.rvCabinetGroup.context)
            // Turns off nested item animations, so the group row's notifyItemChanged after a
            // checkbox click redraws without animating.
            binding.rvCabinetGroup.itemAnimator = null

            // A new adapter on every bind, so the disabled flag and group list come from the
            // current state.
            val swuUpdateCabinetGroupAdapter =
                SWCabinetGroupAdapter(sbox,
                    onCheckedListener, isDisable,
                    onListener = { cabinetGroup ->
                        this@SWSBoxAdapter.onListener(sbox, cabinetGroup)
                    })
            swuUpdateCabinetGroupAdapter.insertCabinetGroupList(sbox.cabinetGroups)


            binding.rvCabinetGroup.adapter = swuUpdateCabinetGroupAdapter

            binding.setData(sbox)
            binding.executePendingBindings()
        }

    }
}
