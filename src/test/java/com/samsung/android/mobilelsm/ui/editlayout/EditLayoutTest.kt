package com.samsung.android.mobilelsm.ui.editlayout

import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.at
import com.samsung.android.mobilelsm.AppRun.runUntil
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
class EditLayoutTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        WizardSteps.resetDebounce()
        device = AppRun.startDevice()
        WizardSteps.seedSbox2k(device, "Lobby")
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    @Test
    fun movedCabinetIsSentToTheSbox() {
        val activity = AppRun.launchMain()
        WizardSteps.waitConnected("Lobby")
        WizardSteps.openHome(activity, "Lobby")
        // home reads the cabinets of the selected group from the device; edit layout lays out those
        assertTrue("cabinets read on home", runUntil { com.samsung.android.mobilelsm.data.MdcDataStore.selectedCabinetGroup.listCabinet.size == 4 })
        WizardSteps.homeMenu(activity, R.id.tvEditLayout)
        assertTrue("edit layout shown", runUntil { at(activity, R.id.editLayoutFragment) })

        val fragment = AppRun.currentFragment(activity)!!
        val vm = ViewModelProvider(fragment)[EditLayoutViewModel::class.java]
        assertTrue("cabinets read", runUntil { vm.currentCabinetGroup.listCabinet.size == 4 })
        AppRun.runFor(500)
        val board = fragment.requireView().findViewById<View>(R.id.layoutCabinetGroup)
        WizardSteps.drawOnce(board)
        val cabinet = vm.currentCabinetGroup.listCabinet.single { it.id == 3 }
        WizardSteps.tap(board, cabinet.rect.exactCenterX(), cabinet.rect.exactCenterY())
        assertTrue("cabinet 3 picked", runUntil { cabinet.isSelected })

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
        val moved = vm.currentCabinetGroup.listCabinet.single { it.id == 3 }
        assertEquals(moved.horPosition to moved.verPosition, sent.x() to sent.y())
        assertNotEquals(960 to 0, sent.x() to sent.y())
    }
}
