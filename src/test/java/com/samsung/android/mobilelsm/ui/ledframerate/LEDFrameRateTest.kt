/*
 * Opens the LED frame rate settings screen on its own and checks the writes that reach the
 * cabinets and the S-Box. One test turns VP HDR on and applies it. It checks that every cabinet of
 * group gets D0/8F = 1, and that D0/8D and D0/8E are written back with the values shown at the
 * start. The other test opens the phase offset sheet, rotates the screen and confirms the sheet,
 * then checks that the S-Box received no D0/8D command after the rotation.
 */
package com.samsung.android.mobilelsm.ui.ledframerate

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl.SpinControlBottomSheetDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LEDFrameRateTest : SingleScreenTest() {
    @Test
    fun vpHdrOnIsSentToEveryCabinet() {
        val (_, screen) = SingleScreens.open(device, R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE)
        val root = screen.requireView()
        // the cabinets' phase offset (high and low byte) and multiplier as they start: 0 degrees, x1
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.findText(SettingsRun.row(root, "Phase Offset (Angle)"), "0 Degrees") != null)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.findText(SettingsRun.row(root, "Multiplier"), "Default") != null)
        // btn1 of the VP HDR row is the button this test uses to switch it on; 500 ms pass before
        // the change is applied.
        SettingsRun.row(root, "VP HDR").findViewById<View>(R.id.btn1).performClick()
        AppRun.runFor(500)
        // The bottom bar tap is what makes the screen send the settings to the cabinets.
        root.findViewById<View>(R.id.layoutBottomLEDFrameRate).performClick()
        // The failure message lists each cabinet's setting keys, to show which writes did arrive.
        assertTrue("VP HDR on in ${group.cabinets().map { it.settings().keys }}", AppRun.runUntil {
            group.cabinets().all { it.setting(0xD0, 0x8F)?.contentEquals(byteArrayOf(1)) == true }
        })
        // and the phase offset and multiplier read are written back as they were
        assertTrue("${group.cabinets().map { it.settings().keys }}", AppRun.runUntil {
            // [0, 0] is the 0-degree offset as high and low byte, and [1] the multiplier; both
            // match the texts checked at the start.
            group.cabinets().all { it.setting(0xD0, 0x8D)?.contentEquals(byteArrayOf(0, 0)) == true && it.setting(0xD0, 0x8E)?.contentEquals(byteArrayOf(1)) == true }
        })
    }

    @Test
    fun phaseOffsetSheetSendsNothingAfterTheScreenIsRotated() {
        val (activity, screen) = SingleScreens.open(device, R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE)
        SettingsRun.row(screen.requireView(), "Phase Offset (Angle)").performClick()
        // A function rather than a value, so the sheet can be looked up again on the recreated
        // activity. It counts only a sheet whose view exists.
        fun sheet(a: MainActivity) = SingleScreens.screen(a)?.childFragmentManager?.fragments?.firstOrNull { it is SpinControlBottomSheetDialogFragment && it.view != null }
        assertTrue(AppRun.runUntil { sheet(activity) != null })
        // settleMs of 1500 gives the recreated screen and sheet time to come back.
        val turned = AppRun.rotate(activity, settleMs = 1500)
        // Cleared after the rotation, so only what is sent from the OK tap onward is counted.
        device.sbox().clearReceived()
        sheet(turned)?.requireView()?.findViewById<View>(R.id.btnOK)?.performClick()
        AppRun.runFor(1500)
        assertTrue(device.sbox().received().toString(), device.sbox().received().none { it.contains("D0/8D ") })
    }
}
