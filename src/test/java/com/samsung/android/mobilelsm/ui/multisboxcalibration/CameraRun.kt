package com.samsung.android.mobilelsm.ui.multisboxcalibration

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.Assert.assertTrue
import stubs.camera.CameraStandIn
import stubs.device.MdcState

/** Steps of the camera job tests. */
object CameraRun {
    /** The largest difference, over red, green and blue, between the white of the modules' gradation blocks. */
    fun whiteSpread(cabinets: List<MdcState.Unit>): Int {
        // Every module 1..12 and block 0..11 of each cabinet is shown pure white (255, 255, 255).
        // The result is a packed colour int.
        val shown = cabinets.flatMap { c -> (1..12).flatMap { m -> (0..11).map { CameraStandIn.show(c, m, it, 255.0, 255.0, 255.0) } } }
        // Shifts 16, 8 and 0 pick red, green and blue. For example, red values from 230 to 250
        // give a spread of 20.
        return listOf(16, 8, 0).maxOf { shift -> shown.maxOf { (it shr shift) and 0xFF } - shown.minOf { (it shr shift) and 0xFF } }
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
        // Waits until the view is both enabled and shown; a disabled button would ignore the
        // click.
        assertTrue("enabled: ${activity.resources.getResourceEntryName(id)}; ${report(activity)}",
            AppRun.runUntil(timeoutMs) { view()?.let { it.isEnabled && it.isShown } == true })
        view()!!.performClick()
        // The condition never holds, so this runs the looper for 200 ms and lets the click take
        // effect.
        AppRun.runUntil(200) { false }
    }
}
