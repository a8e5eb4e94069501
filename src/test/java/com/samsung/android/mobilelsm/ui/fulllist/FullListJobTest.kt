/*
 * Checks that picking an option in the full-list screen reaches the device. The test opens all
 * settings, taps the Picture Mode row, chooses Movie in FullListFragment and taps Done. The S-Box
 * controller must then hold that choice's code, and the app must return to AllSettingsFragment.
 */
package com.samsung.android.mobilelsm.ui.fulllist

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsFragment
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullListJobTest : DeviceTest() {
    @Test
    fun pickingAnOptionSendsItsCodeToTheSbox() {
        val activity = SettingsRun.openAllSettings(device)
        SettingsRun.row(SingleScreens.screen(activity)!!.requireView(), "Picture Mode").performClick()
        // Waits for both the switch to FullListFragment and the Movie row, since reveal scrolls
        // the lists until that row is laid out.
        assertTrue(AppRun.runUntil { SingleScreens.screen(activity) is FullListFragment && SettingsRun.reveal(SingleScreens.screen(activity)!!.requireView(), "Movie") != null })
        val list = SingleScreens.screen(activity)!!.requireView()
        SettingsRun.tap(SettingsRun.reveal(list, "Movie"))
        AppRun.runFor(300)
        list.findViewById<View>(R.id.buttonDone).performClick()
        // Movie must arrive as the single byte 0x02 under setting 0x71; contentEquals also rejects
        // a longer array.
        assertTrue(AppRun.runUntil { device.sbox().controller().setting(0x71, -1)?.contentEquals(byteArrayOf(0x02)) == true })
        assertTrue("back on all settings", AppRun.runUntil { SingleScreens.screen(activity) is AllSettingsFragment })
    }
}
