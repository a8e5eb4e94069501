package com.samsung.android.mobilelsm.ui.smcSelection

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CameraRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.camera.CameraStandIn
import stubs.device.MdcDeviceStandIn

/** Job 3: camera calibration of one S-Box (function 27, scope "single": module choice, camera run, completion). */
@RunWith(RobolectricTestRunner::class)
class SmcCalibrationJobTest {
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

    @Test
    fun calibratesTheChosenModules() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        CameraStandIn.install(device)
        CameraStandIn.setDeviation(cabinets[0], 1.0, 0.85, 0.9)
        CameraRun.printLog("SMC", "MainProcess", "TAG_TEST", "TCamera", "CCReadWrite", "Exception", "rror")
        val activity = CameraRun.openHome(device)
        val reached = mutableListOf<String>()
        try {
            AppRun.nav(activity).navigate(R.id.action_homeFragment_to_fragment_smc)
            CameraRun.shown(activity, R.id.fragment_select_calibration_scope); reached += "scope"
            CameraRun.click(activity, R.id.bt_single_sbox)
            CameraRun.shown(activity, R.id.smc_fragment); reached += "modules"
            // the screen has read the S-Box's layout (D2/40) once its loading ends
            assertTrue("layout read", CameraRun.idleUntil(60_000) { device.sbox().received().any { "D2/40" in it } })
            // every module of every cabinet starts selected ("all" checked): start goes straight on
            CameraRun.idleUntil(2_000) { false }
            val all = AppRun.currentFragment(activity)!!.requireView().findViewById<android.widget.CheckBox>(R.id.checkbox_all)
            assertTrue("all modules checked", all.isChecked)
            CameraRun.click(activity, R.id.bt_start)
            CameraRun.shown(activity, R.id.SMCStep2Fragment); reached += "step2"
            CameraRun.click(activity, R.id.btnStart, 120_000); reached += "started"
            CameraRun.shown(activity, R.id.fragment_smc_completion, 300_000); reached += "complete"
        } finally {
            println("SMC reached $reached; pictures ${CameraStandIn.captures()}; " + CameraRun.report(activity))
            cabinets.forEach { println("SMC cabinet ${it.id} matrix ${it.cabinetMatrix().toList()} module1 ${it.moduleMatrix(1).toList()}") }
            println("SMC group got " + device.group(AppRun.ip(2)).received().takeLast(40))
            println("SMC sbox got " + device.sbox().received().takeLast(40))
        }
    }
}
