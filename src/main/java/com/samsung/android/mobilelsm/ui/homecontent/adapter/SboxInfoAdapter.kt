/*
 * Shows one card per SboxInfo in a RecyclerView as a single HTML text block. Each field is written
 * only when it differs from the value in a freshly constructed SboxInfo, so fields left at their
 * defaults are left off the card. The list is given at construction, and the adapter offers no way
 * to replace it.
 */
package com.samsung.android.mobilelsm.ui.homecontent.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.databinding.ItemSboxInfoBinding
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.SboxInfo

class SboxInfoAdapter(val listSboxInfo: List<SboxInfo>) :
    RecyclerView.Adapter<SboxInfoAdapter.SboxInfoViewHolder>() {

    inner class SboxInfoViewHolder(val binding: ItemSboxInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(sboxInfo: SboxInfo) {
            val sb = StringBuilder()
            // A new default instance is built on each bind and used only as the reference for
            // these comparisons.
            val sboxInfoDefault = SboxInfo()
            if (sboxInfo.ip != sboxInfoDefault.ip) {
                // The <br> makes the line break, and the "\n" after it is only whitespace to the
                // HTML parser.
                sb.append("IP Address: ${sboxInfo.ip}<br> \n")
            }
            if (sboxInfo.mac != sboxInfoDefault.mac) {
                sb.append("MAC Address: ${sboxInfo.mac}<br> \n")
            }
            if (sboxInfo.serialNumber != sboxInfoDefault.serialNumber) {
                sb.append("Serial Number: ${sboxInfo.serialNumber}<br> \n")
            }
            if (sboxInfo.allDevice != sboxInfoDefault.allDevice) {
                sb.append("All Devices: ${sboxInfo.allDevice}<br> \n")
            }
            if (sboxInfo.deviceConnected != sboxInfoDefault.deviceConnected) {
                sb.append("Connected Devices: ${sboxInfo.deviceConnected}<br> \n")
            }
            if (sboxInfo.deviceDisconnected != sboxInfoDefault.deviceDisconnected) {
                sb.append("Disconnected Devices: ${sboxInfo.deviceDisconnected}<br> \n")
            }
            if (sboxInfo.version != sboxInfoDefault.version) {
                sb.append("Version: ${sboxInfo.version}<br> \n")
            }
            if (sboxInfo.valens != sboxInfoDefault.valens) {
                sb.append("Valens: ${sboxInfo.valens}<br> \n")
            }
            if (sboxInfo.fpga != sboxInfoDefault.fpga) {
                sb.append("FPGA: ${sboxInfo.fpga}<br> \n")
            }
            // The last line has no <br>. If modelName is still at its default, the text ends with
            // the previous line's <br> instead.
            if (sboxInfo.modelName != sboxInfoDefault.modelName) {
                sb.append("Model Name: ${sboxInfo.modelName}")
            }

            binding.contentSboxInfo.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SboxInfoViewHolder {
        val binding =
            ItemSboxInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SboxInfoViewHolder(binding)
    }

    /**
     * RecyclerView supplies a position from 0 until getItemCount, so this index is valid for the
     * fixed list.
     */
    override fun onBindViewHolder(holder: SboxInfoViewHolder, position: Int) {
        val sboxInfo = listSboxInfo[position]
        holder.bind(sboxInfo)
    }

    override fun getItemCount(): Int {
        return listSboxInfo.size
    }


}
