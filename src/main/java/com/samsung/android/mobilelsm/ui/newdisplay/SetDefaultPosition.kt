/*
 * Lays out the cabinets of every group left to right in rows from the origin, saving each
 * cabinet's rectangle and sending its command, then calls `callback` on the main dispatcher.
 * All-in-one or LCD sboxes, or cabinets of mixed sizes, return early without calling `callback`.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal suspend fun NewDisplayViewModel.setDefaultPosition(sbox: Sbox, callback: () -> Unit) {
    if (sbox.isAllInOne() || sbox.isLCDType || !isTheSameCabinetSize(sbox)) return
    sbox.cabinetGroups.forEach { cabinetGroup ->
        initResolution(sbox = sbox, cabinetGroup = cabinetGroup)
        var x = 0f
        var y = 0f
        cabinetGroup.listCabinet.forEachIndexed { _, cabinet ->
            val width = (cabinet.cabinetInfo?.width ?: 0).toFloat()
            val height = (cabinet.cabinetInfo?.height ?: 0).toFloat()
            val cropX1 = x.roundToInt()
            val cropY1 = y.roundToInt()
            val cropX2 = x + width
            val cropY2 = y + height
            saveAssignedLayout(
                cab = cabinet,
                left = x,
                right = cropX2,
                top = y,
                bot = cropY2,
                posH = cropX1,
                posV = cropY1
            )
            // For example, with `resolutionWidth` 1920 and width 480, the fourth cabinet ends at
            // 1920, which is more than 1440. So `x` returns to 0 and `y` drops by one height.
            x = cropX2
            // Wrap to the next row when the next cabinet no longer fits horizontally
            if (cropX2 > resolutionWidth - width) {
                x = 0f
                y = cropY2
            }
            // Start over from the top left corner when the rows overflow vertically
            if (y > (resolutionHeight - height)) {
                x = 0f
                y = 0f
            }
            sendCommandForEachCabinet(cabinet = cabinet, cg = cabinetGroup)
        }
    }
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
