/*
 * Reshapes advanced-settings params for export by changing and returning the same params list.
 * getParamList adds "Color Space" and "Input Signal Plus" to the shared groupExport list on every
 * call. It renames tags per changeTags, copies value into showValue for names in listSetValue, and
 * then removes DP.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle advanced Settings adapter
 *
 */
class AdapterAdvancedSettings (
    val params: MutableList<Param>,
    val groupExport: ArrayList<String>
) : AdapterExportDevice{

    /**
     * First: name of tag need to rename
     * Second: name of tag which is expected
     */
    val changeTags = arrayListOf(
        "Color Space Color Control" to "ColorSpaceColor",
        "HDMI 1" to "HDMI1Val",
        "HDMI 2" to "HDMI2Val",
        "HDMI 3" to "HDMI3Val",
        "HDMI 4" to "HDMI4Val",
        )

    val listSetValue = arrayListOf("HDMI1Val","HDMI2Val","HDMI3Val","HDMI4Val", "DP")

    val removeTags =  arrayListOf("DP")

    override fun getParamList(): List<Param> {
        groupExport.add("Color Space")
        groupExport.add("Input Signal Plus")

        // Renaming must come first, because "HDMI 1" only matches listSetValue once it has become
        // "HDMI1Val".
        changeTags.forEach { tag ->
            params.filter {
                it.name == tag.first
            }.forEach { param ->
                param.name = tag.second
            }
        }

        params.filter {
            listSetValue.contains(it.name)
        }.forEach { param ->
            param.showValue = param.value.toString()
        }

        params.removeAll { param -> removeTags.contains(param.name) }

        return params
    }

}
