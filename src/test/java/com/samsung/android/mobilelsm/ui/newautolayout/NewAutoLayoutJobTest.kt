package com.samsung.android.mobilelsm.ui.newautolayout

import androidx.core.os.bundleOf
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CameraRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.camera.CameraStandIn

/** Job 1: automatic layout detection with the camera, from the device list through edit layout. */
@RunWith(RobolectricTestRunner::class)
class NewAutoLayoutJobTest : DeviceTest() {
    @After
    fun tearDown() {
        CameraStandIn.uninstall()
    }

    /** Device list -> S-Box home -> edit layout -> auto layout (as the home and edit-layout menus do). */
    private fun openAutoLayout(): MainActivity {
        val activity = HomeRun.openHome(device).first
        val nav = AppRun.nav(activity)
        nav.navigate(R.id.action_homeFragment_to_editLayoutFragment)
        AppRun.shown(activity, R.id.editLayoutFragment)
        nav.navigate(R.id.action_editLayoutFragment_to_newAutoLayoutFragment, bundleOf("EditLayoutFragment" to true))
        AppRun.shown(activity, R.id.newAutoLayoutFragment)
        return activity
    }

    @Test
    fun detectsTheMountedLayoutAndSendsIt() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        // Each cabinet's size is used as the grid step; every cabinet is assumed to be as big as
        // the first.
        val w = cabinets[0].width()
        val h = cabinets[0].height()
        // mounted in reverse id order; the stored layout is then forgotten
        val mounted = listOf(w to h, 0 to h, w to 0, 0 to 0)
        // Cabinet 0 goes to (w, h), 1 to (0, h), 2 to (w, 0) and 3 to (0, 0), a 2×2 grid in
        // reverse order.
        cabinets.forEachIndexed { i, c -> c.setPosition(mounted[i].first, mounted[i].second, w, h) }
        CameraStandIn.install(device)
        // The reset after install leaves every cabinet at (0, 0), so the matching positions later
        // must come from the app's detection.
        cabinets.forEach { it.setPosition(0, 0, w, h) }

        val activity = openAutoLayout()
        CameraRun.click(activity, R.id.bt_start)

        // The result of this wait is ignored; the assertion that follows fails with pictures,
        // shown texts and recent traffic when the positions never match.
        AppRun.runUntil(180_000) { cabinets.map { it.x() to it.y() } == mounted }
        assertEquals("positions on the cabinets; pictures ${CameraStandIn.captures()}; shown " +
            AppRun.visibleTexts(activity.window.decorView) + "; group got " + device.group(AppRun.ip(2)).received().takeLast(40),
            mounted, cabinets.map { it.x() to it.y() })
        // single() requires exactly one cabinet group; sorting by id lets the stored positions be
        // compared in the same order as mounted.
        val stored = MdcDataStore.selectedSbox.cabinetGroups.single().listCabinet.sortedBy { it.id }
        assertEquals(mounted, stored.map { it.horPosition to it.verPosition })
    }
}
