/*
 * Gives the first Mute param a showValue of "0" when it is empty and returns the same list,
 * leaving everything else as it is.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle Sound Settings adapter
 *
 */
class AdapterSound(val params: List<Param>) : AdapterExportDevice {

    override fun getParamList(): List<Param> {
        params.firstOrNull{ it.name ==  MUTE}?.let { mute ->
            if(mute.showValue == ""){
                mute.showValue = "0"
            }
        }
        return params
    }

    companion object {
        private const val MUTE = "Mute"
    }
}
