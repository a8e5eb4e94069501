/*
 * Shows one CCabinet's modules in a RecyclerView and sizes each row's id view by how many modules
 * the cabinet holds. A tap toggles that module's selection and moves the single focus to it. It
 * then refreshes the two affected rows and passes the module to the listener. setCabinet and
 * selectAllModules both change the shared cabinet state and rebind every row.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.display

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.databinding.ItemCmoduleBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule

class ModuleMSCAdapter(
    private var cabinet: CCabinet,
    private val listener: (CModule) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "ModuleMSCAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCmoduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleItemViewHolder(binding)
    }

    override fun getItemCount(): Int = cabinet.modules.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ModuleItemViewHolder).onBind(cabinet.modules[position])
    }


    inner class ModuleItemViewHolder(val binding: ItemCmoduleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: CModule) {
            binding.module = item
            val width = item.moduleLayout.width
            val height = item.moduleLayout.height
            // Gives per-axis module counts from the cabinet's product size: a 960x540 cabinet with
            // 240x270 modules gives 4 across and 2 down. productInfo must be non-null or binding
            // throws.
            val widthRatio = cabinet.productInfo!!.width / width
            val heightRatio = cabinet.productInfo!!.height / height
            // Across divided by down, so the example yields "2.0", which becomes the id view's
            // dimensionRatio.
            val ratio = "${widthRatio.toFloat() / heightRatio}"
            val lp = binding.tvModuleId.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = ratio

            itemView.setOnClickListener {
                item.isSelected = !item.isSelected

                // Clear the previous focus; position 0 is refreshed if none was focused
                var focused = 0
                // If several modules were focused, all are cleared and the last index is kept.
                cabinet.modules.forEachIndexed { index, it ->
                    if (it.isFocused) {
                        it.isFocused = false
                        focused = index
                    }
                }
                item.isFocused = true
                // Refreshes the tapped row first, then the row that lost focus.
                notifyItemChanged(adapterPosition)

                notifyItemChanged(focused)
                binding.executePendingBindings()
                listener.invoke(item)
            }
        }
    }


    /**
     * Replaces the whole cabinet, so every row is rebound.
     */
    fun setCabinet(cabinet: CCabinet) {
        this.cabinet = cabinet
        notifyDataSetChanged()
    }

    fun selectAllModules(value: Boolean) {
        cabinet.modules.forEach { it.isSelected = value }
        notifyDataSetChanged()
    }
}
