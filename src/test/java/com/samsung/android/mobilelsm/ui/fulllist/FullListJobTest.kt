package com.samsung.android.mobilelsm.ui.fulllist

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsFragment
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class FullListJobTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = SettingsRun.startDevice()
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    @Test
    fun pickingAnOptionSendsItsCodeToTheSbox() {
        val activity = SettingsRun.openAllSettings(device)
        SettingsRun.row(SettingsRun.sub(activity)!!.requireView(), "Picture Mode").performClick()
        assertTrue(AppRun.runUntil { SettingsRun.sub(activity) is FullListFragment && SettingsRun.reveal(SettingsRun.sub(activity)!!.requireView(), "Movie") != null })
        val list = SettingsRun.sub(activity)!!.requireView()
        SettingsRun.tap(SettingsRun.reveal(list, "Movie"))
        AppRun.runFor(300)
        list.findViewById<View>(R.id.buttonDone).performClick()
        assertTrue(AppRun.runUntil { device.sbox().controller().setting(0x71, -1)?.contentEquals(byteArrayOf(0x02)) == true })
        assertTrue("back on all settings", AppRun.runUntil { SettingsRun.sub(activity) is AllSettingsFragment })
    }
}
