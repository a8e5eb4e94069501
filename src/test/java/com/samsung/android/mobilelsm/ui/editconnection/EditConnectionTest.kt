/*
 * Drives the Edit connection screen end to end under Robolectric, against a device whose config
 * adds a 1x3 cabinet group at ip(3). Setup stores one S-Box at ip(1) with only its ip(2) group, so
 * the ip(3) group exists on the device but not in the database. Each test launches the app and
 * waits for the S-Box and its group to connect. It then opens Edit connection from the home menu,
 * types a group address and taps OK. Finally it checks the stored group rows and what the UI and
 * the device report, for a reachable address and then an unreachable one.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.view.View
import android.widget.EditText
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class EditConnectionTest : DeviceTest() {
    /**
     * Looked up on every access rather than cached; the !! fails the test at once if getInstance
     * gives null.
     */
    private val db get() = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!

    /** A second cabinet group, of 1x3 cabinets, at ip(3) beside the S-Box's stored 2x2 group at ip(2). */
    override fun startStandIn(): MdcDeviceStandIn = AppRun.startDevice(AppRun.deviceConfig().group(AppRun.ip(3), 1, 3))

    @Before
    fun start() {
        WizardSteps.resetDebounce()
        // a 2K S-Box with only its group at ip(2) stored (so not AppRun/HomeRun.seedSbox, which store every group of the stand-in)
        runBlocking(Dispatchers.IO) {
            // Sets MdcDataStore's static database field by reflection (null receiver) to the
            // test's db, before initDao and the inserts run, so the app and the test read the same
            // database.
            MdcDataStore::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
            MdcDataStore.initDao()
            val sbox = Sbox(name = "Lobby", ip = AppRun.ip(1), modelType = 2)
            MdcDataStore.insertDataSbox(sbox)
            // The group row is linked to whatever id the Sbox object holds after insertDataSbox
            // has run.
            MdcDataStore.insertGroupCabinet(listOf(CabinetGroup(name = "Group 1", ip = AppRun.ip(2), index = 0, cabinetGroupID = 1)), sbox.id)
        }
    }

    /** Opens the S-Box's home from its device-list row once the S-Box and its stored group are connected. */
    private fun openHome(activity: MainActivity): HomeContentFragment {
        // all() is true for an S-Box with no cabinet groups, so this wait also ends if the group
        // list is still empty when the S-Box connects.
        assertTrue("S-Box and group connected", runUntil { MdcDataStore.listSbox.dataSboxes.any { it.isConnected && it.cabinetGroups.all { g -> g.isConnected } } })
        return HomeRun.homeFromRow(activity)
    }

    /** Home menu > Edit connection: types [ip] as the cabinet group's address and taps OK. */
    private fun editGroupAddress(activity: MainActivity, ip: String) {
        HomeRun.menu(openHome(activity), R.id.tvEditConnection)
        AppRun.shown(activity, R.id.masterFragment)
        val root = activity.window.decorView
        assertTrue("edit connection shown", runUntil { WizardSteps.shown<View>(root, R.id.expandAll).isNotEmpty() })
        // Expands the first visible expandAll view; the next wait expects edtIpAddress to become
        // visible only after this tap.
        WizardSteps.shown<View>(root, R.id.expandAll).first().performClick()
        assertTrue("group address field", runUntil { WizardSteps.shown<EditText>(root, R.id.edtIpAddress).isNotEmpty() })
        WizardSteps.shown<EditText>(root, R.id.edtIpAddress).first().setText(ip)
        // Lets the looper run 300 ms so the typed address can take effect before OK's enabled
        // state is asserted.
        AppRun.runFor(300)
        val ok = WizardSteps.shown<View>(root, R.id.buttonOk).first()
        assertTrue("OK enabled", ok.isEnabled)
        ok.performClick()
    }

    /**
     * Reads every cabinet group row on WizardSteps.io and keeps only the ips in DAO order; callers
     * compare the whole list, so an extra row fails them.
     */
    private fun storedGroupIps() = WizardSteps.io { db.getCabinetGroupDao().getCabinetGroup() }.map { it.ip }

    @Test
    fun groupAddressChangedInEditConnectionIsConnectedAndStored() {
        val activity = AppRun.launchMain()
        editGroupAddress(activity, AppRun.ip(3))

        // The list must be exactly [ip(3)]: the ip(2) row has to be replaced, not merely joined by
        // a new one.
        assertTrue("new address stored", runUntil(40_000) { storedGroupIps() == listOf(AppRun.ip(3)) })
        AppRun.shown(activity, R.id.homeFragment)
        val group = MdcDataStore.selectedSbox.cabinetGroups.single()
        assertEquals(AppRun.ip(3), group.ip)
        // A connection count above zero on the ip(3) group shows the app really connected to the
        // new address.
        assertTrue("new group connected", device.group(AppRun.ip(3)).connectionCount() > 0)
        // 3 matches the 1x3 group configured in startStandIn, so the cabinets were read from the
        // new address and not kept from the stored 2x2 group.
        assertEquals("the new group's cabinets", 3, group.listCabinet.size)
    }

    @Test
    fun unreachableGroupAddressIsReportedAndNotStored() {
        val activity = AppRun.launchMain()
        editGroupAddress(activity, AppRun.ip(7))

        // Any showing alert passes this wait; the next assertion ties it to the typed address
        // through its message.
        assertTrue("connection failure shown", runUntil(40_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains(AppRun.ip(7)))
        AppRun.runFor(1000)
        // After a further second the stored rows must still be exactly the original ip(2) group.
        assertEquals(listOf(AppRun.ip(2)), storedGroupIps())
        // Staying on masterFragment, while the successful case ends on homeFragment, shows that
        // the failure did not leave the screen.
        assertEquals("still on edit connection", R.id.masterFragment, AppRun.nav(activity).currentDestination?.id)
    }
}
