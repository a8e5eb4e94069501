package com.samsung.android.mobilelsm.ui.multisboxcalibration

import android.view.View
import androidx.core.os.bundleOf
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraStandIn
import stubs.device.MdcDeviceStandIn
import stubs.device.MdcState

/** Steps of the camera job tests: the S-Box as the wizard stores it, its home opened from the device list. */
object CameraRun {
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.POST_NOTIFICATIONS", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    /** AppRun.seedSbox plus the model type the wizard's step 2 stores (2: one cabinet group). */
    fun seedSbox(device: MdcDeviceStandIn) {
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        val sbox = Sbox(name = "Lobby", ip = device.sbox().ip, modelType = 2)
        val groups = device.groups().mapIndexed { i, g ->
            CabinetGroup(name = "Group ${i + 1}", ip = g.ip, index = i, cabinetGroupID = i + 1).apply {
                numOfCabinets = g.cabinets().size
                listVWDeviceIds = g.cabinets().map { it.id }.toMutableList()
            }
        }
        runBlocking(Dispatchers.IO) {
            MdcDataStore::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
            MdcDataStore.initDao()
            MdcDataStore.insertDataSbox(sbox)
            MdcDataStore.insertGroupCabinet(groups, sbox.id)
        }
    }

    /** Device list -> the S-Box's home, as its row does (DashboardFragment.viewCallback.onSelectedSbox). */
    fun openHome(device: MdcDeviceStandIn): MainActivity {
        grantPermissions()
        seedSbox(device)
        val activity = AppRun.launchMain()
        assertTrue("S-Box connected", AppRun.runUntil {
            MdcDataStore.listSbox.dataSboxes.firstOrNull()?.let { s -> s.isConnected && s.cabinetGroups.all { it.isConnected } } == true
        })
        val sbox = MdcDataStore.listSbox.dataSboxes.first()
        MdcDataStore.typeOfDevice = 1
        MdcDataStore.deviceNameSelected = sbox.name
        MdcDataStore.setSelectedSbox(sbox)
        AppRun.nav(activity).navigate(R.id.action_dashboard_to_home, bundleOf("openViaSbox" to false))
        shown(activity, R.id.homeFragment)
        return activity
    }

    /** The largest difference, over red, green and blue, between the white of the modules' gradation blocks. */
    fun whiteSpread(cabinets: List<MdcState.Unit>): Int {
        val shown = cabinets.flatMap { c -> (1..12).flatMap { m -> (0..11).map { CameraStandIn.show(c, m, it, 255.0, 255.0, 255.0) } } }
        return listOf(16, 8, 0).maxOf { shift -> shown.maxOf { (it shr shift) and 0xFF } - shown.minOf { (it shr shift) and 0xFF } }
    }

    /** Waits until [destination] is current and its view is up. */
    fun shown(activity: MainActivity, destination: Int, timeoutMs: Long = 20_000) {
        val nav = AppRun.nav(activity)
        assertTrue("shown: ${activity.resources.getResourceEntryName(destination)}; ${report(activity)}",
            AppRun.runUntil(timeoutMs) { nav.currentDestination?.id == destination && AppRun.currentFragment(activity)?.view != null })
        AppRun.runUntil(300) { false }
    }

    /** Prints the app's log lines that contain one of [keys]. */
    fun printLog(vararg keys: String) {
        org.robolectric.shadows.ShadowLog.stream = object : java.io.PrintStream(java.io.OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                if (x != null && keys.any { x.contains(it) }) System.out.println("LOG " + x.take(300))
            }
        }
    }

    /** Where the app is: destination, shown texts, the latest toast and dialog. */
    fun report(activity: MainActivity): String {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        return "at ${AppRun.nav(activity).currentDestination?.label}; shown ${AppRun.visibleTexts(activity.window.decorView)}; toast " +
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; dialog " +
            (dialog?.takeIf { it.isShowing }?.window?.decorView?.let { AppRun.visibleTexts(it) } ?: "none")
    }

    /** Clicks the view [id] of the current screen once it is enabled. */
    fun click(activity: MainActivity, id: Int, timeoutMs: Long = 20_000) {
        val view = { AppRun.currentFragment(activity)?.view?.findViewById<View>(id) }
        assertTrue("enabled: ${activity.resources.getResourceEntryName(id)}; ${report(activity)}",
            AppRun.runUntil(timeoutMs) { view()?.let { it.isEnabled && it.isShown } == true })
        view()!!.performClick()
        AppRun.runUntil(200) { false }
    }
}
