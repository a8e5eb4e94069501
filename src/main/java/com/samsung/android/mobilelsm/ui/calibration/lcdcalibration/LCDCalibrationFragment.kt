package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import java.lang.ref.WeakReference
import java.util.Timer
import vd.samsung.mobilecalibration.control.CalibrationProcess
import vd.samsung.mobilecalibration.control.DataManager
import vd.samsung.mobilecalibration.control.LCDDevice
import vd.samsung.mobilecalibration.control.LCDVVStep
import vd.samsung.mobilecalibration.control.ViewFlipperConnectSettingsInterface
import vd.samsung.mobilecalibration.control.ViewFlipperInterface
import vd.samsung.mobilecalibration.util.Logger
import vd.samsung.mobilecalibration.view.ViewFlipperCalibration
import vd.samsung.mobilecalibration.view.ViewFlipperConnectionSettings
import vd.samsung.mobilecalibration.view.ViewFlipperDisplaySync
import vd.samsung.mobilecalibration.view.ViewFlipperMatrixSize
import vd.samsung.mobilecalibration.view.ViewFlipperPictureSettings
import vd.samsung.mobilecalibration.view.ViewFlipperType

/**
 * LCD video-wall calibration: one page per LCDVVStep (connection settings, display sync, type,
 * matrix size, picture settings, camera calibration) in a view flipper, moved with the previous
 * and next buttons. The MDC controls and the calibration page report to this screen through
 * DataManager's calibration handler; a successful calibration (message 2, obj 1) leads to the
 * completion screen.
 *
 * The video wall comes from the caller in DataManager.connectionDeviceInfo (its displays, grid,
 * cable and ids, as stored for the device); while it is marked disconnected, the screen connects
 * to its displays and starts at the display sync step, its connection settings being known.
 *
 * The resources hold no layout for this screen, so its views are built here.
 */
class LCDCalibrationFragment : LCDBaseFragment() {

    companion object {
        const val TAG = "LCDCalibrationFragment"
        private const val MSG_CALIBRATION_DONE = 2
        private const val MSG_CONNECT_DONE = 8
        private const val BUTTON_LOCK_MS = 1000L
        private const val START_DELAY_MS = 300L
        private const val ORIENTATION_UNLOCK_MS = 500L
    }

    private val viewModel: LCDCalibrationViewModel by viewModels()

    private var flipper: ViewFlipper? = null
    private var bottomBar: View? = null
    var bt_prev: Button? = null
    var bt_next: Button? = null
    var bt_prev_full: Button? = null
    var bt_next_full: Button? = null
    var bt_start: Button? = null

    /** Receives the messages of the MDC controls and the calibration page (any thread). */
    private val calibrationCallback = Handler.Callback { msg ->
        val copy = Message.obtain(msg)
        if (msg.what == MSG_CALIBRATION_DONE) viewModel.setStateCalibration(copy)
        else viewModel.setStateMdc(copy)
        true
    }

    /** Receives DeviceInfoControl's end of connecting (message 8: obj 1 all displays answered, 0 failed). */
    private val connectHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != MSG_CONNECT_DONE) return
            val connected = msg.obj == 1
            activity?.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                closeDialog()
                // Unlocked at once: a failed connect leaves the screen before the delayed unlock runs.
                super@LCDCalibrationFragment.orientationUnlock()
                if (connected) {
                    DataManager.connectionDeviceInfo.isDisconnected = false
                    dManager?.setCurrentStep(LCDVVStep.SelectId)
                    checkNextPreviewMove()
                } else {
                    Toast.makeText(requireContext(), R.string.failed_to_connect_socket, Toast.LENGTH_SHORT).show()
                    findNavController().navigateUp()
                }
            }
        }
    }

    /** The display sync page allows "next" (what 1) once every display is placed, or not (what 0). */
    private val nextEnabledHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val enabled = msg.what == 1
            activity?.runOnUiThread {
                bt_next?.isEnabled = enabled
                bt_next_full?.isEnabled = enabled
            }
        }
    }

    /** A page entering (what 0) or leaving (what 1) full screen hides or shows the button bar. */
    private val fullScreenHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val full = msg.what == 0
            activity?.runOnUiThread { bottomBar?.visibility = if (full) View.GONE else View.VISIBLE }
        }
    }

    /** The display sync page's next display to place (DataManager.getDisplaySyncNextId); the page shows it itself. */
    private val syncNextHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            Logger.addDebug(TAG, "next display to sync ${dManager?.getDisplaySyncNextId()}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        pendingWall()?.let { takeWall(it) }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val pages = ViewFlipper(context).apply {
            addView(ViewFlipperConnectionSettings(context))   // LCDVVStep.ConnectSetting
            addView(ViewFlipperDisplaySync(context))          // LCDVVStep.SelectId
            addView(ViewFlipperType(context))                 // LCDVVStep.SelectType
            addView(ViewFlipperMatrixSize(context))           // LCDVVStep.MatrixSize
            addView(ViewFlipperPictureSettings(context))      // LCDVVStep.StandardId
            addView(ViewFlipperCalibration(context))          // LCDVVStep.Calibration
        }
        flipper = pages
        root.addView(pages, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        fun button(text: Int) = Button(context).apply { setText(text) }
        bt_prev = button(R.string.COM_SID_PREVIOUS)
        bt_next = button(R.string.COM_TV_SID_NEXT)
        bt_prev_full = button(R.string.COM_SID_PREVIOUS)
        bt_next_full = button(R.string.COM_TV_SID_NEXT)
        bt_start = button(R.string.lcd_calibration_start)
        listOf(bt_prev, bt_next, bt_prev_full, bt_next_full, bt_start).forEach {
            bar.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        bottomBar = bar
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dManager?.setCalibrationActivityHandler(WeakReference(calibrationCallback))
        dManager?.setLayoutMainBottomBtnEnabled(WeakReference(nextEnabledHandler))
        dManager?.setLayoutFullScreen(WeakReference(fullScreenHandler))
        dManager?.setLayoutMainBottomHandler(WeakReference(fullScreenHandler))
        dManager?.setDisplaySyncNextHandler(WeakReference(syncNextHandler))
        bt_prev?.setOnClickListener { move(-1) }
        bt_prev_full?.setOnClickListener { move(-1) }
        bt_next?.setOnClickListener { move(1) }
        bt_next_full?.setOnClickListener { move(1) }
        // the camera page's "Start": calibrates once its frames give the displays' colour areas
        bt_start?.setOnClickListener { CalibrationProcess.getInstance(requireContext()).calibrationStart() }

        viewModel.stateCalibration.observe(viewLifecycleOwner, LCDCalibrationFragmentSamObserver<Message> { msg ->
            if (msg.what == MSG_CALIBRATION_DONE && msg.obj == 1) {
                viewModel.setStateCalibration(viewModel.initialState)
                findNavController().navigate(
                    LCDCalibrationFragmentDirections.actionLcdCalibrationFragmentToCompleteCalibrationFragment()
                )
            }
        })
        viewModel.stateMdc.observe(viewLifecycleOwner, LCDCalibrationFragmentSamObserver<Message> { msg ->
            if (msg.what >= 0) {
                Logger.addDebug(TAG, "MDC message ${msg.what} ${msg.obj}")
                closeDialog()
            }
        })

        // Connection state of a previous run is cleared off the main thread, then the page of
        // the current step is shown.
        val timer = Timer()
        timer.schedule(OnViewCreatedTask(timer, this), START_DELAY_MS)
    }

    /** The wall handed over by the caller, while it still waits to be connected. */
    private fun pendingWall(): LCDDevice? =
        DataManager.connectionDeviceInfo.takeIf { it.isDisconnected && !it.itemTotalArr.isNullOrEmpty() }

    /** Takes the wall's displays, grid and ids into DataManager; the pages are built from them. */
    private fun takeWall(wall: LCDDevice) {
        val manager = dManager ?: return
        manager.socketAllReset()
        manager.setItemTotalArr(manager.cloneArray(wall.itemTotalArr))
        manager.setTotalRow(wall.rows)
        manager.setTotalColumn(wall.columns)
        manager.setMasterIP(wall.masterIp)
        manager.setConnectIP(wall.masterIp)
        manager.setAllConnect(wall.cableType == CableType.RJ45)
        manager.setAutoSetMode(wall.isAutoId)
        manager.setCurrentStartingId(wall.startingId)
        manager.setDefaultId(wall.standardId)
    }

    /**
     * Called once the previous run's connection state is cleared (timer thread): connects to every
     * display of the wall handed over, or shows the current step.
     */
    fun startRun() {
        val wall = pendingWall()
        if (wall == null) {
            checkNextPreviewMove()
            return
        }
        activity?.runOnUiThread {
            val manager = dManager ?: return@runOnUiThread
            if (!isAdded) return@runOnUiThread
            // the reset cleared the displays' PINs: they come again from the wall
            val items = manager.cloneArray(wall.itemTotalArr)
            manager.setItemTotalArr(items)
            showDialogLoadingData()
            manager.sendSocketPCLessConnect(items, WeakReference(connectHandler))
        }
    }

    private fun currentPage(): View? = flipper?.currentView

    /**
     * Leaves the current step for the previous (-1) or next (+1) one; the connection page must
     * save its settings first. The buttons stay disabled for a moment against double taps.
     */
    private fun move(direction: Int) {
        val manager = dManager ?: return
        val step = manager.getCurrentStep()
        val target = step + direction
        if (target < LCDVVStep.ConnectSetting || target > LCDVVStep.Calibration) return
        if (direction > 0) {
            val page = currentPage()
            if (page is ViewFlipperConnectSettingsInterface && !page.saveConnectInfo()) return
        }
        listOf(bt_prev, bt_next, bt_prev_full, bt_next_full).forEach { it?.isEnabled = false }
        manager.setCurrentStep(target)
        checkNextPreviewMove()
        val timer = Timer()
        timer.schedule(BtTimerTask(timer, this), BUTTON_LOCK_MS)
    }

    /**
     * Shows the page of DataManager's current step (pausing the one left) and the buttons that
     * step allows: only "next" on the first step, only "previous" on the last. Safe from any
     * thread.
     */
    fun checkNextPreviewMove() {
        val activity = activity ?: return
        activity.runOnUiThread {
            val pages = flipper ?: return@runOnUiThread
            val step = (dManager?.getCurrentStep() ?: 0).coerceIn(0, pages.childCount - 1)
            if (pages.displayedChild != step) {
                (pages.currentView as? ViewFlipperInterface)?.viewPause()
                (pages.currentView as? ViewFlipperConnectSettingsInterface)?.viewPause()
                pages.displayedChild = step
            }
            (pages.currentView as? ViewFlipperInterface)?.viewResume()
            (pages.currentView as? ViewFlipperConnectSettingsInterface)?.viewResume()

            val first = step == LCDVVStep.ConnectSetting
            val last = step == LCDVVStep.Calibration
            bt_prev?.visibility = if (!first && !last) View.VISIBLE else View.GONE
            bt_next?.visibility = if (!first && !last) View.VISIBLE else View.GONE
            bt_next_full?.visibility = if (first) View.VISIBLE else View.GONE
            bt_prev_full?.visibility = if (last) View.VISIBLE else View.GONE
            bt_start?.visibility = if (last) View.VISIBLE else View.GONE
        }
    }

    override fun orientationUnlock() {
        val timer = Timer()
        timer.schedule(OrientationUnlockTask(timer, this), ORIENTATION_UNLOCK_MS)
    }

    override fun onPause() {
        (flipper?.currentView as? ViewFlipperInterface)?.viewPause()
        (flipper?.currentView as? ViewFlipperConnectSettingsInterface)?.viewPause()
        super.onPause()
    }

    override fun onDestroyView() {
        flipper = null
        bottomBar = null
        bt_prev = null
        bt_next = null
        bt_prev_full = null
        bt_next_full = null
        bt_start = null
        super.onDestroyView()
    }
}
