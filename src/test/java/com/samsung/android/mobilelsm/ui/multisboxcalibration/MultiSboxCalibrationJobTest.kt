package com.samsung.android.mobilelsm.ui.multisboxcalibration

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.camera.CameraStandIn
import stubs.device.MdcDeviceStandIn
import stubs.device.MdcState

/** Job 4: camera calibration of the S-Boxes (scope "multiple": detection, scan complete, layout, calibration, completion). */
@RunWith(RobolectricTestRunner::class)
class MultiSboxCalibrationJobTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun setUp() {
        AppRun.freshDatabase()
        device = AppRun.startDevice()
    }

    @After
    fun tearDown() {
        CameraStandIn.uninstall()
        device.stop()
        AppRun.freshDatabase()
    }

    /** The largest difference, over red, green and blue, between the modules' white. */
    private fun whiteSpread(cabinets: List<MdcState.Unit>): Int {
        val shown = cabinets.flatMap { c -> (1..12).flatMap { m -> (0..11).map { CameraStandIn.show(c, m, it, 255.0, 255.0, 255.0) } } }
        return listOf(16, 8, 0).maxOf { shift -> shown.maxOf { (it shr shift) and 0xFF } - shown.minOf { (it shr shift) and 0xFF } }
    }

    @Test
    fun calibratesTheCabinetsTowardOneColour() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        CameraStandIn.install(device)
        CameraStandIn.setDeviation(cabinets[0], 1.0, 0.85, 0.9)
        CameraStandIn.setDeviation(cabinets[3], 0.9, 1.0, 0.8)
        val before = whiteSpread(cabinets)
        CameraRun.printLog("SboxsCalibration", "MSCCamera", "Exception", "rror")
        val activity = CameraRun.openHome(device)
        val reached = mutableListOf<String>()
        try {
            AppRun.nav(activity).navigate(R.id.action_homeFragment_to_fragment_smc)
            CameraRun.shown(activity, R.id.fragment_select_calibration_scope); reached += "scope"
            CameraRun.click(activity, R.id.bt_multiple_sbox)
            CameraRun.shown(activity, R.id.fragment_multi_sbox_calibration); reached += "detection"
            CameraRun.click(activity, R.id.bt_start)
            CameraRun.shown(activity, R.id.fragment_scan_complete, 180_000); reached += "scan complete"
            CameraRun.click(activity, R.id.btStart)
            CameraRun.shown(activity, R.id.fragment_multi_sbox_layout_display); reached += "layout"
            CameraRun.click(activity, R.id.bt_start)
            CameraRun.shown(activity, R.id.fragment_calibration_sbox); reached += "calibration"
            CameraRun.click(activity, R.id.btStart, 60_000)
            assertTrue("calibrated", CameraRun.idleUntil(300_000) {
                AppRun.currentFragment(activity)?.view?.findViewById<android.widget.TextView>(R.id.tvCancel)?.text == "Close"
            })
            reached += "calibrated"
            CameraRun.click(activity, R.id.tvCancel)
            CameraRun.shown(activity, R.id.fragment_calibration_complete); reached += "complete"
        } finally {
            println("MULTI reached $reached; pictures ${CameraStandIn.captures()}; " + CameraRun.report(activity))
            cabinets.forEach { println("MULTI cabinet ${it.id} matrix ${it.cabinetMatrix().toList()} module1 ${it.moduleMatrix(1).toList()}") }
            println("MULTI group got " + device.group(AppRun.ip(2)).received().takeLast(60))
            println("MULTI sbox got " + device.sbox().received().takeLast(40))
        }
        val after = whiteSpread(cabinets)
        assertTrue("white more even: $before -> $after", after < before)
    }
}
