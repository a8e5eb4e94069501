package com.samsung.android.mobilelsm.ui.messagedisplay

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDisplayTest : SingleScreenTest() {
    @Test
    fun switchingNoSignalMessageOnSendsItsCategory() {
        val (_, screen) = SingleScreens.open(device, R.string.message_display)
        SettingsRun.row(screen.requireView(), "No Signal Message").findViewById<View>(R.id.swicthButton).performClick()
        // OSD category 2 (no signal message) on
        assertTrue("sent: ${sbox.settings().keys}", AppRun.runUntil { sbox.setting(0xA3, -1)?.contentEquals(byteArrayOf(2, 1)) == true })
    }
}
