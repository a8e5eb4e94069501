package com.samsung.android.mobilelsm.ui.clarity

import android.view.View
import android.widget.SeekBar
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PictureClarityTest : SingleScreenTest() {
    /**
     * The slider is found by sbColor inside the judderSeekBar row rather than from the root, since
     * each slider row carries that same id.
     */
    private fun judderBar(root: View): SeekBar = root.findViewById<View>(R.id.judderSeekBar).findViewById(R.id.sbColor)

    @Test
    fun inCustomModeJudderReductionIsSentWithModeAndBlur() {
        sbox.putSetting(0x0F, -1, 0x04, 5, 3) // Custom, blur 5, judder 3
        val (_, screen) = SingleScreens.open(device, R.string.picture_clarity_settings)
        val bar = judderBar(screen.requireView())
        // Waiting for both the enabled state and progress 3 makes sure the screen has applied the
        // seeded bytes before the drag.
        assertTrue("judder read and enabled", AppRun.runUntil { bar.isEnabled && bar.progress == 3 })
        SingleScreens.drag(bar, 8)
        // The whole value is compared. Mode 4 and blur 5 must be sent again unchanged along with
        // the new judder 8, so a write that holds only the judder byte fails.
        assertTrue(AppRun.runUntil { sbox.setting(0x0F, -1)?.contentEquals(byteArrayOf(4, 5, 8)) == true })
    }

    @Test
    fun outsideCustomModeJudderIsLocked() {
        sbox.putSetting(0x0F, -1, 0x06, 5, 3) // Auto
        val (_, screen) = SingleScreens.open(device, R.string.picture_clarity_settings)
        AppRun.runFor(1000)
        assertFalse(judderBar(screen.requireView()).isEnabled)
    }
}
