/*
 * Reshapes picture params for export in place. It adds the White Balance and LED Picture Size
 * groups to groupExport and passes White Balance value and numeric showValue through
 * toOneComplementValue. It then appends width and height entries built from the Resolution params,
 * applies the changeTags renames and formats ColorTemperature. The Resolution entries are captured
 * before any other change.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.isNumber
import com.samsung.android.mobilelsm.utils.ext.toOneComplementValue

/**
 * Handle picture adapter
 *
 */
class AdapterPicture (
    val params: MutableList<Param>,
    val groupExport: ArrayList<String>
    ): AdapterExportDevice{

    private val removeTags = arrayOf<String>()

    /**
     * First: name of tag need to rename
     * Second: name of tag which is expected
     */
    private val changeTags = arrayListOf(
            "Color Temp" to "ColorTemperature",
            "BT.1886" to "Gamma",
            "HLG" to "Gamma",
            "ST.2084" to "Gamma",
            "S Curve" to "Gamma",
            "2.2" to "Gamma"
        )

    override fun getParamList(): List<Param> {
        // When any Resolution param exists, at least four are expected: entries 0 and 1 give the
        // width and entries 2 and 3 give the height, each pair passed to
        // Utils.convertHighLowByteToInt.
        val resolutionTag = params.filter { it.name == "Resolution" }
        groupExport.add("White Balance")
        groupExport.add("LED Picture Size")

        params.removeAll { param -> removeTags.contains(param.name) }

        params.filter { it.groupName == "White Balance" }.forEach { param ->
            param.value = param.value.toOneComplementValue()
        }

        // Only numeric showValue strings are converted, and other text is kept as it is.
        params.filter { it.groupName == "White Balance" }.forEach { param ->
            param.showValue = if(param.showValue.isNumber()){
                param.showValue.toInt().toOneComplementValue().toString()
            }else{
                param.showValue
            }
        }

        if (resolutionTag.isNotEmpty()) {
            // The new indices follow the first Resolution entry, with width at +1 and height at
            // +2.
            params.add(
                Param(
                    index = resolutionTag[0].index + 1,
                    name = "ResolutionWidth",
                    type = "export",
                    groupName = "LED Picture Size",
                    showValue = Utils.convertHighLowByteToInt(
                        resolutionTag[0].value,
                        resolutionTag[1].value
                    ).toString()
                )
            )

            params.add(
                Param(
                    index = resolutionTag[0].index + 2,
                    name = "ResolutionHeight",
                    type = "export",
                    groupName = "LED Picture Size",
                    showValue = Utils.convertHighLowByteToInt(
                        resolutionTag[2].value,
                        resolutionTag[3].value
                    ).toString()
                )
            )
        }

        // Several gamma curve names all map to Gamma, so more than one param can end up named
        // Gamma.
        changeTags.forEach { tag ->
            params.filter {
                it.name == tag.first
            }.forEach { param ->
                param.name = tag.second
            }
        }

        params.filter {
            it.name == "ColorTemperature"
        }.forEach {
            // For example, value 65 becomes "6500" and -1 becomes "0". This step runs after
            // renaming, so it also catches entries that were named "Color Temp".
            it.showValue = if(it.value != -1) it.value.toString() + "00" else "0"
        }

        return params
    }
}
