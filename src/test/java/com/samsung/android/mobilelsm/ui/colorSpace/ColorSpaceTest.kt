/*
 * Robolectric tests for the colour space screen. Each test seeds setting 0xC0 sub 0x0B with a
 * mode, opens the screen and inspects the red slider. With Custom (2) a drag must produce a write
 * to sub 0x0D. With DCI P3 (3) the slider stays disabled.
 */
package com.samsung.android.mobilelsm.ui.colorSpace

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
class ColorSpaceTest : SingleScreenTest() {
    private fun redBar(root: View): SeekBar = root.findViewById<View>(R.id.redSeekBar).findViewById(R.id.sbColor)

    @Test
    fun inCustomModeTheRedLevelIsSent() {
        sbox.putSetting(0xC0, 0x0B, 0x02) // colour space: Custom
        val (_, screen) = SingleScreens.open(device, R.string.COM_SID_COLOR_SPACE)
        val bar = redBar(screen.requireView())
        // Waiting until the slider is enabled places the drag after the screen has applied the
        // seeded mode.
        assertTrue("red enabled in Custom", AppRun.runUntil { bar.isEnabled })
        SingleScreens.drag(bar, 70)
        // The red level is written to its own sub-setting 0x0D, apart from the mode in 0x0B. Null
        // means nothing has been written yet, and the exact bytes are checked on the next line.
        assertTrue(AppRun.runUntil { sbox.setting(0xC0, 0x0D) != null })
        assertArrayEquals(byteArrayOf(70), sbox.setting(0xC0, 0x0D))
    }

    @Test
    fun outsideCustomModeTheLevelsAreLocked() {
        sbox.putSetting(0xC0, 0x0B, 0x03) // colour space: DCI P3
        val (_, screen) = SingleScreens.open(device, R.string.COM_SID_COLOR_SPACE)
        // This is a fixed run rather than runUntil, because the expected result is that nothing
        // changes and there is no event to wait for.
        AppRun.runFor(1000)
        assertFalse(redBar(screen.requireView()).isEnabled)
    }
}
