/*
 * Drives the edit-layout screen through the app against the test device, and also calls
 * EditLayoutViewModel directly with hand-built S-Boxes, cabinet groups and cabinets. The UI tests
 * start from openEditLayout, which goes from home to Edit Layout and waits twice: first until home
 * has read four cabinets for the selected group, then until the screen's own model holds them.
 * Only after that do later steps act on a filled layout. The model-only tests skip the UI
 * entirely: setListData loads standalone and grouped S-Boxes, and changeTarget picks a cabinet
 * group. Their assertions read the very objects that were passed in, so the model must change them
 * in place.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditLayoutTest : DeviceTest() {

    @Before
    fun start() {
        // Each test starts from a freshly reset WizardSteps debounce, so taps in one test do not
        // depend on timing left over from the previous one.
        WizardSteps.resetDebounce()
    }

    /** Home -> "Edit Layout" with the selected group's four cabinets read: the activity, the screen and its model. */
    private fun openEditLayout(): Triple<MainActivity, Fragment, EditLayoutViewModel> {
        val (activity, home) = HomeRun.openHome(device)
        // home reads the cabinets of the selected group from the device; edit layout lays out those
        assertTrue("cabinets read on home", runUntil { MdcDataStore.selectedCabinetGroup.listCabinet.size == 4 })
        HomeRun.menu(home, R.id.tvEditLayout)
        AppRun.shown(activity, R.id.editLayoutFragment)

        val fragment = AppRun.currentFragment(activity)!!
        // The model comes from the fragment's own ViewModelProvider, so it is the instance the
        // screen is using, not a new one.
        val vm = ViewModelProvider(fragment)[EditLayoutViewModel::class.java]
        // A second wait is needed because the screen's model can fill its group after the fragment
        // is already shown.
        assertTrue("cabinets read", runUntil { vm.currentCabinetGroup.listCabinet.size == 4 })
        return Triple(activity, fragment, vm)
    }

    @Test
    fun movedCabinetIsSentToTheSbox() {
        val (_, fragment, vm) = openEditLayout()
        // The lambda lets WizardSteps read the cabinet list from the model whenever it needs it,
        // rather than a list captured at this point.
        WizardSteps.moveCabinet3AndSave(fragment, device) { vm.currentCabinetGroup.listCabinet }
    }

    @Test
    fun savingTwiceKeepsGroupedSboxesOutOfTheStandaloneList() {
        // No fragment here: the model is built bare and fed data directly.
        val vm = EditLayoutViewModel()
        vm.setListData(listOf(Sbox(ip = AppRun.ip(1))), listOf(SboxGroup(listSbox = mutableListOf(Sbox(ip = AppRun.ip(3))))))
        // Saving twice is the case under test. The grouped S-Box (ip 3) must not be copied into
        // listSbox by either save, so only ip 1 may remain.
        vm.saveAndResetStatus()
        vm.saveAndResetStatus()
        assertEquals(listOf(AppRun.ip(1)), vm.listSbox.map { it.ip })
    }

    @Test
    fun aStandaloneTargetClearsTheGroupedOne() {
        val grouped = CabinetGroup(ip = AppRun.ip(4))
        val standalone = CabinetGroup(ip = AppRun.ip(2))
        val vm = EditLayoutViewModel()
        vm.setListData(listOf(Sbox(ip = AppRun.ip(1), cabinetGroups = mutableListOf(standalone))),
            listOf(SboxGroup(listSbox = mutableListOf(Sbox(ip = AppRun.ip(3), cabinetGroups = mutableListOf(grouped))))))
        // The grouped group is made target first, then the standalone one. The second call must
        // clear isTarget on the first, which gives [true, false].
        vm.changeTarget(AppRun.ip(3), AppRun.ip(4))
        vm.changeTarget(AppRun.ip(1), AppRun.ip(2))
        assertEquals(listOf(true, false), listOf(standalone.isTarget, grouped.isTarget))
    }

    @Test
    fun autoAlignOnAThreeGroupHModelPutsCabinet1UnderCabinet2() {
        // One S-Box with three cabinet groups at ip 2, 3 and 4; the model name on the next line
        // makes it the H model the auto-align rule looks at.
        val sbox = Sbox(ip = AppRun.ip(1), cabinetGroups = (2..4).map { CabinetGroup(ip = AppRun.ip(it)) }.toMutableList())
        sbox.info.modelName = "IA110B-H"
        val vm = EditLayoutViewModel()
        vm.setListData(listOf(sbox), emptyList())
        vm.changeTarget(AppRun.ip(1), AppRun.ip(2))
        // cabinet 2 stands where the previous layout left it
        val cabinets = mutableListOf(Cabinet(id = 1, itemHeightSize = 100f), Cabinet(id = 2, itemHeightSize = 100f, top = 100f, bottom = 300f))
        vm.setDataListCabinet(cabinets)
        // Worked case: cabinet 1 has only an item height of 100, and cabinet 2 spans 100..300
        // (height 200). After auto align, cabinet 2 moves up to 0..200 and cabinet 1 sits right
        // under it at 200..300.
        vm.handleSelectedAutoAlign(1)
        assertEquals(listOf(200f, 300f, 0f, 200f), listOf(cabinets[0].top, cabinets[0].bottom, cabinets[1].top, cabinets[1].bottom))
    }

    @Test
    fun editLayoutStaysOpenWhenTheScreenIsRotatedWithThePositionSheetShown() {
        val (activity, fragment, vm) = openEditLayout()
        // Gives the screen 500 ms before the board is drawn and tapped.
        AppRun.runFor(500)
        val board = fragment.requireView().findViewById<View>(R.id.layoutCabinetGroup)
        // Drawing the board once fills each cabinet's rect, which the tap below aims at.
        WizardSteps.drawOnce(board)
        val cabinet = vm.currentCabinetGroup.listCabinet.single { it.id == 3 }
        // Tapping the exact centre of cabinet 3's rect selects it; the wait then re-reads the list
        // from the model.
        WizardSteps.tap(board, cabinet.rect.exactCenterX(), cabinet.rect.exactCenterY())
        assertTrue("cabinet 3 picked", runUntil { vm.currentCabinetGroup.listCabinet.single { it.id == 3 }.isSelected })
        // Opens the position sheet for the selected cabinet; the next wait requires the sheet's
        // view to exist before the screen is turned.
        fragment.requireView().findViewById<View>(R.id.layoutPosition).performClick()
        assertTrue("position sheet", runUntil { fragment.childFragmentManager.fragments.any { it is PositionXYDialogFragment && it.view != null } })
        // rotate returns the recreated activity, and the check runs on that one, because the old
        // activity is no longer the one on screen.
        val turned = AppRun.rotate(activity)
        AppRun.shown(turned, R.id.editLayoutFragment)
    }
}
