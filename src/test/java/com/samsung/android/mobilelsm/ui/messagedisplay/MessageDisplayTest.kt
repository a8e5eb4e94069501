package com.samsung.android.mobilelsm.ui.messagedisplay

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDisplayTest : SingleScreenTest() {
    @Test
    fun switchingNoSignalThenMdcMessageOnKeepsBothOn() {
        val (_, screen) = SingleScreens.open(device, R.string.message_display)
        // Finds the settings row by its shown name, then the switch inside that row, so each
        // toggle is clicked the way a user would click it.
        val switch = { name: String -> SettingsRun.row(screen.requireView(), name).findViewById<View>(R.id.swicthButton) }
        switch("No Signal Message").performClick()
        // OSD category 2 (no signal message) on: the display's status byte has bit 2
        assertTrue("received: ${device.sbox().received()}", AppRun.runUntil { sbox.setting(0xA3, -1)?.toList() == listOf<Byte>(0b0100) })
        // Lets 500 ms of app time pass, so the first change has settled before the second click.
        AppRun.runFor(500)
        // then category 3 (MDC message) on: both stay on, and the app holds what the display has
        switch("MDC Message").performClick()
        // 0b1100 (12) means the earlier bit 2 is still set and bit 3 has been added.
        assertTrue("received: ${device.sbox().received()}", AppRun.runUntil { sbox.setting(0xA3, -1)?.toList() == listOf<Byte>(0b1100) })
        AppRun.runFor(500)
        // A parameter missing from the list yields null, which also fails this check; the expected
        // values are Source Info 0 and the other two 1.
        assertEquals(listOf(0, 1, 1), listOf("Source Info", "No Signal Message", "MDC Message").map { MdcDataStore.listParam.getParamByName(it)?.value })
    }
}
