package com.samsung.android.mobilelsm.ui.homecontent.export

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportDeviceTest : DeviceTest() {
    @Test
    fun exportWritesTheDeviceSettingsToXml() {
        val (activity, home) = HomeRun.openHome(device)
        val xml = CalibrationRun.exportSettings(activity, home).second
        assertTrue(xml, xml.startsWith("<?xml") && xml.contains(AppRun.ip(1)))
        val cabinets = Regex("<Cabinets>.*</Cabinets>", RegexOption.DOT_MATCHES_ALL).find(xml)?.value ?: ""
        assertTrue(xml, cabinets.contains("<IPAddress>${AppRun.ip(2)}</IPAddress>") && cabinets.contains("<Backlight>"))
    }

    @Test
    fun screenOffExportsTheDevicesState() {
        // the stand-in's pattern starts at 0xFF, which the Screen Off spec names Off
        val (activity, home) = HomeRun.openHome(device)
        val xml = CalibrationRun.exportSettings(activity, home).second
        assertTrue(xml, xml.contains("<ScreenOff>Off</ScreenOff>"))
    }
}
