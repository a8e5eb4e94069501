package com.samsung.android.mobilelsm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroupList
import com.samsung.android.mobilelsm.data.model.device.SboxList
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.base.MyApplication
import com.samsung.android.mobilelsm.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn
import java.nio.file.Paths
import java.time.Duration

/** Shared steps of the job tests: the device stand-in, a fresh database, MainActivity started as the app starts. */
object AppRun {
    /** Loopback network of this run: runs side by side on one machine set MDC_TEST_NET to different ones. */
    val net: String = System.getenv("MDC_TEST_NET") ?: "127.0.0"

    fun ip(host: Int) = "$net.$host"

    /** An S-Box at ip(1) with one cabinet group of 2x2 cabinets at ip(2), settings sized from the command table. */
    fun deviceConfig(): MdcDeviceStandIn.Config = MdcDeviceStandIn.config()
        .sbox(ip(1))
        .group(ip(2), 2, 2)
        .replySizesFromSqlFile(Paths.get("src/main/db/SignageDB.sql"))

    fun startDevice(config: MdcDeviceStandIn.Config = deviceConfig()): MdcDeviceStandIn = MdcDeviceStandIn.start(config)

    /** Ends the test's application, as its process would end: Robolectric makes one per test while the app's log
     *  flow stays for the whole run, and each application's log collector would stay on it and write every later log again. */
    fun endApp() {
        (RuntimeEnvironment.getApplication() as MyApplication).myCoroutineScope.cancel()
    }

    /** LSMDatabase keeps one instance per process; each test opens the app's database anew. */
    fun freshDatabase() {
        LSMDatabase.getInstance(null)?.close()
        LSMDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // the store lives for the whole test process: drop the previous test's devices
        MdcDataStore.listSbox = SboxList()
        MdcDataStore.listGroupSbox = SboxGroupList()
        MdcDataStore.selectedSbox = Sbox()
        // a log written through the closed database's DAO throws inside the app's log collector
        // (MyApplication) and ends it; without a DAO, logs wait for initDao
        MdcDataStore::class.java.getDeclaredField("logMonitoringDao").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes, moving its clock on (16 ms a round) so layout passes,
     *  binding frames and delays run; returns whether it held. */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    fun runFor(ms: Long) {
        runUntil(ms) { false }
    }

    /** Stores an S-Box with the stand-in's cabinet groups, as the new-display wizard leaves it; [sbox] is the record
     *  the wizard stores for another model (its model type; an LCD wall's address, cable and matrix). */
    fun seedSbox(device: MdcDeviceStandIn, name: String = "Lobby", sbox: Sbox = Sbox(name = name, ip = device.sbox().ip)): Sbox {
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        // the group key is written with REPLACE: number on from the groups already stored
        val stored = runBlocking(Dispatchers.IO) { db.getCabinetGroupDao().getCabinetGroup().maxOfOrNull { it.cabinetGroupID } ?: 0 }
        val groups = device.groups().mapIndexed { i, g ->
            CabinetGroup(name = "Group ${i + 1}", ip = g.ip, index = i, cabinetGroupID = stored + i + 1).apply {
                numOfCabinets = g.cabinets().size
                listVWDeviceIds = g.cabinets().map { it.id }.toMutableList()
                // the wizard gives an RS-232 wall's one group its starting ID (SboxModelAdapter.initIpListByMatrixSize)
                if (sbox.isLcdVw && sbox.cableType == 0) id = sbox.startingId
            }
        }
        runBlocking(Dispatchers.IO) {
            // the store keeps the database it last opened; point it at this test's one, as initAndHandleData does
            MdcDataStore::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
            MdcDataStore.initDao()
            MdcDataStore.insertDataSbox(sbox)
            MdcDataStore.insertGroupCabinet(groups, sbox.id)
        }
        sbox.cabinetGroups = groups.toMutableList()
        return sbox
    }

    /** Starts MainActivity and waits until its database load has run and the device list shows. */
    fun launchMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("device list shown", runUntil { nav(activity).currentDestination?.id == R.id.dashboardFragment && currentFragment(activity)?.view != null })
        runFor(300)
        return activity
    }

    /** Turns the phone: the system re-creates [activity]; returns the new MainActivity once resumed. */
    fun rotate(activity: MainActivity, settleMs: Long = 300): MainActivity {
        activity.recreate()
        runFor(settleMs)
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController

    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Asserts that [destination] becomes the current screen with its view, then lets it settle. */
    fun shown(activity: MainActivity, destination: Int, timeoutMs: Long = 20_000) {
        assertTrue("shown: ${activity.resources.getResourceEntryName(destination)}",
            runUntil(timeoutMs) { nav(activity).currentDestination?.id == destination && currentFragment(activity)?.view != null })
        runFor(300)
    }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        return texts
    }

    /** The shown view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
