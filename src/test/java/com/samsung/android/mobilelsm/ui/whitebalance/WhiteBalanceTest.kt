package com.samsung.android.mobilelsm.ui.whitebalance

import android.widget.SeekBar
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhiteBalanceTest : SingleScreenTest() {
    @Test
    fun redGainIsReadFromAndWrittenToTheSboxChip() {
        // the chip's red gain register at 96 * 128; green and blue as they start (FFFF, the top 512)
        val (_, screen) = SingleScreens.open(device, R.string.COM_TV_SID_2_POINT) { sbox.putSetting(0xE1, 0x40, 0x30, 0x00) }
        val root = screen.requireView()
        // Finds a gain's seek bar by its row name each time it is called, so a rebound row is
        // still found.
        val gain = { name: String -> SettingsRun.row(root, name).findViewById<SeekBar>(R.id.sbColor) }
        // Progress is the register value over 128 as the comment above gives it: 96 for red and
        // 512 for green and blue.
        assertEquals(listOf(96, 512, 512), listOf("R-Gain", "G-Gain", "B-Gain").map { gain(it).progress })
        // A drag to 128 should produce the write checked next; the received log is the failure
        // message.
        SingleScreens.drag(gain("R-Gain"), 128)
        // ACM S-Box: chip write of register 0x0040 (R gain) with 128 * 128
        assertTrue("sent: ${device.sbox().received()}", AppRun.runUntil { "id=1 E1/- 90 00 40 40 00" in device.sbox().received() })
    }
}
