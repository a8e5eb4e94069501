/*
 * Runs the new-display wizard into manual layout and checks that moving a cabinet by hand is saved
 * to the S-Box. It also calls ManualSetLayoutViewModel directly to check auto align. The wizard
 * test finds the device over SSDP, selects the one cabinet group and opens the manual layout
 * screen. It then waits for four cabinets before moving cabinet 3. The model test builds an S-Box
 * with three groups, picks the group at ip 2, marks the S-Box as the H model and aligns hand-made
 * cabinets. It asserts on the same Cabinet objects it passed in.
 */
package com.samsung.android.mobilelsm.ui.manuallayout

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class ManualLayoutTest : DeviceTest() {
    /**
     * The wizard discovers devices over SSDP, so the device is started with SSDP answering.
     */
    override fun startStandIn(): MdcDeviceStandIn = WizardSteps.startDeviceWithSsdp()

    @After
    fun stop() {
        // SSDP is cleared after each test, so one test's device is not discovered by the next.
        WizardSteps.clearSsdp()
    }

    @Test
    fun cabinetPlacedByHandIsSentToTheSbox() {
        val activity = AppRun.launchMain()
        WizardSteps.toStep3(activity)
        WizardSteps.layoutFunction(activity, activity.getString(R.string.set_layout_manually))
        AppRun.shown(activity, R.id.selectGrFragment)
        val select = AppRun.currentFragment(activity)!!.requireView()
        // Waits until the selection list holds exactly one cabinet-group row before reading the
        // selection.
        assertTrue(runUntil { select.findViewById<RecyclerView>(R.id.rcvCabinetGroups).childCount == 1 })
        // The wizard's S-Box list lives in the activity-scoped NewDisplayViewModel; the group used
        // is the first one of the selected S-Box.
        val group = wizardSboxes(activity).first { it.isSelected }.cabinetGroups.first()
        // The row is tapped only when the group is not selected yet, so Next always leaves with it
        // selected.
        if (!group.isSelected) WizardSteps.rowsOf(select.findViewById(R.id.rcvCabinetGroups)).single().performClick()
        select.findViewById<View>(R.id.tvNext).performClick()
        AppRun.shown(activity, R.id.manualSetLayoutFragment)

        val fragment = AppRun.currentFragment(activity)!!
        val vm = ViewModelProvider(fragment)[ManualSetLayoutViewModel::class.java]
        // The fragment-scoped model loads its cabinets after the screen opens, so the move waits
        // until four are there.
        assertTrue("cabinets read", runUntil { vm.listCabinet.size == 4 })
        WizardSteps.moveCabinet3AndSave(fragment, device) { vm.listCabinet }
    }

    private fun wizardSboxes(activity: MainActivity) = ViewModelProvider(activity)[NewDisplayViewModel::class.java]._listSbox

    @Test
    fun autoAlignOnAThreeGroupHModelPutsCabinet1UnderCabinet2() {
        val sbox = Sbox(ip = AppRun.ip(1), cabinetGroups = (2..4).map { CabinetGroup(ip = AppRun.ip(it)) }.toMutableList())
        val vm = ManualSetLayoutViewModel()
        // setCurrentCabinetGroup is called after the S-Box list is set, and the model name goes on
        // currSbox only after that, the S-Box the model is working on.
        vm.setListSboxData(mutableListOf(sbox))
        vm.setCurrentCabinetGroup(AppRun.ip(2))
        vm.currSbox.info.modelName = "IA110B-H"
        // cabinet 2 stands where the previous layout left it
        val cabinets = mutableListOf(Cabinet(id = 1, itemHeightSize = 100f), Cabinet(id = 2, itemHeightSize = 100f, top = 100f, bottom = 300f))
        // The same list is handed over, so the assertion reads whatever auto align changed in
        // place.
        vm.currentCabinetGroup.listCabinet = cabinets
        // As in the edit-layout case: cabinet 2 moves from 100..300 up to 0..200, and cabinet 1,
        // 100 high, goes to 200..300.
        vm.handleSelectedAutoAlign(1)
        assertEquals(listOf(200f, 300f, 0f, 200f), listOf(cabinets[0].top, cabinets[0].bottom, cabinets[1].top, cabinets[1].bottom))
    }
}
