package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.SliderBarBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustParameterTest : DeviceTest() {
    /** Taps the Brightness row of all settings and returns the slider sheet's view. */
    private fun openBrightnessSlider(activity: MainActivity): View {
        SettingsRun.row(SingleScreens.screen(activity)!!.requireView(), "Brightness").performClick()
        // The wait is not asserted, so a missing sheet surfaces below, where first throws
        // NoSuchElementException.
        AppRun.runUntil { SingleScreens.screen(activity)!!.childFragmentManager.fragments.any { it is SliderBarBottomSheetDialogFragment && it.view != null } }
        return SingleScreens.screen(activity)!!.childFragmentManager.fragments.first { it is SliderBarBottomSheetDialogFragment }.requireView()
    }

    private fun type(sheet: View, value: String) {
        // The Done editor action follows setText as a user's Done press would; the sheet acts on
        // that action, not on the text change.
        sheet.findViewById<EditText>(R.id.txtCurrentValue).apply {
            setText(value)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * The controller's stored value for setting 0x25 with -1, which the tests read as Brightness;
     * null when none is stored.
     */
    private fun brightness() = device.sbox().controller().setting(0x25, -1)

    @Test
    fun sliderSendsTheTypedValueToTheSbox() {
        val activity = SettingsRun.openAllSettings(device)
        val sheet = openBrightnessSlider(activity)
        type(sheet, "37")
        // 37 fits in one byte, so the stored value must be the single byte 37.
        assertTrue(AppRun.runUntil { brightness()?.contentEquals(byteArrayOf(37)) == true })
        sheet.findViewById<View>(R.id.btnClose).performClick()
        // the row is bound anew when it is laid out: its value shows a frame later
        val root = SingleScreens.screen(activity)!!.requireView()
        // Reads the row again from the current screen view, since the sheet has closed.
        assertTrue(AppRun.runUntil(5_000) { "37" in AppRun.visibleTexts(SettingsRun.row(root, "Brightness")) })
    }

    @Test
    fun aSubListPickIsSentToTheSbox() {
        val activity = SettingsRun.openAllSettings(device)
        SettingsRun.row(SingleScreens.screen(activity)!!.requireView(), "HDMI Black Level").performClick()
        // A local function, so each poll queries again: the sheet appears some time after the tap
        // and is null until its view exists.
        fun sheet() = SingleScreens.screen(activity)!!.childFragmentManager.fragments.firstOrNull { it is SubListBottomSheetDialogFragment && it.view != null }?.requireView()
        assertTrue(AppRun.runUntil { sheet()?.let { SettingsRun.reveal(it, "Low") } != null })
        SettingsRun.tap(SettingsRun.reveal(sheet()!!, "Low"))
        // The Low pick must be stored as the single byte 0x01 under setting 0xA5.
        assertTrue(AppRun.runUntil { device.sbox().controller().setting(0xA5, -1)?.contentEquals(byteArrayOf(0x01)) == true })
    }

    @Test
    fun aValueOutsideTheRangeIsNotSent() {
        // Presets 50 so a value that was not sent shows up as 50 staying in place.
        device.sbox().controller().putSetting(0x25, -1, 50)
        val activity = SettingsRun.openAllSettings(device)
        val sheet = openBrightnessSlider(activity)
        type(sheet, "150")
        // A refused value gives nothing to wait for, so a fixed 1.5 s passes before checking that
        // 150 did not replace 50.
        AppRun.runFor(1500)
        assertArrayEquals(byteArrayOf(50), brightness())
    }
}
