/*
 * Checks that switching HDMI 1 on in the Input Signal Plus screen, then applying, sends one
 * message covering every input. The screen is opened directly with SingleScreens.open. The test
 * toggles btn1 in the HDMI 1 row and taps the bottom apply layout. It then reads back what the
 * S-Box controller recorded under 0x21, 0x07.
 */
package com.samsung.android.mobilelsm.ui.inputsignalplus

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputSignalPlusTest : SingleScreenTest() {
    @Test
    fun turningHdmi1OnSendsEveryInputWithItsValue() {
        val (_, screen) = SingleScreens.open(device, R.string.COM_TV_SID_SETTINGS_INPUT_SIGNAL_PLUS)
        val root = screen.requireView()
        SettingsRun.row(root, "HDMI 1").findViewById<View>(R.id.btn1).performClick()
        AppRun.runFor(300)
        root.findViewById<View>(R.id.layoutBottomInputSignal).performClick()
        // setting(0x21, 0x07) stays null until the controller records that command, so a non-null
        // value means it was sent.
        assertTrue("sent", AppRun.runUntil { sbox.setting(0x21, 0x07) != null })
        // (input code, value) for HDMI 1..4 and DP, HDMI 1 now on
        val sent = sbox.setting(0x21, 0x07)!!
        // Even indices hold the input codes: [0x21, 1, 0x23, v, ...] filters to [0x21, 0x23, ...],
        // and the order must match exactly.
        assertArrayEquals(byteArrayOf(0x21, 0x23, 0x31, 0x33, 0x25), sent.filterIndexed { i, _ -> i % 2 == 0 }.toByteArray())
        // Index 1 is the value paired with the first code, 0x21, and must be 1 after the toggle.
        assertEquals(1.toByte(), sent[1])
    }
}
