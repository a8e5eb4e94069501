package com.samsung.android.mobilelsm.ui.smcSelection

import android.view.View
import android.widget.CheckBox
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CameraRun
import com.samsung.android.mobilelsm.ui.smcSelection.smcStep.SMCFragment
import com.samsung.android.mobilelsm.ui.smcSelection.smcStep.SMCViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.camera.CameraStandIn

/** Job 3: camera calibration of one S-Box (function 27, scope "single": module choice, camera run, completion). */
@RunWith(RobolectricTestRunner::class)
class SmcCalibrationJobTest : DeviceTest() {
    @After
    fun tearDown() {
        CameraStandIn.uninstall()
    }

    /** Home -> calibration scope -> single S-Box: the module screen once it has read the S-Box's layout. */
    private fun openModules(): MainActivity {
        CameraStandIn.install(device)
        val activity = HomeRun.openHome(device).first
        AppRun.nav(activity).navigate(R.id.action_homeFragment_to_fragment_smc)
        AppRun.shown(activity, R.id.fragment_select_calibration_scope)
        CameraRun.click(activity, R.id.bt_single_sbox)
        AppRun.shown(activity, R.id.smc_fragment)
        val screen = AppRun.currentFragment(activity) as SMCFragment
        assertTrue("layout read", AppRun.runUntil(60_000) { screen.viewModel.initState.value == SMCViewModel.InitState.DONE })
        AppRun.runFor(2_000)
        return activity
    }

    private fun view(activity: MainActivity, id: Int): View = AppRun.currentFragment(activity)!!.requireView().findViewById(id)

    @Test
    fun calibratesTheModulesAgainstEachOther() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        val activity = openModules()
        // the panel of the first cabinet shows too little green; the phone frames the whole display
        CameraStandIn.setDeviation(cabinets[0], 1.0, 0.85, 0.9)
        CameraStandIn.setFill(1.0)
        val before = CameraRun.whiteSpread(cabinets)
        // every module of every cabinet starts selected, so start goes straight on
        assertTrue("all modules checked", (view(activity, R.id.checkbox_all) as CheckBox).isChecked)
        CameraRun.click(activity, R.id.bt_start)
        AppRun.shown(activity, R.id.SMCStep2Fragment)
        // the camera focuses on the grid pattern, then start measures and writes
        CameraRun.click(activity, R.id.btnStart, 120_000)
        AppRun.shown(activity, R.id.fragment_smc_completion, 300_000)

        assertTrue("patterns shown over MDC", device.sbox().received().any { "FE/51" in it })
        // the gradation written brings the cabinets' white together
        val after = CameraRun.whiteSpread(cabinets)
        assertTrue("white spread $before before calibration, $after after", after < before / 2)
    }

    @Test
    fun readingTheLayoutTurnsGradationCorrectionOn() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        openModules()
        // D0/A3 with 1 for every cabinet, not a bare read
        assertTrue(cabinets.all { it.setting(0xD0, 0xA3)?.contentEquals(byteArrayOf(1)) == true })
    }

    @Test
    fun startIsDimmedWhileNoModuleIsChosen() {
        val activity = openModules()
        CameraRun.click(activity, R.id.checkbox_all)
        assertFalse("nothing chosen", view(activity, R.id.bt_start).isEnabled)
        CameraRun.click(activity, R.id.checkbox_all)
        assertTrue("all chosen again", view(activity, R.id.bt_start).isEnabled)
    }
}
