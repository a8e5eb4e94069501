package com.samsung.android.mobilelsm.ui.editconnection

import android.view.View
import android.widget.EditText
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.at
import com.samsung.android.mobilelsm.AppRun.runUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class EditConnectionTest {
    private lateinit var device: MdcDeviceStandIn
    private val db get() = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!

    @Before
    fun start() {
        AppRun.freshDatabase()
        WizardSteps.resetDebounce()
        device = AppRun.startDevice()
        // a 2K S-Box whose cabinet group is stored at an address where nothing answers; the stand-in's group is at ip(2)
        runBlocking(Dispatchers.IO) {
            MdcDataStore::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
            MdcDataStore.initDao()
            val sbox = Sbox(name = "Lobby", ip = AppRun.ip(1), modelType = 2)
            MdcDataStore.insertDataSbox(sbox)
            MdcDataStore.insertGroupCabinet(listOf(CabinetGroup(name = "Group 1", ip = AppRun.ip(6), index = 0, cabinetGroupID = 1)), sbox.id)
        }
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    /** Home menu > Edit connection: types [ip] as the cabinet group's address and taps OK. */
    private fun editGroupAddress(activity: MainActivity, ip: String) {
        WizardSteps.openHome(activity, "Lobby")
        WizardSteps.homeMenu(activity, R.id.tvEditConnection)
        val root = activity.window.decorView
        assertTrue("edit connection shown", runUntil { at(activity, R.id.masterFragment) && WizardSteps.shown<View>(root, R.id.expandAll).isNotEmpty() })
        WizardSteps.shown<View>(root, R.id.expandAll).first().performClick()
        assertTrue("group address field", runUntil { WizardSteps.shown<EditText>(root, R.id.edtIpAddress).isNotEmpty() })
        WizardSteps.shown<EditText>(root, R.id.edtIpAddress).first().setText(ip)
        AppRun.runFor(300)
        val ok = WizardSteps.shown<View>(root, R.id.buttonOk).first()
        assertTrue("OK enabled", ok.isEnabled)
        ok.performClick()
    }

    private fun storedGroupIps() = WizardSteps.io { db.getCabinetGroupDao().getCabinetGroup() }.map { it.ip }

    @Test
    fun groupAddressChangedInEditConnectionIsConnectedAndStored() {
        val activity = AppRun.launchMain()
        editGroupAddress(activity, AppRun.ip(2))

        assertTrue("new address stored", runUntil(40_000) { storedGroupIps() == listOf(AppRun.ip(2)) })
        assertTrue("back on home", runUntil { at(activity, R.id.homeFragment) })
        assertEquals(listOf(AppRun.ip(2)), MdcDataStore.selectedSbox.cabinetGroups.map { it.ip })
        assertTrue(device.group(AppRun.ip(2)).connectionCount() > 0)
    }

    @Test
    fun unreachableGroupAddressIsReportedAndNotStored() {
        val activity = AppRun.launchMain()
        editGroupAddress(activity, AppRun.ip(7))

        assertTrue("connection failure shown", runUntil(40_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains(AppRun.ip(7)))
        AppRun.runFor(1000)
        assertEquals(listOf(AppRun.ip(6)), storedGroupIps())
        assertTrue("still on edit connection", at(activity, R.id.masterFragment))
    }
}
