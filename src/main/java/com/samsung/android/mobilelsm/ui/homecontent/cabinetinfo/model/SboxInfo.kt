/*
 * Holds one sbox's network identity, connected and disconnected device counts, and version strings
 * as a serializable record.
 */
package com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model

import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import java.io.Serializable

/**
 * Every field defaults to zero, empty or null, and serializing a non-null softwareInfo also
 * requires SWUpdateModel to be serializable.
 */
data class SboxInfo(
    var id : Int = 0,
    var ip : String = "",
    var mac : String = "",
    var serialNumber : String = "",
    var allDevice : Int = 0,
    var deviceConnected : Int = 0,
    var deviceDisconnected : Int = 0,
    var version : String = "",
    var fpga : String = "",
    var modelName : String = "",
    var valens : String = "",
    var softwareInfo : SWUpdateModel? = null
): Serializable {
}
