/*
 * Tests editing and deleting an S-Box group on top of TwoSboxesTest, whose base class supplies
 * stored, lobby and hall. Setup inserts one group named Wall and points both stored S-Boxes at it.
 * chooseGroup launches the app, waits until both grouped S-Boxes connect, opens Edit group from
 * the device list menu and picks the single listed group. Each test then either renames the group
 * through the edit screen or deletes it through a confirm dialog. It checks the group and S-Box
 * tables, plus the device list or the S-Box settings.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.TwoSboxesTest
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditSboxGroupTest : TwoSboxesTest() {
    private val db get() = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!

    @Before
    fun group() {
        // a group as Create group stores it
        runBlocking(Dispatchers.IO) {
            // The value insertDataSboxGroup returns is narrowed to Int and used as the new group's
            // id for both S-Boxes.
            val id = MdcDataStore.insertDataSboxGroup(SboxGroup(name = "Wall")).toInt()
            stored.forEach { MdcDataStore.updateGroupSboxIdById(it.id, id) }
        }
    }

    /** Device list menu, Edit group, the group picked. */
    private fun chooseGroup(): Pair<MainActivity, View> {
        val activity = AppRun.launchMain()
        // grouped S-Boxes are listed under their group, not in listSbox (so not WizardSteps.waitConnected)
        assertTrue("grouped S-Boxes connected", runUntil { MdcDataStore.listGroupSbox.dataGroups.flatMap { it.listSbox }.let { l -> l.size == 2 && l.all { it.isConnected } } })
        WizardSteps.deviceListMenu(activity, R.id.btnEditGroup)
        AppRun.shown(activity, R.id.chooseSboxGroupFragment)
        val root = AppRun.currentFragment(activity)!!.requireView()
        // childCount counts laid-out rows, so this waits for exactly one bound group row before it
        // is clicked.
        assertTrue("group listed", runUntil { root.findViewById<RecyclerView>(R.id.rcv_sbox_group).childCount == 1 })
        WizardSteps.rowsOf(root.findViewById(R.id.rcv_sbox_group)).single().performClick()
        AppRun.runFor(300)
        return activity to root
    }

    @Test
    fun renamedGroupIsSavedAndShownInTheDeviceList() {
        val (activity, root) = chooseGroup()
        // On the chooser, btn_right leads to the edit screen here and btn_left to deletion in the
        // other test; each test asserts where it lands.
        root.findViewById<View>(R.id.btn_right).performClick()
        AppRun.shown(activity, R.id.editSboxGroupFragment)
        val edit = AppRun.currentFragment(activity)!!.requireView()
        edit.findViewById<EditText>(R.id.tv_current_name).setText("Front wall")
        AppRun.runFor(300)
        edit.findViewById<View>(R.id.btnSave).performClick()
        AppRun.shown(activity, R.id.dashboardFragment)

        // single() fails if the rename stored a second group instead of updating the first.
        assertEquals("Front wall", WizardSteps.io { db.getSboxGroupDao().getSboxGroup() }.single().name)
        AppRun.runFor(500)
        val texts = AppRun.visibleTexts(activity.window.decorView)
        // startsWith lets the device list row show more text after the name; the failure message
        // lists every visible text.
        assertTrue(texts.toString(), texts.any { it.startsWith("Front wall") })
    }

    @Test
    fun deletedGroupIsGoneAndItsVideoWallTurnedOff() {
        val (activity, root) = chooseGroup()
        root.findViewById<View>(R.id.btn_left).performClick()
        AppRun.runFor(300)
        // Deletion only goes ahead once this confirm dialog is accepted.
        WizardSteps.confirmDialog()
        AppRun.shown(activity, R.id.dashboardFragment)

        assertTrue(WizardSteps.io { db.getSboxGroupDao().getSboxGroup() }.isEmpty())
        // Both S-Boxes must be back to groupID 0, so deleting the group also unlinks its members.
        assertEquals(listOf(0, 0), WizardSteps.io { db.getSboxDao().getSbox() }.map { it.groupID })
        for (dev in listOf(lobby, hall)) {
            // For lobby and hall, the first byte of setting 0x84 on the S-Box controller must be
            // 0. A null setting gives null here and fails the comparison, and the message prints
            // everything that S-Box received.
            assertEquals(dev.sbox().received().toString(), 0, dev.sbox().controller().setting(0x84, -1)?.get(0)?.toInt())
        }
    }
}
