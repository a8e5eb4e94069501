/*
 * Opens home on the test device and reads the texts shown in the bottom sheet's pager: tab 2 for
 * the S-Box and tab 1 for the cabinets. Device values are set before home opens, so those are the
 * values home reads. After each tab switch the test lets 500 ms pass, then joins the visible texts
 * with "|" and searches them.
 */
package com.samsung.android.mobilelsm.ui.homecontent.sboxinfo

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoTabsTest : DeviceTest() {
    @Test
    fun sboxAndCabinetInfoTabsShowTheDevice() {
        // Set before openHome, because home reads the model name while opening.
        device.sbox().controller().setModelName("SBOX-MODEL-T1")
        val (activity, home) = HomeRun.openHome(device)
        // the sheet's peek is sized from the drag handle's image
        assertTrue(home.binding.buttonDrag.drawable.intrinsicHeight > 0)
        home.binding.tabLayout.getTabAt(2)!!.select()
        AppRun.runFor(500)
        val sboxTexts = AppRun.visibleTexts(home.binding.pager).joinToString("|")
        assertTrue(sboxTexts, sboxTexts.contains("Model Name: SBOX-MODEL-T1"))
        home.binding.tabLayout.getTabAt(1)!!.select()
        AppRun.runFor(500)
        val cabinetTexts = AppRun.visibleTexts(home.binding.pager).joinToString("|")
        // cabinet 2 as the stand-in describes it: 4x3 modules of 960x540 (product information)
        assertTrue(cabinetTexts, cabinetTexts.contains("ID: 2\nModules: 4x3\nResolution: 960x540"))
    }

    @Test
    fun uLedCabinetShowsItsPixelResolution() {
        // Every cabinet in the group gets the same product info, so any cabinet shown on the tab
        // carries it.
        device.group(AppRun.ip(2)).cabinets().forEach { it.setProductInfo(5, 0x86, 0, 0, 3) }
        val (_, home) = HomeRun.openHome(device)
        home.binding.tabLayout.getTabAt(1)!!.select()
        AppRun.runFor(500)
        // Worked numbers: 7 x 552 = 3864 and 7 x 312 = 2184.
        val cabinetTexts = AppRun.visibleTexts(home.binding.pager).joinToString("|")
        // uLED 7x7: seven columns of 552 by seven rows of 312 pixels
        assertTrue(cabinetTexts, cabinetTexts.contains("Resolution: 3864x2184"))
    }
}
