package com.samsung.android.mobilelsm.ui.resetsbox

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResetSboxTest : SingleScreenTest() {
    /** Picks "System", presses OK and answers the confirmation with [confirm]. */
    private fun resetSystem(confirm: Boolean) {
        val (activity, screen) = SingleScreens.open(device, R.string.COM_SID_SIGNAGE_RESET_S_BOX)
        val root = screen.requireView()
        root.findViewById<android.view.View>(R.id.chbSystem).performClick()
        AppRun.runFor(200)
        root.findViewById<android.view.View>(R.id.layoutControl).performClick()
        AppRun.runFor(200)
        // btn_right confirms and btn_left cancels, picked by confirm.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(if (confirm) R.id.btn_right else R.id.btn_left).performClick()
        if (confirm) {
            assertTrue("reset sent", AppRun.runUntil { sbox.resetCount() == 1 })
            // the screen leaves once the reset is done
            assertTrue(AppRun.runUntil(6000) { AppRun.nav(activity).currentDestination?.id != R.id.masterFragment })
        } else {
            // A cancel has no event to wait for, so a fixed 2.5 s passes before resetCount is
            // read.
            AppRun.runFor(2500)
        }
    }

    @Test
    fun confirmedSystemResetReachesTheSbox() {
        resetSystem(confirm = true)
        assertEquals(0x02, sbox.lastReset())
    }

    @Test
    fun cancelledResetSendsNothing() {
        resetSystem(confirm = false)
        assertEquals(0, sbox.resetCount())
    }
}
