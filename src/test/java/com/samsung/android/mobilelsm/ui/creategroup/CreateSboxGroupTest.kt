package com.samsung.android.mobilelsm.ui.creategroup

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.newdisplay.TwoSboxesTest
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateSboxGroupTest : TwoSboxesTest() {
    private fun openCreateGroup(): Pair<com.samsung.android.mobilelsm.ui.main.MainActivity, View> {
        val activity = AppRun.launchMain()
        WizardSteps.waitConnected("Lobby", "Hall")
        WizardSteps.deviceListMenu(activity, R.id.btnNewGroup)
        AppRun.shown(activity, R.id.createSboxGroupFragment)
        val root = AppRun.currentFragment(activity)!!.requireView()
        // Rows are counted as RecyclerView children, which exist only once they are laid out. This
        // wait therefore ensures both rows can be tapped.
        assertTrue("both S-Boxes listed", runUntil { root.findViewById<RecyclerView>(R.id.rcv_sbox).childCount == 2 })
        return activity to root
    }

    @Test
    fun groupOfTwoSboxesIsSavedShownAndTurnsOnTheirVideoWall() {
        val (activity, root) = openCreateGroup()
        WizardSteps.rowsOf(root.findViewById(R.id.rcv_sbox)).forEach { it.findViewById<View>(R.id.cbSbox).performClick() }
        // Gives the checkbox clicks time to update the screen's selection before Done is tapped.
        AppRun.runFor(300)
        root.findViewById<View>(R.id.btnDone).performClick()
        // The name field sits in its own window, so it is searched in the newest window root and
        // not under root.
        assertTrue("name sheet", runUntil { WizardSteps.inLatestWindow<EditText>(R.id.edt_group_name) != null })
        WizardSteps.inLatestWindow<EditText>(R.id.edt_group_name)!!.setText("Wall")
        WizardSteps.inLatestWindow<View>(R.id.btn_save)!!.performClick()
        AppRun.shown(activity, R.id.dashboardFragment)
        AppRun.runFor(500)

        // The group name may appear alone or with text after it, so either an exact match or a
        // prefix match passes. On failure, the message lists every visible text.
        assertTrue(AppRun.visibleTexts(activity.window.decorView).toString(),
            AppRun.findText(activity.window.decorView, "Wall") != null || AppRun.visibleTexts(activity.window.decorView).any { it.startsWith("Wall") })
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        val group = WizardSteps.io { db.getSboxGroupDao().getSboxGroup() }.single()
        assertEquals("Wall", group.name)
        // Both stored S-Boxes must carry the new group's id, one entry each, in the order the DAO
        // returns them.
        assertEquals(listOf(group.groupID, group.groupID), WizardSteps.io { db.getSboxDao().getSbox() }.map { it.groupID })
        for (dev in listOf(lobby, hall)) {
            assertEquals(dev.sbox().received().toString(), 1, dev.sbox().controller().setting(0x84, -1)?.get(0)?.toInt())
        }
    }

    @Test
    fun oneSboxAloneCannotBeGrouped() {
        val (_, root) = openCreateGroup()
        WizardSteps.rowsOf(root.findViewById(R.id.rcv_sbox)).first().findViewById<View>(R.id.cbSbox).performClick()
        AppRun.runFor(300)
        assertFalse(root.findViewById<View>(R.id.btnDone).isEnabled)
    }
}
