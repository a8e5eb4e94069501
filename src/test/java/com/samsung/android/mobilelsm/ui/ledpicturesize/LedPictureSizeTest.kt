package com.samsung.android.mobilelsm.ui.ledpicturesize

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class LedPictureSizeTest : SingleScreenTest() {
    // an S-Box model that has Fit To Screen (SignageDB.sql)
    override fun startStandIn(): MdcDeviceStandIn = AppRun.startDevice(SingleScreens.config().sboxModelName("SBB-SNOWCV4B"))

    @Test
    fun customSizeShowsAndSendsResolution() {
        // Set before the screen opens, so it reads Custom and shows Resolution and Screen
        // Position.
        sbox.putSetting(0x21, 0x01, 0x01) // LED picture size: Custom
        val (_, screen) = SingleScreens.open(device, R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14)
        val root = screen.requireView()
        // the stand-in's resolution and position before any set: zeros of the reply size (ackSize), high and low byte of x and y
        for (label in listOf("Resolution", "Screen Position")) {
            // Values come in after the screen opens, hence the wait for "0 x 0".
            assertTrue("$label: ${AppRun.visibleTexts(root)}", AppRun.runUntil { AppRun.visibleTexts(SettingsRun.row(root, label)).contains("0 x 0") })
        }
        SettingsRun.row(root, "Resolution").performClick()
        fun sheet() = screen.childFragmentManager.findFragmentByTag(DoubleSpinBottomSheetDialogFragment.TAG)?.view
        // Waits for displayedValues, since the pick below reads from them.
        assertTrue("resolution sheet shown", AppRun.runUntil { sheet()?.findViewById<LsmNumberPicker>(R.id.pickerEnd)?.displayedValues != null })
        // Each picker goes to the middle index, e.g. maxValue 10 gives index 5, and that label is
        // parsed as the number to be sent.
        val (w, h) = listOf(R.id.pickerStart, R.id.pickerEnd).map { id ->
            sheet()!!.findViewById<LsmNumberPicker>(id).run { value = maxValue / 2; displayedValues[value].toInt() }
        }
        sheet()!!.findViewById<View>(R.id.btnOK).performClick()
        // Settling time after OK, before Fit To Screen is turned on.
        AppRun.runFor(1000)
        SettingsRun.row(root, "Fit To Screen").findViewById<View>(R.id.btn1).performClick()
        AppRun.runFor(1000)
        root.findViewById<View>(R.id.layoutBottom).performClick()
        // After Fit To Screen, 1 must be sent under 0x21 0x06.
        assertTrue("sent: ${device.sbox().received()}", AppRun.runUntil { sbox.setting(0x21, 0x06)?.contentEquals(byteArrayOf(1)) == true })
        // Width and height each as a high and a low byte, e.g. w = 1920 gives 0x07, 0x80.
        val size = byteArrayOf((w shr 8).toByte(), w.toByte(), (h shr 8).toByte(), h.toByte())
        assertTrue("$w x $h: ${device.sbox().received()}", AppRun.runUntil { sbox.setting(0x21, 0x02)?.contentEquals(size) == true })
        // applying ends when the screen closes; a test that ended before would leave that close to a later test's app
        assertTrue("screen closed", AppRun.runUntil { screen.view == null })
    }
}
