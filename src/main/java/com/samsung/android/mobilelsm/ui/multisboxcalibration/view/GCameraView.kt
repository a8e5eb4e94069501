/*
 * Runs a Camera2 preview in a texture view and, on takePicture, makes one still capture into a YUV
 * ImageReader. On a background thread each captured frame becomes a Mat and a Bitmap, and both are
 * handed to the listener on the main thread. Opening goes from surface-available or start() to
 * openCamera, which reads the sensor limits, picks a size and creates the reader and thread, then
 * to onOpened, createSession and onConfigured, which stores the session and starts the repeating
 * preview. The shutter, focus and mode setters all end in applyManualSettings, which does nothing
 * until previewRequest and session both exist. closeCamera releases everything when the surface is
 * destroyed or the view is detached.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView
import com.samsung.android.mobilelsm.core.camera2.callback.CaptureSessionCallback
import com.samsung.android.mobilelsm.core.camera2.callback.DeviceCallback
import com.samsung.android.mobilelsm.core.camera2.callback.SurfaceTextureListener
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.ImageUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import org.opencv.core.Mat
import kotlin.math.max
import kotlin.math.min

/**
 * Camera preview of the back camera (Camera2) that takes still pictures on request and hands each
 * one over as an OpenCV Mat (onMatReady) and as a Bitmap (onBitmapReady). The camera opens once
 * the preview surface is ready if the CAMERA permission is held; start() opens it after a grant.
 *
 * In Mode.MANUAL the exposure is fixed by the shutter speed index (1/shutterSpeed s), the focus by
 * focusIndex; in Mode.AUTO the camera chooses both. Pictures are 8 bit per channel, so iWhiteLevel
 * is 255.
 */
class GCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private val TAG = GCameraView::class.simpleName

        /** Shutter speeds as 1/x seconds, slowest first. */
        private val SHUTTER_SPEEDS = intArrayOf(15, 30, 60, 125, 250, 500, 1000, 2000, 4000)
        /**
         * Index 2 selects 60, so the default exposure is 1/60 s, which gives an exposureTime of
         * 16666 µs.
         */
        private const val DEFAULT_SHUTTER_IDX = 2
        /**
         * The manual focus distance is minFocusDistance scaled by focusIndex / FOCUS_STEPS.
         */
        private const val FOCUS_STEPS = 20
        /**
         * Used only in manual mode, and clamped to MISORange when the sensor reports one.
         */
        private const val DEFAULT_ISO = 100
        /**
         * Upper bound for the YUV still size: openCamera takes the largest supported size whose
         * width and height both fit.
         */
        private val MAX_CAPTURE_SIZE = Size(1920, 1080)
    }

    enum class Mode { AUTO, MANUAL }

    /**
     * Every method has an empty default, so a listener overrides only what it needs. Events from
     * camera callbacks are posted to the main thread, but errors raised in the catch blocks call
     * the listener on whichever thread is running.
     */
    interface OnEventListener {
        fun onMatReady(mat: Mat) {}
        fun onBitmapReady(bitmap: Bitmap) {}
        fun onError(error: CameraError) {}
        fun onDeviceConfigured() {}
        fun onBufferLost() {}
    }

    /**
     * Texture view that can turn its content to a display rotation (0, 90, 180, 270).
     */
    class GTextureView(context: Context) : AutoFitTextureView(context) {
        private var displayOrientation = 0

        fun setDisplayOrientation(displayOrientation: Int) {
            this.displayOrientation = displayOrientation
            applyTransform()
        }

        fun applyTransform() {
            val w = width.toFloat()
            val h = height.toFloat()
            if (w == 0f || h == 0f) return
            val matrix = Matrix()
            // For 90 or 270 the aspect ratio is swapped. The view rect is mapped onto a rect with
            // the same centre and width and height exchanged, scaled back by w/h and h/w, then
            // turned against the display rotation. For example, with w=1080, h=1920 and 90, the
            // content is rotated -90° about (540, 960).
            if (displayOrientation % 180 == 90) {
                val src = RectF(0f, 0f, w, h)
                val dst = RectF(0f, 0f, h, w).apply { offset(src.centerX() - centerX(), src.centerY() - centerY()) }
                matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
                matrix.postScale(w / h, h / w, src.centerX(), src.centerY())
                matrix.postRotate(-displayOrientation.toFloat(), src.centerX(), src.centerY())
            } else if (displayOrientation == 180) {
                // A half turn keeps the aspect ratio, so only a rotation about the centre is
                // needed. For 0 the matrix stays the identity.
                matrix.postRotate(180f, w / 2, h / 2)
            }
            // The matrix is always set, so a return to 0 clears an earlier rotation.
            setTransform(matrix)
        }
    }

    /**
     * Assigned only in init.
     */
    var textureView: GTextureView? = null
        private set

    private var listener: OnEventListener? = null

    /**
     * The cast allows null, in which case openCamera reports NO_CAMERA.
     */
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
    private var cameraId: String? = null
    /**
     * Set in onOpened on the background thread, and cleared in onDisconnected, onError and
     * closeCamera.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Non-null only after onConfigured. Together with cameraDevice it gates isPreviewStarted, and
     * together with the reader it gates takePicture.
     */
    private var session: CameraCaptureSession? = null
    /**
     * The same builder is rewritten by applySettings and resubmitted on every change to shutter,
     * focus or mode.
     */
    private var previewRequest: CaptureRequest.Builder? = null
    /**
     * The reader holds two images. onImageAvailable takes only the latest one.
     */
    private var imageReader: ImageReader? = null
    /**
     * Started lazily in openCamera. All camera callbacks and the image conversion run on this
     * thread.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * After start(), a surface that becomes available later opens the camera; openCamera still
     * checks the permission itself.
     */
    private var startRequested = false

    /**
     * Despite the name, this mode drives auto-exposure as well as autofocus: MANUAL turns both AE
     * and AF off in applySettings.
     */
    var focusMode: Mode = Mode.MANUAL
        private set

    /** Sensitivity (ISO) range of the sensor, null before a camera is opened. */
    var MISORange: Range<Int>? = null
        private set

    var iWhiteLevel: Int = 255
        private set

    /** Colour filter arrangement of the sensor (CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT). */
    var iBayerMode: Int = 0
        private set

    /**
     * Nearest focus distance, in diopters. It is 0 for a fixed-focus lens, which makes every
     * manual focus distance 0 (infinity).
     */
    private var minFocusDistance = 0f
    /**
     * Exposure range of the sensor in nanoseconds. When it is null, the requested exposure is sent
     * unclamped.
     */
    private var exposureRange: Range<Long>? = null
    /**
     * Shutter steps added on top of shutterSpeedIdx. Only increaseShutterSpeedRef changes it, and
     * only by incrementing.
     */
    private var shutterSpeedRef = 0

    val shutterSpeedIdxMax: Int
        get() = SHUTTER_SPEEDS.size - 1

    /** Index into the shutter speeds; setting it applies the new exposure to the preview. */
    var shutterSpeedIdx: Int = DEFAULT_SHUTTER_IDX
        set(value) {
            // The index is clamped to 0..8, so 12 becomes 8 (1/4000 s).
            field = min(max(value, 0), shutterSpeedIdxMax)
            applyManualSettings()
        }

    /** Shutter speed as the x of 1/x seconds. */
    val shutterSpeed: Int
        get() = SHUTTER_SPEEDS[min(shutterSpeedIdx + shutterSpeedRef, shutterSpeedIdxMax)]

    /** Exposure time in microseconds. */
    val exposureTime: Int
        get() = 1_000_000 / shutterSpeed

    /** Manual focus step, 0 (infinity) to FOCUS_STEPS (nearest). */
    var focusIndex: Int = FOCUS_STEPS / 4
        set(value) {
            // A value set before the session exists is applied once onConfigured calls
            // applyManualSettings.
            field = min(max(value, 0), FOCUS_STEPS)
            applyManualSettings()
        }

    init {
        val tv = GTextureView(context)
        textureView = tv
        addView(tv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tv.surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Opens when permission is already held or start() was called; otherwise the
                // camera waits for start().
                if (startRequested || hasCameraPermission()) openCamera()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                closeCamera()
                // Returning true lets the texture view release the SurfaceTexture itself.
                return true
            }
        }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** True once the capture session runs, i.e. pictures can be taken. */
    fun isPreviewStarted(): Boolean = session != null && cameraDevice != null

    fun setOnEventListener(listener: OnEventListener?) {
        this.listener = listener
    }

    /** Opens the back camera and starts the preview, at once or when the texture is ready. */
    fun start() {
        startRequested = true
        // The null check stops start() from opening an already opened camera a second time.
        if (textureView?.isAvailable == true && cameraDevice == null) openCamera()
    }

    /** Makes the pictures one shutter step shorter than the current index gives. */
    fun increaseShutterSpeedRef() {
        // Stops once the effective index reaches the last speed. For example, index 2 with ref 0
        // becomes ref 1, so the picture is taken at 1/125 s instead of 1/60 s.
        if (shutterSpeedIdx + shutterSpeedRef < shutterSpeedIdxMax) shutterSpeedRef++
        applyManualSettings()
    }

    /** Switches between automatic focus (isAuto) and the manual focusIndex. */
    fun updateCameraFocus(isAuto: Boolean) {
        focusMode = if (isAuto) Mode.AUTO else Mode.MANUAL
        applyManualSettings()
    }

    /**
     * The still request targets only the reader surface and uses the preview's current settings.
     * The picture arrives through onImageAvailable, not through onCaptureCompleted.
     */
    fun takePicture() {
        val device = cameraDevice
        val reader = imageReader
        val currentSession = session
        // Before a session is configured, the caller gets CAPTURE_FAILED at once.
        if (device == null || reader == null || currentSession == null) {
            listener?.onError(CameraError.CAPTURE_FAILED)
            return
        }
        try {
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.surface)
                applySettings(this)
            }
            currentSession.capture(request.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureFailed(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    failure: android.hardware.camera2.CaptureFailure,
                ) {
                    // Capture callbacks run on backgroundHandler, so the listener is reached
                    // through mainHandler.
                    mainHandler.post { listener?.onError(CameraError.CAPTURE_FAILED) }
                }

                override fun onCaptureBufferLost(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    target: Surface,
                    frameNumber: Long,
                ) {
                    mainHandler.post { listener?.onBufferLost() }
                }

                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult,
                ) {
                    Log.d(TAG, "capture completed")
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "takePicture: ${e.message}")
            listener?.onError(CameraError.CAPTURE_FAILED)
        }
    }

    private fun onImageAvailable(reader: ImageReader) {
        // Older queued images are dropped. The method returns quietly when no image is ready.
        val image = reader.acquireLatestImage() ?: return
        val mat = try {
            ImageUtils.imageToMat(image)
        } finally {
            // The image is closed even if conversion throws, which frees one of the reader's two
            // buffers.
            image.close()
        }
        // An empty Mat means the conversion failed, and this is reported as a capture failure.
        if (mat.empty()) {
            mainHandler.post { listener?.onError(CameraError.CAPTURE_FAILED) }
            return
        }
        // If the Bitmap conversion fails, only onMatReady is delivered.
        val bitmap = Util.matToBitmap(mat)
        // Both callbacks run in one posted task, so onMatReady comes before onBitmapReady for the
        // same picture.
        mainHandler.post {
            listener?.onMatReady(mat)
            bitmap?.let { listener?.onBitmapReady(it) }
        }
    }

    private fun startBackgroundThread() {
        // Returns early so that reopening the camera does not start a second thread.
        if (backgroundThread != null) return
        backgroundThread = HandlerThread("GCameraView").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    private fun stopBackgroundThread() {
        // quitSafely lets messages already queued run before the looper stops.
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Reports NO_CAMERA and returns. The ?: Unit keeps the expression typed as Unit when no
        // listener is set.
        val manager = cameraManager ?: return listener?.onError(CameraError.NO_CAMERA) ?: Unit
        if (!hasCameraPermission()) {
            listener?.onError(CameraError.PERMISSION)
            return
        }
        try {
            // Takes the first back-facing camera, or the first camera of any facing if there is
            // none.
            val id = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            } ?: manager.cameraIdList.firstOrNull()
            if (id == null) {
                listener?.onError(CameraError.NO_CAMERA)
                return
            }
            cameraId = id
            val characteristics = manager.getCameraCharacteristics(id)
            // These sensor limits are read on each open and are later used to clamp manual ISO and
            // exposure and to scale focus.
            MISORange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
            exposureRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)
            minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f
            iBayerMode = characteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT) ?: 0
            val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(ImageFormat.YUV_420_888)
            // Takes the largest size by area within 1920x1080. If none fits, the first listed size
            // is used, and with no map at all, 1920x1080. For example, 4000x3000, 1920x1080 and
            // 1280x720 give 1920x1080.
            val size = sizes?.filter {
                it.width <= MAX_CAPTURE_SIZE.width && it.height <= MAX_CAPTURE_SIZE.height
            }?.maxByOrNull { it.width * it.height } ?: sizes?.firstOrNull() ?: MAX_CAPTURE_SIZE
            // The thread has to exist before the reader and the camera callbacks are bound to
            // backgroundHandler.
            startBackgroundThread()
            imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2).apply {
                setOnImageAvailableListener({ onImageAvailable(it) }, backgroundHandler)
            }
            textureView?.setAspectRatio(size.width, size.height)
            // The preview buffer matches the still size, so the preview shows the same aspect
            // ratio as the pictures.
            textureView?.surfaceTexture?.setDefaultBufferSize(size.width, size.height)
            manager.openCamera(id, object : DeviceCallback() {
                override fun onOpened(cameraDevice: CameraDevice) {
                    this@GCameraView.cameraDevice = cameraDevice
                    createSession(cameraDevice)
                }

                // A disconnect clears only the device. The session and the reader stay until
                // closeCamera.
                override fun onDisconnected(cameraDevice: CameraDevice) {
                    cameraDevice.close()
                    this@GCameraView.cameraDevice = null
                }

                override fun onError(cameraDevice: CameraDevice, error: Int) {
                    cameraDevice.close()
                    this@GCameraView.cameraDevice = null
                    mainHandler.post { listener?.onError(CameraError.OPEN_FAILED) }
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "openCamera: ${e.message}")
            listener?.onError(CameraError.OPEN_FAILED)
        } catch (e: SecurityException) {
            listener?.onError(CameraError.PERMISSION)
        }
    }

    @Suppress("DEPRECATION")
    private fun createSession(device: CameraDevice) {
        // With no surface texture or reader, no session is created and no error is reported.
        val texture = textureView?.surfaceTexture ?: return
        val previewSurface = Surface(texture)
        val readerSurface = imageReader?.surface ?: return
        try {
            previewRequest = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(previewSurface)
            }
            // The reader surface has to be in the session for takePicture to target it.
            device.createCaptureSession(listOf(previewSurface, readerSurface), object : CaptureSessionCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    this@GCameraView.session = session
                    // Starts the first repeating preview request with the current mode's settings.
                    applyManualSettings()
                    mainHandler.post { listener?.onDeviceConfigured() }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    mainHandler.post { listener?.onError(CameraError.CONFIGURE_FAILED) }
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "createSession: ${e.message}")
            listener?.onError(CameraError.CONFIGURE_FAILED)
        }
    }

    /**
     * Shared by the preview and still requests, so both use the same exposure and focus.
     */
    private fun applySettings(builder: CaptureRequest.Builder) {
        if (focusMode == Mode.MANUAL) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
            val range = exposureRange
            // exposureTime is in µs and the sensor key takes ns. For example, 1/60 s gives 16666
            // µs, which becomes 16,666,000 ns before clamping.
            val exposureNs = exposureTime * 1000L
            builder.set(
                CaptureRequest.SENSOR_EXPOSURE_TIME,
                if (range != null) range.clamp(exposureNs) else exposureNs
            )
            builder.set(CaptureRequest.SENSOR_SENSITIVITY, MISORange?.clamp(DEFAULT_ISO) ?: DEFAULT_ISO)
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
            // The distance is linear in diopters. focusIndex 0 gives 0 (infinity) and 20 gives
            // minFocusDistance; with a minFocusDistance of 10, the default index 5 gives 2.5.
            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, minFocusDistance * focusIndex / FOCUS_STEPS)
        } else {
            // Auto mode leaves exposure time, ISO and focus distance to the camera.
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        }
    }

    private fun applyManualSettings() {
        // Does nothing before the session is configured; onConfigured calls it again.
        val builder = previewRequest ?: return
        val currentSession = session ?: return
        try {
            applySettings(builder)
            // Replaces the running preview request, so the new settings take effect on the
            // following frames.
            currentSession.setRepeatingRequest(builder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "applyManualSettings: ${e.message}")
        }
    }

    /**
     * Closes the session, then the device, then the reader. previewRequest is cleared so that
     * applyManualSettings stays idle until a new session exists.
     */
    private fun closeCamera() {
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        previewRequest = null
        stopBackgroundThread()
    }

    override fun onDetachedFromWindow() {
        // Releases the camera on detach even if the surface was not destroyed first.
        closeCamera()
        super.onDetachedFromWindow()
    }
}
