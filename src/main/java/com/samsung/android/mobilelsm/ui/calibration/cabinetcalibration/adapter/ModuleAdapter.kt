/*
 * Shows each module of one cabinet as a cell in a RecyclerView and keeps track of which module is
 * selected. The cabinet's module list is both the data source and the selection state. A click
 * clears the old selection, selects the clicked item, redraws both rows and then passes the item
 * to the listener.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.databinding.ItemModuleBinding
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem

class ModuleAdapter(
    private val cabinet: Cabinet,
    private val listener: (model: ModuleItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = "ModuleAdapter"
    }

    inner class ModuleItemViewHolder(val binding: ItemModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ModuleItem) {
            binding.module = item
            // moduleType.second holds the module layout as "<columns>x<rows>"
            val column = cabinet.moduleType.second.substringBefore("x").toInt()
            val row = cabinet.moduleType.second.substringAfter("x").toInt()
            // Cell aspect ratio is module width over module height. For example, a cabinet 960
            // wide and 540 high with "4x2" gives 240/270 ≈ 0.89. Text with no "x" or a non-number
            // throws NumberFormatException.
            val ratio = (cabinet.width / column).toFloat() / (cabinet.height / row)
            (binding.tvModuleId.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                ratio.toString()
            Log.d(
                TAG,
                "ModuleAdapter: Ratio -> $ratio - Cabinet Width -> ${cabinet.width} - Cabinet Height -> ${cabinet.height} - Columns -> $column - Rows -> $row"
            )
            // The listener is set again on each bind, so it always refers to the item most
            // recently bound to this holder.
            itemView.setOnClickListener {
                cabinet.modules.firstOrNull { module -> module.isSelected }?.let {
                    // indexOf compares by data-class equality, so it returns the first module
                    // equal to the one that was selected.
                    val oldPosition = cabinet.modules.indexOf(it)
                    it.isSelected = false
                    notifyItemChanged(oldPosition)
                }
                // Clearing the old selection first keeps at most one module selected.
                item.isSelected = true
                notifyItemChanged(adapterPosition)
                binding.executePendingBindings()
                listener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemModuleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModuleItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cabinet.modules.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModuleItemViewHolder).onBind(cabinet.modules[position])
    }

}
