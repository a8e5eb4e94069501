/*
 * Runs a camera-driven display calibration loop on its own HandlerThread. StartProcess picks the
 * module grid for the Sbox layout type, opens a TCamera and posts a start message. Each frame
 * batch is reposted as MSG_INT_IMAGE_AVAILABLE, and handleMessage requests the next batch before
 * stepping the wall or micro state machine held in mWorkState. A step averages and rescales the
 * frames, drives CameraCalibration, sets display patterns through Sbox, starts gain writes through
 * CCReadWrite and posts a preview and camera values to the UI Handler. UI buttons arrive as
 * MSG_INT_BUTTON and move the state machine.
 */
package vd.samsung.mce.Process;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import vd.samsung.mce.Camera.TCamera;
import vd.samsung.mce.Log;
import vd.samsung.mce.MDC_Control.NetworkException;
import vd.samsung.mce.MDC_Control.PacketException;
import vd.samsung.mce.MDC_Control.Sbox;
import com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView;
import vd.samsung.mce.layout.Common;
import vd.samsung.mce.layout.SBox;

public class MainProcess implements Handler.Callback {
    private final String TAG = "MainProcess";
    private final String TAGCAM2 = "TCamera2";
    private final String TAGtmp = "TAG_TEST";
    /**
     * When true, the next Start (or Retry from DisplayFinish or Finish) in a calibration mode runs
     * InitializeGain first and clears this flag; StartProcess sets it to the inverse of
     * MDC_ModuleRead. mPartialModeAdd marks that the first partial-adjust write has been made, so
     * the next pass computes with modeAdjust 1 and the write after it clears mWriteFlag.
     */
    public boolean mInitGainFlag = true, mPartialModeAdd;
    /**
     * Milliseconds between the starts of two successive frame steps; sent to the UI rounded up
     * under "time".
     */
    public long TimePeriod;
    /**
     * Every processed frame is resized to this size before any state logic runs; StartProcess
     * fixes it at 4032 x 3024.
     */
    public Size imgSize;
    /**
     * The wall DisplayAdjust step repeats a full adjust only while CameraCalibration.mColorDiff
     * exceeds this and repeats remain.
     */
    public float mColorDiffThreshold = 1.0f;
    /**
     * patternValue is the level updateDisplayPattern sends: below 0 and exactly 0 take its two
     * special branches, above 0 is clamped to 10. patternColor selects the colour channel, with
     * negatives counted as 0, and in the micro flow steps from 0 to 3 through the colour passes.
     */
    public int patternValue = 10, patternColor = -1;
    /**
     * When true, the micro DisplayAdjust step walks patternColor through successive passes and
     * only moves to DataWrite after pass 3; StartProcess, StopProcess and changePatternColor make
     * it true exactly when the colour type is -1.
     */
    public boolean bRepeatColor = true;
    public String strColorType = "OFF";
    /**
     * Internal message codes, handled on mHandlerThread by handleMessage; MSG_INT_SOCKET_RX is
     * accepted but does nothing.
     */
    private static final int MSG_INT_BUTTON = 1;
    private static final int MSG_INT_CAMERA_START = 2;
    private static final int MSG_INT_IMAGE_AVAILABLE = 3;
    private static final int MSG_INT_SOCKET_RX = 4;
    /**
     * Codes for messages posted to the UI handler; MSG_OUT_STATE carries the WORK_STATE number in
     * arg1, the others carry a Bundle.
     */
    public static final int MSG_OUT_IMAGE = 1;
    public static final int MSG_OUT_CAMERA_VALUE = 2;
    public static final int MSG_OUT_IMAGE_VALUE = 3;
    public static final int MSG_OUT_STATE = 4;
    public static final int MSG_OUT_NETWORK_ERROR = 5;
    /**
     * The handler thread and its Handler are created by StartProcess and stopped by
     * processRelease; mUIHandler comes from SetUIMessageHandler and may stay null, in which case
     * nothing is posted to the UI.
     */
    private HandlerThread mHandlerThread = null;
    private Handler mInterHandler = null;
    private Handler mUIHandler = null;
    /**
     * Serialises StartProcess, the release in StopProcess and SetButton; frame handling on the
     * handler thread does not take it.
     */
    private final Object mSync = new Object();
    private TCamera mCamera = null;
    public Context mContext;
    public AutoFitTextureView mTextureView;
    private Listener listener;

    /**
     * Static, so the display on/off choice is shared by every MainProcess instance.
     */
    private static boolean modeDisplay = true;
    /**
     * Defaults for the wall layout: a 4 x 3 SMC grid, 2 x 3 modules per cabinet and 4 x 2
     * cabinets, giving 8 x 6 modules. StartProcess resets these per layout type and the layout
     * file loaders overwrite the cabinet and module counts.
     */
    private int nSMCHor = 4, nSMCVer = 3, nModuleHor = 2, nModuleVer = 3, layoutCabiHor = 4, layoutCabiVer = 2, layoutModuleHor = 8, layoutModuleVer = 6, nCabiGroupHor = 1, nCabiGroupVer = 1;
    /**
     * Read from Sbox by StartProcess; MICRO sends frames to CameraMessageProcMicro, any other
     * value to CameraMessageProcWall.
     */
    private Sbox.LAYOUT_TYPE LayoutType;
    /**
     * Wall-clock time at the start of the previous frame step, used for TimePeriod and the timing
     * logs.
     */
    private long TimePreviousLoop;
    /**
     * mRepeatFlag asks the finish step to clear the images and measure again from BlackLevelCal;
     * mWriteFlag allows computed gains to be written and Measure clears it; mCaptureFlag saves one
     * picture at the finish step; modePartial turns true once any target flag is 0 and every
     * button start clears it; modeCal, modeRefColor and modeImage feed the gain computation and
     * logs; modeVisualizing previews debugImg instead of the frame.
     */
    private boolean mRepeatFlag, mRetryFlag, mWriteFlag, mCaptureFlag,modePartial,modeCal = true,modeRefColor = true,modeImage,modeVisualizing = true;
    /**
     * Cabinet layout from the layout file: idCabiGroup holds one id per group, arrayNCabiHor and
     * arrayNCabiVer the cabinet counts per group, idCabinet 32 slots per group; ccMatrixSMm holds
     * the gain entries per module, 36 in the wall loader and 27 in the micro loader.
     */
    private int [] idCabinet, idCabiGroup, arrayNCabiHor, arrayNCabiVer,ccMatrixSMm;
    /**
     * One flag per module, indexed h + v * layoutModuleHor; 1 marks a module to adjust, 0 one to
     * leave, and loadGradCC writes 2 for a module whose values came from file.
     */
    private int [] targetsMm;
    /**
     * layoutSizeMm is the module grid set by the layout loaders; layoutCal is the nSMCHor x
     * nSMCVer grid passed to GetSubModuleGain and read back by the debug logs.
     */
    private android.util.Size layoutSizeMm,layoutCal;
    /**
     * Added to the focus index when FocusControl ends; SetBlurValue keeps it within 0..4 and the
     * micro Initialize step forces 4.
     */
    private int mBlurIndex = 2;
    /**
     * Passed to GetSubModuleGain; SetAmpRatio keeps it within 1..10.
     */
    private float mAmpRatio = 1.0f;
    /**
     * mGrabImageCount frames are requested per batch (1..50). mImageCountBuffer is how many frames
     * a state waits before acting; SetImageBufferCount keeps it within 5..50, but the black and
     * adjust steps add 5 at a time and that increase is kept for later runs. mImageNumber counts
     * frames within the current state; mRepeatCount and mRepeatCountMax limit write passes.
     */
    private int mGrabImageCount = 1, mImageCountBuffer = 10, mImageNumber, mRepeatCount, mRepeatCountMax = 3;
    /**
     * Set from outside by SetCCReadWriter; calibration-mode steps that write gains or wait for a
     * write read its work state directly, so it must be set before such a step runs.
     */
    private CCReadWrite mCCMatrixReadWriter = null;
    private WORK_STATE mWorkState = WORK_STATE.Stop;
    /**
     * Created by StartProcess around the camera; holds the brightness, colour difference and
     * display level shared by the states and the UI values.
     */
    private CameraCalibration mCameraCalibration = null;
    /**
     * Batch handed over by the camera callback and read by the next MSG_INT_IMAGE_AVAILABLE step,
     * which releases every Mat in it.
     */
    private Mat[] mGrabImages = null;
    /**
     * mBlackImage is the black reference subtracted from later frames; calImgBlkR receives the
     * black-subtracted frame; debugImg is passed to GetSubModuleGain and previewed when its row
     * count matches the frame. Each button start replaces all three with empty Mats.
     */
    private Mat mBlackImage, calImgBlkR, debugImg;
    /**
     * Colour planes gathered across the micro colour passes: pass 1 fills all three, passes 2 and
     * 3 each replace one plane before the merge.
     */
    ArrayList<Mat> chImgBlkR;
    /**
     * One-shot save request set by a button and served, then reset to Wait, at the end of the next
     * wall or micro frame step.
     */
    private SAVEFORMAT mImageSaveRequest = SAVEFORMAT.Wait;
    private ContentResolver ctResolverLog;
    private Uri uriLog;
    private ContentValues ctValuesLog;

    /**
     * Paths fixed by getOutputMediaFolder: one log file name per instance, plus the layout file
     * and the black frame in the app's external files folder.
     */
    private String DateStamp, fileNameLog, filePathLayout, filePathBlack, strSavePath;
    /**
     * mediaStorageDir is the Downloads folder under external storage, where logs, gain tables and
     * pictures go; iternalStorageDir is the app-specific external files folder.
     */
    public File iternalStorageDir, mediaStorageDir;
    private String timeStamp;
    /**
     * Per-channel factor applied to every frame after resizing; it starts at 64 and Initialize
     * replaces it with 65535 divided by the camera white value.
     */
    private Scalar sclarMul = new Scalar(64, 64, 64);
    /**
     * Camera callback: stores the batch and wakes the handler thread; batches arriving while
     * stopped are not queued, so no frame step runs after StopProcess.
     */
    private final TCamera.GrabImageAvailable onGrabImageProcess = new TCamera.GrabImageAvailable() {
        @Override
        public void onImageAvailable(Mat[] images) {
            if(mWorkState != WORK_STATE.Stop) {
                mGrabImages = images;
                Message msg = mInterHandler.obtainMessage(MSG_INT_IMAGE_AVAILABLE);
                msg.what = MSG_INT_IMAGE_AVAILABLE;
                mInterHandler.sendMessage(msg);
            }
        }
    };


    /**
     * Only records the context and prepares folders; camera and thread come later from
     * StartProcess. getOutputMediaFolder deletes any saved black frame, so every new instance
     * starts without one.
     */
    public MainProcess(Context context) {
        mWorkState = WORK_STATE.Stop;
        mContext = context;

        getOutputMediaFolder();
    }

    /**
     * Returns false only when no context was given. mTextureView must be assigned before the call,
     * since the camera is built with it. The call blocks while processRelease waits for the
     * previous handler thread, so it belongs on a thread other than that one.
     */
    public boolean StartProcess() throws NetworkException, PacketException {
        // Stop first, so the camera callback stops posting frames while the old thread and camera
        // are torn down.
        setWorkState(WORK_STATE.Stop);

        synchronized (mSync) {
            if (mContext == null) {
                Log.e(TAGtmp, "Start(), Context or Parameter empty");
                return false;
            }

            // Any previous thread and camera are released before new ones replace the fields.
            processRelease();
            mImageNumber = 0;
            LayoutType = Sbox.getInstance().mLayoutType;

            // MICRO is a single cabinet of 3 x 3 modules with a 3 x 3 SMC grid; other layouts are
            // one group of 4 x 2 cabinets of 2 x 3 modules, cabinets numbered 1..8.
            if (LayoutType == Sbox.LAYOUT_TYPE.MICRO) {
                nSMCHor = 3;
                nSMCVer = 3;

                layoutModuleHor = 3;    //Single SMC nModulHor * nCabinetHor
                layoutModuleVer = 3;    //Single SMC nModuleVer * nCabinetVer

                layoutCabiHor = 1;
                layoutCabiVer = 1;

                nCabiGroupHor = 1;
                nCabiGroupVer = 1;

                nModuleHor = 3;
                nModuleVer = 3;

                idCabiGroup = new int[]{0};     //cabinet group ID
                arrayNCabiHor = new int[]{1};
                arrayNCabiVer = new int[]{1};
                idCabinet = new int[]{1};      //index to cabinet IDs, 32 cabinets per a group, idCabinet[groupID * 32 + index]
            } else {
                nSMCHor = 4;
                nSMCVer = 3;

                layoutModuleHor = 8;    //Single SMC nModulHor * nCabinetHor
                layoutModuleVer = 6;    //Single SMC nModuleVer * nCabinetVer

                layoutCabiHor = 4;
                layoutCabiVer = 2;

                nCabiGroupHor = 1;
                nCabiGroupVer = 1;

                nModuleHor = 2;
                nModuleVer = 3;

                idCabiGroup = new int[]{0};     //cabinet group ID
                arrayNCabiHor = new int[]{4};
                arrayNCabiVer = new int[]{2};
                idCabinet = new int[]{1,2,3,4,5,6,7,8};      //index to cabinet IDs, 32 cabinets per a group, idCabinet[groupID * 32 + index]
            }
            // Built after the branch so it follows the SMC grid just chosen.
            layoutCal=new android.util.Size(nSMCHor,nSMCVer);
            Log.i(TAGtmp, "StartProcess "+LayoutType+" SizeCAL: "+nSMCHor+" x "+nSMCVer+" Module: "+layoutModuleHor+" x "+layoutModuleVer);
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            // Callbacks go to this object's handleMessage on the new thread, so frame steps and
            // button handling run there one at a time, in order.
            mInterHandler = new Handler(mHandlerThread.getLooper(), this);
            mCamera = new TCamera(mContext, mTextureView, TCamera.CameraID.LENS_FACING_BACK);
            mCameraCalibration = new CameraCalibration(mCamera);
            // Frames are resized to this before processing, whatever size the camera delivers.
            imgSize = new Size(4032, 3024);
            // In a calibration mode the display shows the calibration level in the configured
            // colour at once; bRepeatColor is true only for colour type -1.
            if(WorkParameter.getInstance().Mode != WorkParameter.WORK_MODE.None){
                patternValue = mCameraCalibration.mDisplayRGBLevel;
                patternColor = WorkParameter.getInstance().colorType;
                bRepeatColor = WorkParameter.getInstance().colorType == -1;
                updateDisplayPatternAndHandle();
            }
            // A module already read from the device means the first Start skips gain
            // initialisation.
            mInitGainFlag = !WorkParameter.getInstance().MDC_ModuleRead;

            updateCameraValueToUI();
            // Initialize is set before the start message is posted, so the first frame step runs
            // the Initialize branch.
            setWorkState(WORK_STATE.Initialize);

            Message msg = mInterHandler.obtainMessage(MSG_INT_CAMERA_START);
            msg.what = MSG_INT_CAMERA_START;
            mInterHandler.sendMessage(msg);

            return true;
        }
    }

    /**
     * Sets Stop first so frames already in flight are ignored, resets the colour selection to -1
     * and sends patternValue -1, which takes the below-zero branch of updateDisplayPattern. The
     * thread and camera are then released under mSync.
     */
    public void StopProcess() throws NetworkException, PacketException {
        setWorkState(WORK_STATE.Stop);
        Log.i(TAG, "Main Processor: Stop");
        WorkParameter param = WorkParameter.getInstance();
        param.colorType = -1;
        bRepeatColor = true;
        patternColor = param.colorType;
        patternValue = -1;

        updateDisplayPattern();

        synchronized (mSync) {
            processRelease();
        }
    }

    /**
     * Ready makes each frame only evaluate brightness; the flag decides whether the next Start in
     * a calibration mode goes through InitializeGain.
     */
    public void pauseProcess(boolean FlagInitGain){
        setWorkState(WORK_STATE.Ready);
        mInitGainFlag = FlagInitGain;
    }

    /**
     * quitSafely lets messages already due finish before the looper ends, and join then waits at
     * most 5 s. The camera is closed only after that wait; failures in either part are logged and
     * do not stop the other.
     */
    public void processRelease() {
        try {
            if (mHandlerThread != null) {
                mHandlerThread.quitSafely();
                mHandlerThread.join(5000);
            }
        } catch (InterruptedException e) {

            Log.e(TAG, "Stop(), Thread stop timeout, " + e.getMessage());
            e.printStackTrace();
        }

        try {
            if (mCamera != null) {
                mCamera.Close();
                mCamera = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Stop(), camera close exception, " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the camera; mCamera is null before StartProcess and after processRelease, so
     * this needs a started process.
     */
    public void onResume() {
        mCamera.onResume();
    }

    /**
     * Same precondition as onResume.
     */
    public void onPause() {
        mCamera.onPause();
        Log.i(TAGCAM2, "mainP onPause 1");
    }

    /**
     * Returns a pooled Message from the internal handler when started, otherwise a plain Message
     * that SendMessage will refuse.
     */
    public Message GetObtainMessage() {
        if(mInterHandler != null) {
            return mInterHandler.obtainMessage();
        }

        return new Message();
    }

    /**
     * False when not started, or when the handler refuses the message because its looper has quit.
     */
    public boolean SendMessage(Message msg) {
        if(mInterHandler == null) {
            return false;
        }

        return mInterHandler.sendMessage(msg);
    }

    /*Out 데이타 전송*/

    private void setMessageToUI(int msgID, String strMsg) {
        // Posts msgID with the text under the key "message"; used for network and packet errors.
        // Nothing is sent without a UI handler.
        if (mUIHandler != null) {

            Message msg = mUIHandler.obtainMessage(msgID);
            msg.what = msgID;
            Bundle bundle = new Bundle();
            bundle.putString("message", strMsg);
            msg.setData(bundle);
            mUIHandler.sendMessage(msg);
        }
    }

    /**
     * Snapshot of camera and calibration values sent as MSG_OUT_CAMERA_VALUE; "time" is TimePeriod
     * rounded up, "count" the repeat count and "count2" the frame count within the current state.
     * Skipped unless both the camera and the UI handler exist.
     */
    private void updateCameraValueToUI() {
        if (mCamera != null) {
            if (mUIHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putFloat("shutter", (float)mCamera.GetShutterSpeed());
                bundle.putFloat("ratioSat", mCameraCalibration.rSaturation);
                bundle.putFloat("colorDiff", mCameraCalibration.mColorDiff);
                bundle.putInt("brightness", (int)mCameraCalibration.mBrightCurrent);
                bundle.putInt("focus", mCamera.GetFocusIndex());
                bundle.putInt("ire", patternValue);
                bundle.putInt("count", mRepeatCount);
                bundle.putInt("count2", mImageNumber);
                bundle.putInt("time", (int) Math.ceil(TimePeriod));//ms
                bundle.putInt("blur", mBlurIndex);
                bundle.putInt("buffer", mImageCountBuffer);
                bundle.putFloat("fAmp",mAmpRatio);

                Message msg = mUIHandler.obtainMessage(MSG_OUT_CAMERA_VALUE);
                msg.what = MSG_OUT_CAMERA_VALUE;
                msg.setData(bundle);

                mUIHandler.sendMessage(msg);
            }
        }
    }

    /*Process Control*/
    private void setWorkState(WORK_STATE state) {
        // Only a real change is logged and reported, so steps may set the same state on every
        // frame without flooding the UI.
        if (mWorkState != state) {
            mWorkState = state;
            Log.i(TAG, "Main Processor: " + mWorkState.toString());

            if (mUIHandler != null) {
                Message msg = mUIHandler.obtainMessage(MSG_OUT_STATE);
                msg.what = MSG_OUT_STATE;
                msg.arg1 = mWorkState.toInt();

                mUIHandler.sendMessage(msg);
            }
        }
    }

    public WORK_STATE GetWorkState() {
        return mWorkState;
    }

    /**
     * Presses are queued to the handler thread and handled by OnInputButton between frame steps;
     * before StartProcess they are dropped.
     */
    public void SetButton(ControlButton button) {
        synchronized (mSync) {
            if(mInterHandler == null) {
                return;
            }

            Message msg = mInterHandler.obtainMessage(MSG_INT_BUTTON);
            msg.what = MSG_INT_BUTTON;
            msg.arg1 = button.toInt();

            mInterHandler.sendMessage(msg);
        }
    }
    /**
     * Busy-waits on the wall clock until at least time milliseconds have passed, keeping the
     * calling thread running the whole while; time 0 or less returns at the first check.
     */
    public void MatrixTime(int time) {
        long TimeNow;
        long StartTime=System.currentTimeMillis();
        while (true){
            TimeNow=System.currentTimeMillis();
            if (TimeNow-StartTime>=time) break;
        }
    }
    /**
     * Every message is reported handled. CAMERA_START requests the first single-frame batch;
     * IMAGE_AVAILABLE requests the next batch before processing the current one, so capture
     * overlaps processing; BUTTON decodes arg1 through ControlButton.valueOf.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INT_CAMERA_START:
                Log.i(TAG, "MSG_INT_CAMERA_START");
                if (mCamera != null) {
                    // While the camera is still opening, another start attempt is scheduled 200 ms
                    // later; the grab request below is made in either case.
                    if(mCamera.GetCameraState() == TCamera.CAMERA_STATE.OPENING) {
                        Message msgNext = mInterHandler.obtainMessage(MSG_INT_CAMERA_START);
                        msgNext.what = MSG_INT_CAMERA_START;
                        mInterHandler.sendMessageDelayed(msgNext, 200);
                    }
                    Log.i(TAG, "MSG_INT_CAMERA_START-onGrabImageProcess");
                    mCamera.GrabImage(onGrabImageProcess, 1);
                }
                break;
            case MSG_INT_IMAGE_AVAILABLE:
                Log.i(TAG, "MSG_INT_IMAGE_AVAILABLE");
                if (mWorkState != WORK_STATE.Stop) {
                    Log.i(TAG, "mWorkState: " + mWorkState.name());
                    try {
                        if (LayoutType == Sbox.LAYOUT_TYPE.MICRO) {
                            // The next batch is requested first; the current one was already
                            // stored in mGrabImages by the callback.
                            mCamera.GrabImage(onGrabImageProcess, mGrabImageCount);
                            CameraMessageProcMicro(mGrabImages);
                        } else {
                            mCamera.GrabImage(onGrabImageProcess, mGrabImageCount);
                            CameraMessageProcWall(mGrabImages);
                        }
                    } catch (NetworkException e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage("The network connection is unstable.").show();
                        setMessageToUI(MSG_OUT_NETWORK_ERROR, e.getMessage());
                    } catch (PacketException e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage("Data is abnormal.").show();
                        setMessageToUI(MSG_OUT_NETWORK_ERROR, e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_INT_SOCKET_RX:
                break;
            case MSG_INT_BUTTON:
                OnInputButton(ControlButton.valueOf(msg.arg1));
                break;
        }

        return true;
    }

    /*카메라 데이타 해석 및 신호 발생*/

    private boolean CameraMessageProcWall(Mat[] imageArray) throws NetworkException, PacketException {
        // One frame step of the wall flow. The batch becomes one float frame, resized and scaled,
        // then the branch for mWorkState runs. Usual order: Initialize, FocusControl, Ready (waits
        // for a button), InitializeGain once when flagged, BrightnessCal, BlackLevelCal,
        // DisplayAdjust, DisplayFinish, then BlackLevelCal again when another pass is asked for,
        // else Finish. Afterwards the preview and camera values go to the UI and a pending save is
        // served. Returns false when there is no usable frame.
        Mat grabImage = null;
        // Measured from the start of the previous step, so it includes the wait for the camera.
        TimePeriod = System.currentTimeMillis() - TimePreviousLoop;
        TimePreviousLoop = System.currentTimeMillis();

        if (imageArray == null || imageArray.length == 0) {
            return false;

        } else if (imageArray.length == 1) {
            // A single frame is copied or converted to 32-bit float so later scaling and
            // subtraction keep fractional values; several frames are averaged by
            // CameraCalibration.GetAverage.
            grabImage = new Mat();
            if(imageArray[0].depth() == CvType.CV_32F) {
                imageArray[0].copyTo(grabImage);
            } else {
                imageArray[0].convertTo(grabImage, CvType.CV_32F);
            }
        } else {
            grabImage = mCameraCalibration.GetAverage(imageArray);
        }

        // The input Mats are released only after grabImage has been built from them.
        for (Mat img : imageArray) {
            img.release();
        }

        if (grabImage == null) {
            Log.i(TAG, "grabImage == null");
            return false;
        }

        // INTER_AREA averages source pixels when shrinking; resize and scale both work in place.
        Imgproc.resize(grabImage, grabImage, imgSize, 0, 0, Imgproc.INTER_AREA);
        // Initialize replaces sclarMul, so the Initialize frame itself still uses the previous
        // factor and only later frames use the white-value factor.
        Core.multiply(grabImage, sclarMul, grabImage);

        Bitmap image = null;
        WorkParameter param = WorkParameter.getInstance();
        SBox sBox = param.SBoxLayout;
        // Resets the counters for a fresh run; in a calibration mode it also shows the grid
        // pattern, then moves to FocusControl.
        if (mWorkState == WORK_STATE.Initialize) {
            Log.i(TAG, "WORK_STATE.Initialize");
            String mobilePhone = Build.MODEL;
            mImageNumber = 0;
            mRepeatCount = 0;
            mRepeatFlag = false;

            if(param.Mode != WorkParameter.WORK_MODE.None){
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", MobilePhone:" + mobilePhone + ", whiteLv:" + mCamera.GetWhiteValue() + ", bayerMode:" + mCamera.GetBayerModeValue() + ", SDK_INT:" + Build.VERSION.SDK_INT + ", DisplayType:" + LayoutType + ", Read(true)/Init(false):" + param.MDC_ModuleRead + " Init:" + mInitGainFlag+ ", CCReadWriteState:" + mCCMatrixReadWriter.GetWorkState());
                updateDisplayGridPatternAndHandle();
            } else{
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", MobilePhone:" + mobilePhone + ", whiteLv:" + mCamera.GetWhiteValue() + ", bayerMode:" + mCamera.GetBayerModeValue() + ", SDK_INT:" + Build.VERSION.SDK_INT);

            }
            setWorkState(WORK_STATE.FocusControl);
            // Maps the camera white level to 65535, e.g. a white value of 4095 gives a factor of
            // about 16.0, so later frames span the 16-bit range that MatToBitmap and savePicture
            // scale from.
            float fWhite = 65535F / mCamera.GetWhiteValue();
            sclarMul = new Scalar(fWhite, fWhite, fWhite);
            image = MatToBitmap(grabImage, 0);
        }  else if (mWorkState == WORK_STATE.FocusControl) {
            Log.i(TAG, "WORK_STATE.FocusControl");
            if ((GetCamera().GetFocusMode() == TCamera.MODE.MANUAL) && (mImageNumber > 5)) {
                mCamera.SetFocusIndex(GetCamera().GetFocusIndex() + mBlurIndex);
                mCamera.updateCameraFocus(false);
                if(param.Mode != WorkParameter.WORK_MODE.None) {
                    patternValue = mCameraCalibration.mDisplayRGBLevel;
                    updateDisplayPatternAndHandle();
                }
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/6 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());

                mImageNumber = 0;

                setWorkState(WORK_STATE.Ready);
            } else if ((GetCamera().GetFocusMode() != TCamera.MODE.MANUAL) && (mImageNumber != 5)) {
                if (mImageNumber == 0) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/6 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                }
            }
            else {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/6 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                // 6 plus the increment below gives 7, which already satisfies the first test once
                // the camera reports manual focus.
                mImageNumber = 6;//for breaking
                mCamera.updateCameraFocus(false);
            }
            mImageNumber++;

            image = MatToBitmap(grabImage, 0);
        }  else if (mWorkState == WORK_STATE.Ready) {
            Log.i(TAG, "WORK_STATE.Ready");
            mCameraCalibration.mColorDiff = -1.0f;
            mCameraCalibration.evaluateImage(grabImage, true);
            mImageNumber = 0;
            image = MatToBitmap(grabImage, 0);

        }  else if (mWorkState == WORK_STATE.InitializeGain) {
            Log.i(TAG, "WORK_STATE.InitializeGain");
            if(mCCMatrixReadWriter.GetWorkState() != CCReadWrite.WorkState.Reading && mCCMatrixReadWriter.GetWorkState() != CCReadWrite.WorkState.Writing && mImageNumber == 0) {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", CCWrite Start");
                for(vd.samsung.mce.layout.Module module: sBox.getModules()) {
                    if(module.SpotAdjust != Common.SpotAdjustType.None) {
                        if(module.CurrentGradationCC == null) {
                            module.CurrentGradationCC = new int[36];
                        }

                        for(int idx = 0; idx < 36; idx++){
                            module.CurrentGradationCC[idx] = 16384;
                        }
                    } else {
                        if(module.CurrentGradationCC == null) {
                            module.CurrentGradationCC = new int[36];
                            for(int idx = 0; idx < 36; idx++){
                                module.CurrentGradationCC[idx] = 16384;
                            }
                        }
                    }
                }

                mCCMatrixReadWriter.WriteCC(CCReadWrite.WorkArea.Gradation, true, true);
            }
            if(mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.OK || mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Error) {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", CCWrite Finish");
                setWorkState(WORK_STATE.BrightnessCal);
                mImageNumber = 0;
            } else {
                mImageNumber++;
            }
            Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber);
            image = MatToBitmap(grabImage, 0);

        }  else if (mWorkState == WORK_STATE.BrightnessCal) {
            Log.i(TAG, "WORK_STATE.BrightnessCal");
            mImageNumber++;

            if (mImageNumber > mImageCountBuffer) {
                if(mCameraCalibration.AdjustImageBrightness(grabImage)) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + " true,  " + " " + mImageNumber + "/" + mImageCountBuffer + " Pattern:" + mCameraCalibration.mDisplayRGBLevel + " (bfr" + mCameraCalibration.mDisplayRGBLevelbfr + ") CamShutter:" + mCamera.GetShutterSpeed() + " Brightness:" + mCameraCalibration.mBrightCurrent + " high:" + mCameraCalibration.mTargetImageBright + " low:"+ mCameraCalibration.mTargetImageBrightLow);
                    mCameraCalibration.mBrightRef  = mCameraCalibration.mBrightCurrent;
                    setWorkState(WORK_STATE.BlackLevelCal);
                    mImageNumber = 0;

                } else {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + " false, " + " " + mImageNumber + "/" + mImageCountBuffer + " Pattern:" + mCameraCalibration.mDisplayRGBLevel + " (bfr" + mCameraCalibration.mDisplayRGBLevelbfr + ") CamShutter:" + mCamera.GetShutterSpeed() + " Brightness:" + mCameraCalibration.mBrightCurrent + " high:" + mCameraCalibration.mTargetImageBright + " low:"+ mCameraCalibration.mTargetImageBrightLow);
                    // mDisplayRGBLevelbfr holds the level last sent by updateDisplayPattern, so a
                    // difference means AdjustImageBrightness chose a new level: send it and
                    // restart the settle count.
                    if(mCameraCalibration.mDisplayRGBLevelbfr != mCameraCalibration.mDisplayRGBLevel) {
                        patternValue = mCameraCalibration.mDisplayRGBLevel;
                        updateDisplayPatternAndHandle();
                        mImageNumber = 0;
                    }
                }
            } else {
                mCameraCalibration.evaluateImage(grabImage, true);
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + " Pattern:" + mCameraCalibration.mDisplayRGBLevel + " CamShutter:" + mCamera.GetShutterSpeed() + " Brightness:" + mCameraCalibration.mBrightCurrent + " high:" + mCameraCalibration.mTargetImageBright + " low:"+ mCameraCalibration.mTargetImageBrightLow + " satN:"+mCameraCalibration.rSaturation);
            }
            image = MatToBitmap(grabImage, 0);

        } else if (mWorkState == WORK_STATE.BlackLevelCal) {
            Log.i(TAG, "WORK_STATE.BlackLevelCal");
            mCameraCalibration.evaluateImage(grabImage, false);
            // Without a calibration mode the layout file and saved black frame are loaded on the
            // first frame. The count is pushed past the buffer, so the next frame moves to
            // DisplayAdjust even when no black frame was saved, and DisplayAdjust then skips the
            // subtraction.
            if (param.Mode == WorkParameter.WORK_MODE.None) {
                if (mImageNumber == 0) {
                    loadLayoutInfo(filePathLayout);
                    mBlackImage = loadBlack().clone();
                }

                if (mImageNumber > mImageCountBuffer || !mBlackImage.empty()) {
                    setWorkState(WORK_STATE.DisplayAdjust);
                    mImageNumber = 0;
                }
                mImageNumber = mImageCountBuffer + 1;
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + " satN:" + mCameraCalibration.rSaturation + ", mBlackImage: " + !mBlackImage.empty());
            }else{
                if(mImageNumber == 0){
                    patternValue = 0;
                    updateDisplayPatternAndHandle();
                    mImageNumber += 1;
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", BrightnessRef:" + mCameraCalibration.mBrightRef + ", Pattern:" + mCameraCalibration.mDisplayRGBLevel + " satN:" + mCameraCalibration.rSaturation + ", mBlackImage: " + !mBlackImage.empty());

                }else if(mImageNumber == mImageCountBuffer){
                    // Example: buffer 10, mBrightRef 200 and brightness 120 > 100 raise the buffer
                    // to 15 without moving the count, so counting resumes up to 15; there the < 15
                    // test fails and the frame is taken as black whatever its brightness.
                    if (mImageCountBuffer < 15 && mCameraCalibration.mBrightCurrent > mCameraCalibration.mBrightRef / 2.0f) {
                        mImageCountBuffer += 5;
                    } else {
                        // The clone keeps the black frame apart from grabImage, which is released
                        // at the end of the step. The writer is reset before DisplayAdjust, whose
                        // write branch starts only when the writer reports Wait.
                        mBlackImage = grabImage.clone();
                        patternValue = mCameraCalibration.mDisplayRGBLevel;
                        updateDisplayPatternAndHandle();
                        mImageNumber = 0;
                        mCCMatrixReadWriter.ResetWorkState();
                        Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", BrightnessRef:" + mCameraCalibration.mBrightRef + ", Pattern:" + mCameraCalibration.mDisplayRGBLevel + " satN:" + mCameraCalibration.rSaturation + ", mBlackImage: " + !mBlackImage.empty());
                        setWorkState(WORK_STATE.DisplayAdjust);

                    }
                }else{
                    mImageNumber += 1;
                }
            }
            image = MatToBitmap(grabImage, 0);

        } else if (mWorkState == WORK_STATE.DisplayAdjust) {
            Log.i(TAG, "WORK_STATE.DisplayAdjust");
            mCameraCalibration.evaluateImage(grabImage, false);

            if (param.Mode == WorkParameter.WORK_MODE.None) {
                if (!mBlackImage.empty()) {
                    Core.subtract(grabImage, mBlackImage, grabImage);
                }

                int modeAdjust=0;
                // modePartial turns true as soon as one target flag is 0; modeAdjust is then 0 for
                // a full layout, 2 for partial with raw images and 1 for partial with processed
                // images.
                int nTotalTarget = layoutSizeMm.getWidth() * layoutSizeMm.getHeight();
                int nTargets=0;
                for (int iPes=0;iPes<nTotalTarget;iPes++){
                    if (targetsMm[iPes]==0) modePartial=true;
                    else  nTargets += 1;
                }
                // Adjust All mode
                if(!modePartial) modeAdjust=0;
                else if(!modeImage) modeAdjust=2;
                else modeAdjust=1;
                Log.i(TAGtmp, "STATE@ " + mWorkState + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", Mode:None, Layout:" + layoutSizeMm.getWidth() + " x " + layoutSizeMm.getHeight() + ", modeAdjust: 0," + GetPartialModeString()+"/"+nTargets+","+GetCalModeString()+","+GetRefColorModeString()+","+GetImageModeString());
                ArrayList<int[]> SMCGainArray = mCameraCalibration.GetSubModuleGain(0, grabImage, debugImg, ccMatrixSMm,targetsMm, layoutSizeMm, layoutCal, mAmpRatio,modeAdjust,modeCal,modeRefColor, 0);
                Log.i(TAGtmp, "STATE@ " + mWorkState+" AmpRatio: "+mAmpRatio+" ColorDiff: " + mCameraCalibration.mColorDiff+"/"+mColorDiffThreshold);
                saveDebugLogColorWall(SMCGainArray,ccMatrixSMm, layoutSizeMm,targetsMm, true);
                saveGradCC(SMCGainArray, targetsMm);
                setWorkState(WORK_STATE.DisplayFinish);

            } else {
                Core.subtract(grabImage, mBlackImage, calImgBlkR);
                SBox sbox = param.SBoxLayout;
                android.util.Size layoutAdjust = sbox.getLayoutModuleInSBox();

                int iNumTarget=0;
                int nTotalTarget = layoutAdjust.getWidth()*layoutAdjust.getHeight();
                int SMModules[] = sbox.getSpotAdjustTypeModules();
                for (int iPes=0;iPes<nTotalTarget;iPes++){
                    if (SMModules[iPes]==0) modePartial=true;
                    else iNumTarget += 1;
                }

                if(mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Wait && mImageNumber>=mImageCountBuffer) {
                    int modeAdjust=0;
                    if(!modePartial) modeAdjust=0;
                    else if(!mPartialModeAdd&&!modeImage) modeAdjust=2;
                    else modeAdjust=1;
                    Log.i(TAGtmp, "STATE@ " + mWorkState + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", Mode:" + param.Mode + " Layout:" + layoutAdjust.getWidth() + "x" + layoutAdjust.getHeight() + ", targetN:"+iNumTarget+", modeAdjust:"+modeAdjust+","+GetPartialModeString()+","+GetCalModeString()+","+GetRefColorModeString()+","+GetImageModeString()+", Type:"+param.colorType+"/"+patternColor);
                    // A frame still darker than half of mBrightRef means the display has not come
                    // back from black yet, so 5 more frames are waited; this stops once 50 frames
                    // have passed in the state.
                    if (mImageNumber < 50 && mCameraCalibration.mBrightCurrent < mCameraCalibration.mBrightRef / 2.0f) {
                        mImageCountBuffer += 5;
                    } else {
                        // Modes other than SubModuleCal compute nothing here and only wait for the
                        // writer state below.
                        if (param.Mode == WorkParameter.WORK_MODE.SubModuleCal) {
                            int SMModuleGain[] = sbox.getCCGradationModules();
                            ArrayList<int[]> SMCGainArray = mCameraCalibration.GetSubModuleGain(0, calImgBlkR, debugImg, SMModuleGain, SMModules, layoutAdjust, layoutCal, mAmpRatio,modeAdjust,modeCal,modeRefColor, 0);

                            Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " AmpRatio: " + mAmpRatio + " ColorDiff: " + mCameraCalibration.mColorDiff + "/" + mColorDiffThreshold + " writeFlag:" + mWriteFlag + " repeatC:" + mRepeatCount + "/" + mRepeatCountMax+" retryFlag:" + mRetryFlag);

                            /// for saving Log
                            saveDebugLogColorWall(SMCGainArray,SMModuleGain, layoutAdjust,SMModules, true);


                            // Partial adjust writes twice: the first write sets mPartialModeAdd so
                            // the next pass computes with modeAdjust 1, the second clears
                            // mWriteFlag so the pass after it finishes. Both set mRepeatFlag so
                            // DisplayFinish measures again.
                            if(modePartial){
                                if (mWriteFlag) {
                                    int iPr = 0;
                                    for (int iPes=0;iPes<nTotalTarget;iPes++) {
                                        // Only modules with a spot-adjust type take the new 36
                                        // entries before WriteCC is started.
                                        vd.samsung.mce.layout.Module module = sbox.getModule(iPes);
                                        int CCMatrix[] = SMCGainArray.get(iPes);
                                        if (module.SpotAdjust != Common.SpotAdjustType.None) {
                                            System.arraycopy(CCMatrix, 0, module.CurrentGradationCC, 0, 36);
                                            iPr += 1;
                                        }
                                    }
                                    Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " CCWrite Start(Partial):" + iPr + "/" + nTotalTarget+", RetryFlag:" + mRetryFlag + " WriteFlag:"+mWriteFlag + " ColorDiff:" + mCameraCalibration.mColorDiff+" mRepeatCount:" + mRepeatCount+" Partial2nd:"+mPartialModeAdd);

                                    //for Partial Adjust
                                    if (!mPartialModeAdd) {
                                        mPartialModeAdd = true;
                                    }
                                    else {
                                        mWriteFlag = false;
                                    }
                                    mRepeatFlag = true;
                                    mCCMatrixReadWriter.WriteCC(CCReadWrite.WorkArea.Gradation, true, false);

                                } else {
                                    Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " Finish(Partial) : Not Write/Repeat");
                                    setWorkState(WORK_STATE.DisplayFinish);
                                }
                            }else{
                                // Full adjust repeats while passes remain and the colour
                                // difference is above the threshold; with a maximum of 3 and
                                // threshold 1.0, a difference of 1.4 on the second pass writes
                                // again and 0.8 finishes.
                                if (mRepeatCount < mRepeatCountMax && mCameraCalibration.mColorDiff > mColorDiffThreshold ) {
                                    int iPr=0;
                                    for(int iPes=0;iPes<nTotalTarget;iPes++) {
                                        vd.samsung.mce.layout.Module module = sbox.getModule(iPes);
                                        int CCMatrix[] = SMCGainArray.get(iPes);
                                        if(module.SpotAdjust != Common.SpotAdjustType.None) {
                                            System.arraycopy(CCMatrix, 0, module.CurrentGradationCC, 0, 36);
                                            iPr += 1;
                                        }
                                    }
                                    Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " CCWrite Start(Full):" + iPr + "/" + nTotalTarget+", RetryFlag:" + mRetryFlag + " WriteFlag:"+mWriteFlag + " ColorDiff:" + mCameraCalibration.mColorDiff+" mRepeatCount:" + mRepeatCount);

                                    mRepeatCount += 1;
                                    mRepeatFlag = true;
                                    mRetryFlag = false;
                                    mCCMatrixReadWriter.WriteCC(CCReadWrite.WorkArea.Gradation, true, false);

                                } else {
                                    Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " Finish(Full) : Not Write/Repeat");
                                    setWorkState(WORK_STATE.DisplayFinish);
                                }

                            }

                        }
                    }
                }

                // A finished write, successful or not, ends this pass; DisplayFinish then decides
                // from mRepeatFlag whether to measure again.
                if(mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.OK || mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Error) {
                    Log.i(TAGtmp, "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " CCWrite Finish Count: " + mImageNumber);
                    setWorkState(WORK_STATE.DisplayFinish);
                }
            }
            // The count keeps rising while waiting for the writer, so the buffer test stays met
            // once first reached.
            mImageNumber++;
            // debugImg is previewed only when it is non-empty, matches the frame's row count and
            // visualising is on.
            if (debugImg != null && !debugImg.empty() && grabImage.rows() == debugImg.rows() && modeVisualizing) { image = MatToBitmap(debugImg, 0); }
            else{  image = MatToBitmap(grabImage, 0); }


        } else if (mWorkState == WORK_STATE.DisplayFinish) {
            Log.i(TAG, "WORK_STATE.DisplayFinish");

            if (param.Mode == WorkParameter.WORK_MODE.None){
                // Without a calibration mode the saved black frame is subtracted in place before
                // saving, and the file is named as black-subtracted only in that case.
                if(mCaptureFlag && !grabImage.empty()){
                    if(!mBlackImage.empty()) {
                        Core.subtract(grabImage, mBlackImage, grabImage);
                        savePicture(grabImage, (int) mCamera.GetExposureTime(), true);
                    } else{
                        savePicture(grabImage, (int) mCamera.GetExposureTime(), false);
                    }
                    mCaptureFlag = false;
                }
            }else{
                if(mCaptureFlag && calImgBlkR != null && !calImgBlkR.empty() && grabImage.rows() == calImgBlkR.rows()){
                    savePicture(calImgBlkR, (int) mCamera.GetExposureTime(), true);
                    mCaptureFlag = false;
                }
            }

            mCameraCalibration.evaluateImage(grabImage, true);
            if (debugImg != null && !debugImg.empty() && grabImage.rows() == debugImg.rows() && modeVisualizing) { image = MatToBitmap(debugImg, 0); }
            else{  image = MatToBitmap(grabImage, 0);}

            if(mRepeatFlag) {
                mRepeatFlag = false;
                debugImg = new Mat();
                mBlackImage = new Mat();
                calImgBlkR = new Mat();
                Log.i(TAGtmp, "STATE@ " + mWorkState + " Adjust Repeat Count: " + mRepeatCount + " / " + mRepeatCountMax);
                setWorkState(WORK_STATE.BlackLevelCal);
            } else {
                setWorkState(WORK_STATE.Finish);
            }
            mImageNumber = 0;
        }



        // Every frame step posts its preview followed by the current camera values.
        if (mUIHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("image", image);

            Message msg = mUIHandler.obtainMessage(MSG_OUT_IMAGE);
            msg.what = MSG_OUT_IMAGE;
            msg.setData(bundle);
            mUIHandler.sendMessage(msg);

            updateCameraValueToUI();
        }

        // Saves are served after the state step, so the saved frame is the resized and scaled one;
        // the black-subtracted frame is preferred when it matches. The request is cleared even
        // when saving fails.
        if (mImageSaveRequest == SAVEFORMAT.Bit16) {
            try {
                if (calImgBlkR != null && !calImgBlkR.empty() && grabImage.rows() == calImgBlkR.rows()) {
                    savePicture(calImgBlkR, (int) mCamera.GetExposureTime(), true);
                }else{
                    savePicture(grabImage, (int) mCamera.GetExposureTime(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAGtmp, "Save Picture, Exception"+e.getMessage());
                Toast.makeText(mContext, "Save Fail!", Toast.LENGTH_LONG).show();
            }

            mImageSaveRequest = SAVEFORMAT.Wait;

        } else if (mImageSaveRequest == SAVEFORMAT.Black) {
            try {
                // Writes the current frame to the black-frame path that loadBlack reads when a run
                // without a calibration mode reaches BlackLevelCal.
                saveBlackPicture(grabImage);

            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAGtmp, "Black, Exception"+e.getMessage());
                Toast.makeText(mContext, "Black Fail!", Toast.LENGTH_LONG).show();
            }

            mImageSaveRequest = SAVEFORMAT.Wait;
        }
        // A full-size float frame holds about 150 MB of native memory; it is freed here rather
        // than whenever the collector finalizes it.
        grabImage.release();
        return true;
    }

    /**
     * Reduced frame step with no display or gain work: same frame preparation, Initialize sets the
     * scale, FocusControl runs a longer focus routine and moves to Ready, and every other state
     * only evaluates the frame. It logs the elapsed time after preparation, after building the
     * bitmap and after posting.
     */
    private boolean CameraMessageProcNone(Mat[] imageArray) throws NetworkException, PacketException {
        Mat grabImage = null;
        TimePeriod = System.currentTimeMillis() - TimePreviousLoop;
        TimePreviousLoop = System.currentTimeMillis();

        if (imageArray == null || imageArray.length == 0) { return false; }
        else if (imageArray.length == 1) {
            grabImage = new Mat();
            if (imageArray[0].depth() == CvType.CV_32F) { imageArray[0].copyTo(grabImage);
            } else {  imageArray[0].convertTo(grabImage, CvType.CV_32F); }

        } else {  grabImage = mCameraCalibration.GetAverage(imageArray); }

        for (Mat img : imageArray) { img.release(); }
        if (grabImage == null) { return false;}

        Imgproc.resize(grabImage, grabImage, imgSize, 0, 0, Imgproc.INTER_AREA);
        Core.multiply(grabImage, sclarMul, grabImage);
        Log.i("TAG_TEST", "CameraMessage time1 : " + (System.currentTimeMillis() - TimePreviousLoop));


        if (mWorkState == WORK_STATE.Initialize) {

            Log.i("TAG_TEST", "STATE@ " + mWorkState + ", MobilePhone:" + Build.MODEL + ", whiteLv:" + mCamera.GetWhiteValue() + ", bayerMode:" + mCamera.GetBayerModeValue() + ", SDK_INT:" + Build.VERSION.SDK_INT);
            setWorkState(WORK_STATE.FocusControl);
            float fWhite = 65535F / mCamera.GetWhiteValue();
            sclarMul = new Scalar(fWhite, fWhite, fWhite);
        }  else if (mWorkState == WORK_STATE.FocusControl) {
            // Same routine as the wall flow with larger counts: manual focus triggers once the
            // count exceeds 21, other modes wait through count 20 and trigger at 21; setting 22
            // and incrementing to 23 lets the first test pass on the next frame.
            if ((GetCamera().GetFocusMode() == TCamera.MODE.MANUAL) && (mImageNumber > 21)) {
                mCamera.SetFocusIndex(GetCamera().GetFocusIndex() + mBlurIndex);
                mCamera.updateCameraFocus(false);
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                mImageNumber = 0;
                setWorkState(WORK_STATE.Ready);
            } else if ((GetCamera().GetFocusMode() != TCamera.MODE.MANUAL) && (mImageNumber != 21)) {
                if (mImageNumber == 0) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                }
            }
            else {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                mImageNumber = 22;//for breaking
                mCamera.updateCameraFocus(false);
            }
            mImageNumber++;
        } else {
            mCameraCalibration.evaluateImage(grabImage, true);
        }


        Bitmap image = MatToBitmap(grabImage, 0);
        Log.i("TAG_TEST", "CameraMessage time2 : " + (System.currentTimeMillis() - TimePreviousLoop));

        if (mUIHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("image", image);

            Message msg = mUIHandler.obtainMessage(MSG_OUT_IMAGE);
            msg.what = MSG_OUT_IMAGE;
            msg.setData(bundle);
            mUIHandler.sendMessage(msg);

            updateCameraValueToUI();
        }
        Log.i("TAG_TEST", "CameraMessage time3 : " + (System.currentTimeMillis() - TimePreviousLoop));

        if (mImageSaveRequest == SAVEFORMAT.Bit16) {
            try {
                savePicture(grabImage, (int)mCamera.GetExposureTime(), false);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAGtmp, "Save Picture, Exception"+e.getMessage());
                Toast.makeText(mContext, "Save Fail!", Toast.LENGTH_LONG).show();
            }

            mImageSaveRequest = SAVEFORMAT.Wait;
        }
        grabImage.release();

        return true;
    }

    /**
     * One frame step of the micro flow, which computes per-colour gains for a single-cabinet
     * layout. Order: Initialize, FocusControl, Ready, InitializeGain once when flagged,
     * BrightnessCal passed straight through, BlackLevelCal, DisplayAdjust, DataWrite when gains
     * are to be written, and a last branch serving DisplayFinish and Finish. Frame preparation, UI
     * posting and save requests match the wall flow.
     */
    private boolean CameraMessageProcMicro(Mat[] imageArray) throws NetworkException, PacketException {
        Mat grabImage = null;
        TimePeriod = System.currentTimeMillis() - TimePreviousLoop;
        TimePreviousLoop = System.currentTimeMillis();

        if (imageArray == null || imageArray.length == 0) { return false; }
        else if (imageArray.length == 1) {
            grabImage = new Mat();
            if (imageArray[0].depth() == CvType.CV_32F) { imageArray[0].copyTo(grabImage);
            } else {  imageArray[0].convertTo(grabImage, CvType.CV_32F); }

        } else {  grabImage = mCameraCalibration.GetAverage(imageArray); }

        for (Mat img : imageArray) { img.release(); }
        if (grabImage == null) { return false;}
        Imgproc.resize(grabImage, grabImage, imgSize, 0, 0, Imgproc.INTER_AREA);
        Core.multiply(grabImage, sclarMul, grabImage);

        Bitmap image = null;
        WorkParameter param = WorkParameter.getInstance();
        SBox sBox = param.SBoxLayout;

        if (mWorkState == WORK_STATE.Initialize) {
            // The micro flow uses a blur offset of 4, replacing any value from SetBlurValue.
            mBlurIndex = 4;
            mImageNumber = 0;
            mRepeatCount = 0;
            mRepeatFlag = false;

            if(param.Mode != WorkParameter.WORK_MODE.None){
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", MobilePhone:" + Build.MODEL + ", whiteLv:" + mCamera.GetWhiteValue() + ", bayerMode:" + mCamera.GetBayerModeValue() + ", SDK_INT:" + Build.VERSION.SDK_INT + ", DisplayType:" + LayoutType + ", CCReadWriteState:" + mCCMatrixReadWriter.GetWorkState());
                updateDisplayGridPatternAndHandle();
            } else{
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", MobilePhone:" + Build.MODEL + ", whiteLv:" + mCamera.GetWhiteValue() + ", bayerMode:" + mCamera.GetBayerModeValue() + ", SDK_INT:" + Build.VERSION.SDK_INT);
            }
            setWorkState(WORK_STATE.FocusControl);
            float fWhite = 65535F / mCamera.GetWhiteValue();
            sclarMul = new Scalar(fWhite, fWhite, fWhite);
            image = MatToBitmap(grabImage, 0);
        }  else if (mWorkState == WORK_STATE.FocusControl) {
            // With manual focus the first frame reaches the last branch and the count becomes 23,
            // so the second applies the blur offset and moves to Ready; in other modes frame 0
            // waits and frame 1 triggers the focus update.
            if ((GetCamera().GetFocusMode() == TCamera.MODE.MANUAL) && (mImageNumber > 21)) {
                mCamera.SetFocusIndex(GetCamera().GetFocusIndex() + mBlurIndex);
                mCamera.updateCameraFocus(false);
                if(param.Mode != WorkParameter.WORK_MODE.None) {
                    patternValue = mCameraCalibration.mDisplayRGBLevel;
                    updateDisplayPatternAndHandle();
                }
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                mImageNumber = 0;
                setWorkState(WORK_STATE.Ready);
            } else if ((GetCamera().GetFocusMode() != TCamera.MODE.MANUAL) && (mImageNumber != 1)) {
                if (mImageNumber == 0) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                }
            }
            else {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/22 CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:" + mBlurIndex + ", AFMode:" + GetCamera().GetFocusMode());
                mImageNumber = 22;//for breaking
                mCamera.updateCameraFocus(false);
            }
            mImageNumber++;
            image = MatToBitmap(grabImage, 0);
        }  else if (mWorkState == WORK_STATE.Ready) {
            mCameraCalibration.mColorDiff = -1.0f;
            mCameraCalibration.evaluateImage(grabImage, true);
            mImageNumber = 0;
            image = MatToBitmap(grabImage, 0);

        }  else if (mWorkState == WORK_STATE.InitializeGain) {
            // Without a calibration mode there are no gains to reset. Otherwise all 54 R2R entries
            // of spot-adjust modules are set to 1024, other modules only when missing, and written
            // once; OK continues to BrightnessCal, while Error returns to Ready, unlike the wall
            // flow.
            if(param.Mode == WorkParameter.WORK_MODE.None){
                setWorkState(WORK_STATE.BlackLevelCal);
            } else{
                if (mCCMatrixReadWriter.GetWorkState() != CCReadWrite.WorkState.Reading && mCCMatrixReadWriter.GetWorkState() != CCReadWrite.WorkState.Writing && mImageNumber == 0) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", CCWrite Start");
                    for (vd.samsung.mce.layout.Module module : sBox.getModules()) {
                        if (module.SpotAdjust != Common.SpotAdjustType.None) {
                            if (module.CurrentR2RGain9Points == null) {
                                module.CurrentR2RGain9Points = new int[54];
                            }
                            for (int idx = 0; idx < 54; idx++) {
                                module.CurrentR2RGain9Points[idx] = 1024;
                            }

                        } else {
                            if (module.CurrentR2RGain9Points == null) {
                                module.CurrentR2RGain9Points = new int[54];
                                for (int idx = 0; idx < 54; idx++) {
                                    module.CurrentR2RGain9Points[idx] = 1024;
                                }
                            }
                        }
                    }

                    mCCMatrixReadWriter.WriteCC(CCReadWrite.WorkArea.uLEDR2R9, true, true);
                }


                if (mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.OK) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", CCWrite Finish" + mCCMatrixReadWriter.GetWorkState());
                    setWorkState(WORK_STATE.BrightnessCal);
                    mImageNumber = 0;
                } else if (mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Error) {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", CCWrite Error" + mCCMatrixReadWriter.GetWorkState());
                    setWorkState(WORK_STATE.Ready);
                } else {
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber);
                    mImageNumber++;
                }
            }
            image = MatToBitmap(grabImage, 0);

        }  else if (mWorkState == WORK_STATE.BrightnessCal) {
            // Brightness adjustment is skipped, so mBrightRef keeps whatever value it already had
            // when the black and adjust steps compare against it.
            setWorkState(WORK_STATE.BlackLevelCal);
            mImageNumber = 0;
            Log.i("TAG_TEST", "STATE@ " + mWorkState + " (temp) skip brightness cal");
            image = MatToBitmap(grabImage, 0);

        } else if (mWorkState == WORK_STATE.BlackLevelCal) {
            Log.i(TAG, "WORK_STATE.BlackLevelCal");
            mCameraCalibration.evaluateImage(grabImage, false);

            // Same as the wall flow, except that the layout loader takes the colour type, which
            // decides the gain entries it fills, and the count is pushed past the buffer only when
            // no black frame was found.
            if (param.Mode == WorkParameter.WORK_MODE.None){
                if (mImageNumber == 0) {
                    loadLayoutInfoMicro(filePathLayout, param.colorType);
                    mBlackImage = loadBlack().clone();
                }

                if (mImageNumber > mImageCountBuffer || !mBlackImage.empty()) {
                    setWorkState(WORK_STATE.DisplayAdjust);
                    mImageNumber = 0;
                } else {
                    mImageNumber = mImageCountBuffer + 1;
                }

                Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + " satN:" + mCameraCalibration.rSaturation + ", mBlackImage: " + !mBlackImage.empty());
            }
            else{
                if(mImageNumber == 0){
                    patternValue = 0;
                    updateDisplayPatternAndHandle();
                    mImageNumber += 1;
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", BrightnessRef:" + mCameraCalibration.mBrightRef + ", Pattern:" + mCameraCalibration.mDisplayRGBLevel + ", mBlackImage: " + !mBlackImage.empty());
                }else if(mImageNumber == mImageCountBuffer){
                    // Here the buffer may grow to 50 instead of 15: a buffer of 10 with the frame
                    // still above half the reference grows to 15, 20 and so on until the display
                    // darkens or the buffer reaches 50.
                    if (mImageCountBuffer < 50 && mCameraCalibration.mBrightCurrent > mCameraCalibration.mBrightRef / 2.0f) {
                        Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", BrightnessRef:" + mCameraCalibration.mBrightRef + ", Pattern:" + mCameraCalibration.mDisplayRGBLevel);
                        mImageCountBuffer += 5;
                    } else {
                        // Unlike the wall flow the display level is not restored here;
                        // DisplayAdjust sends it on its first frame.
                        mBlackImage = grabImage.clone();
                        mImageNumber = 0;
                        mCCMatrixReadWriter.ResetWorkState();
                        Log.i("TAG_TEST", "STATE@ " + mWorkState + ", " + mImageNumber + "/" + mImageCountBuffer + ", Brightness:" + mCameraCalibration.mBrightCurrent + ", BrightnessRef:" + mCameraCalibration.mBrightRef + ", Pattern:" + mCameraCalibration.mDisplayRGBLevel + ", mBlackImage: " + !mBlackImage.empty());
                        setWorkState(WORK_STATE.DisplayAdjust);
                    }
                }else{
                    mImageNumber += 1;
                }
            }
            image = MatToBitmap(grabImage, 0);

        } else if (mWorkState == WORK_STATE.DisplayAdjust) {

            // The black frame is subtracted into calImgBlkR when present, otherwise the frame is
            // copied, so later steps can use calImgBlkR either way.
            mCameraCalibration.evaluateImage(grabImage, false);
            if(!mBlackImage.empty()) {
                Core.subtract(grabImage, mBlackImage, calImgBlkR);
            }
            else{
                calImgBlkR = grabImage.clone();
            }

            // Without a calibration mode the gains are computed once from the layout file's
            // targets, logged and saved with saveR2RData, and the step moves to DisplayFinish.
            if (param.Mode == WorkParameter.WORK_MODE.None){
                if(mImageNumber == 0){
                    // Negative colour types count as 0, all channels. For a single colour, 3 -
                    // patternColor maps colours 1, 2, 3 to planes 2, 1, 0, which are R, G and B in
                    // the BGR order MatToBitmap assumes, and that plane is copied into all three
                    // channels.
                    patternColor = Math.max(param.colorType,0);
                    patternValue = mCameraCalibration.mDisplayRGBLevel;
                    if(patternColor>0) {
                        ArrayList<Mat> rgbImgBlkR = new ArrayList<>(3);
                        Core.split(calImgBlkR, rgbImgBlkR);
                        Imgproc.cvtColor(rgbImgBlkR.get(3-patternColor), calImgBlkR, Imgproc.COLOR_GRAY2RGB);
                    }
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", Pattern: " + patternValue  + ", Color: " + param.colorType+"/"+patternColor+ ", ref:" + mCameraCalibration.mBrightRef);

                    int nTotalTarget = layoutSizeMm.getWidth() * layoutSizeMm.getHeight();
                    int nTargets=0;
                    for (int iPes=0;iPes<nTotalTarget;iPes++){
                        if (targetsMm[iPes]==0) modePartial=true;
                        else  nTargets += 1;
                    }

                    // Adjust All mode
                    int modeAdjust=0;
                    if(!modePartial) modeAdjust=0;
                    else if(!modeImage) modeAdjust=2;
                    else modeAdjust=1;
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", Brightness:" + mCameraCalibration.mBrightCurrent + " Layout:" + layoutSizeMm.getWidth() + " x " + layoutSizeMm.getHeight() + ", modeAdjust: 0," + GetPartialModeString()+"/"+nTargets+","+GetCalModeString()+","+GetRefColorModeString()+","+GetImageModeString()+", Type:"+param.colorType+"/"+patternColor+" stepAdjust:"+modeAdjust);
                    ArrayList<int[]> SMCGainArray = mCameraCalibration.GetSubModuleGain(1, calImgBlkR, debugImg, ccMatrixSMm, targetsMm,layoutSizeMm, layoutCal, mAmpRatio,modeAdjust,modeCal,modeRefColor, Math.max(param.colorType, 0));
                    saveDebugLogColorMicro(SMCGainArray, ccMatrixSMm, layoutSizeMm, targetsMm,true);
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer+" Count:"+mRepeatCount+"/"+mRepeatCountMax + " AmpRatio: "+mAmpRatio+" ColorDiff: " + mCameraCalibration.mColorDiff+"/"+mColorDiffThreshold);
                    setWorkState(WORK_STATE.DisplayFinish);
                    mImageNumber += 1;

                    // The saved gains carry the same colour as the computation, negative colour
                    // types counting as 0.
                    saveR2RData(SMCGainArray, targetsMm, Math.max(param.colorType, 0));
                }

            }else{
                // Calibration mode: frame 0 shows the pattern for the current colour pass, frames
                // then count to the buffer, and at the buffer the frame is used unless it still
                // exceeds the reference by more than half of its own brightness.
                if(mImageNumber == 0){
                    // When repeating colours, a negative colour starts the passes at 0; otherwise
                    // the single configured colour is used.
                    if (bRepeatColor && patternColor <= 3){
                        patternColor = Math.max(patternColor, 0);
                    } else {
                        patternColor = param.colorType;
                    }

                    // Make Same Pattern
                    patternValue = mCameraCalibration.mDisplayRGBLevel;
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + ", Pattern: " + patternValue  + ", Color: " + param.colorType+"/"+patternColor+ ", ref:" + mCameraCalibration.mBrightRef);
                    updateDisplayPatternAndHandle();
                    mImageNumber += 1;

                }else if(mImageNumber == mImageCountBuffer){
                    // Relative excess over the reference: current 250 and reference 100 give 150 /
                    // 250 = 0.6 > 0.5, so 5 more frames are waited, up to a buffer of 50.
                    if (mImageCountBuffer < 50 && (mCameraCalibration.mBrightCurrent - mCameraCalibration.mBrightRef) / mCameraCalibration.mBrightCurrent > 0.5f) {
                        mImageCountBuffer += 5;
                        Log.i("TAG_TEST", "STATE@ " + mWorkState + " Count" + mImageNumber + ", Buffer: " + mImageCountBuffer);
                    } else {
                        // Decides whether calImgBlkR is ready for gain computation. A single pass,
                        // colour 0 or no repetition, is ready at once and reduced to one colour if
                        // needed. Repeating passes 1 and 2 only store planes in chImgBlkR; pass 3
                        // stores the blue plane, merges all three and is ready, so that image
                        // holds red from pass 1, green from pass 2 and blue from pass 3.
                        boolean bReadyImage;
                        if (patternColor == 0 || !bRepeatColor) {
                            bReadyImage = true;
                            if(patternColor>0) {
                                ArrayList<Mat> rgbImgBlkR = new ArrayList<>(3);
                                Core.split(calImgBlkR, rgbImgBlkR);
                                Imgproc.cvtColor(rgbImgBlkR.get(3-patternColor), calImgBlkR, Imgproc.COLOR_GRAY2RGB);
                            }

                        } else{
                            bReadyImage = false;
                            // An empty channel list is filled from the whole frame, so a later
                            // pass still finds three planes to replace.
                            if (patternColor == 1 || chImgBlkR.isEmpty()) {
                                Core.split(calImgBlkR, chImgBlkR);
                            } else if(patternColor == 2) {
                                ArrayList<Mat> rgbImgBlkR = new ArrayList<>(3);
                                Core.split(calImgBlkR, rgbImgBlkR);
                                rgbImgBlkR.get(3-patternColor).copyTo(chImgBlkR.get(3-patternColor));
                            }else if(patternColor == 3){
                                ArrayList<Mat> rgbImgBlkR = new ArrayList<>(3);
                                Core.split(calImgBlkR, rgbImgBlkR);
                                rgbImgBlkR.get(3-patternColor).copyTo(chImgBlkR.get(3-patternColor));
                                Core.merge(chImgBlkR, calImgBlkR);
                                bReadyImage = true;
                            }
                        }

                        int iNumTarget=0;
                        Log.i("TAG_TEST", "STATE@ " + mWorkState + " bReadyImage:" + bReadyImage +" bRepeatColor:" + bRepeatColor+" colorType(Bfr):"+param.colorType+"/"+patternColor);
                        if (bReadyImage){
                            // Gains are computed only over the rectangle of active modules
                            // reported by the Sbox, with that rectangle's targets and the stored
                            // R2R values for the current colour.
                            Rect mRectActiveModule = sBox.getRectActiveModule(sBox.getLayoutModuleInSBox(), sBox.getSpotActiveTypeModules());
                            int nTotalTarget = mRectActiveModule.width()*mRectActiveModule.height();
                            int SMModules[] = sBox.getSpotAdjustTypeModules(mRectActiveModule);
                            int SMModuleR2R[] = sBox.getR2R9PointsModules(Math.max(patternColor,0),mRectActiveModule);


                            for (int iPes=0;iPes<nTotalTarget;iPes++){
                                if (SMModules[iPes]==0) modePartial=true;
                                else  iNumTarget += 1;
                            }

                            // Adjust All mode
                            int modeAdjust=0;
                            if(!modePartial) modeAdjust=0;
                            else if(!mPartialModeAdd&&!modeImage) modeAdjust=2;
                            else modeAdjust=1;
                            Log.i("TAG_TEST", "STATE@ " + mWorkState + ", Brightness:" + mCameraCalibration.mBrightCurrent + " Layout:" + mRectActiveModule.width() + "x" + mRectActiveModule.height() + ", targetN:"+iNumTarget+"/"+nTotalTarget+", modeAdjust:"+modeAdjust+","+GetPartialModeString()+","+GetCalModeString()+","+GetRefColorModeString()+","+GetImageModeString()+", Type:"+param.colorType+"/"+patternColor);
                            ArrayList<int[]> SMCGainArray = mCameraCalibration.GetSubModuleGain(1, calImgBlkR, debugImg, SMModuleR2R, SMModules, new android.util.Size(mRectActiveModule.width(),mRectActiveModule.height()), layoutCal, mAmpRatio,modeAdjust,modeCal,modeRefColor, Math.max(param.colorType, 0));
                            saveDebugLogColorMicro(SMCGainArray, SMModuleR2R, new android.util.Size(mRectActiveModule.width(),mRectActiveModule.height()), SMModules,true);
                            Log.i("TAG_TEST", "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " AmpRatio: "+mAmpRatio+" ColorDiff: " + mCameraCalibration.mColorDiff+"/"+mColorDiffThreshold);
                            Log.i("TAG_TEST", "STATE@ " + mWorkState + " Count:" + mRepeatCount + "/" + mRepeatCountMax + " mWriteFlag: " + mWriteFlag + " mRepeatFlag: "+ mRepeatFlag + " bRepeatColor:"+ bRepeatColor+ " colorType:"+ param.colorType +"/"+patternColor) ;

                            // Gains are stored into the Sbox for the colour just measured. When
                            // repeating, passes 0, 1 and 2 advance to the next colour and restart
                            // the count, and pass 3 moves to DataWrite; a single pass moves to
                            // DataWrite directly. Without write permission or remaining repeats
                            // the run finishes.
                            if(mWriteFlag && mRepeatCount < mRepeatCountMax){
                                // Write to Data
                                sBox.setR2R9PointsModules(Math.max(patternColor,0), mRectActiveModule,SMCGainArray);
                                if (bRepeatColor){
                                    if (patternColor >= 3){
                                        mImageNumber = 0;
                                        // Write
                                        setWorkState(WORK_STATE.DataWrite);
                                    }else{
                                        patternColor += 1;
                                        mImageNumber = 0;
                                    }

                                }else{
                                    // Write
                                    setWorkState(WORK_STATE.DataWrite);
                                }

                            }else{
                                // Finish
                                setWorkState(WORK_STATE.DisplayFinish);
                            }

                        }else{
                            // Passes 1 and 2 only collect planes, so the colour is advanced and
                            // the count restarted for the next pattern.
                            if (bRepeatColor) {
                                if (patternColor < 3){
                                    patternColor += 1;
                                    mImageNumber = 0;
                                }
                            }
                        }
                    }
                }
                else{
                    mImageNumber += 1;
                }
            }

            if (debugImg != null && !debugImg.empty() && grabImage.rows() == debugImg.rows() && modeVisualizing) { image = MatToBitmap(debugImg, 0); }
            else{  image = MatToBitmap(grabImage, 0);}

        } else if (mWorkState == WORK_STATE.DataWrite) {
            // Starts the R2R write once the writer is idle, then waits for it to finish. Partial
            // adjust allows exactly two more passes: the first write sets mRepeatCountMax to the
            // current count plus 2, e.g. 0 gives 2, and asks for a repeat; the next one clears
            // mWriteFlag.
            mCameraCalibration.evaluateImage(grabImage, false);
            if (mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Wait) {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " partial " + modePartial + ",add " + mPartialModeAdd + " mWriteFlag:" + mWriteFlag + " mRepeatFlag:" + mRepeatFlag + " repeatC:" + mRepeatCount + "/" + mRepeatCountMax);
                if(mRepeatCount < mRepeatCountMax){
                    mCCMatrixReadWriter.WriteCC(CCReadWrite.WorkArea.uLEDR2R9, true, false);
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " CCWrite Start:");

                } else {
                    setWorkState(WORK_STATE.DisplayFinish);
                    Log.i("TAG_TEST", "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + " Not Write");
                }

                //for Partial Adjust
                if(modePartial) {
                    if(!mPartialModeAdd) {
                        mPartialModeAdd = true;
                        mRepeatCountMax = mRepeatCount + 2;
                        // In the micro flow this is the only place that asks for a repeated
                        // measurement.
                        mRepeatFlag = true;
                    } else{
                        mWriteFlag = false;
                    }
                }
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " Next:  partial " + modePartial + ",add " + mPartialModeAdd + " mWriteFlag:" + mWriteFlag + " mRepeatFlag:" + mRepeatFlag + " repeatC:" + mRepeatCount + "/" + mRepeatCountMax);

            } else if(mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.OK || mCCMatrixReadWriter.GetWorkState() == CCReadWrite.WorkState.Error) {
                // A finished write, successful or not, counts as one repeat; after a repeating
                // colour sequence the colour is reset to -1 and the display level is sent again.
                if(bRepeatColor){
                    if (patternColor >= 3){
                        patternColor = -1;
                        patternValue = mCameraCalibration.mDisplayRGBLevel;
                        updateDisplayPatternAndHandle();
                        mRepeatCount += 1;
                    }
                }else{
                    mRepeatCount += 1;
                }
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " " + mImageNumber + "/" + mImageCountBuffer + ", CCWrite Finish: " + mCCMatrixReadWriter.GetWorkState());
                setWorkState(WORK_STATE.DisplayFinish);
            }
            if (debugImg != null && !debugImg.empty() && grabImage.rows() == debugImg.rows() && modeVisualizing) { image = MatToBitmap(debugImg, 0); }
            else{  image = MatToBitmap(grabImage, 0);}
            mImageNumber++;

        } else{
            if(mCaptureFlag && calImgBlkR != null && !calImgBlkR.empty() && grabImage.rows() == calImgBlkR.rows()){
                savePicture(calImgBlkR, (int) mCamera.GetExposureTime(), true);
                mCaptureFlag = false;
            }
            mCameraCalibration.evaluateImage(grabImage, true);
            mImageNumber = 0;

            if (debugImg != null && !debugImg.empty() && grabImage.rows() == debugImg.rows() && modeVisualizing) { image = MatToBitmap(debugImg, 0); }
            else{  image = MatToBitmap(grabImage, 0);}

            if(mRepeatFlag) {
                mRepeatFlag = false;
                debugImg = new Mat();
                mBlackImage = new Mat();
                calImgBlkR = new Mat();
                //for Color Adjust
                chImgBlkR = new ArrayList<>(3);
                patternColor = param.colorType;
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " Repeat to Measure color: " + patternColor);
                setWorkState(WORK_STATE.BlackLevelCal);
            } else {
                setWorkState(WORK_STATE.Finish);
            }
        }

        if (mUIHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("image", image);

            Message msg = mUIHandler.obtainMessage(MSG_OUT_IMAGE);
            msg.what = MSG_OUT_IMAGE;
            msg.setData(bundle);
            mUIHandler.sendMessage(msg);

            updateCameraValueToUI();
        }

        // Same save handling as the wall flow.
        if (mImageSaveRequest == SAVEFORMAT.Bit16) {
            try {
                if (calImgBlkR != null && !calImgBlkR.empty() && grabImage.rows() == calImgBlkR.rows()) {
                    savePicture(calImgBlkR, (int) mCamera.GetExposureTime(), true);
                }else{
                    savePicture(grabImage, (int) mCamera.GetExposureTime(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("TAG_TEST", "Save Picture, Exception"+e.getMessage());
                Toast.makeText(mContext, "Save Fail!", Toast.LENGTH_LONG).show();
            }

            mImageSaveRequest = SAVEFORMAT.Wait;

        } else if (mImageSaveRequest == SAVEFORMAT.Black) {
            try {
                saveBlackPicture(grabImage);

            } catch (Exception e) {
                e.printStackTrace();
                Log.i("TAG_TEST", "Black, Exception"+e.getMessage());
                Toast.makeText(mContext, "Black Fail!", Toast.LENGTH_LONG).show();
            }

            mImageSaveRequest = SAVEFORMAT.Wait;
        }
        grabImage.release();

        return true;
    }

    /*폰버튼입력 처리*/

    private boolean OnInputButton(ControlButton button) {
        // Runs on the handler thread and ignores presses while stopped. Start, Retry and Measure
        // prepare a new run with fresh images and channel list, write and repeat flags, and a
        // start state chosen by mode. From Ready, Start and Retry also reset the repeat limit to
        // 3; from DisplayFinish or Finish they keep mRepeatCount, so passes already used still
        // count. Capture16 and Black queue a save, AF and BlurFocus trigger focusing, other
        // buttons do nothing, and exceptions are only printed.
        if (mWorkState == WORK_STATE.Stop) { return false; }

        try {
            if (button == ControlButton.ButtonStart) {
                WorkParameter param = WorkParameter.getInstance();
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " ButtonAdjust, Mode:" + param.Mode + ", CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:"  + mBlurIndex +", Zoom:" + GetCamera().GetZoomLevel() + ", Shutter:" + GetCamera().GetShutterSpeed() + ", Avg:"+GetBustGrapCount());

                if (mWorkState == WORK_STATE.Ready) {
                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);

                    mWriteFlag = true;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    mRepeatCount = 0;
                    mRepeatCountMax = 3;
                    modePartial = false;
                    mPartialModeAdd=false;
                    // Without a calibration mode the run starts at BlackLevelCal; otherwise
                    // InitializeGain runs once when flagged, else BrightnessCal.
                    if(param.Mode == WorkParameter.WORK_MODE.None) setWorkState(WORK_STATE.BlackLevelCal);
                    else{
                        if(!mInitGainFlag) setWorkState(WORK_STATE.BrightnessCal);
                        else {
                            mInitGainFlag = false;
                            setWorkState(WORK_STATE.InitializeGain);
                        }
                    }

                } else if (mWorkState == WORK_STATE.DisplayFinish || mWorkState == WORK_STATE.Finish) {
                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);
                    mWriteFlag = true;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    modePartial = false;
                    mPartialModeAdd=false;

                    if(param.Mode == WorkParameter.WORK_MODE.None) setWorkState(WORK_STATE.BlackLevelCal);
                    else{
                        if(!mInitGainFlag) setWorkState(WORK_STATE.BrightnessCal);
                        else {
                            mInitGainFlag = false;
                            setWorkState(WORK_STATE.InitializeGain);
                        }
                    }

                }

            } else if (button == ControlButton.ButtonRetry) {
                WorkParameter param = WorkParameter.getInstance();

                Log.i("TAG_TEST", "STATE@ " + mWorkState + " ButtonAdjust, Mode:" + param.Mode + ", CameraFocus:" + GetCamera().GetFocusIndex() + ", Blur:"  + mBlurIndex +", Zoom:" + GetCamera().GetZoomLevel() + ", Shutter:" + GetCamera().GetShutterSpeed() + ", Avg:" +GetBustGrapCount());

                // Retry from Ready goes to BrightnessCal even when gain initialisation is flagged,
                // leaving the flag set for a later Start.
                if (mWorkState == WORK_STATE.Ready) {

                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);
                    mWriteFlag = true;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    mRepeatCount = 0;
                    mRepeatCountMax = 3;
                    modePartial = false;
                    mPartialModeAdd=false;
                    if(param.Mode == WorkParameter.WORK_MODE.None) {setWorkState(WORK_STATE.BlackLevelCal);}
                    else { setWorkState(WORK_STATE.BrightnessCal);}

                } else if (mWorkState == WORK_STATE.DisplayFinish || mWorkState == WORK_STATE.Finish) {
                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);
                    mWriteFlag = true;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    modePartial = false;
                    mPartialModeAdd=false;

                    if(param.Mode == WorkParameter.WORK_MODE.None) setWorkState(WORK_STATE.BlackLevelCal);
                    else{
                        if(!mInitGainFlag) setWorkState(WORK_STATE.BrightnessCal);
                        else {
                            mInitGainFlag = false;
                            setWorkState(WORK_STATE.InitializeGain);
                        }
                    }

                }

            } else if (button == ControlButton.ButtonMeasure) {
                WorkParameter param = WorkParameter.getInstance();
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " ButtonMeasure, Mode:" + param.Mode + ", CameraFocus:" + GetCamera().GetFocusIndex() + ", Zoom:" + GetCamera().GetZoomLevel() + ", Shutter:" + GetCamera().GetShutterSpeed() + ", Avg:"+GetBustGrapCount());

                // Measure runs the same steps with writing disabled and a capture at the end; it
                // is accepted only from Ready or DisplayFinish.
                if (mWorkState == WORK_STATE.Ready) {
                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);
                    mCaptureFlag = true;
                    mWriteFlag = false;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    modePartial = false;
                    mPartialModeAdd=false;
                    if(param.Mode == WorkParameter.WORK_MODE.None) setWorkState(WORK_STATE.BlackLevelCal);
                    else {setWorkState(WORK_STATE.BrightnessCal);}

                } else if (mWorkState == WORK_STATE.DisplayFinish ) { //for capture image after end of cal
                    debugImg = new Mat();
                    calImgBlkR = new Mat();
                    mBlackImage = new Mat();
                    //for Color Adjust
                    chImgBlkR = new ArrayList<>(3);
                    mCaptureFlag = true;
                    mWriteFlag = false;
                    mImageNumber = 0;
                    mRepeatFlag = false;
                    modePartial = false;
                    mPartialModeAdd=false;
                    if(param.Mode == WorkParameter.WORK_MODE.None) setWorkState(WORK_STATE.BlackLevelCal);
                    else {setWorkState(WORK_STATE.BrightnessCal);}
                }
            } else if (button == ControlButton.ButtonCapture16) {
                mImageSaveRequest = SAVEFORMAT.Bit16;

            } else if (button == ControlButton.ButtonBlack) {
                mImageSaveRequest = SAVEFORMAT.Black;

            } else if (button == ControlButton.ButtonAF) {
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " ButtonAutoFocus");
                // BlurFocus triggers focusing like AF and, from Ready or DisplayFinish, restarts
                // at Initialize so the focus routine applies the blur offset again.
                mCamera.updateCameraFocus(true);

            } else if (button == ControlButton.ButtonBlurFocus) {
                mCamera.updateCameraFocus(true);
                WorkParameter param = WorkParameter.getInstance();
                Log.i("TAG_TEST", "STATE@ " + mWorkState + " ButtonBlurFocus Mode:"+param.Mode+" state:"+ mWorkState);
                if (mWorkState == WORK_STATE.Ready || mWorkState == WORK_STATE.DisplayFinish)setWorkState(WORK_STATE.Initialize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Logs, gain tables and pictures go to Downloads under external storage; the layout file and
     * black frame live in the app's external files folder. If Downloads cannot be created the
     * method returns early and the log, layout and black paths stay null. Any saved black frame is
     * deleted so each instance works from a fresh one.
     */
    private void getOutputMediaFolder() {
        strSavePath = Environment.DIRECTORY_DOWNLOADS;

        mediaStorageDir = new File(Environment.getExternalStorageDirectory(), strSavePath);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return;
            }
        }

        // Stamped once per instance, so every saveLog call of one instance appends to the same
        // file.
        DateStamp = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date());
        fileNameLog = "SMC_Log_" + DateStamp + ".txt";

        iternalStorageDir = new File(mContext.getExternalFilesDir(null).getPath());
        if (!iternalStorageDir.exists()) {
            iternalStorageDir.mkdir();
        }

        filePathLayout = iternalStorageDir.getPath() + File.separator + "layoutInfo.txt";
        Log.i(TAGtmp, "@mediaFolder(external) " + mediaStorageDir.getPath()+":"+mediaStorageDir.exists() );
        Log.i(TAGtmp, "@mediaFolder(iternal) " + iternalStorageDir.getPath()+":"+iternalStorageDir.exists() );
        Log.i(TAGtmp, "@layout(iternal) " + filePathLayout+":" +new File(filePathLayout).exists());


        filePathBlack = iternalStorageDir.getPath() + File.separator + "black.png";
        File file = new File(filePathBlack);
        Log.i(TAGtmp, "@bfrRemoval " + filePathBlack+":"+new File(filePathBlack).exists() );
        if(file.exists()) file.delete();
        Log.i(TAGtmp, "@aftRemoval " + filePathBlack+":"+new File(filePathBlack).exists() );
    }

    /*로그*/

    private void saveDebugLogColorWall(ArrayList<int[]> CCValueMatrix, int[] CurrentR2TGainMatrix,android.util.Size mSize,int[] cabinetGain, boolean isGainChange) {
        // Logs sample gains next to current values, only when isGainChange is true: the first
        // entries of module 0, the centre SMC cell of the centre module, the last cell of the last
        // module, and the first three values of the first module flagged 1. Current values hold
        // nSMCHor * nSMCVer * 3 entries per module. It also copies layoutCal back into nSMCHor and
        // nSMCVer.
        if(isGainChange == false) return;

        int iPr=0;
        nSMCHor=layoutCal.getWidth();
        nSMCVer=layoutCal.getHeight();
        int iXSize=nSMCHor, iYSize=nSMCVer;
        int Xmax=mSize.getWidth(),Ymax=mSize.getHeight();
        int[] CCFinal;
        int iCur,iGain,h0,h1,hs,vs;

        CCFinal=CCValueMatrix.get(0);
        Log.i(TAGtmp, "calculateSMCGain (h0 v0), "+CCFinal[0]+"/"+CurrentR2TGainMatrix[0]+" "+CCFinal[1]+"/"+CurrentR2TGainMatrix[1]+" "+CCFinal[2]+"/"+CurrentR2TGainMatrix[2]);


        // Example on an 8 x 6 module grid with a 4 x 3 SMC grid: centre module row 3, column 4
        // gives iCur 28; centre cell column 2, row 1 is cell 6, so iGain = (6 + 28 * 12) * 3 =
        // 1026 and the computed entry starts at iPr = 18.
        h0 = Math.max(Ymax/2, 0);
        h1 = Math.max(Xmax/2, 0);
        hs= iXSize/2; vs= iYSize/2;
        iCur=h0*Xmax+h1;
        iGain=((vs * iXSize + hs) + (iCur*iXSize*iYSize))*3;
        CCFinal=CCValueMatrix.get(iCur);
        iPr=(hs+vs*iXSize)*3;
        Log.i(TAGtmp, "calculateSMCGain (h"+(h1*iXSize+hs)+" v"+(h0*iYSize+vs)+"), "+CCFinal[iPr]+"/"+CurrentR2TGainMatrix[iGain]+" "+CCFinal[iPr+1]+"/"+CurrentR2TGainMatrix[iGain+1]+" "+CCFinal[iPr+2]+"/"+CurrentR2TGainMatrix[iGain+2]);

        h0 = Math.max(Ymax-1, 0);
        h1 = Math.max(Xmax-1, 0);
        hs= iXSize-1; vs= iYSize-1;
        iCur=h0*Xmax+h1;
        iGain=((vs * iXSize + hs) + (iCur*iXSize*iYSize))*3;
        CCFinal=CCValueMatrix.get(iCur);

        iPr=(hs+vs*iXSize)*3;
        Log.i(TAGtmp, "calculateSMCGain (h"+(h1*iXSize+hs)+" v"+(h0*iYSize+vs)+"), "+CCFinal[iPr]+"/"+CurrentR2TGainMatrix[iGain]+" "+CCFinal[iPr+1]+"/"+CurrentR2TGainMatrix[iGain+1]+" "+CCFinal[iPr+2]+"/"+CurrentR2TGainMatrix[iGain+2]);

        // Setting h to the height and breaking leaves both loops after the first flagged module.
        for (int h = 0 ; h < mSize.getHeight(); h++) {
            for(int w = 0 ; w < mSize.getWidth(); w++ ) {
                if(cabinetGain[w+h*mSize.getWidth()] == 1) {
                    iPr = iXSize*iYSize*(w+h*Xmax)*3;
                    CCFinal=CCValueMatrix.get(w+h*Xmax);
                    Log.i(TAGtmp, "calculateSMCGain@Main (h"+(w*iXSize)+" v"+(h*iYSize)+"), "+CCFinal[0]+"/"+CurrentR2TGainMatrix[iPr]+" "+CCFinal[1]+"/"+CurrentR2TGainMatrix[iPr+1]+" "+CCFinal[2]+"/"+CurrentR2TGainMatrix[iPr+2]);
                    h=mSize.getHeight();
                    break;
                }
            }

        }

    }

    /**
     * Same sampling as saveDebugLogColorWall for the micro R2R gains, where a 3 x 3 SMC grid gives
     * 27 entries per module. Example on a 3 x 3 module grid: centre module 4 and centre cell 4
     * give iGain = (4 + 4 * 9) * 3 = 120 and iPr = 12.
     */
    private void saveDebugLogColorMicro(ArrayList<int[]> CCValueMatrix, int[] CurrentR2TGainMatrix,android.util.Size mSize,int[] cabinetGain, boolean isGainChange) {
        if(isGainChange == false) return;

        int iPr=0;
        nSMCHor=layoutCal.getWidth();
        nSMCVer=layoutCal.getHeight();
        int iXSize=nSMCHor, iYSize=nSMCVer;
        int Xmax=mSize.getWidth(),Ymax=mSize.getHeight();
        int[] CCFinal;
        int iCur,iGain,h0,h1,hs,vs;

        CCFinal=CCValueMatrix.get(0);
        Log.i(TAGtmp, "calculateR2RGain@Main (h0 v0), "+CCFinal[0]+"/"+CurrentR2TGainMatrix[0]+" "+CCFinal[1]+"/"+CurrentR2TGainMatrix[1]+" "+CCFinal[2]+"/"+CurrentR2TGainMatrix[2]);

        h0 = Math.max(Ymax/2, 0);
        h1 = Math.max(Xmax/2, 0);
        hs= iXSize/2; vs= iYSize/2;
        iCur=h0*Xmax+h1;
        iGain=((vs * iXSize + hs) + (iCur*iXSize*iYSize))*3;
        CCFinal=CCValueMatrix.get(iCur);
        iPr=(hs+vs*iXSize)*3;
        Log.i(TAGtmp, "calculateR2RGain@Main (h"+(h1*iXSize+hs)+" v"+(h0*iYSize+vs)+"), "+CCFinal[iPr]+"/"+CurrentR2TGainMatrix[iGain]+" "+CCFinal[iPr+1]+"/"+CurrentR2TGainMatrix[iGain+1]+" "+CCFinal[iPr+2]+"/"+CurrentR2TGainMatrix[iGain+2]);

        h0 = Math.max(Ymax-1, 0);
        h1 = Math.max(Xmax-1, 0);
        hs= iXSize-1; vs= iYSize-1;
        iCur=h0*Xmax+h1;
        iGain=((vs * iXSize + hs) + (iCur*iXSize*iYSize))*3;
        CCFinal=CCValueMatrix.get(iCur);

        iPr=(hs+vs*iXSize)*3;
        Log.i(TAGtmp, "calculateR2RGain@Main (h"+(h1*iXSize+hs)+" v"+(h0*iYSize+vs)+"), "+CCFinal[iPr]+"/"+CurrentR2TGainMatrix[iGain]+" "+CCFinal[iPr+1]+"/"+CurrentR2TGainMatrix[iGain+1]+" "+CCFinal[iPr+2]+"/"+CurrentR2TGainMatrix[iGain+2]);

        for (int h = 0 ; h < mSize.getHeight(); h++) {
            for(int w = 0 ; w < mSize.getWidth(); w++ ) {
                if(cabinetGain[w+h*mSize.getWidth()] == 1) {
                    iPr = iXSize*iYSize*(w+h*Xmax)*3;
                    CCFinal=CCValueMatrix.get(w+h*Xmax);
                    Log.i(TAGtmp, "calculateR2RGain@Main (h"+(w*iXSize)+" v"+(h*iYSize)+"), "+CCFinal[0]+"/"+CurrentR2TGainMatrix[iPr]+" "+CCFinal[1]+"/"+CurrentR2TGainMatrix[iPr+1]+" "+CCFinal[2]+"/"+CurrentR2TGainMatrix[iPr+2]);
                    h=mSize.getHeight();
                    break;
                }
            }

        }

    }

    /**
     * Appends one time-stamped line to the instance's log file in Downloads, opening and closing
     * the file on each call; I/O errors are only logged.
     */
    public void saveLog(String sLog) {
        String writeText = "";
        timeStamp = new SimpleDateFormat("HH:mm:ss").format(new Date());
        writeText = "[time" + timeStamp + "] " + sLog + "\n";
        Log.i(TAGtmp, "Log" + writeText);

        FileOutputStream fos = null;

        try {

            File mLog= new File(mediaStorageDir.getPath() + File.separator + (fileNameLog));
            fos = new FileOutputStream(mLog, true);
            fos.write(writeText.getBytes());
            fos.close();
        } catch (IOException e) {
            Log.e(TAGtmp, "saveLog e1 : " + e);
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception e) {
                Log.e(TAGtmp, "saveLog e2 : " + e);

                e.printStackTrace();
            }
        }
    }

    /**
     * Fills CCV and targetsMm for the current layout from GradCC_<group id>.txt files in
     * Downloads. Every module is first marked 1 with all 36 entries at 16384, so groups without a
     * file keep those values. Each file has a header line, then per module a CabinetId/ModuleId
     * line and four lines of nine numbers, the format saveGradCC writes. Both arrays must hold
     * layoutModuleHor * layoutModuleVer modules; errors are logged and end the reading.
     */
    public boolean loadGradCC(int[] CCV, int[] targetsMm) {
        int eh0,ev0,iLineCount;
        boolean iFindCabinet;
        BufferedReader br = null;

        for (int ev = 0; ev < layoutModuleVer; ev++) {
            for (int eh = 0; eh < layoutModuleHor; eh++) {
                targetsMm[eh + ev * layoutModuleHor] = 1;
                for (int iRGB=0;iRGB<36;iRGB++){
                    CCV[iRGB+(eh + ev * layoutModuleHor) * 36] = 16384;
                }
            }
        }

        try {
            iLineCount = 0;
            for (int gv = 0; gv < nCabiGroupVer; gv++) {
                for (int gh = 0; gh < nCabiGroupHor; gh++) {
                    int ih = gh + gv * nCabiGroupHor;
                    int offsetX = 0, offsetY = 0;
                    // Offsets place a group after those before it: in a row of two groups whose
                    // first is 4 cabinets wide, the second starts at cabinet column 4.
                    for (int i = 0; i < gh; i++) offsetX += arrayNCabiHor[gv * nCabiGroupHor + i];
                    for (int i = 0; i < gv; i++) offsetY += arrayNCabiVer[i * nCabiGroupHor + gh];

                    File mLog = new File(mediaStorageDir.getPath() + File.separator + "GradCC_" + (idCabiGroup[ih]) + ".txt");
                    if (mLog.exists()) {
                        Uri uri = Uri.fromFile(mLog);
                        ParcelFileDescriptor parcelFileDescriptor = mContext.getApplicationContext().getContentResolver().openFileDescriptor(uri, "r");
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                        FileReader fr = new FileReader(fileDescriptor);
                        br = new BufferedReader(fr);
                        String str = br.readLine();
                        int cdTmp = 0, chTmp = 0;
                        for (int cv = 0; cv < arrayNCabiVer[ih]; cv++) {
                            for (int ch = 0; ch < arrayNCabiHor[ih]; ch++) {
                                cdTmp = 0;
                                chTmp = 0;
                                for(int ce=0;ce<nModuleVer;ce++) {
                                    for(int het=0;het<nModuleHor;het++) {
                                        str = br.readLine();
                                        String[] token = str.split(",");
                                        token[0] = (token[0].split("="))[1];
                                        int cid = Integer.parseInt(token[0]);
                                        token[1] = (token[1].split("="))[1];
                                        int mid = Integer.parseInt(token[1]);
                                        // the first module of each cabinet block locates the cabinet in the table
                                        if(ce==0 && het==0) {
                                            iFindCabinet = false;
                                            // When no id matches, both loops end with cdTmp and
                                            // chTmp at the counts, which the test below treats as
                                            // not found; the position found here is reused for the
                                            // block's remaining modules.
                                            for(cdTmp=0;cdTmp<arrayNCabiVer[ih];cdTmp++) {
                                                for(chTmp=0;chTmp<arrayNCabiHor[ih];chTmp++) {
                                                    if(cid == idCabinet[chTmp+arrayNCabiHor[ih]*cdTmp+32*ih]) {
                                                        iFindCabinet=true;
                                                        break;
                                                    }
                                                }

                                                if(iFindCabinet)break;
                                            }
                                        }
                                        // ModuleId is 1-based and row-major within the cabinet:
                                        // with 2 modules across, ModuleId 5 is column 0, row 2.
                                        eh0 = (chTmp+offsetX)*nModuleHor + (mid-1) % nModuleHor;
                                        ev0 = (cdTmp+offsetY)*nModuleVer + (mid-1) / nModuleHor;
                                        if (cdTmp < arrayNCabiVer[ih] && chTmp < arrayNCabiHor[ih]) {
                                            int index = (eh0 + ev0 * layoutModuleHor)*36;
                                            for(int iR=0;iR<4;iR++) {
                                                str = br.readLine();
                                                token = str.split(",");
                                                for(int iT=0;iT<9;iT++){
                                                    CCV[index++] = Integer.parseInt(token[iT].trim());
                                                }
                                            }
                                            iLineCount++;
                                            // 2 marks a module loaded from file; a module whose
                                            // cabinet was not in the table gets 0 and its four
                                            // lines are skipped.
                                            targetsMm[eh0+ev0*layoutModuleHor] = 2;
                                        } else{
                                            for (int iR=0;iR<4;iR++)
                                                str = br.readLine(); // skip the 4 data lines
                                            targetsMm[eh0+ev0*layoutModuleHor] = 0;
                                        }

                                    }

                                }
                            }
                        }
                        br.close();
                        fr.close();
                        Log.i(TAGtmp, "@loaGradCC / Txt File:GradCC_txt_file, id:" + (idCabiGroup[0]));
                    }
                }
            }
            Log.i(TAGtmp, " Load GradCC : Module Count " + iLineCount + " / "+(layoutModuleVer*layoutModuleHor));
        } catch (Exception e) {
            Log.i(TAGtmp, "loaGradCC e1 "+e);
            e.printStackTrace();
        } finally {
            try {
                if (br != null) br.close();
            } catch (Exception ce) {
            }
        }
        return false;

    }

    /**
     * Writes one time-stamped GradCC file per cabinet group in Downloads. Cabinets are walked row
     * by row within the group and modules row by row within each cabinet; only modules flagged 1
     * are written, each as a header line and four rows of nine five-digit zero-padded entries from
     * RCCMatrix at the module's grid index. I/O errors are logged and end the writing.
     */
    public void saveGradCC(ArrayList<int[]> RCCMatrix, int[] targetsMm) {
        String saveFileName = "GradCC", dateStamp = "";
        dateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        int iPr, iLineCount;
        FileOutputStream fos = null;

        try {
            iLineCount = 0;
            for (int gv = 0; gv < nCabiGroupVer; gv++) {
                for (int gh = 0; gh < nCabiGroupHor; gh++) {
                    int ih = gh + gv * nCabiGroupHor;
                    int offsetX = 0, offsetY = 0;
                    for (int i = 0; i < gh; i++) offsetX += arrayNCabiHor[gv * nCabiGroupHor + i];
                    for (int i = 0; i < gv; i++) offsetY += arrayNCabiVer[i * nCabiGroupHor + gh];
                    File mLog = new File(mediaStorageDir.getPath() + File.separator + dateStamp + "_" + saveFileName + "_" + (idCabiGroup[ih]) + ".txt");

                    fos = new FileOutputStream(mLog, false);
                    fos.write((String.valueOf("<GradationRGB>\n")).getBytes());
                    for (int cv = 0; cv < arrayNCabiVer[ih]; cv++) {
                        for (int ch = 0; ch < arrayNCabiHor[ih]; ch++) {
                            for (int ev = 0; ev < nModuleVer; ev++) {
                                for (int eh = 0; eh < nModuleHor; eh++) {
                                    // Grid position of the module: with 2 modules across, module
                                    // column 1 of cabinet column 3 gives h = 1 + 3 * 2 = 7.
                                    int h = eh + (ch + offsetX) * nModuleHor;
                                    int v = ev + (cv + offsetY) * nModuleVer;
                                    if (targetsMm[h + v * layoutModuleHor] != 1) {
                                        continue;
                                    } else{
                                        int cid = idCabinet[ch + arrayNCabiHor[ih] * cv + ih * 32];
                                        iPr = (h + v * layoutModuleHor);
                                        fos.write(("CabinetId=" + cid + ", ModuleId=" + (eh + ev * nModuleHor + 1) + ", CC=1\n").getBytes());
                                        String Mtx = "";
                                        int iMto=0;
                                        int[] CCFinal = RCCMatrix.get(iPr);

                                        for (int iR=0;iR<4;iR++){
                                            iMto = iR*9;
                                            Mtx = String.format("%05d", CCFinal[iMto]); Mtx += ", "; Mtx += String.format("%05d", CCFinal[iMto+1]); Mtx += ", "; Mtx += String.format("%05d", CCFinal[iMto+2]); Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+3]);Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+4]);Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+5]);Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+6]);Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+7]);Mtx += ", ";Mtx += String.format("%05d", CCFinal[iMto+8]);Mtx += "\n";
                                            fos.write(Mtx.getBytes());
                                        }
                                        iLineCount++;
                                    }
                                }
                            }
                        }
                    }
                    fos.write((String.valueOf("</GradationRGB>\n")).getBytes());

                    fos.close();
                    Log.i(TAGtmp, "@saveGradCC / Txt :" + dateStamp + "_" + saveFileName + "_" + (idCabiGroup[ih]) + ".txt"+" targetcount:"+iLineCount);

                }
            }

        } catch (IOException e) {
            Log.i(TAGtmp, "saveGradCC e1 "+e);
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception ce) {
                Log.i(TAGtmp, "saveGradCC e2 "+ce);
                ce.printStackTrace();
            }
        }

    }

    /**
     * Writes the R2R gains of one colour to a time-stamped file in Downloads, suffixed _r, _g or
     * _b for colours 1..3 and _w otherwise. Only the first nModuleHor x nModuleVer grid positions
     * are visited, and those flagged 1 are written as a ModuleId line and three rows of nine
     * four-digit zero-padded entries.
     */
    public void saveR2RData(ArrayList<int[]> R2R9Gain, int[] targetsMm, int color) {
        FileOutputStream fos = null;
        try {
            String dateStamp = "";
            dateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            int iPr, iLineCount;
            String saveFileName=null;

            saveFileName = "_w";
            if(color == 1) saveFileName="_r";
            else if(color == 2) saveFileName="_g";
            else if(color == 3) saveFileName="_b";


            File mLog = new File(mediaStorageDir.getPath() + File.separator + dateStamp + saveFileName +  ".txt");
            fos = new FileOutputStream(mLog, false);
            fos.write((String.valueOf("<R2R>\n")).getBytes());
            iLineCount = 0;

            for (int ev = 0; ev < nModuleVer; ev++) {
                for (int eh = 0; eh < nModuleHor; eh++) {
                    int h = eh ;
                    int v = ev ;
                    if (targetsMm[h + v * layoutModuleHor] != 1) {
                        continue;
                    } else{
                        iPr = (h + v * layoutModuleHor) ;
                        fos.write(("ModuleId=" + (eh + ev * nModuleHor + 1) + "\n").getBytes());
                        int[] R2R9GainMatrix = R2R9Gain.get(iPr);
                        String R2RMatrix = "";
                        int iMto=0;
                        for (int iR=0;iR<3;iR++){
                            iMto = iR*9;
                            R2RMatrix = String.format("%04d", R2R9GainMatrix[iMto]); R2RMatrix += ", "; R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+1]); R2RMatrix += ", "; R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+2]); R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+3]);R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+4]);R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+5]);R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+6]);R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+7]);R2RMatrix += ", ";R2RMatrix += String.format("%04d", R2R9GainMatrix[iMto+8]);R2RMatrix += "\n";
                            fos.write(R2RMatrix.getBytes());
                        }
                        iLineCount++;
                    }
                }
            }
            fos.write((String.valueOf("</R2R>\n")).getBytes());

            fos.close();
            Log.i(TAGtmp, "@saveR2R / Txt :" + dateStamp + saveFileName +  ".txt"+" targetcount:"+iLineCount);

        } catch (IOException e) {
            Log.i(TAGtmp, "saveR2R e1 "+e);
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception ce) {
                Log.i(TAGtmp, "saveR2R e2 "+ce);
                ce.printStackTrace();
            }
        }

    }


    /**
     * Without the file it builds a default grid from the current layout sizes, every target 0
     * except index 4, and returns false; with it the grid and target flags come from the file.
     * Gains get 27 interleaved entries per module: entries 0, 3, 6… belong to colour 1, entries 1,
     * 4, 7… to colour 2 and entries 2, 5, 8… to colour 3. The selected colour's entries, all three
     * for colour type 0 or below, are 1024 and the rest 0.
     */
    public boolean loadLayoutInfoMicro(String filePath, int colorType) {
        BufferedReader br = null;
        boolean bLoaded = true;

        if (new File(filePath).exists() == false) {

            layoutSizeMm = new android.util.Size(layoutModuleHor, layoutModuleVer);
            targetsMm = new int[layoutModuleHor * layoutModuleVer];
            ccMatrixSMm = new int[layoutModuleHor * layoutModuleVer * 27];

            for (int ev = 0; ev < layoutModuleVer; ev++) {
                for (int eh = 0; eh < layoutModuleHor; eh++) {
                    targetsMm[eh + ev * layoutModuleHor] = 0;
                    for(int i=0; i<27; i++)
                        ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 0;

                    if(colorType <= 0 || colorType == 1)
                    for(int i=0;i<27; i+=3)
                        ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                    if(colorType <= 0 || colorType == 2)
                    for(int i=1;i<27; i+=3)
                        ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                    if(colorType <= 0 || colorType == 3)
                    for(int i=2;i<27; i+=3)
                        ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                }
            }
            // On the default 3 x 3 micro grid, index 4 is the centre module at column 1, row 1.
            targetsMm[4] = 1;
            Log.i(TAGtmp, "No LayoutInfoMicro File :" + filePath+" idx(Target)4 h"+layoutModuleHor+" v"+layoutModuleVer+" color:"+colorType+" gain R:"+ccMatrixSMm[0]+" G:"+ccMatrixSMm[1]+" B:"+ccMatrixSMm[2]);
            return false;
        } else {
            try {
                Uri uri = Uri.fromFile(new File(filePath));
                ParcelFileDescriptor parcelFileDescriptor = mContext.getApplicationContext().getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                FileReader fr = new FileReader(fileDescriptor);
                br = new BufferedReader(fr);
                // File layout: a skipped title line; group counts as WxH; the group ids; a skipped
                // line; per group its cabinet counts as WxH and its cabinet ids; a skipped line;
                // modules per cabinet as WxH; a skipped line; then one line of module flags per
                // cabinet. Parse errors are caught and return false, possibly after some fields
                // were already replaced.
                br.readLine();

            /* Load Cabinet Size --------------------------------------------------------------------- */
                String[] token = (br.readLine()).split("x");
                nCabiGroupHor = Integer.parseInt(token[0]);
                nCabiGroupVer = Integer.parseInt(token[1]);

                idCabiGroup = null;
                arrayNCabiHor = null;
                arrayNCabiVer = null;
                idCabinet = null;

                idCabiGroup = new int[nCabiGroupHor * nCabiGroupVer];
                arrayNCabiHor = new int[nCabiGroupHor * nCabiGroupVer];
                arrayNCabiVer = new int[nCabiGroupHor * nCabiGroupVer];
                // 32 id slots per group, so a group lists at most 32 cabinets.
                idCabinet = new int[nCabiGroupHor * nCabiGroupVer * 32];

            /* Load Cabinet ID ----------------------------------------------------------------------- */
                token = (br.readLine()).split(",");
                for (int i = 0; i < nCabiGroupHor * nCabiGroupVer; i++)
                    idCabiGroup[i] = Integer.parseInt(token[i]);

                br.readLine(); // <Table ID> Line Discard...

            /* Load Table ID ------------------------------------------------------------------------- */
                for (int i = 0; i < nCabiGroupHor * nCabiGroupVer; i++) {
                    token = (br.readLine()).split("x");
                    arrayNCabiHor[i] = Integer.parseInt(token[0]);
                    arrayNCabiVer[i] = Integer.parseInt(token[1]);

                    token = br.readLine().split(",");
                    for (int j = 0; j < arrayNCabiHor[i] * arrayNCabiVer[i]; j++) {
                        idCabinet[i * 32 + j] = Integer.parseInt(token[j]);
                    }
                }

                br.readLine();  // <Module Size> Line Discard

                token = br.readLine().split("x");
                nModuleHor = Integer.parseInt(token[0]);
                nModuleVer = Integer.parseInt(token[1]);

                // Width sums the horizontal counts of entries 0..nCabiGroupHor-1 and height the
                // vertical counts of entries 0..nCabiGroupVer-1; one group of 1 x 1 cabinets with
                // 3 x 3 modules gives a 3 x 3 grid.
                layoutCabiHor = 0;
                for (int i = 0; i < nCabiGroupHor; i++) {
                    layoutCabiHor += arrayNCabiHor[i];
                }
                layoutCabiVer = 0;
                for (int i = 0; i < nCabiGroupVer; i++) {
                    layoutCabiVer += arrayNCabiVer[i];
                }

                layoutModuleHor = layoutCabiHor * nModuleHor;
                layoutModuleVer = layoutCabiVer * nModuleVer;

                layoutSizeMm = new android.util.Size(layoutModuleHor, layoutModuleVer);
                targetsMm = new int[layoutModuleHor * layoutModuleVer];
                ccMatrixSMm = new int[layoutModuleHor * layoutModuleVer * 27];

                for (int ev = 0; ev < layoutModuleVer; ev++) {
                    for (int eh = 0; eh < layoutModuleHor; eh++) {
                        targetsMm[eh + ev * layoutModuleHor] = 1;
                        for(int i=0; i<27; i++)
                            ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 0;
                        if(colorType <= 0 || colorType == 1)
                            for(int i=0;i<27; i+=3)
                            ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                        if(colorType <= 0 || colorType == 2)
                            for(int i=1;i<27; i+=3)
                            ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                        if(colorType <= 0 || colorType == 3)
                            for(int i=2;i<27; i+=3)
                            ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 27] = 1024;
                    }
                }
                Log.i(TAGtmp, "@LayoutInfoMicro / Module :" + layoutModuleHor + " x " + layoutModuleVer + " exitst(Iternal)" + new File(filePathLayout).exists()+" color:"+colorType+" gain R:"+ccMatrixSMm[0]+" G:"+ccMatrixSMm[1]+" B:"+ccMatrixSMm[2]);

                br.readLine(); // <Network Information> Line Discard...

            /* Load Network Information ------------------------------------------------------------- */
                int targetCount=0;
                for (int gv = 0; gv < nCabiGroupVer; gv++) {
                    for (int gh = 0; gh < nCabiGroupHor; gh++) {
                        int ih = gh + gv * nCabiGroupHor;
                        int offsetX = 0, offsetY = 0;
                        for (int i = 0; i < gh; i++) offsetX += arrayNCabiHor[gv * nCabiGroupHor + i];
                        for (int i = 0; i < gv; i++) offsetY += arrayNCabiVer[i * nCabiGroupHor + gh];
                        for (int cv = 0; cv < arrayNCabiVer[ih]; cv++) {
                            for (int ch = 0; ch < arrayNCabiHor[ih]; ch++) {
                                // One line per cabinet with its flags listed row by row; a flag of
                                // 1 marks a module to adjust, any other value 0.
                                token = br.readLine().split(","); // <ModuleIdx><ModuleIdx>.... Line
                                for (int ev = 0; ev < nModuleVer; ev++) {
                                    for (int eh = 0; eh < nModuleHor; eh++) {
                                        int flag = Integer.parseInt(token[eh + ev * nModuleHor]);
                                        int h = eh + (ch + offsetX) * nModuleHor;
                                        int v = ev + (cv + offsetY) * nModuleVer;
                                        if (flag == 1) {
                                            targetsMm[h + v * layoutModuleHor] = 1;
                                            targetCount++;
                                        } else {
                                            targetsMm[h + v * layoutModuleHor] = 0;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
                br.close();
                fr.close();
                Log.i(TAGtmp, "@LayoutInfoMicro / Target count : " + targetCount);

            } catch (Exception e) {
                Log.i(TAGtmp, "LayoutInfoMicro e1 "+e);
                e.printStackTrace();
                bLoaded = false;
            } finally {
                try {
                    if (br != null) br.close();
                } catch (Exception ce) {
                }
            }
        }

        Log.i(TAGtmp, "@LayoutInfoMicro / Module: " + layoutModuleHor + " x " + layoutModuleVer + ", exist(internal):" + new File(filePathLayout).exists());
        return bLoaded;
    }

    /**
     * Wall counterpart of loadLayoutInfoMicro with the same file layout; gains get 36 entries per
     * module, all 16384, and without the file every module is a target, whereas the micro default
     * marks only one.
     */
    public boolean loadLayoutInfo(String filePath) {
        BufferedReader br = null;
        boolean bLoaded = true;

        if (new File(filePath).exists() == false) {

        layoutSizeMm = new android.util.Size(layoutModuleHor, layoutModuleVer);
        targetsMm = new int[layoutModuleHor * layoutModuleVer];
        ccMatrixSMm = new int[layoutModuleHor * layoutModuleVer * 36];

        for (int ev = 0; ev < layoutModuleVer; ev++) {
            for (int eh = 0; eh < layoutModuleHor; eh++) {
                targetsMm[eh + ev * layoutModuleHor] = 1;
                for(int i=0; i<36; i++)
                    ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 36] = 16384;
            }
        }
        Log.i(TAGtmp, "No LayoutInfo File :" + filePath);
        return false;
    } else {
        try {
            Uri uri = Uri.fromFile(new File(filePath));
            ParcelFileDescriptor parcelFileDescriptor = mContext.getApplicationContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            FileReader fr = new FileReader(fileDescriptor);
            br = new BufferedReader(fr);
            br.readLine();

            /* Load Cabinet Size --------------------------------------------------------------------- */
            String[] token = (br.readLine()).split("x");
            nCabiGroupHor = Integer.parseInt(token[0]);
            nCabiGroupVer = Integer.parseInt(token[1]);

            idCabiGroup = null;
            arrayNCabiHor = null;
            arrayNCabiVer = null;
            idCabinet = null;

            idCabiGroup = new int[nCabiGroupHor * nCabiGroupVer];
            arrayNCabiHor = new int[nCabiGroupHor * nCabiGroupVer];
            arrayNCabiVer = new int[nCabiGroupHor * nCabiGroupVer];
            idCabinet = new int[nCabiGroupHor * nCabiGroupVer * 32];

            /* Load Cabinet ID ----------------------------------------------------------------------- */
            token = (br.readLine()).split(",");
            for (int i = 0; i < nCabiGroupHor * nCabiGroupVer; i++)
                idCabiGroup[i] = Integer.parseInt(token[i]);

            br.readLine(); // <Table ID> Line Discard...

            /* Load Table ID ------------------------------------------------------------------------- */
            for (int i = 0; i < nCabiGroupHor * nCabiGroupVer; i++) {
                token = (br.readLine()).split("x");
                arrayNCabiHor[i] = Integer.parseInt(token[0]);
                arrayNCabiVer[i] = Integer.parseInt(token[1]);

                token = br.readLine().split(",");
                for (int j = 0; j < arrayNCabiHor[i] * arrayNCabiVer[i]; j++) {
                    idCabinet[i * 32 + j] = Integer.parseInt(token[j]);
                }
            }

            br.readLine();  // <Module Size> Line Discard

            token = br.readLine().split("x");
            nModuleHor = Integer.parseInt(token[0]);
            nModuleVer = Integer.parseInt(token[1]);

            layoutCabiHor = 0;
            for (int i = 0; i < nCabiGroupHor; i++) {
                layoutCabiHor += arrayNCabiHor[i];
            }
            layoutCabiVer = 0;
            for (int i = 0; i < nCabiGroupVer; i++) {
                layoutCabiVer += arrayNCabiVer[i];
            }

            layoutModuleHor = layoutCabiHor * nModuleHor;
            layoutModuleVer = layoutCabiVer * nModuleVer;

            layoutSizeMm = new android.util.Size(layoutModuleHor, layoutModuleVer);
            targetsMm = new int[layoutModuleHor * layoutModuleVer];
            ccMatrixSMm = new int[layoutModuleHor * layoutModuleVer * 36];

            for (int ev = 0; ev < layoutModuleVer; ev++) {
                for (int eh = 0; eh < layoutModuleHor; eh++) {
                    targetsMm[eh + ev * layoutModuleHor] = 1;
                    for(int i=0; i<36; i++)
                        ccMatrixSMm[i+(eh + ev * layoutModuleHor) * 36] = 16384;
                }
            }

            Log.i(TAGtmp, "@loadLayout / Module :" + layoutModuleHor + " x " + layoutModuleVer + " exitst(Iternal)" + new File(filePathLayout).exists());

            br.readLine(); // <Network Information> Line Discard...

            /* Load Network Information ------------------------------------------------------------- */
            int targetCount=0;
            for (int gv = 0; gv < nCabiGroupVer; gv++) {
                for (int gh = 0; gh < nCabiGroupHor; gh++) {
                    int ih = gh + gv * nCabiGroupHor;
                    int offsetX = 0, offsetY = 0;
                    for (int i = 0; i < gh; i++) offsetX += arrayNCabiHor[gv * nCabiGroupHor + i];
                    for (int i = 0; i < gv; i++) offsetY += arrayNCabiVer[i * nCabiGroupHor + gh];
                    for (int cv = 0; cv < arrayNCabiVer[ih]; cv++) {
                        for (int ch = 0; ch < arrayNCabiHor[ih]; ch++) {
                            token = br.readLine().split(","); // <M><M>...
                            for (int ev = 0; ev < nModuleVer; ev++) {
                                for (int eh = 0; eh < nModuleHor; eh++) {
                                    int flag = Integer.parseInt(token[eh + ev * nModuleHor]);
                                    int h = eh + (ch + offsetX) * nModuleHor;
                                    int v = ev + (cv + offsetY) * nModuleVer;
                                    if (flag == 1) {
                                        targetsMm[h + v * layoutModuleHor] = 1;
                                        targetCount++;
                                    } else {
                                        targetsMm[h + v * layoutModuleHor] = 0;
                                    }

                                }
                            }
                        }
                    }
                }
            }
            br.close();
            fr.close();
            Log.i(TAGtmp, "@loadlayout / Target count : " + targetCount);

        } catch (Exception e) {
            Log.i(TAGtmp, "loadLayoutInfo e1 "+e);
            e.printStackTrace();
            bLoaded = false;
        } finally {
            try {
                if (br != null) br.close();
            } catch (Exception ce) {
            }
        }
    }

    Log.i(TAGtmp, "@LoadLayout / Module: " + layoutModuleHor + " x " + layoutModuleVer + ", exist(internal):" + new File(filePathLayout).exists());
    return bLoaded;
}

    /**
     * Asks the media scanner to index the file so it shows in gallery apps.
     */
    private void galleryAddFolder (File file){
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Names files by time stamp and exposure time. 8-bit images are written as _8.png; float
     * images are converted to 16-bit first, with OpenCV saturating values outside 0..65535, and
     * other depths are written as they are. Names add _blk when isBlack marks a black-subtracted
     * frame and _SMC in a calibration mode. Errors are only logged.
     */
    public void savePicture(Mat image, int expTime, boolean isBlack) {
        String fileGetName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        fileGetName += String.valueOf(expTime);

            try {
                if(image.depth() == CvType.CV_8U){
                    File file = new File(mediaStorageDir.getPath() + File.separator + (fileGetName) + "_8.png");
                    Imgcodecs.imwrite(file.toString(), image);
                    galleryAddFolder(file);
                    Toast.makeText(mContext, "Save Picture!", Toast.LENGTH_LONG).show();
                }else {
                    Mat grabImage16 = new Mat();
                    if (image.depth() == CvType.CV_32F) {
                        image.convertTo(grabImage16, CvType.CV_16U);
                        image = grabImage16;
                    }
                    if(isBlack){
                        if(WorkParameter.getInstance().Mode == WorkParameter.WORK_MODE.None){
                            File file = new File(mediaStorageDir.getPath() + File.separator + (fileGetName) + "_blk.png");
                            Imgcodecs.imwrite(file.toString(), image);
                            galleryAddFolder(file);
                            Log.i(TAGtmp, "@SavePicture / " + mCaptureFlag + ", File:" + mediaStorageDir.getPath() + File.separator + (fileGetName) + "_blk.png");
                        }else {
                            File file = new File(mediaStorageDir.getPath() + File.separator + (fileGetName) + "_blk_SMC.png");
                            Imgcodecs.imwrite(file.toString(), image);
                            galleryAddFolder(file);
                            Log.i(TAGtmp, "@SavePicture / " + mCaptureFlag + ", File:" + mediaStorageDir.getPath() + File.separator + (fileGetName) + "_blk_SMC.png");
                        }
                    }else {
                        if (WorkParameter.getInstance().Mode == WorkParameter.WORK_MODE.None) {
                            File file = new File(mediaStorageDir.getPath() + File.separator + (fileGetName) + ".png");
                            Imgcodecs.imwrite(file.toString(), image);
                            galleryAddFolder(file);
                            Log.i(TAGtmp, "@SavePicture / " + mCaptureFlag + ", File:" + mediaStorageDir.getPath() + File.separator + (fileGetName) + ".png");
                        } else {
                            File file = new File(mediaStorageDir.getPath() + File.separator + (fileGetName) + "_SMC.png");
                            Imgcodecs.imwrite(file.toString(), image);
                            galleryAddFolder(file);
                            Log.i(TAGtmp, "@SavePicture / " + mCaptureFlag + ", File:" + mediaStorageDir.getPath() + File.separator + (fileGetName) + "_SMC.png");
                        }
                    }
                    Toast.makeText(mContext, "Save Picture!", Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAGCAM2, e.getMessage());
            }
    }

    /**
     * Overwrites the fixed black-frame path with the given frame, converting float frames to
     * 16-bit, and has it scanned.
     */
    public void saveBlackPicture(Mat image) {

        try {
            File file = new File(filePathBlack);
            if(image.depth() == CvType.CV_8U) {
                Imgcodecs.imwrite(file.toString(), image);
                galleryAddFolder(file);
                Toast.makeText(mContext, "Save Black!", Toast.LENGTH_LONG).show();
                Log.i(TAGtmp, "@SaveBlack(8) / " + mCaptureFlag);
            } else{
                Log.i(TAGtmp, "@SaveBlack(16) / bfr "+new File(filePathBlack).exists());
                Mat grabImage=new Mat();
                if(image.depth()==CvType.CV_32F) {
                    image.convertTo(grabImage, CvType.CV_16U);
                    image=grabImage;
                }
                // The frame is already scaled to the 16-bit range, so it is stored as it is and
                // loadBlack reads it back unscaled.
                Imgcodecs.imwrite(file.toString(), image);
                galleryAddFolder(file);
                Toast.makeText(mContext, "Save Black!", Toast.LENGTH_LONG).show();
                Log.i(TAGtmp, "@SaveBlack(16) / aft "+new File(filePathBlack).exists());

            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAGCAM2, e.getMessage());
        }

    }

    /**
     * Returns an empty Mat when the file is missing or unreadable, which callers treat as no black
     * frame. A loaded frame is converted to float so it can be subtracted from the float frames;
     * convertTo takes only the depth from CV_32FC3 and keeps the file's channel count.
     */
    public Mat loadBlack() {
        Mat black = null;
        File file = new File(filePathBlack);
        black =  Imgcodecs.imread(file.toString(),Imgcodecs.IMREAD_ANYDEPTH | Imgcodecs.IMREAD_ANYCOLOR);
        galleryAddFolder(file);
        if (black.empty() == false ) {
            black.convertTo(black, CvType.CV_32FC3);
        }

        Log.i(TAGtmp, "@LoadBlack / Result null:"+(black==null)+" empty:"+black.empty()+" depth: "+black.depth());
        return black;
    }


    /**
     * Clamped to 0..4, so 7 becomes 4 and -1 becomes 0.
     */
    public void SetBlurValue(int iValue) {
        mBlurIndex = Math.min(Math.max(iValue, 0), 4);

    }
    /**
     * Clamped to 1..50 frames per batch; applies from the next grab request.
     */
    public void SetBustGrapCount(int iValue) {
        mGrabImageCount = Math.max(Math.min(iValue, 50), 1);

    }

    /**
     * Clamped to 5..50; the black and adjust steps may still raise it later.
     */
    public void SetImageBufferCount(int iValue) {
        mImageCountBuffer = Math.max(Math.min(iValue, 50), 5);
        Log.i(TAGtmp, "set count buffer: " + mImageCountBuffer);
    }

    /**
     * Clamped to 1.0..10.0.
     */
    public void SetAmpRatio(float fValue){
        mAmpRatio = Math.max(Math.min(fValue,10.0f),1.0f);
    }


    /*디스플레이 밝기/색상 설정*/
    public void SetDisplayMode(boolean OnOff) {
        // On shows the calibration level, off shows black (level 0); needs StartProcess to have
        // created the calibration object.
        modeDisplay = OnOff;
        if (modeDisplay) patternValue = mCameraCalibration.mDisplayRGBLevel;
        else { patternValue = 0;}

        updateDisplayPatternAndHandle();
    }

    /**
     * -1 until StartProcess has created the calibration object.
     */
    public int getAdjustBrightness() {
        if (mCameraCalibration != null) return mCameraCalibration.mDisplayRGBLevel;
        return -1;
    }

    /*영상 처리*/

    private Bitmap MatToBitmap(Mat source, int mono) {

        // Builds a bitmap the size of the source. Data that is not 8-bit is scaled by 255/65535,
        // so 65535 becomes 255 and 32768 about 128, then BGR is swapped to RGB. mono 2, 3 or 4
        // shows only the R, G or B plane; the callers here pass 0. Returns null when conversion
        // fails.
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(source.width(), source.height(), Bitmap.Config.ARGB_8888);
            Mat rgb = new Mat();
            if(source.depth()!=CvType.CV_8U) {
                source.convertTo(rgb,CvType.CV_8U,(255.0/65535.0));
                Imgproc.cvtColor(rgb, rgb, Imgproc.COLOR_BGR2RGB);
            } else{
                Imgproc.cvtColor(source, rgb, Imgproc.COLOR_BGR2RGB);
            }
            if (mono > 1) {
                ArrayList<Mat> mImages = new ArrayList<>(3);
                Core.split(rgb, mImages);
                Utils.matToBitmap(mImages.get(mono-2), bitmap, true);
            } else {
                Utils.matToBitmap(rgb, bitmap, true);
            }
            rgb.release();
        }
        catch(Exception e){
            Log.e(TAG, "MatToBitmap"+e.getMessage());
            bitmap = null;
        }

        return bitmap;

    }
    /**
     * Steps the colour type through the cycle 0, 1, 2, 3, -1: a positive step moves forward with
     * other values going to 0, a negative step moves back with 1 and other values going to 0, and
     * a zero step resets to -1. bRepeatColor is true only for -1, and the new colour is sent to
     * the display at once.
     */
    public void changePatternColor(int colorStep){
        WorkParameter param = WorkParameter.getInstance();
        Log.i(TAGtmp, " changePatternColor bfr : " + param.colorType+"/"+patternColor+", step: "+colorStep);
        if( colorStep > 0 ){
            if(param.colorType == 0){
                param.colorType = 1;
                bRepeatColor = false;
            }else if(param.colorType == 1){
                param.colorType = 2;
                bRepeatColor = false;
            }else if(param.colorType == 2){
                param.colorType = 3;
                bRepeatColor = false;
            }else if(param.colorType == 3){
                param.colorType = -1;
                bRepeatColor = true;
            }else{
                param.colorType = 0;
                bRepeatColor = false;
            }
        } else if(colorStep < 0 ){
            if(param.colorType == 0){
                param.colorType = -1;
                bRepeatColor = true;
            }else if(param.colorType == -1){
                param.colorType = 3;
                bRepeatColor = false;
            }else if(param.colorType == 3){
                param.colorType = 2;
                bRepeatColor = false;
            }else if(param.colorType == 2){
                param.colorType = 1;
                bRepeatColor = false;
            }else{
                param.colorType = 0;
                bRepeatColor = false;
            }

        }else{
            param.colorType = -1;
            bRepeatColor = true;
        }
        patternColor = param.colorType;
        updateDisplayPatternAndHandle();

        Log.i(TAGtmp, " changePatternColor aft : " + param.colorType+"/"+patternColor + ", step: "+colorStep+" bRepeatColor:" + bRepeatColor);


    }

    /**
     * The listener learns whether the pattern command succeeded.
     */
    private void updateDisplayPatternAndHandle() {
        boolean result = updateDisplayPattern();
        if (listener != null) { listener.onDisplayPattern(result); }
    }

    private void updateDisplayGridPatternAndHandle() {
        boolean result = updateDisplayGridPattern();
        if (listener != null) { listener.onDisplayPattern(result); }
    }

    /**
     * In a calibration mode it returns false without sending when the Sbox is not connected. The
     * level is recorded in mDisplayRGBLevelbfr before sending, even if sending then fails, and
     * BrightnessCal compares against it. Exceptions return false.
     */
    private boolean updateDisplayPattern() {
        Sbox sbox = Sbox.getInstance();
        WorkParameter param = WorkParameter.getInstance();
        if(!sbox.isConnected() && param.Mode != WorkParameter.WORK_MODE.None) return false;
        try {
            Log.i(TAGtmp, "STATE@ " + mWorkState + ", updateDisplayPattern:"+patternValue);


            mCameraCalibration.mDisplayRGBLevelbfr = patternValue;


            // For positive levels the command is colour * 16 + level clamped to 1..10: colour 2 at
            // level 7 gives 39, colour -1 at level 12 gives 10.
            if (patternValue < 0)//All White
                return sbox.setPatternDisplay(0xFF, 1);
            else if (patternValue == 0)//All Black
                return sbox.setPatternDisplay(0x00, 1);
            else
                return sbox.setPatternDisplay(Math.max(patternColor,0)*16+Math.max(0, Math.min(patternValue, 10)), 1);//patternColor 1=red, 2=green, 3=blue

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Sends a fixed pattern code, used at Initialize in a calibration mode, with the same
     * connection rule and failure result as updateDisplayPattern.
     */
    private boolean updateDisplayGridPattern() {
        Sbox sbox = Sbox.getInstance();
        WorkParameter param = WorkParameter.getInstance();
        if(!sbox.isConnected() && param.Mode != WorkParameter.WORK_MODE.None) return false;
        try {
            Log.i(TAGtmp, "STATE@ " + mWorkState + ", updateDisplayGridPattern ");
            return sbox.setPatternDisplay(0x57, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public float GetAmpRatio(){
        return mAmpRatio;
    }
    public int GetBlurValue() {
        return mBlurIndex;
    }
    public int GetBustGrapCount() {
        return mGrabImageCount;
    }
    /**
     * Mode strings appear in the adjust log lines.
     */
    public String GetCalModeString(){ return (modeCal?" HardCalibration":" SoftCalibration");}
    public boolean GetCalibrationMode() {
        return modeCal;
    }
    public TCamera GetCamera() {
        return mCamera;
    }
    public CameraCalibration GetCameraCalibration() {
        return mCameraCalibration;
    }
    public boolean GetDisplayMode() { return modeDisplay; }
    public String GetDisplayModeString(){ return (modeDisplay?" DisplayOn":" DisplayOff");}
    public int GetImageBufferCount() { return mImageCountBuffer; }
    public boolean GetImageMode() {return modeImage; }
    public String GetImageModeString(){ return (modeImage?" ProcessedImage":" RawImage");}
    public String GetPartialModeString(){ return (modePartial?" PartialAdjust":" FullAdjust");}
    public boolean GetRefColorMode() {return modeRefColor;}
    /**
     * Reports CenterColor only when the reference-colour mode is on and the adjust is not partial.
     */
    public String GetRefColorModeString(){ return (modeRefColor&&!modePartial?" CenterColor":" AverageColor");}
    /**
     * Must be set before a calibration-mode run reaches Initialize, InitializeGain, BlackLevelCal
     * or DisplayAdjust, which call it without a null check.
     */
    public void SetCCReadWriter(CCReadWrite value) {
        mCCMatrixReadWriter = value;
    }
    public void SetCalibrationMode(boolean state) {
        modeCal=state;
    }
    public void SetOnlyFocus() {
    }
    public void SetImageMode(boolean state) {
        modeImage=state;
    }
    public void SetRefColorMode(boolean state) {
        modeRefColor=state;
    }
    /**
     * Without a UI handler, state, image and value messages are skipped.
     */
    public void SetUIMessageHandler(Handler mHandler){mUIHandler = mHandler;}
    public void setOnListener(Listener listener) { this.listener = listener; }
    public void setVisualizeMode(boolean state){
        modeVisualizing = state;
    }
    /**
     * Told after each pattern command whether it succeeded.
     */
    public interface Listener {
        void onDisplayPattern(boolean valid);
    }

    /* 버튼ID  */
    public enum ControlButton {
        /**
         * Button codes carried in arg1 of MSG_INT_BUTTON; valueOf maps unknown codes to
         * ButtonStart, so an unexpected code starts a run.
         */
        ButtonStart(0),
        ButtonCapture8(1),
        ButtonCapture16(2),
        ButtonExpUp(3),
        ButtonExpDown(4),
        ButtonReset(5),
        ButtonMeasure(6),
        ButtonAF(7),
        ButtonBlurFocus(8),
        ButtonBlack(9),
        ButtonRetry(10);

        private final int value;

        ControlButton(int id) {
            value = id;
        }

        public static ControlButton valueOf(int id) {
            switch (id) {

                case 0: return ButtonStart;
                case 1: return ButtonCapture8;
                case 2: return ButtonCapture16;
                case 3: return ButtonExpUp;
                case 4: return ButtonExpDown;
                case 5: return ButtonReset;
                case 6: return ButtonMeasure;
                case 7: return ButtonAF;
                case 8: return ButtonBlurFocus;
                case 9: return ButtonBlack;
                case 10: return ButtonRetry;
                default: return ButtonStart;
            }
        }

        public int toInt() {
            return value;
        }
    }

    /**
     * The number is sent to the UI in arg1 of MSG_OUT_STATE; valueOf maps it back, with unknown
     * numbers giving Stop.
     */
    public enum WORK_STATE {
        Stop(0),                    //Stop
        Initialize(1),              //Display & Camera preview
        BrightnessCal(2),           //Display level and exposure adjustment
        Ready(3),                   //PAUSE
        BlackLevelCal(4),
        DisplayAdjust(5),

        DisplayFinish(6),            //Capturing Image with Finish Setting
        FocusControl(7),
        InitializeGain(8),
        DisplayAdjustR(9),
        DisplayAdjustG(10),
        DisplayAdjustB(11),
        DataWrite(12),
        Finish(13);


        private final int value;

        WORK_STATE(int id) {
            value = id;
        }

        public static WORK_STATE valueOf(int id) {
            switch (id) {
                case 0: return Stop;
                case 1: return Initialize;
                case 2: return BrightnessCal;
                case 3: return Ready;
                case 4: return BlackLevelCal;
                case 5: return DisplayAdjust;
                case 6: return DisplayFinish;
                case 7: return FocusControl;
                case 8: return InitializeGain;
                case 9: return DisplayAdjustR;
                case 10: return DisplayAdjustG;
                case 11: return DisplayAdjustB;
                case 12: return DataWrite;
                case 13: return Finish;
                default: return Stop;
            }
        }

        public int toInt() {
            return value;
        }
    }

    /**
     * Wait means no save is pending; Bit16 and Black are served by the next wall or micro frame
     * step.
     */
    public static enum SAVEFORMAT{
        Wait,
        Bit8,
        Bit16,
        Black
    };
}
