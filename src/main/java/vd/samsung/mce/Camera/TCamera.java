package vd.samsung.mce.Camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.ImageUtils;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vd.samsung.mce.Log;

/**
 * Camera2 back camera for the single S-Box camera calibration: shows the preview on the given
 * texture view and grabs bursts of still pictures (GrabImage) that it hands over as Mats.
 *
 * Pictures are 3-channel 16 bit Mats whose maximum value is GetWhiteValue() (the 8 bit values of
 * the YUV capture), so callers scale them by 65535 / GetWhiteValue() as for sensor data. In
 * MODE.MANUAL exposure (1/GetShutterSpeed() s) and focus (GetFocusIndex()) are fixed.
 */
public class TCamera {
    private static final String TAG = "TCamera";

    public enum MODE { AUTO, MANUAL }

    public enum CameraID { LENS_FACING_BACK, LENS_FACING_FRONT }

    public enum CAMERA_STATE { CLOSED, OPENING, READY, CAPTURING }

    public interface GrabImageAvailable {
        void onImageAvailable(Mat[] images);
    }

    /** Shutter speeds as 1/x seconds, fastest first: each index up doubles the exposure. */
    private static final int[] SHUTTER_SPEEDS = {4000, 2000, 1000, 500, 250, 125, 60, 30, 15, 8};
    /**
     * Index 6 is 1/60 s.
     */
    private static final int DEFAULT_SHUTTER_IDX = 6;
    private static final int FOCUS_STEPS = 20;
    private static final int DEFAULT_ISO = 100;
    private static final int WHITE_VALUE = 255;
    private static final Size MAX_CAPTURE_SIZE = new Size(4032, 3024);

    private final Context mContext;
    private final AutoFitTextureView mTextureView;
    private final CameraID mCameraID;
    private final CameraManager mCameraManager;

    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    private CaptureRequest.Builder mPreviewBuilder;
    private ImageReader mImageReader;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private volatile CAMERA_STATE mState = CAMERA_STATE.CLOSED;

    private MODE mFocusMode = MODE.MANUAL;
    private int mShutterSpeedIdx = DEFAULT_SHUTTER_IDX;
    /**
     * Starts a quarter of the way from infinity toward the nearest focus.
     */
    private int mFocusIndex = FOCUS_STEPS / 4;
    private float mMinFocusDistance = 0f;
    private float mMaxZoom = 1f;
    private float mZoomLevel = 1f;
    private Rect mSensorRect = null;
    private Range<Integer> mIsoRange = null;
    private Range<Long> mExposureRange = null;
    private int mBayerMode = 0;

    private final Object mGrabLock = new Object();
    private GrabImageAvailable mGrabCallback;
    private final List<Mat> mGrabbed = new ArrayList<>();
    private int mGrabCount = 0;

    public TCamera(Context context, AutoFitTextureView textureView, CameraID cameraID) {
        mContext = context;
        mTextureView = textureView;
        mCameraID = cameraID;
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The camera starts as soon as the object is built, not on a later onResume.
        onResume();
    }

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Close();
            // Returning true lets the view release the SurfaceTexture after the camera is closed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
    };

    public void onResume() {
        startBackgroundThread();
        if (mTextureView == null) return;
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            // The camera opens once the preview surface is there; callers wait while OPENING.
            mState = CAMERA_STATE.OPENING;
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    public void onPause() {
        Close();
    }

    /**
     * The session is closed before the device and the reader is closed after it, then the handler
     * thread stops. onPause and a destroyed preview surface both end here.
     */
    public void Close() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        mPreviewBuilder = null;
        mState = CAMERA_STATE.CLOSED;
        stopBackgroundThread();
    }

    public CAMERA_STATE GetCameraState() { return mState; }

    public MODE GetFocusMode() { return mFocusMode; }

    public int GetFocusIndex() { return mFocusIndex; }

    public void SetFocusIndex(int index) {
        // Limited to 0..FOCUS_STEPS, the range applySettings maps onto the lens's focus range.
        mFocusIndex = Math.max(0, Math.min(index, FOCUS_STEPS));
    }

    /** Switches to automatic (isAuto) or manual focus and applies the focus to the preview. */
    public void updateCameraFocus(boolean isAuto) {
        mFocusMode = isAuto ? MODE.AUTO : MODE.MANUAL;
        applyPreview();
    }

    public int GetShutterSpeedIdx() { return mShutterSpeedIdx; }

    public int GetShutterSpeedIdxMax() { return SHUTTER_SPEEDS.length - 1; }

    public void SetShutterSpeedIdx(int index) {
        // Limited to valid SHUTTER_SPEEDS indexes.
        mShutterSpeedIdx = Math.max(0, Math.min(index, GetShutterSpeedIdxMax()));
        applyPreview();
    }

    /** Shutter speed as the x of 1/x seconds. */
    public float GetShutterSpeed() { return SHUTTER_SPEEDS[mShutterSpeedIdx]; }

    /** Exposure time in microseconds. */
    public long GetExposureTime() { return 1_000_000L / SHUTTER_SPEEDS[mShutterSpeedIdx]; }

    public int GetWhiteValue() { return WHITE_VALUE; }

    /** Lowest sensitivity (ISO) of the sensor, DEFAULT_ISO before a camera is opened. */
    public int getLowerIso() { return mIsoRange != null ? mIsoRange.getLower() : DEFAULT_ISO; }

    public int GetBayerModeValue() { return mBayerMode; }

    public float GetZoomLevel() { return mZoomLevel; }

    public float GetCameraMaxZoom() { return mMaxZoom; }

    public Rect GetSensorRect() { return mSensorRect; }

    /**
     * Takes count pictures one after another and hands them over together; a grab asked for while
     * the camera is not ready is dropped.
     */
    public void GrabImage(GrabImageAvailable callback, int count) {
        if (mState != CAMERA_STATE.READY || mCameraDevice == null || mSession == null || mImageReader == null) {
            Log.e(TAG, "GrabImage: camera not ready (" + mState + ")");
            return;
        }
        synchronized (mGrabLock) {
            mGrabCallback = callback;
            // A count below 1 still takes one picture.
            mGrabCount = Math.max(1, count);
            mGrabbed.clear();
        }
        mState = CAMERA_STATE.CAPTURING;
        captureOne();
    }

    private void captureOne() {
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            applySettings(builder);
            // No capture callback is passed; the picture arrives only through the ImageReader
            // listener.
            mSession.capture(builder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "capture: " + e.getMessage());
            // A failed capture ends the burst without calling the grab callback.
            mState = CAMERA_STATE.READY;
        }
    }

    /**
     * One burst step: convert the picture, then either start the next capture or hand the whole
     * burst over once count pictures are in.
     */
    private void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) return;
        Mat rgb;
        try {
            rgb = ImageUtils.INSTANCE.imageToMat(image);
        } finally {
            image.close();
        }
        Mat wide = new Mat();
        // convertTo without a scale keeps the 8 bit values (0..255) in 16 bit channels, which is
        // why GetWhiteValue() is 255. An empty conversion still adds an empty Mat and counts
        // toward the burst.
        if (!rgb.empty()) rgb.convertTo(wide, CvType.CV_16UC3);
        rgb.release();
        GrabImageAvailable done = null;
        Mat[] images = null;
        synchronized (mGrabLock) {
            mGrabbed.add(wide);
            if (mGrabbed.size() >= mGrabCount) {
                done = mGrabCallback;
                images = mGrabbed.toArray(new Mat[0]);
                mGrabbed.clear();
                mGrabCallback = null;
            }
        }
        if (images == null) {
            // Captures run one at a time, each started by the previous picture's arrival, so no
            // more than one image is pending in the two-buffer reader.
            captureOne();
            return;
        }
        // The state is READY and the callback runs outside mGrabLock, so the callback may start a
        // new GrabImage right away.
        mState = CAMERA_STATE.READY;
        if (done != null) done.onImageAvailable(images);
    }

    private void startBackgroundThread() {
        if (mBackgroundThread != null) return;
        mBackgroundThread = new HandlerThread("TCamera");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread == null) return;
        mBackgroundThread.quitSafely();
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }

    private String findCameraId() throws CameraAccessException {
        int facing = mCameraID == CameraID.LENS_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = mCameraManager.getCameraIdList();
        for (String id : ids) {
            Integer f = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null && f == facing) return id;
        }
        // Falls back to the first camera when none faces the requested way; returns null only when
        // there are no cameras.
        return ids.length > 0 ? ids[0] : null;
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        // A non-null reader means an open is already under way. This stops onResume and the
        // surface listener from both opening the camera.
        if (mCameraManager == null || mImageReader != null || mState == CAMERA_STATE.READY || mState == CAMERA_STATE.CAPTURING) return;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "openCamera: no camera permission");
            mState = CAMERA_STATE.CLOSED;
            return;
        }
        startBackgroundThread();
        try {
            String id = findCameraId();
            if (id == null) {
                Log.e(TAG, "openCamera: no camera");
                mState = CAMERA_STATE.CLOSED;
                return;
            }
            CameraCharacteristics c = mCameraManager.getCameraCharacteristics(id);
            mIsoRange = c.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            mExposureRange = c.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            Float minFocus = c.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            mMinFocusDistance = minFocus != null ? minFocus : 0f;
            Float maxZoom = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            mMaxZoom = maxZoom != null ? maxZoom : 1f;
            mSensorRect = c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Integer bayer = c.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
            mBayerMode = bayer != null ? bayer : 0;

            Size size = MAX_CAPTURE_SIZE;
            android.hardware.camera2.params.StreamConfigurationMap map =
                    c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                Size[] sizes = map.getOutputSizes(ImageFormat.YUV_420_888);
                if (sizes != null && sizes.length > 0) {
                    Size best = null;
                    for (Size s : sizes) {
                        // Picks the largest-area YUV size that fits in 4032x3024. For example,
                        // from 4608x3456 and 4000x3000 it takes 4000x3000. When none fits, it
                        // takes the first listed size.
                        if (s.getWidth() <= MAX_CAPTURE_SIZE.getWidth() && s.getHeight() <= MAX_CAPTURE_SIZE.getHeight()
                                && (best == null || s.getWidth() * s.getHeight() > best.getWidth() * best.getHeight())) {
                            best = s;
                        }
                    }
                    size = best != null ? best : sizes[0];
                }
            }
            mImageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            mImageReader.setOnImageAvailableListener(this::onImageAvailable, mBackgroundHandler);
            if (mTextureView.getSurfaceTexture() != null) {
                // Preview buffers get the capture size, so the preview shows the same field of
                // view as the grabbed pictures.
                mTextureView.getSurfaceTexture().setDefaultBufferSize(size.getWidth(), size.getHeight());
            }
            mTextureView.setAspectRatio(size.getWidth(), size.getHeight());

            mState = CAMERA_STATE.OPENING;
            mCameraManager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    createSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCameraDevice = null;
                    mState = CAMERA_STATE.CLOSED;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    mCameraDevice = null;
                    mState = CAMERA_STATE.CLOSED;
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            mState = CAMERA_STATE.CLOSED;
        }
    }

    @SuppressWarnings("deprecation")
    private void createSession() {
        SurfaceTexture texture = mTextureView.getSurfaceTexture();
        if (texture == null || mImageReader == null || mCameraDevice == null) return;
        Surface preview = new Surface(texture);
        try {
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewBuilder.addTarget(preview);
            // The reader's surface must be part of the session, or still captures could not target
            // it.
            mCameraDevice.createCaptureSession(Arrays.asList(preview, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            mSession = session;
                            // READY is set only here, once both the device and the session exist.
                            // GrabImage needs both.
                            mState = CAMERA_STATE.READY;
                            applyPreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "session configuration failed");
                            mState = CAMERA_STATE.CLOSED;
                        }
                    }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "createSession: " + e.getMessage());
        }
    }

    private void applySettings(CaptureRequest.Builder builder) {
        if (mFocusMode == MODE.MANUAL) {
            // GetExposureTime() is in microseconds and the request needs nanoseconds. Index 6
            // gives 1_000_000 / 60 = 16666 us, which is 16,666,000 ns before clamping to the
            // sensor range.
            long exposureNs = GetExposureTime() * 1000L;
            if (mExposureRange != null) exposureNs = mExposureRange.clamp(exposureNs);
            // ISO is fixed at DEFAULT_ISO, raised or lowered to the sensor's range when it is
            // known.
            int iso = mIsoRange != null ? mIsoRange.clamp(DEFAULT_ISO) : DEFAULT_ISO;
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureNs);
            builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            // Focus distance is in diopters, where 0 is infinity and the minimum focus distance is
            // the nearest. Index 0 focuses at infinity and FOCUS_STEPS at the nearest point; with
            // 10 diopters, index 5 gives 2.5.
            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, mMinFocusDistance * mFocusIndex / FOCUS_STEPS);
        } else {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
    }

    private void applyPreview() {
        if (mPreviewBuilder == null || mSession == null) return;
        try {
            applySettings(mPreviewBuilder);
            mSession.setRepeatingRequest(mPreviewBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "applyPreview: " + e.getMessage());
        }
    }
}
