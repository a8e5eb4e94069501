/*
 * Drives the back-facing camera through camera2 to take single still frames with manual exposure
 * and ISO, and hands each frame to a caller as a Bitmap. The caller sets a capture size and then
 * calls open(), which starts a handler thread, builds a one-image ImageReader and asks the camera
 * service to open the device. The device callback then builds a session whose only output is that
 * reader and marks the camera READY. GrabBitmap() sends one request, and the reader listener
 * decodes the JPEG and calls the stored callback. A one-permit semaphore orders open and close
 * against the device callbacks.
 */
package vd.samsung.mobilecalibration.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import vd.samsung.mobilecalibration.util.Logger;

public class MCCamera
{
    private final String TAG  = " MCCamera";
    private final Context mContext;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private ImageReader mImageReader;
    private final CameraManager mCManager;
    /**
     * Width and height of the ImageReader that open() builds, so it must be set through
     * SetCameraCaptureSize before open() is called.
     */
    private Size mCaptureSize;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    /**
     * Both the reader and the request use this format; the listener decodes plane 0 as compressed
     * bytes, which holds for JPEG.
     */
    private int mImageFormat = ImageFormat.JPEG;
    public enum Capture_state{
        Catching, /* Catch request will be sent*/
        Empty, /* No capture pending*/
        Error,
        ImageReady
    }
    private Capture_state mCapture_state;

    public enum Camera_State{
        OPENING,/*Set while the camera is being opened*/
        READY,/*Set once the capture session is configured*/
        CLOSED,/*Set on close or disconnect*/
        ERROR
    }


    /**
     * Exposure limits in nanoseconds, used by SetExposureTime to clamp; the constructor sets (0,
     * 0), so any value set before open() clamps to 0.
     */
    private Range mAERange;
    /**
     * Sensitivity limits used by SetISO to clamp; starts as (0, 0), like mAERange.
     */
    private Range mISORange;
    private long mAETime;
    private int mISO;

    /**
     * Guards mCallbackImageAvailabe and mCapture_state across the caller's thread and the
     * background thread that runs the reader listener.
     */
    private final Object mCameraGrabLock = new Object();
    /**
     * Default exposure mode given to SetExposureMode by open(); mode 5 maps to 1/60 s.
     */
    public int mAESetD = 5;
    public int mAESet = mAESetD;
    public Camera_State mCameraState;
    private byte mJpegQuality = 98; //used only mImageFormat is JPEG
    /**
     * Single permit, taken by open() and Close() and given back by each device state callback, so
     * a close waits until a pending open has been answered.
     */
    private Semaphore mCameraOpenCloseLock ;
    private GrabImageAvailable mCallbackImageAvailabe;
    public interface GrabImageAvailable
    {
        void onImageAvailable(Bitmap bitmap);
    }

    /**
     * Runs on the background handler for each frame the reader receives. The JPEG bytes are copied
     * out of plane 0 and decoded, and the result is copied into a mutable ARGB_8888 bitmap. The
     * Image is closed right away because the reader holds only one image. A decode failure lands
     * in the catch block, which logs it and closes the image.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = reader
            -> {
                Logger.addDebug(TAG, "onImageAvailable ++");
                synchronized (mCameraGrabLock)
                {
                    Image image = null;
                    try {
                        Logger.addDebug(TAG, "try "+ " image ++ ");
                        image = reader.acquireNextImage();
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        // For a JPEG image, capacity is the length of the buffer that holds the
                        // compressed data, and the whole buffer is passed to the decoder.
                        int dataSize = buffer.capacity();
                        byte[] imageBytes = new byte[dataSize];
                        buffer.get(imageBytes);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, dataSize)
                                .copy(Bitmap.Config.ARGB_8888, true);
                        image.close();
                        if (bitmap != null)
                        {
                            mCallbackImageAvailabe.onImageAvailable(bitmap);
                            Logger.addDebug(TAG, "cpBitmap now assign null "+ "uncmnt");
                            return;
                        }
                    } catch (Exception e) {
                        Logger.addDebug("ImageFormatConverter", "decodeByteArray exception, " + e.getMessage());
                        if (image != null)
                            image.close();
                    }
                    mCameraGrabLock.notify();
                }
    };

    /**
     * Device callbacks run on the background handler. Each one releases the semaphore taken in
     * open(), so open and close can proceed whatever the outcome.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            Logger.addDebug(TAG, "onOpened");
            mCameraOpenCloseLock.release();
            mCameraDevice = camera;
            // The session can only be built once the device exists, so it is created here rather
            // than in open().
            createCameraCaptureSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            Logger.addDebug(TAG, "onDisconnected");
            mCameraOpenCloseLock.release();
            camera.close();
            mCameraDevice = null;
            mCameraState = Camera_State.CLOSED;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Logger.addDebug(TAG, "onError");
            mCameraOpenCloseLock.release();
            camera.close();
            mCameraDevice = null;
            mCameraState = Camera_State.ERROR;
        }
    };
    private void createCameraCaptureSession()
    {
        Logger.addDebug(TAG, "createCameraCaptureSession +");
        try {
            // The only output is the reader surface. The session callback runs on the camera's
            // background thread, the one onOpened is called on.
            mCameraDevice.createCaptureSession(Arrays.asList(mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    Logger.addDebug(TAG, "onConfigured  "+ mCameraDevice);
                    // Close() may have cleared the device while configuration was still pending;
                    // in that case the session is not kept and the state is left alone.
                    if (null == mCameraDevice) {
                        return;
                    }

                    mCaptureSession = session;
                    mCameraState = Camera_State.READY;
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Logger.addDebug(TAG, "Configuration Failed");
                    mCameraState = Camera_State.ERROR;
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
    public MCCamera(@NonNull Context context) {
        Logger.addDebug(TAG, "MCCamera ++");
        mCameraOpenCloseLock = new Semaphore(1);
        mJpegQuality = 98;
        mAERange = new Range<>(0L, 0L);
        mISORange = new Range<>(0, 0);
        mAETime = 0L;
        mContext = context;
        mCManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mCameraState = Camera_State.CLOSED;
        mCapture_state = Capture_state.Empty;
    }

    /**
     * Passing null picks the largest JPEG output size of the back camera by pixel area; for
     * example, 4000x3000 beats 1920x1080. If the size map is missing, the previous size is kept.
     * If camera access fails, 1920x1080 is used. The size in use is returned either way.
     */
    public Size SetCameraCaptureSize(Size captureSize)
    {
        Logger.addDebug(TAG, "SetCameraCaptureSize +");
        if (captureSize != null)
        {
            mCaptureSize = captureSize;
        }
        else
        {
            try
            {
                String CameraId = getBackFacingCameraId(mCManager);
                CameraCharacteristics characteristics
                        = mCManager.getCameraCharacteristics(CameraId);
                StreamConfigurationMap map = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    Size[] currSize = map.getOutputSizes(mImageFormat);
                    CameraCharacteristics carac = mCManager.getCameraCharacteristics(CameraId);
                    mCaptureSize = Collections.max(Arrays.asList(currSize),
                            new CompareSizesByArea());
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
                mCaptureSize = new Size(1920, 1080);
            }
        }
        return mCaptureSize;
    }
    /**
     * Camera and reader callbacks are posted to this looper, so they never run on the caller's
     * thread.
     */
    private void startBackgroundThread()
    {
        Logger.addDebug(TAG, "startBackgroundThread +");
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }
    /**
     * quitSafely lets messages already queued run first; join waits at most 5 s for the thread to
     * end.
     */
    private void stopBackgroundThread()
    {
        Logger.addDebug(TAG, "stopBackgroundThread +");
        try {
            backgroundThread.quitSafely();
            backgroundThread.join(5000);
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes the semaphore so it cannot overlap an open that has not yet been answered. The stored
     * callback is cleared under the grab lock, so a late frame finds no listener. The session is
     * closed before the device, and the reader last. The method returns true in every case.
     */
    public boolean Close()
    {
        Logger.addDebug(TAG, "Close +");
        try {
            mCameraOpenCloseLock.acquire();
            mCameraState = Camera_State.CLOSED;
            synchronized (mCameraGrabLock) {
                mCapture_state = Capture_state.Empty;
                mCallbackImageAvailabe = null;
                if (mCaptureSession != null) {
                    mCaptureSession.close();
                    mCaptureSession = null;
                }

                if (mCameraDevice != null) {
                    mCameraDevice.close();
                    mCameraDevice = null;
                }

                if (mImageReader != null) {
                    mImageReader.close();
                    mImageReader = null;
                }
                mCameraOpenCloseLock.release();
                stopBackgroundThread();
            }
            Logger.addDebug(TAG, "Camera Closed!");
        } catch (InterruptedException e) {
            e.printStackTrace();
            mCameraOpenCloseLock.release();
            stopBackgroundThread();
        }
        return true;
    }
    /**
     * Returns the first camera id whose lens faces back, or null if there is none or the list
     * cannot be read.
     */
    private String getBackFacingCameraId(CameraManager cManager) {
        Logger.addDebug(TAG, "getBackFacingCameraId +");
        try {
            for (final String cameraId : cManager.getCameraIdList())
            {
                CameraCharacteristics characteristics = cManager.getCameraCharacteristics(cameraId);
                if (characteristics != null) {
                    int cOrientation = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (cOrientation == CameraCharacteristics.LENS_FACING_BACK)
                        return cameraId;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Waits up to 2.5 s for the semaphore; on timeout, nothing is opened and true is still
     * returned. If the permission check fails, a permission request is shown instead, which needs
     * mContext to be an Activity, and the permit is given back. After openCamera, the device
     * arrives later in mStateCallback. The limits and the default exposure are read at once from
     * the camera characteristics, which need no open device.
     */
    public boolean open()
    {
        Logger.addDebug(TAG, "open +");
        if (mCManager == null) {
            Logger.addDebug("TCamera","Open, please check mCManager");
            return false;
        }
        try {
            synchronized (mCameraGrabLock)
            {
                if (mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS))
                {
                    // An earlier reader is closed before a new one replaces it, which keeps a
                    // second open() from leaving the old surface allocated.
                    if (mImageReader != null)
                        mImageReader.close();

                    mCapture_state = Capture_state.Empty;
                    mCameraState = Camera_State.OPENING;
                    Logger.addDebug(TAG, "camera state = " + mCameraState);
                    mCallbackImageAvailabe = null;
                    startBackgroundThread();
                    // maxImages is 1, so each frame must be closed by the listener before the next
                    // one can be acquired.
                    mImageReader = ImageReader.newInstance(mCaptureSize.getWidth(), mCaptureSize.getHeight(),
                            mImageFormat, 1);
                    mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, backgroundHandler);
                    try
                    {
                        Logger.addDebug(TAG, " set camera 1");
                        String camId = getBackFacingCameraId(mCManager);
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            //requestPermission
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{Manifest.permission.CAMERA}, 1);
                            mCameraOpenCloseLock.release();
                        } else {
                            mCManager.openCamera(camId, mStateCallback, backgroundHandler);
                            // The exposure and ISO ranges must be stored before SetExposureMode,
                            // which clamps against mAERange.
                            mAERange = GetExposureRange();
                            mISORange = GetISORange();
                            minFocus = GetMinFocus();
                            maxFocus = GetMaxFocus();
                            SetExposureMode(mAESetD);
                        }
                    } catch (CameraAccessException e)
                    {
                        e.printStackTrace();
                        mCameraState = Camera_State.ERROR;
                        mCameraOpenCloseLock.release();
                    }
                    setBandingSupport();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger.addDebug(TAG, "open -");
        return true;
    }
    /**
     * Returns the last clamped exposure time in nanoseconds, as it will be sent in the next
     * capture request.
     */
    public long GetExposureTime()
    {
        Logger.addDebug(TAG, "GetExposureTime +");
        return  mAETime;
    }
    /**
     * Uses camera id "0" while no device is open, and otherwise the back camera. Returns null if
     * the manager is missing or access fails, and SetExposureTime then skips clamping.
     */
    public Range GetExposureRange()
    {
        Logger.addDebug(TAG, "GetExposureRange +");
        try {
            if (mCManager != null) {
                String camId = "0";
                if (mCameraDevice != null)
                    camId = getBackFacingCameraId(mCManager);
                CameraCharacteristics cChars = mCManager.getCameraCharacteristics(camId);
                return cChars.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            }
            return null;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Logger.addDebug(TAG, "GetExposureRange, Exception, " + e.getMessage());
        }
        return null;
    }

    /**
     * Picks the camera the same way as GetExposureRange and returns the sensor sensitivity range,
     * or null on failure.
     */
    public Range GetISORange()
    {
        Logger.addDebug(TAG, "GetISORange +");
        try {
            if (mCManager != null) {
                String camId = "0";
                if (mCameraDevice != null)
                    camId = getBackFacingCameraId(mCManager);

                CameraCharacteristics cChars = mCManager.getCameraCharacteristics(camId);
                return cChars.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            }
            return null;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Logger.addDebug(TAG, "GetISORange, Exception, " + e.getMessage());
        }
        return null;
    }
    public float minFocus, maxFocus;
    /**
     * Reads the hyperfocal distance of the back camera; on an access error it returns 10.
     */
    public float GetMaxFocus()
    {
        Logger.addDebug(TAG, "GetMaxFocus +");
        try
        {
            String CameraId = getBackFacingCameraId(mCManager);
            CameraCharacteristics characteristics
                    = mCManager.getCameraCharacteristics(CameraId);
            return characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
        }
        catch (CameraAccessException ex)
        {
            ex.printStackTrace();
        }
        return 10;
    }
    /**
     * Reads the minimum focus distance of the back camera; on an access error it returns 10.
     */
    public float GetMinFocus()
    {
        try
        {
            String CameraId = getBackFacingCameraId(mCManager);
            CameraCharacteristics characteristics
                    = mCManager.getCameraCharacteristics(CameraId);
            return characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        }
        catch (CameraAccessException ex)
        {
            ex.printStackTrace();
        }
        return 10;
    }
    /**
     * Clamps to mISORange. With a range of 50 to 3200, a value of 6400 becomes 3200. Before
     * open(), the range is (0, 0), so any value becomes 0, and GrabBitmap then leaves sensitivity
     * unset.
     */
    public void SetISO(int iso)
    {
        if (mISORange != null)
        {
            int imax = ((Integer) mISORange.getUpper()).intValue();
            int imin = ((Integer) mISORange.getLower()).intValue();
            mISO = Math.max(imin, Math.min(imax, iso));
        }
        else
            mISO = iso;
    }
    /**
     * Maps a mode number to an exposure time in nanoseconds and stores it clamped. Mode 0 falls
     * through to mode 1, giving 2,000,000 ns (1/500 s), and is recorded as mode 1. Mode 6 gives
     * the same 1/60 s as mode 5 and is recorded as mode 5. Any other number gives 1/120 s.
     */
    public void SetExposureMode(int pMode)
    {
        long exp = 1;
        mAESet = pMode;
        switch (pMode)
        {
            case 0:
                mAESet = 1;
            case 1:
                exp = 2000000; //1/500
                break;
            case 2:
                exp = 2857142; //1/350
                break;
            case 3:
                exp = 4000000;//1/250
                break;
            case 4:
                exp = 8333333;//1/120
                break;
            case 5:
                exp = 16666667; // 1/60
                break;
            case 6:
                exp = 16666667;  //1/60
                mAESet = 5;
                break;
            default:
                exp = 8333333;//1/120
                break;
        }
        SetExposureTime(exp);
    }
    /**
     * Reports whether the list read by setBandingSupport contains value 1, the camera2 50 Hz
     * antibanding mode. That list is filled during open(), so this must not be called before
     * open().
     */
    public boolean isSupportBanding()
    {

        for(int i = 0 ; i < bandingMode.length;i++)
        {
            if (bandingMode[i] == 1)
            {
                return true;
            }
        }
        return false;
    }
    private int[] bandingMode;
    /**
     * Stores the antibanding modes that the back camera lists and logs each one.
     */
    private void setBandingSupport()
    {
        String CameraId = getBackFacingCameraId(mCManager);

        try {
            CameraCharacteristics characteristics
                    = mCManager.getCameraCharacteristics(CameraId);

            int[] data= characteristics.
                    get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);

            bandingMode = data;
            int len = data.length;
            for (int i = 0; i < len; i++) {
                Logger.addDebug(TAG, "::::::::::::::bandingMode::::::::::::::: + " + data[i]);
            }
        } catch (CameraAccessException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Clamps into mAERange; with a range of 13,000 to 100,000,000 ns, an input of 2,000,000 stays
     * as it is. A null range stores the value unclamped.
     */
    public void SetExposureTime(long exposureTime)
    {
        if (mAERange != null)
        {
            long iMax = ((Long) mAERange.getUpper()).longValue();
            long iMin = ((Long) mAERange.getLower()).longValue();
            mAETime = Math.max(iMin, Math.min(iMax, exposureTime));
        }
        else
            mAETime = exposureTime;
    }
    /**
     * Returns without doing anything unless the device, session and READY state are all present.
     * The callback is stored under the grab lock before the request is sent, so the listener finds
     * it when the frame arrives. Region model 0 uses the still-capture template and 1 uses
     * preview. AE is turned off, so the stored exposure time and ISO take effect, and a zero value
     * for either is left to the template. Any repeating request is stopped, then exactly one
     * capture is queued.
     */
    public void GrabBitmap(GrabImageAvailable grabCallBack)
    {
        Logger.addDebug(TAG, "GrabBitmap ++");
        if (mCameraDevice == null || mCaptureSession == null)
        {
            Logger.addDebug(TAG, ":::::::::::::::mCameraDevice == null || mCaptureSession == null:::::::::");
            return;
        }
        if (mCameraState != Camera_State.READY)
        {
            Logger.addDebug(TAG, ":::::::::::::::mCameraState != Camera_State.READY:::::::::");
            return;
        }
        synchronized (mCameraGrabLock)
        {
            mCallbackImageAvailabe = grabCallBack;
            mCapture_state = Capture_state.Catching;
            try {
                CaptureRequest.Builder captureBuilder=null;
                if(DataManager.getInstance(mContext.getApplicationContext()).getRegionModel()== 0){
                    captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                }
                else if(DataManager.getInstance(mContext.getApplicationContext()).getRegionModel()== 1){
                    captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                // The reader surface is the only target, so the frame reaches
                // mOnImageAvailableListener.
                captureBuilder.addTarget(mImageReader.getSurface());

                //ToDo, check repreat mode or one shot mode, now uses one shot mode
                captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                captureBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);

                if(mAETime != 0)
                {
                    captureBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, mAETime);
                }
                if(mISO != 0)
                    captureBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, mISO);
                if (mImageFormat == ImageFormat.JPEG)
                    captureBuilder.set(CaptureRequest.JPEG_QUALITY, mJpegQuality);

                CameraCaptureSession.CaptureCallback captureCallback
                        =  new CameraCaptureSession.CaptureCallback()
                {
                    @Override
                    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result)
                    {
                    }
                };
                mCaptureSession.stopRepeating();
                mCaptureSession.capture(captureBuilder.build(), captureCallback, backgroundHandler);

            } catch (CameraAccessException e) {
                e.printStackTrace();
                mCapture_state = Capture_state.Error;
            }
        }
    }

    public Capture_state GetCaptureState()
    {
        return mCapture_state;
    }

    /**
     * Converts nanoseconds to a 1/x shutter value; for example, 4,000,000 ns gives 250. When
     * mAETime is 0, the float division yields infinity, which the cast turns into
     * Integer.MAX_VALUE.
     */
    public int GetShutterSpeed()
    {
        return (int)(1000000000f / (float)mAETime);
    }

    public Camera_State getCameraState()
    {
        return mCameraState;
    }

    /**
     * Orders sizes by pixel count. The products are taken in long so large sizes cannot overflow
     * int, and signum keeps the result within -1, 0 or 1.
     */
    static class CompareSizesByArea implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }

    }

}
