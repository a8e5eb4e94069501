package com.samsung.android.mobilelsm.ui.createreport

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment
import com.samsung.android.mobilelsm.ui.dashboard.DashboardFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateReportTest : DeviceTest() {
    @Test
    fun reportOfTheChosenSboxHoldsItsFiles() {
        val activity = HomeRun.openDeviceList(device)
        // The download keys that exist before the run are kept, so that only files written by this
        // report are checked later.
        val before = CalibrationRun.downloads().keys
        // from the device list's menu: the S-Box's cabinets have not been read (the device home reads them)
        WizardSteps.deviceListMenu(activity, R.id.btnCreateReport)
        assertTrue(AppRun.runUntil { HomeRun.find<CreateReportFragment>(activity) != null })
        val screen = HomeRun.find<CreateReportFragment>(activity)!!.requireView()
        val sboxes = screen.findViewById<RecyclerView>(R.id.rcvSboxs)
        assertTrue(AppRun.runUntil { sboxes.findViewHolderForAdapterPosition(0) != null })
        val row = sboxes.findViewHolderForAdapterPosition(0)!!.itemView
        // The row click toggles the checkbox, so it is tapped only when the box is unticked; a
        // second tap would untick it.
        if (!row.findViewById<CompoundButton>(R.id.chbItem).isChecked) row.performClick()
        assertTrue(row.findViewById<CompoundButton>(R.id.chbItem).isChecked)
        AppRun.runFor(200)
        screen.findViewById<View>(R.id.tvNext).performClick()
        AppRun.runFor(300)
        // the items page: calibration is left out, layout stays ticked
        screen.findViewById<View>(R.id.chbCalibrationItem).performClick()
        AppRun.runFor(200)
        screen.findViewById<View>(R.id.tvCreateReport).performClick()
        // Report creation may take long, hence the 60 s limit. The fragment leaving the tree is
        // taken as the signal that creation finished.
        assertTrue("report screen closed", AppRun.runUntil(60_000) { HomeRun.find<CreateReportFragment>(activity) == null })
        assertEquals(activity.getString(R.string.LFD_SID_PCSW_CBMAR_SUCCESSFULLY_CREATED), ShadowToast.getTextOfLatestToast())
        // Map subtraction drops every key seen before, leaving only this run's downloads.
        val files = CalibrationRun.downloads() - before
        for (kind in listOf("SSA_Setting_", "SSA_Version_")) {
            assertTrue("$kind in ${files.keys}", files.keys.any { it.startsWith(kind) })
        }
        // The layout file is looked for in the first stored S-Box's report folder, not among the
        // downloads. If list() returns null, orEmpty turns it into an empty array and the check
        // fails.
        val folder = Utils.getLSMReportFile(activity, MdcDataStore.listSbox.dataSboxes.first()).list().orEmpty()
        assertTrue("layout in ${folder.toList()}", folder.any { it.startsWith("SSA_Layout_") })
        assertTrue("no calibration in ${files.keys}", files.keys.none { it.startsWith("SSA_Calibration_") })
        // The version file must name cabinets, even though the test starts without the device home
        // having read them.
        val version = files.entries.first { it.key.startsWith("SSA_Version_") }.value
        assertTrue(version, version.contains("<CabinetID>"))
    }

    @Test
    fun aGroupWhoseSboxStartedDehumidifyingIsTickedWithoutClosingTheScreen() {
        // the S-Box in a group, as Create group stores it
        val sbox = AppRun.seedSbox(device)
        runBlocking(Dispatchers.IO) {
            // insertDataSboxGroup returns the new row id as a Long. It is narrowed to Int for
            // updateGroupSboxIdById, which assigns the seeded S-Box to that group.
            MdcDataStore.updateGroupSboxIdById(sbox.id, MdcDataStore.insertDataSboxGroup(SboxGroup(name = "Wall")).toInt())
        }
        // The activity is built here rather than through AppRun.launchMain, so that its controller
        // can pause, stop, restart and resume it later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Flattens every stored group's S-Boxes; the list is read again on each call, so it
        // follows data store updates.
        fun grouped() = MdcDataStore.listGroupSbox.dataGroups.flatMap { it.listSbox }
        val dashboard = AppRun.currentFragment(activity) as DashboardFragment
        assertTrue("grouped S-Box on", AppRun.runUntil {
            // The dashboard must have finished loading, and the grouped S-Box must be the only
            // one, with status 1, before the report screen opens. Status 3 is awaited further
            // down.
            dashboard.viewModel.dataState.value?.peekContent() == LoadDataState.DONE && grouped().singleOrNull()?.status == 1
        })
        AppRun.runFor(300)
        WizardSteps.deviceListMenu(activity, R.id.btnCreateReport)
        assertTrue(AppRun.runUntil { HomeRun.find<CreateReportFragment>(activity) != null })
        val screen = HomeRun.find<CreateReportFragment>(activity)!!.requireView()
        val groups = screen.findViewById<RecyclerView>(R.id.rcvGroupSbox)
        fun header() = groups.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ExpandCollapseView>(R.id.expandCollapseView)
        assertTrue("group listed", AppRun.runUntil { header() != null })

        // dehumidifying starts on the wall; the user leaves the app and comes back
        device.group(AppRun.ip(2)).setDehumidifyRemaining(12 * 60)
        controller.pause().stop()
        // The status change is awaited while the activity is stopped, so it reaches the data store
        // while the report screen is not resumed.
        assertTrue(AppRun.runUntil { grouped().single().status == 3 })
        controller.restart().resume()
        // the group opened and closed again redraws its row, then its checkbox is tapped
        repeat(2) {
            header()!!.imgExpand.performClick()
            // 700 ms after each tap lets the row rebind before header() looks it up again.
            AppRun.runFor(700)
        }
        header()!!.findViewById<CompoundButton>(R.id.chbItem).performClick()
        AppRun.runFor(300)

        // All three checks follow from the single checkbox tap: the screen is still there, the
        // stored group is selected and its checkbox is drawn ticked.
        assertTrue(HomeRun.find<CreateReportFragment>(activity) != null)
        assertTrue(MdcDataStore.listGroupSbox.dataGroups.single().isSelected)
        assertTrue(header()!!.findViewById<CompoundButton>(R.id.chbItem).isChecked)
    }
}
