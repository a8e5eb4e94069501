/*
 * Holds the state that cabinets, cabinet groups and sboxes share: connection, id, name, grid
 * position and size, drawn and detected rects, an RGB colour, and selection and focus flags;
 * subclasses add their own members.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import org.opencv.core.Rect
import vd.samsung.business.entity.SocketConnection

abstract class CDevice(
    var connection: SocketConnection,
    var id:Int = 0,
) {
    var name: String = ""
    var isNormalPattern:Boolean = true

    var horPosition = -1
    var verPosition = -1

    var colNum = 0
    var rowNum = 0
    var  // Vertical and Horizontal Index
            colsRows: Pair<Int, Int> = Pair(0,0)

    var drawRect  = Rect()
    var imageRect = Rect()

    var top     = 0f
    var left    = 0f
    var width   = 0
    var height  = 0

    var red         = 0
    var green       = 0
    var blue        = 0
    var isSelected  = false
    var isFocused   = false
}
