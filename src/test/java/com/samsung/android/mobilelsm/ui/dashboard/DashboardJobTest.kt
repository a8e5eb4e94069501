/*
 * Robolectric tests of the device list and its dehumidifying countdown against the simulated
 * device. Each test seeds one stored S-Box and launches MainActivity. It then waits through
 * loadedSbox until the list holds that single S-Box with the status read from the device: 1, 2 or
 * 3 in the situations set up here. Later tests cover the countdown: the row's elapsed time,
 * stopping from the bottom sheet, and handing the countdown to TimeService when the activity
 * stops. The last test advances Robolectric's clock past the 24 hours.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import android.os.Looper
import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.services.TimeService
import com.samsung.android.mobilelsm.utils.view.bottomSheet.dehumidifying.ProgressDehumidifyingBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardJobTest : DeviceTest() {
    /** The stored S-Box as the device list loaded it, once its status came from the device. */
    private fun loadedSbox(status: Int): Sbox {
        // singleOrNull is null for zero or several S-Boxes, so the wait also requires exactly one.
        // The instance returned is the one the store holds; the dehumidifying test later polls its
        // status for changes.
        assertTrue("S-Box loaded", AppRun.runUntil { MdcDataStore.listSbox.dataSboxes.singleOrNull()?.status == status })
        return MdcDataStore.listSbox.dataSboxes.single()
    }

    @Test
    fun deviceListShowsStoredSboxWithStatusFromDeviceAndOpensWifiSettings() {
        AppRun.seedSbox(device, "Lobby")
        val activity = AppRun.launchMain()
        val root = activity.window.decorView
        loadedSbox(status = 1)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.runUntil { AppRun.findText(root, "Lobby (1)") != null && AppRun.findText(root, "Connected: 1/1") != null })
        assertTrue(AppRun.findText(root, AppRun.ip(1)) != null)
        // run time counts from the start, not from 1970
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).any { it.startsWith("Run time: 00:") })

        // Robolectric records the started activity instead of launching it, so the intent's
        // component class is checked.
        root.findViewById<View>(R.id.btnOpenWifi).performClick()
        assertEquals("com.android.settings.wifi.WifiSettings", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun unreachableSboxIsShownDisconnectedAndDoesNotOpen() {
        AppRun.seedSbox(device, "Lobby")
        // Stopped before launch, so the S-Box's first status query gets no answer.
        device.stop()
        val activity = AppRun.launchMain()
        val root = activity.window.decorView
        loadedSbox(status = 2)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.runUntil { AppRun.findText(root, "Connected: 0/1") != null })
        // Tapping the disconnected row must leave navigation on dashboardFragment, as checked
        // below.
        DrawerSteps.clickableWithText(root, "Lobby (1)")!!.performClick()
        AppRun.runFor(300)
        assertEquals(R.id.dashboardFragment, AppRun.nav(activity).currentDestination?.id)
    }

    @Test
    fun dehumidifyingRowShowsElapsedTimeAndStopsOnTheDevice() {
        val group = device.group(AppRun.ip(2))
        // The remaining time is in minutes: 12*60+30 = 750. So 1440 - 750 = 690 minutes, or 11:30,
        // have run.
        group.setDehumidifyRemaining(12 * 60 + 30)
        AppRun.seedSbox(device, "Lobby")
        val activity = AppRun.launchMain()
        val root = activity.window.decorView
        val sbox = loadedSbox(status = 3)
        // 12:30 of the 24 hours left: 11:30 have run
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.runUntil { AppRun.visibleTexts(root).any { it.startsWith("11:30") } })

        DrawerSteps.clickableWithText(root, "Lobby (1)")!!.performClick()
        val dashboard = AppRun.currentFragment(activity)!!
        // A local function, so the tag is looked up afresh each time as the sheet is added and
        // later removed.
        fun sheet() = dashboard.childFragmentManager.findFragmentByTag(ProgressDehumidifyingBottomSheetFragment.TAG)
        assertTrue(AppRun.runUntil { sheet()?.view != null })
        sheet()!!.requireView().findViewById<View>(R.id.btnStop).performClick()
        AppRun.runFor(100)
        // The right button of the confirm dialog that Stop opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()

        assertTrue("device stopped", AppRun.runUntil { !group.isDehumidifying })
        // Status back to 1 and the sheet removed: the row has left the dehumidifying state.
        assertTrue(AppRun.runUntil { sbox.status == 1 && sheet() == null })
    }

    @Test
    fun leavingTheAppHandsTheCountdownToTimeServiceWhichStopsTheDeviceAt24Hours() {
        val group = device.group(AppRun.ip(2))
        group.setDehumidifyRemaining(12 * 60)
        AppRun.seedSbox(device, "Lobby")
        // Built with ActivityController rather than launchMain, so the test can pause and stop it
        // itself.
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        loadedSbox(status = 3)

        // Stopping the activity is what starts TimeService. The intent is read back from the
        // shadow application.
        controller.pause().stop()
        val app = controller.get().application
        var started: android.content.Intent? = null
        assertTrue("TimeService started", AppRun.runUntil { started = shadowOf(app).nextStartedService; started != null })
        // Exactly one dehumidifying S-Box is handed over, as one Gson JSON string.
        val json = started!!.getStringArrayListExtra("listDehumidifying")!!.single()

        // 12:00 left: 12 hours still to run, nothing is sent within the next ticks
        val service = Robolectric.buildService(TimeService::class.java, started).create().startCommand(0, 1)
        // For 2500 ms the group must keep dehumidifying, so runUntil has to time out with false.
        assertFalse("stopped early", AppRun.runUntil(2500) { !group.isDehumidifying })
        service.destroy()

        // at the last second of the 24 hours the service stops the device itself
        val ending = GsonConverter.gson.fromJson(json, Sbox::class.java).apply { remainingHour = 0; remainingMin = 0 }
        // The extra on the captured intent is overwritten, so the second service instance starts
        // with the ending S-Box.
        started!!.putStringArrayListExtra("listDehumidifying", arrayListOf(GsonConverter.gson.toJson(ending)))
        val last = Robolectric.buildService(TimeService::class.java, started).create().startCommand(0, 1)
        assertTrue("device stopped", AppRun.runUntil(10_000) { !group.isDehumidifying })
        last.destroy()
        // Idling the main looper lets the destroy finish before checking that no instance remains.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(TimeService.isInstanceCreated())
    }

    @Test
    fun dehumidifyingSheetOpenWhenTheScreenIsRotatedLeavesTheDeviceListShown() {
        // With 12*60 minutes remaining, the row shows 12:00 elapsed.
        device.group(AppRun.ip(2)).setDehumidifyRemaining(12 * 60)
        AppRun.seedSbox(device, "Lobby")
        val activity = AppRun.launchMain()
        val root = activity.window.decorView
        loadedSbox(status = 3)
        assertTrue(AppRun.runUntil { AppRun.visibleTexts(root).any { it.startsWith("12:00") } })
        DrawerSteps.clickableWithText(root, "Lobby (1)")!!.performClick()
        val dashboard = AppRun.currentFragment(activity)!!
        assertTrue(AppRun.runUntil { dashboard.childFragmentManager.findFragmentByTag(ProgressDehumidifyingBottomSheetFragment.TAG)?.view != null })
        // Rotation recreates the activity while the sheet is open. The new activity must still
        // show dashboardFragment.
        val turned = AppRun.rotate(activity)
        AppRun.shown(turned, R.id.dashboardFragment)
    }

    @Test
    fun dehumidifyingRowReportsDoneOnceWhenTheClockPasses24Hours() {
        // Three minutes remain, so the row shows 1440 - 3 = 1437 minutes, or 23:57.
        device.group(AppRun.ip(2)).setDehumidifyRemaining(3)
        AppRun.seedSbox(device, "Lobby")
        val activity = AppRun.launchMain()
        val root = activity.window.decorView
        loadedSbox(status = 3)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.runUntil { AppRun.visibleTexts(root).any { it.startsWith("23:57") } })
        // Robolectric leaves the window gone, where a chronometer does not tick: it is shown here
        root.dispatchWindowVisibilityChanged(View.VISIBLE)
        val toasts = ShadowToast.shownToastCount()
        // the phone sleeps past the end of the 24 hours
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4))
        AppRun.runFor(3000)
        // Exactly one new toast: reporting the end twice would fail here.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
