/*
 * Record of a device's id, IP and MAC, defaulting to empty.
 */
package com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model

data class VWDeviceInfo (
    var id : Int = 0,
    var ip:String = "",
    var macAddress:String = ""
)
