/*
 * Shows a cabinet's modules as a grid of items shaped by the module's width-to-height ratio, and
 * toggles selection on tap. Each tap flips the item's selected state and moves the focus flag from
 * the previously focused module to the tapped one. It then rebinds both rows and passes the item
 * to the listener. setCabinet swaps the backing cabinet, and selectAllModules sets every module's
 * selection. Both redraw the whole list.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.databinding.ItemModuleBinding
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem

class ModuleSMCAdapter(
    cabinet: Cabinet,
    private val listener: (ModuleItem) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ModuleItemViewHolder(val binding: ItemModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ModuleItem) {
            binding.module = item
            // moduleType.second is read as columns "x" rows, so "4x3" gives x = 4 and y = 3, and a
            // non-numeric side throws.
            val x = cabinet.moduleType.second.substringBefore("x").toInt()
            val y = cabinet.moduleType.second.substringAfter("x").toInt()
            // With width 960 and height 540 over 4x3 modules, wi = 240f and hi = 180, so the ratio
            // is about 1.33. A null cabinetInfo passes this check and gives 1f / 1 = 1.
            val ratio = if (cabinet.cabinetInfo?.width != 0 && cabinet.cabinetInfo?.height != 0) {
                val wi = (cabinet.cabinetInfo?.width?.div(x) ?: 1) * 1f
                val hi = cabinet.cabinetInfo?.height?.div(y) ?: 1
                wi / hi
            } else {
                // Fall back to the stored aspect ratio when a dimension is zero
                1 / (cabinet.cabinetInfo?.aspectRatio?.toFloat() ?: 1f)
            }

            // Set dimension
            val lp = binding.tvModuleId.layoutParams as ConstraintLayout.LayoutParams
            // ConstraintLayout reads this string as width over height for tvModuleId.
            lp.dimensionRatio = ratio.toString()

            itemView.setOnClickListener {
                item.run {
                    this.isSelected = !this.isSelected
                }
                // pos stays 0 when no module was focused, so row 0 is refreshed anyway. If several
                // modules were focused, all are cleared and the last index is kept.
                var pos = 0
                cabinet.modules.forEachIndexed { index, moduleItem ->
                    if (moduleItem.isFocused) {
                        moduleItem.isFocused = false
                        pos = index
                    }
                }
                item.isFocused = true
                notifyItemChanged(adapterPosition)
                notifyItemChanged(pos)
                // Applies the changed item to this row's views immediately instead of on the next
                // frame.
                binding.executePendingBindings()
                listener.invoke(item)
            }
        }
    }

    companion object {
        private const val TAG = "ModuleSMCAdapter"
    }

    /**
     * The constructor argument is only the starting value; setCabinet replaces it.
     */
    private var cabinet: Cabinet = cabinet

    fun setCabinet(cabinet: Cabinet) {
        this.cabinet = cabinet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cabinet.modules.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModuleItemViewHolder).onBind(item = cabinet.modules[position])
    }

    /**
     * Updates the modules in place, so the cabinet object itself carries the new selection.
     */
    fun selectAllModules(value: Boolean) {
        cabinet.modules.forEach { it.isSelected = value }
        notifyDataSetChanged()
    }
}
