/*
 * Runs one camera2 device for preview, manual ISO, exposure, focus and zoom, and for single YUV
 * still captures turned into an OpenCV RGB Mat. getInstance sets cameraManager, and openCamera
 * must run next: it picks the first camera and an output size, then opening finishes
 * asynchronously through mStateCallBack, startPreview, captureSessionCallback and updatePreView,
 * which starts the repeating preview. Every setter and the zoom and focus paths edit the single
 * companion-held captureRequestBuilder and resubmit it, so they need that chain to have finished.
 * takePicture swaps in a still-capture session and rebuilds the preview afterwards. Manual values
 * live in the shared CameraSettings object, where zero means unset.
 */
package com.samsung.android.mobilelsm.core.camera2.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.media.ImageReader
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.samsung.android.mobilelsm.core.autolayout.utils.CabinetChecking
import com.samsung.android.mobilelsm.core.camera2.callback.CaptureSessionCallback
import com.samsung.android.mobilelsm.core.camera2.callback.DeviceCallback
import com.samsung.android.mobilelsm.core.camera2.model.CameraSettings
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util as Utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction

import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Holds the context for the permission check, the display rotation lookup and app-specific
 * storage. Each object carries its own device, session and zoom state, while the request builder
 * and the orientation table sit in the companion and are shared by all objects.
 */
@Suppress("WeakerAccess", "MemberVisibilityCanBePrivate")
class InstallCamera(private val context: Context){

    /**
     * Must be assigned before openCamera is called; getInstance assigns it from the CAMERA_SERVICE
     * system service when it builds a new object.
     */
    lateinit var cameraManager: CameraManager
    var cameraId = ""
    /**
     * Increases by one for each still image delivered in takePicture and is passed to the caller's
     * callback together with the Mat.
     */
    var count = 0
    /**
     * Built in openCamera from the caller's SurfaceTexture. It is the preview target and also the
     * second output of the still-capture session.
     */
    lateinit var surface: Surface
    private var previewSize: Size? = null
    private var cameraDevice: CameraDevice? = null
    private var isoRange: Range<Int>? = null
    private var aeRange: Range<Long>? = null
    private var ae: Long = 0
    private var iso = 0
    /**
     * Assigned only in captureSessionCallback.onConfigured and again whenever startPreview builds
     * a new session, so any setter, zoom or focus call made before the first configuration throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraCaptureSession: CameraCaptureSession
    private lateinit var cameraCharacteristics: CameraCharacteristics
    /**
     * Shared settings object taken from CameraSettings.getInstance in openCamera. An iso, ae or af
     * of zero counts as unset in configDefault, takePicture and progressResult.
     */
    private lateinit var cameraSettings: CameraSettings
    private lateinit var streamConfigurationMap: StreamConfigurationMap
    private var zoomLever = 1
    private var fingerSpacing = 0f
    private var rect: Rect? = null
    private val scaleGestureDetector: ScaleGestureDetector
    /**
     * Starts at 0, so the first pinch multiplies to 0, is clamped up to 1, differs from 0 and
     * applies the full active array as the crop.
     */
    private var zoomValue = 0f
    /**
     * Upper bound used by clampZoom. It is fixed here and is not read from the device's maximum
     * digital zoom.
     */
    private var maxZoom = 3f
    private var mManualFocusEngaged = false

    /**
     * The rotation table is static, so it is appended again on every construction. For keys
     * already present, SparseIntArray.append behaves like put and overwrites them, so the table
     * keeps four entries, for example ROTATION_0 to 90 degrees.
     */
    init {
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)
        // Returning true makes the detector treat each event as handled, so scaleFactor is the
        // change since the previous event, and multiplying it into zoomValue builds up the total
        // zoom.
        scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                dispatchOnScale(detector.scaleFactor)
                return true
            }
        })
    }

    /**
     * Pinch zoom only works if the host view forwards its touch events here.
     */
    fun setScaleGestureDetectorTouchEvent(event: MotionEvent) {
        scaleGestureDetector.onTouchEvent(event)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun openCamera(tempSurface: SurfaceTexture) {
        Log.d(TAG, "openCamera: Entry")
        // Until this line runs, cameraSettings is unset, so setISO, setAE, setFocus and
        // takePicture cannot be used before openCamera.
        cameraSettings = CameraSettings.getInstance()
        try {
            val tempToList = cameraManager.cameraIdList
            // Always the first id the manager lists. An empty list throws an index exception,
            // which the CameraAccessException catch does not handle.
            cameraId = tempToList[0]
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val fpsRanges = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888)
            // Smallest YUV output whose width is a multiple of its height
            val size = fpsRanges.filter { it.width.rem(it.height) == 0 }.minBy { it.width }
            // Example: if the outputs are 1920x1080, 1280x640 and 2048x1024, then 1920 rem 1080 =
            // 840 rules out the first, and 1280x640 has the smaller width of the two left. The
            // size goes into CabinetChecking, and takePicture reads it back from there for its
            // ImageReader.
            CabinetChecking.mImageWidth = size.width
            CabinetChecking.mImageHeight = size.height
            Log.d(TAG, "openCamera: CabinetChecking.mImageWidth = ${CabinetChecking.mImageWidth}, CabinetChecking.mImageHeight = ${CabinetChecking.mImageHeight}")
            // Sizes the preview buffers to match the still-capture size chosen above.
            tempSurface.setDefaultBufferSize(CabinetChecking.mImageWidth, CabinetChecking.mImageHeight)
            surface = Surface(tempSurface)
            // Without CAMERA permission the method returns silently after surface has been built.
            // No device is opened and no error reaches the caller.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            previewSize = streamConfigurationMap.getOutputSizes(SurfaceTexture::class.java)[0]
            // With a null handler, camera2 delivers mStateCallBack on the calling thread's looper.
            // The open finishes later in onOpened.
            cameraManager.openCamera(cameraId, mStateCallBack, null)
            Log.d(TAG, "openCamera: End")
        } catch (e: CameraAccessException) {
            Log.e(TAG, "Error --> ${e.message}")
        }
    }

    // Getter ISO
    private fun getISORange(): Range<Int>? {
        // Reads the sensor's sensitivity range. If the key is absent, the !! throws
        // NullPointerException, which passes the CameraAccessException catch and leaves this
        // method.
        Log.d(TAG, "getISORange: Entry")
        var temp: Range<Int>? = null
        try {
            temp = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE]!!
        } catch (e: CameraAccessException) {
            Log.d(TAG, "GetISORange: Error")
        }
        return temp
    }

    private fun getAERange(): Range<Long>? {
        // Reads the sensor's exposure time range, in nanoseconds. An absent key throws
        // NullPointerException through !! in the same way as getISORange.
        Log.d(TAG, "getAERange: Entry")
        var temp: Range<Long>? = null
        try {
            temp = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE]!!
        } catch (e: CameraAccessException) {
            Log.d(TAG, "getAERange: Error")
        }
        return temp
    }

    private fun dispatchOnScale(scaleFactor: Float) {
        // Example: with zoomValue 2 and a scaleFactor of 1.1, updateZoom receives 2.2. With a
        // scaleFactor of 0.4 it receives 0.8, which clamps to 1.
        updateZoom(zoomValue * scaleFactor)
    }

    private fun updateZoom(newZoom: Float) {
        // Stops early when the clamped value equals the current one, so a pinch held at a limit
        // sends no repeat requests.
        val zoom = clampZoom(newZoom)
        if (Utils.checkFloatEqual(zoomValue, zoom)) {
            return
        }

        zoomValue = zoom
        applyZoom()
    }

    private fun clampZoom(zoom: Float): Float {
        // Keeps the zoom within [1, maxZoom]. For example, 3.6 becomes 3 and 0.5 becomes 1.
        return Utils.clamp(zoom, 1f, maxZoom)
    }

    private fun getMaxZoom(event: MotionEvent) {
        Log.d(TAG, "getMaxZoom: Entry")
        val maxZoom = (cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)!! * 10)
        val currentFingerSpacing: Float = getFingerSpacing(event)
        Log.d(TAG, "getMaxZoom: fingerSpacing = $fingerSpacing")
        if (fingerSpacing != 0f) {
            if (currentFingerSpacing > fingerSpacing && maxZoom > zoomLever) {
                zoomLever++
            } else if (currentFingerSpacing < fingerSpacing && zoomLever > 1) {
                zoomLever--
            }
            rect = getZoomRect(zoomLever, maxZoom)
            Log.d(TAG, "rect left = ${rect!!.left}, rect right = ${rect!!.right}, rect top = ${rect!!.top}, rect bottom = ${rect!!.bottom}")
        }
        fingerSpacing = currentFingerSpacing
    }

    private fun getFingerSpacing(event: MotionEvent): Float {
        val x: Float = event.getX(0) - event.getX(1)
        val y: Double = (event.getY(0) - event.getY(1)).toDouble()
        return Math.sqrt(x * x + y * y).toFloat()
    }

    // Get ISO
    private fun calculateISO(ratio: Int): Int {
        // Maps a 0..100 slider value linearly onto the sensitivity range, reading the range once
        // and caching it in isoRange. Example: with a range of 100..3200 and ratio 50, 50*3100/100
        // + 100 = 1650. A null range becomes the text "null", and toInt then throws
        // NumberFormatException.
        Log.d(TAG, "calculateISO: Entry")
        if (isoRange == null) {
            isoRange = getISORange()
        }
        val lower = isoRange?.lower.toString().toInt()
        val result = (ratio * (isoRange?.upper.toString().toInt() - lower) / 100) + lower
        Log.d(TAG, "calculateISO: lower ${isoRange?.lower} upper ${isoRange?.upper} ----- ISO $result")
        return result
    }

    private fun calculateAE(ratio: Long): Long {
        // Same linear mapping for exposure time in nanoseconds, done in Long. Example: with a
        // range of 100000..100100000 and ratio 50, 50*100000000/100 + 100000 = 50100000.
        Log.d(TAG, "calculateAE: Entry")
        if (aeRange == null) {
            aeRange = getAERange()
        }
        val lower = aeRange?.lower.toString().toLong()
        val result = (ratio * (aeRange?.upper.toString().toLong() - lower) / 100) + lower
        Log.d(TAG, "calculateAE: lower ${aeRange?.lower} upper ${aeRange?.upper} ----- AETime $result")
        return result
    }

    /**
     * Inverse of calculateAE, so 50100000 returns to 50 with the range above. Integer division
     * truncates, and a range whose upper equals its lower throws ArithmeticException.
     */
    fun convertAEToSeekBarValue(aeTime: Long): Int {
        if (aeRange == null) {
            aeRange = getAERange()
        }
        val lower = aeRange?.lower.toString().toLong()
        return ((aeTime - lower) * 100 / (aeRange?.upper.toString().toLong() - lower)).toInt()
    }

    /**
     * Inverse of calculateISO: 1650 with a range of 100..3200 gives 1550*100/3100 = 50. The same
     * truncation applies, and an empty range also fails by division by zero.
     */
    fun convertIsoToSeekBarValue(iso: Int): Int {
        if (isoRange == null) {
            isoRange = getISORange()
        }
        val lower = isoRange?.lower.toString().toInt()
        return (iso - lower) * 100 / (isoRange?.upper.toString().toInt() - lower)
    }

    private fun calculateAF(ratio: Int): Float {
        // A slider step of one is a tenth of a unit, so 25 gives 2.5.
        return ratio / 10f
    }

    fun convertAFToSeekBarValue(af: Float): Int {
        // Inverse of calculateAF. toInt truncates, so 2.57 gives 25.
        return (af * 10f).toInt()
    }

    // -----------------------------  Setter - start  ----------------------------- //

    /**
     * Start = [0, 100]
     */
    fun setISO(ratio: Int) {
        Log.d(TAG, "setISO: Entry")
        // Turning AE mode off makes the device use the request's manual sensitivity and exposure
        // time instead of choosing them itself. The value is also kept in cameraSettings so that
        // configDefault and takePicture can apply it again later.
        cameraSettings.iso = calculateISO(ratio)
        captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
        captureRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, cameraSettings.iso)
        applyRepeatingRequestBuilder()
    }

    /**
     * Start = [0, 100]
     */
    fun setAE(ratio: Long) {
        Log.d(TAG, "setAE: Entry")
        cameraSettings.ae = calculateAE(ratio)
        // Same as setISO, but for exposure time. AE is switched off so that SENSOR_EXPOSURE_TIME
        // takes effect.
        captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
        captureRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, cameraSettings.ae)
        applyRepeatingRequestBuilder()
    }

    /**
     * Start = [0, 100]
     */
    fun setFocus(distance: Int) {
        Log.d(TAG, "setFocus: Entry")
        cameraSettings.af = calculateAF(distance)
        // LENS_FOCUS_DISTANCE is in diopters, and camera2 only uses it while CONTROL_AF_MODE is
        // off. This setter leaves the AF mode as it is.
        captureRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, cameraSettings.af)
        applyRepeatingRequestBuilder()
    }

    private fun getZoomRect(zoomLevel: Int, maxDigitalZoom: Float): Rect {
        val rect = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE]
        val minWidth = (rect!!.width() / maxDigitalZoom).toInt()
        val minHeight = (rect.height() / maxDigitalZoom).toInt()
        val difWidth = rect.width() - minWidth
        val difHeight = rect.height() - minHeight
        var cropWidth = difWidth / 100 * zoomLevel
        var cropHeight = difHeight / 100 * zoomLevel
        cropWidth -= cropWidth and 3
        cropHeight -= cropHeight and 3
        Log.e(TAG, "getZoomRect: cropW = $cropWidth, cropH = $cropHeight")
        return Rect(cropWidth, cropHeight, rect.width() - cropWidth, rect.height() - cropHeight)
    }

    /**
     * Auto Focus
     */
    fun autoFocus(x: Float, y: Float, view: View) {
        // Turns a touch point into a 100x100 metering rectangle on the sensor's active array,
        // loads the AF trigger sequence, then sends one capture that starts the focus.
        val focusAreaTouches: MeteringRectangle
        val rect = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE]
        val focusAreaSize = 100
        // The axes cross over: touch y scaled by view height gives the sensor x, and touch x
        // scaled by view width gives the sensor y. Example: in a 1080x1920 view with a 4000x3000
        // array, a touch at (540, 960) gives a centre of (2000, 1500), so left is 1950 and top is
        // 1450.
        val centerX = y / view.height * rect!!.width()
        val centerY = x / view.width * rect.height()
        // Only left and top are clamped to be at least 0. A touch near the far edges can put the
        // rectangle past the array's right or bottom edge.
        val left = Math.max(centerX - focusAreaSize / 2, 0f).toInt()
        val top = Math.max(centerY - focusAreaSize / 2, 0f).toInt()
        // METERING_WEIGHT_MAX is 1000, so this region has weight 999.
        focusAreaTouches = MeteringRectangle(left, top, focusAreaSize, focusAreaSize, MeteringRectangle.METERING_WEIGHT_MAX - 1)
        configCameraAutoFocus(focusAreaTouches)
        applyCaptureSession()
    }

    /**
     * Order matters. Any running AF trigger is cancelled, the repeating request stops, and a
     * single capture is sent with AF off. After that the builder is loaded with the region, AUTO
     * control and AF modes, and a START trigger, tagged FOCUS_TAG so that captureCallbackHandler
     * can recognise the result.
     */
    private fun configCameraAutoFocus(focusArea: MeteringRectangle) {
        //AF_TRIGGER_CANCEL
        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
        // Stopping the repeating request keeps the START trigger added below from being sent again
        // with every preview frame.
        stopRepeatingRequest()
        //AF_TRIGGER_CANCEL
        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
        //AF OFF
        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF)
        applyCaptureSession()
        // The region is set only when the device reports at least one AF metering region.
        // Otherwise the trigger runs with the device's default area.
        if (isMeteringAreaAFSupported) {
            captureRequestBuilder.set(
                CaptureRequest.CONTROL_AF_REGIONS, arrayOf(focusArea)
            )
        }
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START
        )
        // The tag stays on the builder, so every later request built from it carries FOCUS_TAG
        // until startPreview replaces the builder.
        captureRequestBuilder.setTag("FOCUS_TAG")
    }

    /**
     * True when CONTROL_MAX_REGIONS_AF is present and at least 1.
     */
    private val isMeteringAreaAFSupported: Boolean
        private get() {
            val afRegions =
                cameraCharacteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AF]
            return afRegions != null && afRegions >= 1
        }

    /**
     * Throws UninitializedPropertyAccessException if no session has been configured yet. Only
     * CameraAccessException is caught and logged.
     */
    private fun stopRepeatingRequest() {
        try {
            cameraCaptureSession.stopRepeating()
        } catch (e: CameraAccessException) {
            Log.e(TAG, "Error --> " + e.message + "}")
        }
    }

    /**
     * Sends one request built from the shared builder, with its results going to
     * captureCallbackHandler. A CameraAccessException here is dropped without any log.
     */
    private fun applyCaptureSession() {
        try {
            cameraCaptureSession.capture(
                captureRequestBuilder.build(), captureCallbackHandler, null
            )
        } catch (e: CameraAccessException) {
            // capture failures are ignored
        }
    }

    // -----------------------------  Setter - end  ----------------------------- //
    /**
     * Camera Callback
     */
    val mStateCallBack: CameraDevice.StateCallback = object : DeviceCallback() {
        // Keeps the device and goes straight on to building the preview session. Any other device
        // state is handled in DeviceCallback.
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            Log.d(TAG, "onOpened: Entry")
            startPreview()
        }
    }

    private val captureSessionCallback: CameraCaptureSession.StateCallback = object : CaptureSessionCallback() {
        // From here on, the session exists and setters, zoom and focus can submit requests.
        override fun onConfigured(p0: CameraCaptureSession) {
            Log.d(TAG, "onConfigured1: - Entry")
            cameraCaptureSession = p0
            updatePreView()
        }
    }

    /**
     * Replaces the shared builder with a fresh preview template. Any earlier zoom crop, AF region
     * or trigger is therefore dropped, and only the manual values kept in cameraSettings come
     * back, through configDefault. takePicture calls this again after each still.
     */
    private fun startPreview() {
        Log.d(TAG, "startPreview: Entry")
        if (null == cameraDevice) return
        try {
            Log.d(TAG, "startPreview: create capture session - Entry")
            captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder.addTarget(surface)
            // The session has the preview surface only. Creating it closes any session the device
            // had before, such as the still-capture one.
            cameraDevice!!.createCaptureSession(listOf(surface), captureSessionCallback, null)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "Error --> " + e.message)
        }
    }

    /**
     * Runs after every session configuration: stored settings first, then the repeating request.
     */
    private fun updatePreView() {
        Log.d(TAG, "updatePreView: Entry")
        configDefault()
        applyRepeatingRequestBuilder()
    }

    private fun applyZoom() {
        // Keeps the result in rect. A device without an active array size leaves the crop
        // unchanged.
        if (calculateZoomRect().also { rect = it } == null) return
        captureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect)
        applyRepeatingRequestBuilder()
        Log.d(TAG, "end applyZoom")
    }

    /**
     * Crops equally from each side so that the remaining area is 1/zoomValue of each dimension.
     * Example: with a 4000x3000 active array starting at 0,0 and zoomValue 2, (1 - 0.5)/2 gives
     * 0.25, so the crop is Rect(1000, 750, 3000, 2250).
     */
    private fun calculateZoomRect(): Rect? {
        val activeRect = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE] ?: return null

        // Zoom 1, or anything below it, uses the whole active array.
        if (Utils.checkFloatEqual(zoomValue, 1f) || zoomValue < 1f) {
            return activeRect
        }

        // The deltas are used as absolute left and top values and are not added to activeRect.left
        // or top.
        val hDelta = ((1 - 1 / zoomValue) / 2 * (activeRect.right - activeRect.left)).toInt()

        val vDelta = ((1 - 1 / zoomValue) / 2 * (activeRect.bottom - activeRect.top)).toInt()

        return Rect(
            hDelta,
            vDelta,
            activeRect.right - hDelta,
            activeRect.bottom - vDelta
        )
    }

    /**
     * Always sets full JPEG quality and AUTO control mode. The manual ISO, exposure and focus are
     * reapplied with AE off only when all three stored values are non-zero, so if any one is unset
     * the preview stays fully automatic.
     */
    private fun configDefault() {
        Log.d(TAG, "configDefault: Entry")
        captureRequestBuilder.set(CaptureRequest.JPEG_QUALITY, 100.toByte())
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO
        )
        if (cameraSettings.ae != 0L && cameraSettings.af != 0f && cameraSettings.iso != 0) {
            Log.d(TAG, "configDefault: Entry - setting != 0")
            captureRequestBuilder.set(
                CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF
            )
            captureRequestBuilder.set(
                CaptureRequest.SENSOR_EXPOSURE_TIME, cameraSettings.ae
            )
            captureRequestBuilder.set(
                CaptureRequest.LENS_FOCUS_DISTANCE, cameraSettings.af
            )
            captureRequestBuilder.set(
                CaptureRequest.SENSOR_SENSITIVITY, cameraSettings.iso
            )
        }
        Log.d(TAG, "configDefault : cameraSettings.ae = ${cameraSettings.ae}, cameraSettings.af = ${cameraSettings.af}, cameraSettings.iso = ${cameraSettings.iso}")
    }

    /**
     * Receives only the single captures sent by applyCaptureSession. Repeating requests pass a
     * null callback, so preview frames never reach here.
     */
    private val captureCallbackHandler: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            super.onCaptureCompleted(session, request, result)
            mManualFocusEngaged = false
            // Compares by identity against the literal that configCameraAutoFocus sets with
            // setTag.
            if (request.tag === "FOCUS_TAG") {
                //the focus trigger is complete -
                //resume repeating (preview surface will get frames), clear AF trigger
                captureRequestBuilder[CaptureRequest.CONTROL_AF_TRIGGER] = null
                // Clearing the trigger before the repeating request restarts stops the next
                // request from starting focus again.
                applyRepeatingRequestBuilder()
            }
        }

        override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
            super.onCaptureFailed(session, request, failure)
            mManualFocusEngaged = false
        }
    }

    private fun applyRepeatingRequestBuilder() {
        Log.d(TAG, "applyRepeatingRequestBuilder: Entry")
        val background = HandlerThread("CameraPreView")
        background.start()
        // The repeating request is posted to the main looper 100 ms later and then set on a
        // background handler. Every call starts a new HandlerThread, which is quit once the request is set.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // The request is built when the delayed task runs, so builder edits made in the
                // 100 ms before it are included.
                cameraCaptureSession.setRepeatingRequest(captureRequestBuilder.build(), null, Handler(background.looper))
            } catch (e: CameraAccessException) {
                Log.e(TAG, "Failed to start camera preview because it couldn't access camera", e)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Failed to start camera preview.", e)
            } finally {
                background.quitSafely()
            }
        }, 100)
    }

    @Suppress("DEPRECATION")
    @Throws(CameraAccessException::class)
    fun takePicture(callback: KFunction<Unit>, checkingSaveDone: (String) -> Unit) {
        Log.d(TAG, "takePicture:>>>>>")
        // Returns without doing anything when no device has been opened yet.
        if (null == cameraDevice) {
            return
        }
        val width: Int
        val height: Int
        width = CabinetChecking.mImageWidth
        height = CabinetChecking.mImageHeight
        Log.d(TAG, "takePicture: width = $width, height = $height")

        // maxImages is 1, so only one image can be held before it is closed.
        val reader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 1)
        val outputSurfaces: MutableList<Surface> = ArrayList(2)
        outputSurfaces.add(reader.surface)
        outputSurfaces.add(surface)
        val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        captureBuilder.addTarget(reader.surface)
        captureBuilder[CaptureRequest.CONTROL_MODE] = CaptureRequest.CONTROL_MODE_AUTO

        Log.d(TAG, "takePicture : cameraSettings.ae = ${cameraSettings.ae}, cameraSettings.af = ${cameraSettings.af}, cameraSettings.iso = ${cameraSettings.iso}")
        // Manual values are copied only when all three are non-zero, the same rule as
        // configDefault. Otherwise the still is taken with automatic exposure.
        if (cameraSettings.ae != 0L && cameraSettings.af != 0f && cameraSettings.iso != 0) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
            captureBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, cameraSettings.ae)
            captureBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, cameraSettings.af)
            captureBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, cameraSettings.iso)
        }

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        // Maps the display rotation through ORIENTATIONS. For example, ROTATION_90 gives 0.
        captureBuilder[CaptureRequest.JPEG_ORIENTATION] = ORIENTATIONS[rotation]
        // The file name never changes, so each capture overwrites the previous file.
        val temp = String.format("picture.jpg")

        // The !! throws NullPointerException when the app-specific DCIM directory is not
        // available.
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!
        Log.d(TAG, "storageDir : $externalFilesDir")
        val file = File(externalFilesDir, temp)
        val readerListener: ImageReader.OnImageAvailableListener = object : ImageReader.OnImageAvailableListener {
            override fun onImageAvailable(imageReader: ImageReader) {
                Log.d(TAG, "onImageAvailable: Entry")
                // acquireLatestImage can return null, and in that case the callback does nothing.
                val image = imageReader.acquireLatestImage()
                if (image != null) {
                    Log.d("TAG", "onImageAvailable: " + image.planes.size)
                    val yBuffer = image.planes[0].buffer
                    val uBuffer = image.planes[1].buffer
                    val vBuffer = image.planes[2].buffer
                    val y = yBuffer.remaining()
                    val u = uBuffer.remaining()
                    val v = vBuffer.remaining()
                    // Packed as Y, then V, then U
                    val data = ByteArray(y + u + v)
                    // The buffers are copied whole, so each plane's remaining bytes, including any
                    // row padding, set the array layout.
                    yBuffer[data, 0, y]
                    vBuffer[data, y, v]
                    uBuffer[data, y + v, u]
                    try {
                        // The raw packed plane bytes are what get written. If the write fails, the
                        // error is logged and checkingSaveDone is skipped, but the Mat is still
                        // built and callback still runs.
                        save(data)
                        val path = externalFilesDir.toString() + File.separator + temp
                        Log.d(TAG, "onImageAvailable: temp: $path")
                        checkingSaveDone(path)
                    } catch (e: IOException) {
                        Log.e(TAG, "Error --> " + e.message + "}")
                    }
                    val mat = getYUV2Mat(data, image)
                    image.close()
                    // Closing the reader makes it single-use. Each takePicture call builds a new
                    // one.
                    imageReader.close()
                    var count1 = count
                    count1++
                    this@InstallCamera.count = count1
                    Log.d(TAG, "count = $count")
                    // The KFunction must be a two-parameter function taking a Mat and an Int. A
                    // reference of another arity fails this cast with ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    (callback as Function2<Mat, Int, Unit>).invoke(mat, count)
                }
            }

            @Throws(IOException::class)
            private fun save(bytes: ByteArray) {
                Log.d(TAG, "save: Entry - length " + bytes.size)
                // The use block closes the stream even when write throws.
                FileOutputStream(file).use { output -> output.write(bytes) }
            }
        }
        // The reader listener, capture results and session callbacks all run on this thread, not
        // on the caller's.
        val background = HandlerThread("CameraPicture")
        background.start()
        val backgroundHandler = Handler(background.looper)
        reader.setOnImageAvailableListener(readerListener, backgroundHandler)
        val captureListener: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                super.onCaptureCompleted(session, request, result)
                Log.d(TAG, "onCaptureCompleted: Entry")
                // Rebuilding the preview here closes the still session, whether or not
                // onImageAvailable has already run on the same handler.
                startPreview()
                progressResult(result)
            }

            private fun progressResult(captureResult: CaptureResult) {
                val tempISO: Int
                val isoTemp = captureResult[CaptureResult.SENSOR_SENSITIVITY]
                val aeTime = captureResult[CaptureResult.SENSOR_EXPOSURE_TIME]
                // The ISO and exposure that AE chose for this still are stored only while both
                // values are still zero, so the first auto-exposed picture fills them in. af is
                // never filled here, so configDefault still needs a focus value set before manual
                // mode applies.
                if (cameraSettings.iso == 0 && cameraSettings.ae == 0L) {
                    if (isoTemp != null) {
                        tempISO = isoTemp
                        Log.d(TAG, "progressResult: isoCurrent = $tempISO")
                        cameraSettings.iso = tempISO
                    }
                    if (aeTime != null) {
                        val aeTemp = aeTime
                        Log.d(TAG, "progressResult: aeCurrent = $aeTemp")
                        cameraSettings.ae = aeTemp
                    }
                }
            }
        }
        // This session replaces the preview session, and the still request targets only the
        // reader's surface, so the preview gets no frames until startPreview runs.
        cameraDevice!!.createCaptureSession(
            outputSurfaces,
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        Log.d(TAG, "onConfigured2: Entry")
                        session.capture(captureBuilder.build(), captureListener, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        Log.e(TAG, "Error --> " + e.message + "}")
                    }
                }

                // Only logs. Neither callback is called, and no preview is restarted.
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.d(TAG, "onConfigureFailed: Entry")
                }
            },
            backgroundHandler
        )
    }

    /**
     * Treats data as one single-channel frame that has height*1.5 rows, then converts it with the
     * NV21 layout to a three-channel RGB Mat. Example: a 1280x640 image becomes a 960x1280 CV_8UC1
     * input and then a 640x1280 RGB result.
     */
    fun getYUV2Mat(data: ByteArray?, image: Image): Mat {
        val mYuv = Mat(image.height + image.height / 2, image.width, CvType.CV_8UC1)
        mYuv.put(0, 0, data)
        val mRgba = Mat()
        Imgproc.cvtColor(mYuv, mRgba, Imgproc.COLOR_YUV2RGB_NV21, 3)
        return mRgba
    }

    companion object {
        /**
         * One builder shared by every object. It is created in startPreview, and any access before
         * that throws UninitializedPropertyAccessException.
         */
        private lateinit var captureRequestBuilder: CaptureRequest.Builder
        private var instance: Void? = null
        /**
         * Maps a Surface rotation constant to the value used for JPEG_ORIENTATION.
         */
        private val ORIENTATIONS = SparseIntArray()

        /**
         * Returns the stored instance when one is set. Otherwise it builds a new object and gives
         * it the CameraManager that openCamera needs.
         */
        fun getInstance(context: Context): InstallCamera {
            val temp: InstallCamera
            if (instance != null) {
                temp = instance as InstallCamera
            } else {
                temp = InstallCamera(context)
                Log.d(TAG, "getInstance: Entry")
                temp.cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }
            return temp
        }

        internal val TAG = InstallCamera::class.simpleName
    }
}
