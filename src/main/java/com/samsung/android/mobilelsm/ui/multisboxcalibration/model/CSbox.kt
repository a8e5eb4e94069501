/*
 * Models an sbox with fixed device id 1 that holds its master ips and cabinet groups; toJsonSbox
 * nests each group's JSON. Unlike the group's version, getFileNameCalibration keeps spaces in the
 * name.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import com.samsung.android.mobilelsm.data.model.device.JsonSboxs
import vd.samsung.business.entity.SocketConnection

class CSbox(connection: SocketConnection) : CDevice(connection, 1) {

    var listMasterIp: MutableList<String> = arrayListOf()

    var cabinetGroups: MutableList<CCabinetGroup> = arrayListOf()
    var modelName = ""

    fun getFileNameCalibration():String {
        return "${name}_${connection.ip}"
    }

    fun toJsonSbox() = JsonSboxs(
            name,
            modelName,
            connection.ip,
            cabinetGroups.map { it.toJsonGroup() },
            colNum,
            rowNum
    )
}
