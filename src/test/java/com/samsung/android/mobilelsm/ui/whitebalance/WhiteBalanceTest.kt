package com.samsung.android.mobilelsm.ui.whitebalance

import android.widget.SeekBar
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhiteBalanceTest : SingleScreenTest() {
    @Test
    fun redGainIsWrittenToTheSboxChip() {
        val (_, screen) = SingleScreens.open(device, R.string.COM_TV_SID_2_POINT)
        val root = screen.requireView()
        SingleScreens.drag(SettingsRun.row(root, "R-Gain").findViewById<SeekBar>(R.id.sbColor), 128)
        // ACM S-Box: chip write of register 0x0040 (R gain) with 128 * 128
        assertTrue("sent: ${device.sbox().received()}", AppRun.runUntil { "id=1 E1/- 90 00 40 40 00" in device.sbox().received() })
    }
}
