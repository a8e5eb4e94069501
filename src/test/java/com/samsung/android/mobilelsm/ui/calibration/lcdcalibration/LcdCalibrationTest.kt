package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import android.view.Surface
import android.view.WindowManager
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CameraRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.camera.CameraStandIn
import vd.samsung.mobilecalibration.control.DataManager
import vd.samsung.mobilecalibration.control.LCDVVStep

@RunWith(RobolectricTestRunner::class)
class LcdCalibrationTest : DeviceTest() {
    /** The video wall: four displays (MDC ids 2..5) daisy-chained on RS-232 behind one IP. */
    private val wall get() = device.group(AppRun.ip(2))

    @After
    fun stop() {
        DataManager.getInstance(RuntimeEnvironment.getApplication()).onDestroy()
        CameraStandIn.uninstall()
    }

    /** Device list -> the wall's home (from its row) -> its "LCD Calibration" function (type 30). */
    private fun openLcdCalibration(): MainActivity {
        // the wall stored as the new-display wizard stores an LCD video wall (model type 7, RS-232, 2x2)
        val (activity, home) = HomeRun.openHome(device, Sbox(name = "Wall", ip = wall.ip, modelType = 7, cableType = 0,
            matrixRows = 2, matrixCols = 2, isAutoId = true, startingId = 2))
        // the home has read the displays' gamma mode (21/09): each Gamma Mode row holds one of its options
        assertTrue(AppRun.runUntil { wall.received().any { it.endsWith("21/09") } })
        AppRun.runFor(300)
        assertTrue(MdcDataStore.listParam.dataParams.filter { it.name == "Gamma Mode" }.all { it.value in it.spinnerValue })
        // the settings list's row callback (HomeContentFragmentSettingsCallback) with the LCD calibration row
        home.onFunctionClick(30, Param(paramId = 119, name = "LCD Calibration", type = "options"), 0)
        AppRun.runFor(300)
        // this host's phone model is not in the supported list: the app warns, OK goes on
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            (it as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppRun.shown(activity, R.id.fragment_lcd_calibration)
        return activity
    }

    /** Display sync (the displays tapped in the order of their ids), type and matrix size: the wall laid out. */
    private fun layOutTheWall(activity: MainActivity): LCDCalibrationFragment {
        val dm = DataManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue("connected: ${wall.received()}", AppRun.runUntil(30_000) { dm.currentStep == LCDVVStep.SelectId })
        assertTrue("ids shown on 2..5: ${wall.received()}", AppRun.runUntil(20_000) {
            (2..5).all { id -> wall.received().any { it.startsWith("id=$id B9") } }
        })
        // display sync: the user taps the displays in the order of their ids, then "sync"
        val lcd = AppRun.currentFragment(activity) as LCDCalibrationFragment
        AppRun.runFor(1000)
        for (tag in listOf("0_0", "0_1", "1_0", "1_1")) {
            val cell = lcd.requireView().findViewWithTag<android.view.View>(tag)
            assertTrue("cell $tag", cell != null)
            cell.performClick()
            AppRun.runFor(300)
        }
        lcd.requireView().findViewById<android.view.View>(R.id.display_bottom_btn_sync).performClick()
        assertTrue("synced", AppRun.runUntil { dm.isSync })
        // -> type -> matrix size: the matrix page lays the wall's displays out
        for (step in listOf(LCDVVStep.SelectType, LCDVVStep.MatrixSize)) {
            AppRun.runUntil { lcd.bt_next!!.isEnabled }
            lcd.bt_next!!.performClick()
            assertTrue("step $step", AppRun.runUntil { dm.currentStep == step })
            AppRun.runFor(1500)
        }
        assertTrue("displays laid out: ${dm.itemArr.map { it.itemId }}", AppRun.runUntil { dm.itemArr.map { it.itemId }.sorted() == listOf(2, 3, 4, 5) })
        return lcd
    }

    /** The phone held sideways, the wall laid out, IDs off, standard id -> calibration: the camera page taking pictures. */
    private fun openTheRunningCamera(): Pair<MainActivity, LCDCalibrationFragment> {
        // the phone held sideways to the wide wall: the app turns the camera's picture by 360°, keeping it as taken
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java).defaultDisplay).setRotation(Surface.ROTATION_90)
        val activity = openLcdCalibration()
        val lcd = layOutTheWall(activity)
        val dm = DataManager.getInstance(RuntimeEnvironment.getApplication())
        // IDs off: the displays show the white test pattern
        lcd.requireView().findViewById<android.view.View>(R.id.matrix_ll_click_show_id).performClick()
        assertTrue("white pattern: ${wall.received().takeLast(10)}", AppRun.runUntil(20_000) { (2..5).all { wall.cabinet(it).setting(0xE1, 0x50) != null } })
        for (step in listOf(LCDVVStep.StandardId, LCDVVStep.Calibration)) {
            AppRun.runUntil { lcd.bt_next!!.isEnabled }
            lcd.bt_next!!.performClick()
            assertTrue("step $step", AppRun.runUntil { dm.currentStep == step })
        }
        assertTrue("camera running", AppRun.runUntil(30_000) { CameraStandIn.captures() > 3 })
        return activity to lcd
    }

    /** The wall laid out, then the completed calibration's "Manual calibration" with display 3 selected: its view. */
    private fun openManualCalibration(activity: MainActivity): android.view.View {
        val dm = DataManager.getInstance(RuntimeEnvironment.getApplication())
        layOutTheWall(activity)
        // the steps not driven here (standard id, picture settings, camera calibration) end the
        // displays' ID view first (ViewFlipperMatrixSize: sendEndID), then end with message 2, obj 1
        dm.sendEndID(null)
        assertTrue("id view ended", AppRun.runUntil { dm.displayControl?.isShowing == false })
        AppRun.runFor(1000)
        AppRun.nav(activity).navigate(LCDCalibrationFragmentDirections.actionLcdCalibrationFragmentToCompleteCalibrationFragment())
        AppRun.shown(activity, R.id.completeCalibrationFragment)
        CameraRun.click(activity, R.id.completeManualCalibrationButton)
        AppRun.shown(activity, R.id.manualCalibrationFragmentView)
        val root = AppRun.currentFragment(activity)!!.requireView()
        AppRun.findText(root, "3")!!.performClick()
        return root
    }

    @Test
    fun manualCalibrationWritesTheEditedGainToTheDisplay() {
        val activity = openLcdCalibration()
        val root = openManualCalibration(activity)
        AppRun.runFor(300)
        repeat(2) { CameraRun.click(activity, R.id.manualCalibration_minus_Rgain) }
        val red = root.findViewById<android.widget.EditText>(R.id.manualCalibrationRgainEditText).text.toString().toInt()
        CameraRun.click(activity, R.id.manualCalibration_minus_Backlight)
        val light = root.findViewById<android.widget.EditText>(R.id.manualCalibrationBacklightEditText).text.toString().toInt()
        CameraRun.click(activity, R.id.manualCalibrationTestButton)
        val display = wall.cabinet(3)
        // the edited red gain (x128) reaches display 3, the others keep theirs
        assertTrue("written: red $red; ${wall.received().takeLast(20)}", AppRun.runUntil(30_000) {
            display.setting(0xE1, 0x40)?.contentEquals(byteArrayOf(((red * 128) shr 8).toByte(), (red * 128).toByte())) == true
        })
        assertTrue(wall.cabinet(2).setting(0xE1, 0x40)?.contentEquals(byteArrayOf(-1, -1)) == true)
        // then its backlight, and the finished chain enables Apply
        assertTrue("backlight $light", AppRun.runUntil(30_000) { display.setting(0x58, -1)?.contentEquals(byteArrayOf(light.toByte())) == true })
        assertTrue("apply enabled", AppRun.runUntil { root.findViewById<android.view.View>(R.id.manualCalibrationApplyButton).isEnabled })
    }

    @Test
    fun aFailedGainWriteFreesTheManualCalibrationScreen() {
        val activity = openLcdCalibration()
        val root = openManualCalibration(activity)
        AppRun.runFor(300)
        CameraRun.click(activity, R.id.manualCalibration_minus_Rgain)
        CameraRun.click(activity, R.id.manualCalibrationTestButton)
        assertTrue("tested", AppRun.runUntil(30_000) { root.findViewById<android.view.View>(R.id.manualCalibrationApplyButton).isEnabled })
        // the wall goes away, then Cancel writes the gains from before the test back: the write fails
        device.stop()
        CameraRun.click(activity, R.id.manualCalibrationCancelButton)
        assertTrue("dialog closed", AppRun.runUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == false })
        assertTrue("orientation unlocked", AppRun.runUntil { activity.requestedOrientation == 2 })
    }

    @Test
    fun aDecimalPointTypedIntoAGainKeepsItsWholePart() {
        val activity = openLcdCalibration()
        val root = openManualCalibration(activity)
        AppRun.runFor(300)
        val red = root.findViewById<android.widget.EditText>(R.id.manualCalibrationRgainEditText)
        red.requestFocus()
        red.setText("12.")
        val dm = DataManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(dm.itemTempArr.any { it.rGain == 12 })
        // then its + step, the field still holding the point
        CameraRun.click(activity, R.id.manualCalibration_plus_Rgain)
        assertTrue(dm.itemTempArr.any { it.rGain == 13 })
    }

    @Test
    fun cameraCalibrationEvensTheDisplays() {
        CameraStandIn.install(device)
        // the whole wall in the picture, exposed to the calibration's target brightness (162)
        CameraStandIn.setFill(1.0)
        CameraStandIn.setBrightness(162 / 255.0)
        CameraStandIn.setDeviation(wall.cabinet(3), 1.0, 0.85, 1.0)
        // the displays' backlight as they stand (the calibration reads it, then writes it back)
        (2..5).forEach { wall.cabinet(it).putSetting(0x58, -1, 100) }
        val (activity, lcd) = openTheRunningCamera()
        // "Start" takes once the frames give the displays' colour areas; the calibration then reads their gains
        val gainFrames = { wall.received().count { " E1" in it } }
        assertTrue("calibration started, ${CameraStandIn.captures()} pictures", AppRun.runUntil(120_000) {
            val n = gainFrames()
            lcd.bt_start!!.performClick()
            AppRun.runFor(2000)
            gainFrames() > n
        })
        assertTrue("calibrated", AppRun.runUntil(300_000) { AppRun.nav(activity).currentDestination?.id == R.id.completeCalibrationFragment })
        val gain = { id: Int, reg: Int -> (wall.cabinet(id).setting(0xE1, reg) ?: byteArrayOf(-1, -1)).let { (it[0].toInt() and 0xFF shl 8) or (it[1].toInt() and 0xFF) } }
        val gains = (2..5).associateWith { id -> (0x40..0x48 step 4).map { gain(id, it) } }
        // display 3's red and blue brought down to its weaker green; the others match the reference (2) as they are
        assertTrue("gains $gains", gain(3, 0x40) < gain(3, 0x44) && gain(3, 0x48) < gain(3, 0x44))
        assertTrue("gains $gains", listOf(2, 4, 5).all { gains[it] == listOf(0xFFFF, 0xFFFF, 0xFFFF) })
    }

    @Test
    fun connectingTheWallGivesRotationBack() {
        val activity = openLcdCalibration()
        val dm = DataManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue("connected", AppRun.runUntil(30_000) { dm.currentStep == LCDVVStep.SelectId })
        // the loading dialog held rotation while the displays were connected
        assertTrue("orientation unlocked", AppRun.runUntil { activity.requestedOrientation == 2 })
    }

    @Test
    fun cancelAfterATestAndATurnWritesBackTheGainFromBeforeTheTest() {
        var activity = openLcdCalibration()
        val root = openManualCalibration(activity)
        AppRun.runFor(300)
        repeat(2) { CameraRun.click(activity, R.id.manualCalibration_minus_Rgain) }
        CameraRun.click(activity, R.id.manualCalibrationTestButton)
        assertTrue("tested", AppRun.runUntil(30_000) { root.findViewById<android.view.View>(R.id.manualCalibrationApplyButton).isEnabled })
        activity = AppRun.rotate(activity)
        CameraRun.click(activity, R.id.manualCalibrationCancelButton)
        // display 3's red gain goes back to the full gain (FFFF) it had before the test
        assertTrue("written back: ${wall.received().takeLast(10)}", AppRun.runUntil(30_000) {
            wall.cabinet(3).setting(0xE1, 0x40)?.contentEquals(byteArrayOf(-1, -1)) == true
        })
    }

    @Test
    fun cancelAfterATestAndAFailedOneWritesBackTheGainFromBeforeTheTests() {
        val activity = openLcdCalibration()
        val root = openManualCalibration(activity)
        AppRun.runFor(300)
        CameraRun.click(activity, R.id.manualCalibration_minus_Rgain)
        CameraRun.click(activity, R.id.manualCalibrationTestButton)
        assertTrue("tested", AppRun.runUntil(30_000) { root.findViewById<android.view.View>(R.id.manualCalibrationApplyButton).isEnabled })
        // the wall goes away and a second test fails
        device.stop()
        CameraRun.click(activity, R.id.manualCalibration_minus_Rgain)
        CameraRun.click(activity, R.id.manualCalibrationTestButton)
        assertTrue("second test failed", AppRun.runUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == false })
        // Cancel writes the gains from before the first test back, which fails with the wall gone
        CameraRun.click(activity, R.id.manualCalibrationCancelButton)
        assertTrue("written back", AppRun.runUntil(30_000) { ShadowToast.getTextOfLatestToast() == "Manual Apply Fail" })
    }

    @Test
    fun theKeyboardOnTheNextScreenLeavesTheClosedManualCalibrationAlone() {
        val activity = openLcdCalibration()
        openManualCalibration(activity)
        AppRun.runFor(300)
        CameraRun.click(activity, R.id.manualCalibrationCancelButton)
        AppRun.shown(activity, R.id.completeCalibrationFragment)
        // the keyboard comes up: the window shows less than three quarters of its root
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        content.rootView.layout(0, 0, content.rootView.width, content.rootView.height * 2)
        content.viewTreeObserver.dispatchOnGlobalLayout()
    }

    @Test
    fun aFailedGainReadEndsTheCameraCalibrationAndTellsTheScreen() {
        CameraStandIn.install(device)
        CameraStandIn.setFill(1.0)
        CameraStandIn.setBrightness(162 / 255.0)
        val (_, lcd) = openTheRunningCamera()
        // the wall goes away, then "Start": the calibration's gain read fails
        device.stop()
        val process = vd.samsung.mobilecalibration.control.CalibrationProcess.getInstance(RuntimeEnvironment.getApplication())
        val state = { androidx.lifecycle.ViewModelProvider(lcd)[LCDCalibrationViewModel::class.java].stateCalibration.value }
        val failed = { state()?.what == 2 && state()?.obj == 0 }
        try {
            assertTrue("started", AppRun.runUntil(120_000) {
                lcd.bt_start!!.performClick()
                AppRun.runFor(2000)
                process.mCurrentState == vd.samsung.mobilecalibration.control.CalibrationProcess.State.STATE_CALIBRATION || failed()
            })
            // the screen is told the calibration failed (message 2, obj 0), and Start may be taken again
            assertTrue("told: ${state()?.what} ${state()?.obj}", AppRun.runUntil(60_000) { failed() })
            assertTrue(process.mCurrentState == vd.samsung.mobilecalibration.control.CalibrationProcess.State.STATE_READY_CALIBRATION)
        } finally {
            // the process is shared: the next test's camera page must get a new one
            process.onDestroy()
        }
    }
}
