/*
 * Shows one card per CabinetInfo in a RecyclerView, building HTML text for six sections of each
 * card. Numeric codes for resolution, module, pitch, physical size and aspect ratio become labels
 * by lookup in tables of pairs, with "N/A" when no pair matches. Support flags become "Available"
 * or "Not Available". The list is fixed at construction, and the adapter offers no way to replace
 * it.
 */
package com.samsung.android.mobilelsm.ui.homecontent.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.AspectRatio
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.PhySize
import com.samsung.android.mobilelsm.data.Pitch
import com.samsung.android.mobilelsm.data.Resolution
import com.samsung.android.mobilelsm.databinding.ItemCabinetInfoBinding
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo

class CabinetInfoAdapter(private val listCabinetInfo: List<CabinetInfo>) :
    RecyclerView.Adapter<CabinetInfoAdapter.CabinetInfoViewHolder>() {

    // Non-breaking spaces separating the two LED detection columns
    private val space =
        "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"

    inner class CabinetInfoViewHolder(val binding: ItemCabinetInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(cabinetInfo: CabinetInfo) {
            // Each table entry's first element is converted with toInt() and compared with the
            // cabinet's code, and its second element is the label shown. For example, a resolution
            // code with no matching entry shows "Resolution: N/A".
            val strResolution =
                Resolution.resolutions.find { it.first.toInt() == cabinetInfo.resolution }?.second
                    ?: "N/A"
            val strModule =
                Modules.listModule.find { it.first.toInt() == cabinetInfo.module }?.second ?: "N/A"
            val strPitch =
                Pitch.pitchs.find { it.first.toInt() == cabinetInfo.pitch }?.second ?: "N/A"
            val strPhySize =
                PhySize.phySizes.find { it.first.toInt() == cabinetInfo.phySize }?.second ?: "N/A"
            // Lines are joined with <br> because the text is parsed as HTML, where plain newlines
            // would not break the line. The last line of each block has no trailing <br>.
            val strInfo1 =
                "ID: ${cabinetInfo.cabinetId}<br>" + "Modules: ${strModule}<br>" + "Resolution: ${strResolution}<br>" + "Pitch: ${strPitch}<br>" + "Phy Size: ${strPhySize}<br>" + "Temperature: ${cabinetInfo.temperature}<br>" + "Aspect Ratio: ${
                    AspectRatio.aspectRatios.find { it.first.toInt() == cabinetInfo.aspectRatio }?.second
                        ?: "N/A"
                }"
            val strInfo2 =
                "FPGA: ${checkAvailable(cabinetInfo.supportFpga)}<br>" + "Power Detect IC: ${
                    checkAvailable(cabinetInfo.powerDetectIc)
                }"
            val strInfo3 =
                "4.2V: ${checkAvailable(cabinetInfo.support4_2v)}<br>" + "5V: ${
                    checkAvailable(cabinetInfo.support5_0v)
                }<br>" + "3.3V: ${checkAvailable(cabinetInfo.support3_3v)}<br>" + "1.8V: ${
                    checkAvailable(cabinetInfo.support1_8v)
                }<br>" + "1.2V: ${checkAvailable(cabinetInfo.support1_2v)}"
            // Each row puts two entries side by side, separated by the non-breaking spaces in
            // space, which the HTML parser keeps instead of collapsing them into one.
            val strInfo4 =
                "M1: 0 $space M2: 0<br>" + "M3: 0 $space M4: 0<br>" + "M5: 0 $space M6: 0<br>" + "M7: 0 $space M8: 0<br>" + "M9: 0 $space M10: 0<br>"
            val strInfo5 = cabinetInfo.serialNumber
            val strInfo6 =
                "Main: ${cabinetInfo.swMainVersion}<br>" + "FPAG: ${cabinetInfo.swFpgaVersion}"
            binding.contentsDisplay.text = HtmlCompat.fromHtml(strInfo1, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.contentsIc.text = HtmlCompat.fromHtml(strInfo2, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.contentsPower.text = HtmlCompat.fromHtml(strInfo3, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.contentsLedOpenDetection.text =
                HtmlCompat.fromHtml(strInfo4, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.contentsSerialNumber.text = HtmlCompat.fromHtml(strInfo5, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.contentsSwVersion.text = HtmlCompat.fromHtml(strInfo6, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Only the value 1 counts as supported; 0, negatives and every other number give "Not
         * Available".
         */
        private fun checkAvailable(checkSupport: Int): String {
            return if (checkSupport == 1) {
                "Available"
            } else "Not Available"
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CabinetInfoViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemCabinetInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CabinetInfoViewHolder(binding)
    }

    /**
     * RecyclerView supplies a position from 0 until getItemCount, so the index is valid for this
     * fixed list.
     */
    override fun onBindViewHolder(holder: CabinetInfoViewHolder, position: Int) {
        val cabinetInfo = listCabinetInfo[position]
        holder.bind(cabinetInfo)
    }

    override fun getItemCount(): Int {
        return listCabinetInfo.size
    }


}
