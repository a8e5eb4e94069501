package com.samsung.android.mobilelsm.ui.manuallayout

import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.at
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class ManualLayoutTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = WizardSteps.startDeviceWithSsdp()
    }

    @After
    fun stop() {
        device.stop()
        WizardSteps.clearSsdp()
        AppRun.freshDatabase()
    }

    @Test
    fun cabinetPlacedByHandIsSentToTheSbox() {
        val activity = AppRun.launchMain()
        WizardSteps.toStep3(activity)
        WizardSteps.layoutFunction(activity, activity.getString(R.string.set_layout_manually))
        assertTrue("group choice shown", runUntil { at(activity, R.id.selectGrFragment) })
        val select = AppRun.currentFragment(activity)!!.requireView()
        assertTrue(runUntil { select.findViewById<RecyclerView>(R.id.rcvCabinetGroups).childCount == 1 })
        val group = wizardSboxes(activity).first { it.isSelected }.cabinetGroups.first()
        if (!group.isSelected) WizardSteps.rowsOf(select.findViewById(R.id.rcvCabinetGroups)).single().performClick()
        select.findViewById<View>(R.id.tvNext).performClick()
        assertTrue("manual layout shown", runUntil { at(activity, R.id.manualSetLayoutFragment) })

        val fragment = AppRun.currentFragment(activity)!!
        val vm = ViewModelProvider(fragment)[ManualSetLayoutViewModel::class.java]
        val board = fragment.requireView().findViewById<View>(R.id.layoutCabinetGroup)
        assertTrue("cabinets read", runUntil { vm.listCabinet.size == 4 })
        AppRun.runFor(500)
        WizardSteps.drawOnce(board)
        val cabinet = vm.listCabinet.single { it.id == 3 }
        WizardSteps.tap(board, cabinet.rect.exactCenterX(), cabinet.rect.exactCenterY())
        assertTrue("cabinet 3 picked", runUntil { vm.listCabinet.single { it.id == 3 }.isSelected })

        fragment.requireView().findViewById<View>(R.id.layoutPosition).performClick()
        assertTrue("position picker", runUntil { WizardSteps.inLatestWindow<NumberPicker>(R.id.pickerX) != null })
        AppRun.runFor(300)
        WizardSteps.inLatestWindow<NumberPicker>(R.id.pickerX)!!.value = 0
        WizardSteps.inLatestWindow<NumberPicker>(R.id.pickerY)!!.apply { value = maxValue }
        WizardSteps.inLatestWindow<View>(R.id.btnOK)!!.performClick()
        AppRun.runFor(300)
        fragment.requireView().findViewById<View>(R.id.btnSave).performClick()

        val sent = device.group(AppRun.ip(2)).cabinet(3)
        assertTrue("position sent", runUntil { sent.x() != 960 || sent.y() != 0 })
        val placed = vm.listCabinet.single { it.id == 3 }
        assertEquals(placed.horPosition to placed.verPosition, sent.x() to sent.y())
        assertNotEquals(960 to 0, sent.x() to sent.y())
    }

    private fun wizardSboxes(activity: MainActivity) = ViewModelProvider(activity)[NewDisplayViewModel::class.java]._listSbox
}
