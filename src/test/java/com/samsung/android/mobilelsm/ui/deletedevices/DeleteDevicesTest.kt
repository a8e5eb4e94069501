package com.samsung.android.mobilelsm.ui.deletedevices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.newdisplay.TwoSboxesTest
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteDevicesTest : TwoSboxesTest() {
    @Test
    fun deletedSboxLeavesTheDeviceListAndTheDatabase() {
        val activity = AppRun.launchMain()
        // each S-Box keeps its own cabinet group
        assertTrue(AppRun.runUntil { AppRun.visibleTexts(activity.window.decorView).count { it == "Connected: 1/1" } == 2 })
        WizardSteps.deviceListMenu(activity, R.id.btnDelete)
        AppRun.shown(activity, R.id.deleteDevicesFragment)
        val root = AppRun.currentFragment(activity)!!.requireView()
        assertTrue("S-Boxes listed", runUntil { root.findViewById<RecyclerView>(R.id.rcvSboxs).childCount == 2 })
        // single fails the test unless exactly one row matches Hall, by exact text or by prefix.
        val hallRow = WizardSteps.rowsOf(root.findViewById(R.id.rcvSboxs)).single { AppRun.findText(it, "Hall") != null || AppRun.visibleTexts(it).any { t -> t.startsWith("Hall") } }
        hallRow.performClick()
        AppRun.runFor(300)
        root.findViewById<View>(R.id.tvDelete).performClick()
        // A second window root whose newest window holds tvCancel marks the confirm sheet. The
        // tvDelete tapped next is the one in that sheet, not the screen's.
        assertTrue("confirm sheet", runUntil { WizardSteps.windowRoots().size > 1 && WizardSteps.inLatestWindow<View>(R.id.tvCancel) != null })
        WizardSteps.inLatestWindow<View>(R.id.tvDelete)!!.performClick()
        AppRun.shown(activity, R.id.dashboardFragment)

        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        // Exactly one S-Box row may remain, and its address must be ip(1); an extra row or a
        // different address fails the equality.
        assertEquals(listOf(AppRun.ip(1)), WizardSteps.io { db.getSboxDao().getSbox() }.map { it.ip })
        // The cabinet group table must no longer hold any record with address ip(4).
        assertTrue(AppRun.ip(4) !in WizardSteps.io { db.getCabinetGroupDao().getCabinetGroup() }.map { it.ip })
        AppRun.runFor(500)
        val texts = AppRun.visibleTexts(activity.window.decorView)
        // Prefix checks allow row texts that add text after the S-Box name. The message lists all
        // visible texts on failure.
        assertTrue(texts.toString(), texts.none { it.startsWith("Hall") } && texts.any { it.startsWith("Lobby") })
    }
}
