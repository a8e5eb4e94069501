/*
 * Shows layout setup options for the selected S-Boxes as cards, each one an option code from 0 to
 * 3: automatic, manual, import and export. listSboxSelected removes duplicate S-Boxes by IP and
 * picks which codes to show from the model type and the device count. bind fills the icon and
 * texts for a code, and bindEvent sends card clicks to the four callbacks. setActionFunction must
 * run before any card is clicked, because the callbacks are lateinit and an unset one throws when
 * invoked.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSetCabinetLayoutBinding

/**
 * list holds option codes, not positions, and each entry becomes one card.
 */
class SetSboxLayoutAdapter(var list: MutableList<Int>) :
    RecyclerView.Adapter<SetSboxLayoutAdapter.SetCabinetLayoutViewHolder>() {

    /**
     * Set only by setActionFunction and invoked from card clicks.
     */
    private lateinit var actionAutoLayout: () -> Unit
    private lateinit var actionManuaLayout: () -> Unit
    private lateinit var actionImportLayout: () -> Unit
    private lateinit var actionExportLayout: () -> Unit

    /**
     * Kept free of duplicate IPs, and its selected count appears on every card.
     */
    private var listSboxSelected: List<Sbox> = emptyList()
    /**
     * Overwritten on each inflation, so it only refers to the binding created last.
     */
    private lateinit var setCabinetLayoutBinding: ItemSetCabinetLayoutBinding

    inner class SetCabinetLayoutViewHolder(val binding: ItemSetCabinetLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val icon = binding.icon
        private val title = binding.txtSetupTitle
        private val message = binding.txtSetupMessage

        fun bind(item: Int) {
            // Counts isSelected entries in the IP-distinct list, so two S-Boxes sharing an IP
            // count once.
            binding.size = listSboxSelected.filter { it.isSelected }.size
            val resources = itemView.context.resources

            // A code outside 0 to 3 leaves the views untouched, so a recycled holder keeps the
            // previous card's content.
            when (item) {
                0 -> {
                    icon.setImageResource(R.drawable.ic_auto_layout)
                    title.text = resources.getString(R.string.auto_set_layout)
                    message.text =
                        resources.getString(R.string.LFD_SID_B2BMO_CBAUG_SET_AUTOMATICALLY_BY_USING_MOBILE_DEVICE_CAMERA)
                }

                1 -> {
                    icon.setImageResource(R.drawable.ic_manual_layout)
                    title.text = resources.getString(R.string.set_layout_manually)
                    message.text =
                        resources.getString(R.string.LFD_SID_B2BMO_CBAUG_FINE_TUNE_AND_MANUALLY_SET_THE_LAYOUT_MO)
                }

                2 -> {
                    icon.setImageResource(R.drawable.ic_import)
                    title.text = resources.getString(R.string.LFD_SID_B2BMO_CBAUG_IMPORT_LAYOUT)
                    message.text =
                        resources.getString(R.string.LFD_SID_B2BMO_CBAUG_IMPORT_LAYOUT_DATA_TO_THE_SELECTED_DEVICE)

                }

                3 -> {
                    icon.setImageResource(R.drawable.ic_export)
                    title.text = resources.getString(R.string.LFD_SID_B2BMO_CBAUG_EXPORT_LAYOUT)
                    message.text =
                        resources.getString(R.string.LFD_SID_B2BMO_CBAUG_EXPORT_THE_SELECTED_DEVICES_LAYOUT_DATA)
                }
            }
        }

        /**
         * The listener is replaced on every bind, so a recycled holder fires the action for its
         * current code.
         */
        fun bindEvent(id: Int) {
            itemView.setOnClickListener {
                when (id) {
                    0 -> actionAutoLayout.invoke()
                    1 -> actionManuaLayout.invoke()
                    2 -> actionImportLayout.invoke()
                    3 -> actionExportLayout.invoke()
                }
            }

        }
    }

    /**
     * Preset code sets that listSboxSelected chooses from.
     */
    companion object {
        val FULL_LAYOUT_SETTING = mutableListOf(0, 1, 2, 3)
        val ONLY_IMPORT_LAYOUT = mutableListOf(2)
        val ONLY_IMPORT_EXPORT_LAYOUT = mutableListOf(2, 3)
    }

    /**
     * For example, an all-in-one model with three S-Boxes shows import and export, while any other
     * model shows import only for two distinct IPs and all four cards for one.
     */
    fun listSboxSelected(listSbox: MutableList<Sbox>, modelType: Int) {
        if (modelType == ModelType.All_IN_ONE) {
            listSboxSelected = listSbox.distinctBy { it.ip }
            this.list = ONLY_IMPORT_EXPORT_LAYOUT
        } else {
            listSboxSelected = listSbox.distinctBy { it.ip }
            this.list = if (listSboxSelected.size > 1) {
                ONLY_IMPORT_LAYOUT
            } else FULL_LAYOUT_SETTING
        }

        // A full refresh, since both the item count and the selected count on every card may
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetCabinetLayoutViewHolder {
        setCabinetLayoutBinding = ItemSetCabinetLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )

        return SetCabinetLayoutViewHolder(setCabinetLayoutBinding)
    }

    /**
     * The code at this position decides both the content and the click action.
     */
    override fun onBindViewHolder(holder: SetCabinetLayoutViewHolder, position: Int) {
        holder.bind(list[position])
        holder.bindEvent(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Each callback belongs to the card whose code matches: auto 0, manual 1, import 2, export 3.
     */
    fun setActionFunction(
        autoLayout: () -> Unit,
        manualLayout: () -> Unit,
        importLayout: () -> Unit,
        exportLayout: () -> Unit
    ) {
        this.actionAutoLayout = autoLayout
        this.actionManuaLayout = manualLayout
        this.actionImportLayout = importLayout
        this.actionExportLayout = exportLayout
    }

}
