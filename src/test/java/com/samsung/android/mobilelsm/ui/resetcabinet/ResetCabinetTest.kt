package com.samsung.android.mobilelsm.ui.resetcabinet

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResetCabinetTest : SingleScreenTest() {
    /** Opens the screen, optionally with one cabinet picked on the home layout, and confirms an "All" reset. */
    private fun resetAll(selectedCabinetId: Int? = null): String {
        val (activity, screen) = SingleScreens.open(device, R.string.COM_SID_SIGNAGE_RESET_CABINET) {
            // Marks the cabinet with that id in the first cabinet group as selected; first throws
            // if no cabinet has the id.
            selectedCabinetId?.let { id -> MdcDataStore.selectedSbox.cabinetGroups.first().listCabinet.first { it.id == id }.isSelected = true }
        }
        val root = screen.requireView()
        root.findViewById<View>(R.id.chbAll).performClick()
        AppRun.runFor(200)
        root.findViewById<View>(R.id.layoutControl).performClick()
        AppRun.runFor(200)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog text is captured before confirming so the caller can check which confirmation
        // wording was shown.
        val title = AppRun.visibleTexts(dialog.window!!.decorView).toString()
        dialog.findViewById<View>(R.id.btn_right).performClick()
        // With no picked cabinet every cabinet in the group should get one reset, for example 4
        // cabinets give 4; with one picked only that one, so 1.
        val expected = if (selectedCabinetId == null) group.cabinets().size else 1
        // Counts resets across the whole group, so a reset sent to the wrong cabinet still adds
        // up; per-cabinet checks come after.
        assertTrue("resets sent", AppRun.runUntil { group.cabinets().sumOf { it.resetCount() } == expected })
        return title
    }

    @Test
    fun confirmedResetAllReloadsAndResetsEveryCabinet() {
        resetAll()
        group.cabinets().forEach {
            assertEquals("cabinet ${it.id}", 1, it.dataReloadCount())
            assertEquals("cabinet ${it.id}", 1, it.resetCount())
            assertEquals(0, it.lastReset())
        }
    }

    @Test
    fun onlyTheCabinetsPickedOnTheLayoutAreReset() {
        val title = resetAll(selectedCabinetId = 3)
        assertTrue(title, title.contains(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.LFD_SID_PCSW_SURE_RESET_SELECTED_CABINETS)))
        // An extra wait so a late reset to another cabinet would still show in its count.
        AppRun.runFor(500)
        group.cabinets().forEach { assertEquals("cabinet ${it.id}", if (it.id == 3) 1 else 0, it.resetCount()) }
    }
}
