/*
 * Adjusts basic-settings params in place before export: it renames Input Source to Input and maps
 * the Screen Off and Freeze values to "1" or "0" show strings.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle basic Settings adapter
 *
 */
class AdapterBasic (val params: List<Param>): AdapterExportDevice{

    private val Freeze = "Freeze"

    private val SCREEN_OFF = "Screen Off"

    val INPUT_SOURCE = "Input Source"

    override fun getParamList(): List<Param> {
        // Every Input Source entry is renamed, while the Screen Off and Freeze steps below change
        // only the first match.
        params.filter { it.name == INPUT_SOURCE }.forEach { param ->
            param.name = "Input"
        }
        params.firstOrNull{ it.name == SCREEN_OFF}?.let {
            // Screen Off showValue follows value inverted, with 0 giving "1" and anything else,
            // unread included, giving "0".
            if(it.value == 0) {
                it.showValue = "1"
            } else {
                it.showValue = "0"
            }
        }
        // Freeze is not inverted: value 1 gives "1", and any other value gives "0".
        params.firstOrNull{ it.name == Freeze}?.let {
            if(it.value == 1) {
                it.showValue = "1"
            } else {
                it.showValue = "0"
            }
        }
        return params
    }

}
