package com.samsung.android.mobilelsm.ui.homecontent.export

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class ExportDeviceTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = AppRun.startDevice()
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    @Test
    fun exportWritesTheDeviceSettingsToXml() {
        val (activity, home) = HomeRun.openHome(device)
        val xml = exportSettings(activity, home).second
        assertTrue(xml, xml.startsWith("<?xml") && xml.contains(AppRun.ip(1)))
        val cabinets = Regex("<Cabinets>.*</Cabinets>", RegexOption.DOT_MATCHES_ALL).find(xml)?.value ?: ""
        assertTrue(xml, cabinets.contains("<IPAddress>${AppRun.ip(2)}</IPAddress>") && cabinets.contains("<Backlight>"))
    }

    companion object {
        private fun exported() = CalibrationRun.downloads().filterKeys { it.startsWith("SSA_Setting_") && it.endsWith(".xml") }

        /** Exports every category (all come up checked) through the home menu's export screen; returns the file's name and text once the home is back. */
        fun exportSettings(activity: MainActivity, home: HomeContentFragment): Pair<String, String> {
            val before = exported().keys
            HomeRun.menu(home, R.id.tvExport)
            assertTrue(AppRun.runUntil { HomeRun.find<ExportDeviceFragment>(activity) != null })
            val screen = HomeRun.find<ExportDeviceFragment>(activity)!!.requireView()
            assertTrue(AppRun.runUntil { screen.findViewById<View>(R.id.chbAllItem).isShown })
            screen.findViewById<View>(R.id.tvExport).performClick()
            assertTrue("file written", AppRun.runUntil(30_000) { (exported().keys - before).isNotEmpty() })
            assertTrue("home back", AppRun.runUntil { AppRun.currentFragment(activity) is HomeContentFragment && home.binding.btnMenu.isShown })
            return exported().entries.first { it.key !in before }.toPair()
        }
    }
}
