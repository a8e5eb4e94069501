package com.samsung.android.mobilelsm.ui.multisboxcalibration

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.camera.CameraStandIn
import stubs.device.MdcDeviceStandIn
import stubs.device.MdcState

/** Job 4: camera calibration of the S-Boxes (scope "multiple": detection, scan complete, layout, calibration, completion), two S-Boxes side by side. */
@RunWith(RobolectricTestRunner::class)
class MultiSboxCalibrationJobTest : DeviceTest() {
    private lateinit var hall: MdcDeviceStandIn
    /** The cabinets of each S-Box: device, hall. */
    private lateinit var cabinets: List<List<MdcState.Unit>>

    @Before
    fun setUp() {
        // a second S-Box as high as the first (a 2x1 group), so the two make one even wall
        hall = AppRun.startDevice(WizardSteps.secondDeviceConfig(rows = 2, cols = 1))
        HomeRun.seedSbox(hall, "Hall")
        // Index 0 holds the cabinets of the main device's group at ip(2), and index 1 those of
        // Hall's group at ip(4); whiteSpread and the gradation snapshots both use this order.
        cabinets = listOf(device.group(AppRun.ip(2)).cabinets(), hall.group(AppRun.ip(4)).cabinets())
        CameraStandIn.install(device, hall)
        // Two cabinets of the first S-Box and one of the second get their colours scaled, so each
        // S-Box starts with some uneven white.
        CameraStandIn.setDeviation(cabinets[0][0], 1.0, 0.85, 0.9)
        CameraStandIn.setDeviation(cabinets[0][3], 0.9, 1.0, 0.8)
        CameraStandIn.setDeviation(cabinets[1][1], 0.8, 0.9, 1.0)
    }

    @After
    fun tearDown() {
        CameraStandIn.uninstall()
        hall.stop()
    }

    /** Home (function 27) -> scope "multiple" -> detection. */
    private fun openDetection(): MainActivity {
        // openHome returns a pair; only the activity is needed here.
        val activity = HomeRun.openHome(device).first
        AppRun.nav(activity).navigate(R.id.action_homeFragment_to_fragment_smc)
        AppRun.shown(activity, R.id.fragment_select_calibration_scope)
        CameraRun.click(activity, R.id.bt_multiple_sbox)
        AppRun.shown(activity, R.id.fragment_multi_sbox_calibration)
        return activity
    }

    /** Detection -> scan complete -> layout (all modules) -> calibration -> completion. */
    private fun calibrate(): MainActivity {
        val activity = openDetection()
        CameraRun.click(activity, R.id.bt_start)
        // The scan can take long in app time, so the wait allows up to 180 s.
        AppRun.shown(activity, R.id.fragment_scan_complete, 180_000)
        CameraRun.click(activity, R.id.btStart)
        AppRun.shown(activity, R.id.fragment_multi_sbox_layout_display)
        CameraRun.click(activity, R.id.bt_start)
        AppRun.shown(activity, R.id.fragment_calibration_sbox)
        CameraRun.click(activity, R.id.btStart, 60_000)
        // Calibration counts as finished when the cancel button's text has turned to "Close"; up
        // to 300 s is allowed.
        assertTrue("calibrated; ${CameraRun.report(activity)}", AppRun.runUntil(300_000) {
            AppRun.currentFragment(activity)?.view?.findViewById<android.widget.TextView>(R.id.tvCancel)?.text == "Close"
        })
        CameraRun.click(activity, R.id.tvCancel)
        AppRun.shown(activity, R.id.fragment_calibration_complete)
        return activity
    }

    @Test
    fun calibratesTheCabinetsTowardOneColour() {
        val before = cabinets.map { CameraRun.whiteSpread(it) }
        val activity = calibrate()
        CameraRun.click(activity, R.id.bt_done)
        AppRun.shown(activity, R.id.homeFragment)
        val after = cabinets.map { CameraRun.whiteSpread(it) }
        // Each S-Box's spread must fall below half its starting value, using integer division: a
        // spread of 41 before must end at 19 or less.
        assertTrue("white more even on each S-Box: $before -> $after", before.indices.all { after[it] < before[it] / 2 })
        assertEquals("S-Box patterns off", listOf(0xFF, 0xFF), listOf(device, hall).map { it.sbox().controller().pattern() })
    }

    @Test
    fun detectionReportsUnreachableSboxes() {
        val activity = openDetection()
        device.stop()
        hall.stop()
        CameraRun.click(activity, R.id.bt_start)
        assertTrue(CameraRun.report(activity), AppRun.runUntil(60_000) {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()?.contains("double check device or network") == true
        })
        // The app must stay on the detection screen instead of moving on to scan complete.
        assertEquals(R.id.fragment_multi_sbox_calibration, AppRun.nav(activity).currentDestination?.id)
    }

    @Test
    fun restoreWritesBackTheGradationReadBeforeCalibration() {
        // toList turns each gradation array into a list, so assertEquals compares contents rather
        // than array identity; modules 1 to 12 of every cabinet are kept.
        val original = cabinets.flatten().map { c -> (1..12).map { c.gradation(it).toList() } }
        val activity = calibrate()
        CameraRun.click(activity, R.id.bt_restore)
        AppRun.shown(activity, R.id.homeFragment)
        assertEquals(original, cabinets.flatten().map { c -> (1..12).map { c.gradation(it).toList() } })
    }
}
