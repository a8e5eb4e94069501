/*
 * Holds one device entry with its address, grid position and options, converts it to a
 * CabinetGroup, and checks whether its ip text is a dotted IPv4 address.
 */
package com.samsung.android.mobilelsm.utils.data.model.device

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import java.util.regex.Pattern

data class TypeForB(
    var name: String,
    var ip: String,
    var index: Int,
    var id: Int,
    var typeIP: String,
    var autoIdAndPosition: Boolean,
    var cabinetSize: Int,
){
    /**
     * Maps index to rowIndex and id to columnIndex; cabinetSize is not carried over.
     */
    fun mapper(): CabinetGroup {
        return CabinetGroup(
            name = this.name,
            ip = this.ip,
            typeIp = this.typeIP,
            rowIndex = this.index,
            columnIndex = this.id,
            autoIdAndPosition = this.autoIdAndPosition,
        )
    }
    fun isValidIPAddress(): Boolean {
        return Pattern.compile(
            "(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])"
        ).matcher(ip).matches()
    }
}
