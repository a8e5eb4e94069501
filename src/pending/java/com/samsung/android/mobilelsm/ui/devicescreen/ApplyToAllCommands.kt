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
        argList = arrayListOf(ledBrightnessValue),
        gp = commandDetail.LED_BRIGHTNESS.first,
        cmd = commandDetail.LED_BRIGHTNESS.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(osdValue),
        gp = commandDetail.OSD.first,
        cmd = commandDetail.OSD.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(gamutValue),
        gp = commandDetail.GAMUT.first,
        cmd = commandDetail.GAMUT.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(scanRateModeValue),
        gp = commandDetail.SCANNING_RATE_MODE.first,
        cmd = commandDetail.SCANNING_RATE_MODE.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(cabinetPixelWBValue),
        gp = commandDetail.CABINET_PIXEL_WB.first,
        cmd = commandDetail.CABINET_PIXEL_WB.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(moduleWB),
        gp = commandDetail.MODULE_WB.first,
        cmd = commandDetail.MODULE_WB.second,
        commandType = 254,
        true
    )

    group.sendCommand(
        argList = arrayListOf(cabinetSeamValue),
        gp = commandDetail.CABINET_SEAM_CORRECTION.first,
        cmd = commandDetail.CABINET_SEAM_CORRECTION.second,
        commandType = 254,
        true
    )

    // Waits another 100 ms after the last command before the end entry is logged.
    delay(100L)

    val resEnd = resources.getString(R.string.apply_to_all_end)
    group.let {
        SLog.addLogMonitoring("Communications", resEnd, it.ip)
    }
}
