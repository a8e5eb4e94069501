package com.samsung.android.mobilelsm.ui.devicescreen

import android.content.res.Resources
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import kotlinx.coroutines.delay

/**
 * Apply to All Commands
 *
 * Sends the LED brightness, OSD, gamut, scanning rate mode, cabinet pixel WB, module WB and
 * cabinet seam correction values to the given cabinet group, logging the start and the end.
 *
 * @param resources Resource context for strings
 * @param group Cabinet group
 * @param ledBrightnessValue LED Brightness value
 * @param osdValue OSD value
 * @param gamutValue Gamut value
 * @param scanRateModeValue Scanning Rate Mode value
 * @param cabinetPixelWBValue Cabinet WB Pixel value
 * @param moduleWB Module WB value
 * @param cabinetSeamValue Cabinet Seam Correction value
 * @param commandDetail CommandDetail companion object
 */
internal suspend fun applyToAllCommands(
    resources: Resources,
    group: CabinetGroup,
    ledBrightnessValue: Int,
    commandDetail: CommandDetail.Companion,
    osdValue: Int,
    gamutValue: Int,
    scanRateModeValue: Int,
    cabinetPixelWBValue: Int,
    moduleWB: Int,
    cabinetSeamValue: Int,
) {
    // Strings come from the given Resources, so the start and end log entries follow the app's
    // current locale.
    val resStart = resources.getString(R.string.apply_to_all_start)
    group.let {
        SLog.addLogMonitoring("Communications", resStart, it.ip)
    }
    // Waits 100 ms between the start log entry and the first command.
    delay(100L)

    // The seven commands go out in this fixed order, all with command type 254 and true as the
    // last argument. If any call throws, the later commands and the end log entry are skipped.
    group.sendCommand(
        data = arrayListOf(ledBrightnessValue),
        command = commandDetail.LED_BRIGHTNESS.first,
        subCmd = commandDetail.LED_BRIGHTNESS.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(osdValue),
        command = commandDetail.OSD.first,
        subCmd = commandDetail.OSD.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(gamutValue),
        command = commandDetail.GAMUT.first,
        subCmd = commandDetail.GAMUT.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(scanRateModeValue),
        command = commandDetail.SCANNING_RATE_MODE.first,
        subCmd = commandDetail.SCANNING_RATE_MODE.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(cabinetPixelWBValue),
        command = commandDetail.CABINET_PIXEL_WB.first,
        subCmd = commandDetail.CABINET_PIXEL_WB.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(moduleWB),
        command = commandDetail.MODULE_WB.first,
        subCmd = commandDetail.MODULE_WB.second,
        id = 254,
        true
    )

    group.sendCommand(
        data = arrayListOf(cabinetSeamValue),
        command = commandDetail.CABINET_SEAM_CORRECTION.first,
        subCmd = commandDetail.CABINET_SEAM_CORRECTION.second,
        id = 254,
        true
    )

    // Waits another 100 ms after the last command before the end entry is logged.
    delay(100L)

    val resEnd = resources.getString(R.string.apply_to_all_end)
    group.let {
        SLog.addLogMonitoring("Communications", resEnd, it.ip)
    }
}
