/*
 * Renames the first Remote Configuration param to Network Standby and returns the same list. The
 * inner name check always passes, since firstOrNull already matched that name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle normal Settings adapter
 *
 */
class AdapterNormal(val params: List<Param>) : AdapterExportDevice {

    private val REMOTE_CONFIGURATION = "Remote Configuration"

    override fun getParamList(): List<Param> {
        params.firstOrNull{ it.name == REMOTE_CONFIGURATION }?.let { remote ->
            if(remote.name == REMOTE_CONFIGURATION){
                remote.name = "Network Standby"
            }
        }
        return params
    }
}
