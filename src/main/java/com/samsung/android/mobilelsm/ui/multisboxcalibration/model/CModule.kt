package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import android.util.Size
import vd.samsung.business.entity.SocketConnection

/**
 * A module of a cabinet: its id within the cabinet, the id of the cabinet that holds it and the
 * cabinet's module grid (columns x rows). The gradation colour correction is 36 values (12 blocks
 * of R, G, B); initialGradationCC keeps what was read before calibration, currentGradationCC what
 * is to be written.
 */
class CModule(
    connection: SocketConnection,
    moduleId: Int,
    var cabinetId: Int,
    val moduleLayout: Size,
) : CDevice(connection, moduleId) {

    /**
     * Empty means not read yet. The gradation code tests isEmpty(), not null, for that.
     */
    var initialGradationCC: IntArray = IntArray(0)
    var currentGradationCC: IntArray = IntArray(0)
    var rgbCC: List<Int>? = null
    var applyingGradationCC: IntArray = IntArray(0)
}
