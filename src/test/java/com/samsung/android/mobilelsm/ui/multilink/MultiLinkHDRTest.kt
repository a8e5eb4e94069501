package com.samsung.android.mobilelsm.ui.multilink

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiLinkHDRTest : SingleScreenTest() {
    @Test
    fun okLinksTheSelectedSboxAsFirstOfOne() {
        val (_, screen) = SingleScreens.open(device, R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS)
        screen.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The setting is null until the app has written it, so the test polls for it before
        // comparing the bytes.
        assertTrue("Multi-Link HDR sent", AppRun.runUntil { sbox.setting(0x21, 0x0C) != null })
        // on, one S-Box linked, this one first
        assertArrayEquals(byteArrayOf(1, 1, 1), sbox.setting(0x21, 0x0C))
    }
}
