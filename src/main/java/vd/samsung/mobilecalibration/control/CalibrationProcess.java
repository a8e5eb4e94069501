/*
 * Runs a camera-driven display calibration loop on a background handler thread and reports
 * progress to a UI handler. onStart opens an MCCamera and posts message 4. Each message 4 first
 * asks for the next frame, then rotates and analyses the current one with CoreDataProcess,
 * according to mCurrentState. Calibration states exchange gain reads and writes with DataManager,
 * whose replies arrive on mdcCallbackhandler on the main looper. Those replies advance the
 * counters isSendRequestData, isSendCalibrationData and retryCnt that handleMessage checks on
 * later frames. onPause, onStop and onStart coordinate through mSync, mInterHandler and mcCamera,
 * with onStop tearing down on its own thread.
 */
package vd.samsung.mobilecalibration.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import com.samsung.android.log.SLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vd.samsung.mce.Process.CameraCalibration;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * Its handleMessage runs on the "MainProcess" HandlerThread, while mdcCallbackhandler and the UI
 * handler run on the main looper, so both threads read and write the counters and flags below.
 */
public class CalibrationProcess implements Handler.Callback {
 
    private final String TAG = "CalibrationProcess";

    /**
     * Normal order is INIT, READY, ADJUST, READY_CALIBRATION, then CALIBRATION once
     * calibrationStart is called, ending in COMPLET; STOP and PAUSE are set by onStop and onPause.
     */
    public enum State {
        STATE_INIT,
        STATE_READY,
        STATE_CALIBRATION,
        STATE_READY_CALIBRATION,
        STATE_ADJUST,
        STATE_READJUST,
        STATE_COMPLET,
        STATE_STOP,
        STATE_PAUSE,

    }

    /**
     * Maps Display rotation constants to the degrees imagRotate turns each frame by, for example
     * ROTATION_0 to 90 and ROTATION_270 to 180.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Codes sent to the UI under the "calibrationState" key of messages 3 and 2, chosen in
     * handleMessage from the state and the two send counters.
     */
    public static int IDLE =0,  READ_GAIN =1,  WRITE_GAIN =2, COMPLETED =3, INITIALIZING =4, CALCULATING =5,FINAL_COMPLETED =6;
    /**
     * Process-wide instance from getInstance; onDestroy clears it so the next getInstance builds a
     * fresh one.
     */
    private static CalibrationProcess instance;

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 360);
        ORIENTATIONS.append(Surface.ROTATION_180, 0);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    private final Context mContext;

    public CoreDataProcess mCoreData;
    public State mCurrentState;
 

    /**
     * Posts frame messages to the HandlerThread; onStop nulls it first, so camera callbacks
     * arriving during teardown drop their frames.
     */
    private Handler mInterHandler;
    private HandlerThread mHandlerThread;


    private final DataManager dManager;

    /**
     * Lock shared by onStart, onPause, frame handling and the onStop teardown thread, so teardown
     * never runs in the middle of a frame.
     */
    private Object mSync;

    /**
     * Non-null means a camera is open or opening; onStart uses this to decide between resuming,
     * deferring a restart, or opening anew.
     */
    private MCCamera mcCamera;
    /**
     * UI handler that receives messages 2, 3, 5, 7, 10 and 11; it is used only after
     * setCalibrationViewHandler has been called.
     */
    private WeakReference<Handler> mHandlerUI;

    /**
     * Read phase of the current iteration: 0 no read sent, 1 read sent, 2 read confirmed by
     * callback message 12.
     */
    private int isSendRequestData = 0;
    /**
     * Write phase: 0 none, 1 gain write sent, 2 final write pending or deltaE target reached, 3
     * final data sent by writeFinalData.
     */
    private int isSendCalibrationData = 0;
    public int retryCnt = 0;
    public boolean cameraPause = false;
    private boolean isReStart = false;
    private boolean isOpenRetried = false;

    /**
     * Rotation of the previous frame; a change forces vignetting to be recomputed before any frame
     * is analysed.
     */
    private int lastRotation = 0;

    /**
     * Set only in READY_CALIBRATION when a frame yields colour areas; calibrationStart refuses to
     * start without it.
     */
    private boolean isReadyCalibration = false;

    /**
     * True from sending a read or write until its callback, which blocks a second read and
     * suppresses some drawing and UI notices meanwhile.
     */
    private boolean isDataCommunicationg = false;

    /**
     * True from onStop until its teardown thread finishes; onStart sees it and sets isReStart
     * instead of opening a second camera.
     */
    private boolean isStopPress = false;

    /**
     * Lazily creates the single instance; the context is only used on the call that builds it.
     */
    public static CalibrationProcess getInstance(Context mContext) {
     
        if (instance == null) {
            instance = new CalibrationProcess(mContext);
        }
        return instance;
    }

    /**
     * Starts in STATE_STOP, so CameraGrab does nothing until onStart has opened the camera.
     */
    public CalibrationProcess(Context context) {
        Logger.addDebug("CalibrationProcess", ":::CalibrationProcess()::::::::");
        mContext = context;
        mCurrentState = State.STATE_STOP;
        mSync = new Object();
        // shared DataManager instance
        dManager = DataManager.getInstance(context.getApplicationContext());
    }

    /**
     * onStop runs its teardown asynchronously, so the instance is dropped before camera and thread
     * cleanup have finished.
     */
    public void onDestroy() {
        Logger.addDebug("CalibrationProcess", ":::onDestroy()::::::::");
        onStop();
        instance = null;
    }

    /**
     * Resumes from PAUSE by restarting the grab loop from INIT with counters cleared; otherwise
     * opens a camera and a new handler thread only if none exists.
     */
    public void onStart() {
        Logger.addDebug("CalibrationProcess", ":::onStart():::::::: " + mCurrentState);

        synchronized (mSync) {
            // Both this check and the stop thread hold mSync, so onStart either runs before
            // teardown, and defers via isReStart, or after it, when mcCamera may be null and a
            // full open follows.
            if (mCurrentState == State.STATE_PAUSE && mcCamera != null) {
                mCurrentState = State.STATE_INIT;
                retryCnt = 0;
                isSendRequestData = 0;
                isSendCalibrationData = 0;
                CameraGrab();
                return;
            } else {
                Logger.addDebug("CalibrationProcess", "mcCamera :" + mcCamera);
                // The stop thread reads isReStart after cleanup and calls onStart again itself.
                if (mcCamera != null && isStopPress) {
                    isReStart = true;
                    return;
                }
                // A camera that is already running needs no further start.
                if (mcCamera != null) {
                    return;
                }
            }
            mCurrentState = State.STATE_STOP;


            // A new thread is created on each full open; the frame loop and all CoreDataProcess
            // work run on it through handleMessage.
            mHandlerThread = new HandlerThread("MainProcess");
            mHandlerThread.start();

            mInterHandler = new Handler(mHandlerThread.getLooper(), this);
            isReStart = false;
            isReadyCalibration = false;
            mcCamera = new MCCamera(mContext.getApplicationContext());

            // Requests 1920x1080; the size returned by SetCameraCaptureSize is what
            // CoreDataProcess gets as its first location size.
            Size size = new Size(1920, 1080);
            Size capture_Size = mcCamera.SetCameraCaptureSize(size);
            boolean ret = mcCamera.open();
            if (ret) {
                Logger.addDebug("CalibrationProcess", " >>>>>>>>>> mcCamera " + mcCamera);
                if (mcCamera == null) {
                    mcCamera = new MCCamera(mContext.getApplicationContext());
                    capture_Size = mcCamera.SetCameraCaptureSize(size);
                }
                // Fixed ISO 50, the mAESetD exposure mode and target brightness 162 keep measured
                // colour comparable across frames and iterations.
                mcCamera.SetISO(50);
                mcCamera.SetExposureMode(mcCamera.mAESetD);
                mCoreData = new CoreDataProcess(this,dManager);
                mCoreData.SetTargetBright(162);
                mCoreData.SetLocation(capture_Size);
                // Message 4 carries no image, so its handling only calls CameraGrab and returns,
                // which starts the frame loop.
                setWorkState(State.STATE_INIT);
                if (mInterHandler != null) {
                    Message inter_msg = mInterHandler.obtainMessage(4);
                    inter_msg.what = 4;
                    mInterHandler.sendMessage(inter_msg);
                }
            } else {
                // Clearing mcCamera lets the retry below take the full open path.
                mcCamera = null;
                Logger.addDebug("CalibrationProcess", "Camera Open fail");
                if (mHandlerThread != null) {
                    mHandlerThread.quit();
                    try {
                        mHandlerThread.join(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // After a failed open, mcCamera is null, so the call takes the full open path again
                // with a new handler thread, once; a second failure waits for the next onStart. The
                // lock is reentrant, so holding mSync does not block it.
                if (!isOpenRetried) {
                    isOpenRetried = true;
                    onStart();
                    isOpenRetried = false;
                }

            }
        }

    }


    /**
     * Forwards each grabbed bitmap to the HandlerThread as message 4 under the "image" key.
     */
    MCCamera.GrabImageAvailable onGrabImageProcess = new MCCamera.GrabImageAvailable() {

        @Override
        public void onImageAvailable(Bitmap grabDataImg) {
            Logger.addDebug("CalibrationProcess", "onImageAvailable ++");
            if (mInterHandler != null) {
                Logger.addDebug("CalibrationProcess",
                        "onImageAvailable msg onImageAvailable ++");
                // Frames that are null or already recycled are dropped; since no message follows,
                // the loop continues only when something else posts message 4.
                if (grabDataImg != null && !grabDataImg.isRecycled()) {
                    Message inter_msg = mInterHandler.obtainMessage(4);
                    inter_msg.what = 4;
                    Bundle data = new Bundle();
                    data.putParcelable("image", grabDataImg);
                    inter_msg.setData(data);
                    mInterHandler.sendMessage(inter_msg);
                } else {
                    Logger.addDebug("CalibrationProcess", " bitmap null or recyc");
                }
            } else {
                Logger.addDebug("CalibrationProcess", " mInterHandler null");
            }

        }
    };

    /**
     * Returns false when there is no camera or the process is stopped. While the camera is still
     * opening in INIT it retries by re-posting message 4 after 300 ms; once open it grabs a
     * bitmap.
     */
    public boolean CameraGrab() {
        Logger.addDebug("CalibrationProcess", " :CameraGrab ++");

        if ((mcCamera != null)
                && mCurrentState != State.STATE_STOP) {
            if (mcCamera.getCameraState() == MCCamera.Camera_State.OPENING) {

                if ((mCurrentState == State.STATE_INIT)
                        && (mInterHandler != null)) {
                    Logger.addDebug("CalibrationProcess",
                            " Handler_Camera_Process3 Thread in name :::"
                                    + Thread.currentThread().getName() + " id:::"
                                    + Thread.currentThread().getId());
                    Message inter_msg = mInterHandler
                            .obtainMessage(4);
                    inter_msg.what = 4;
                    mInterHandler.sendMessageDelayed(inter_msg, 300L);
                }
            } else {
                // Delivery arrives in onGrabImageProcess, which posts the next message 4.
                mcCamera.GrabBitmap(onGrabImageProcess);
            }
            return true;
        }
        return false;
    }

    /**
     * Pending UI events set by setFinish and setBackPreview, reported and cleared by
     * onSocketProcessFinish once a gain exchange ends.
     */
    private boolean isFinsishEvent = false;
    private boolean isBackEvent = false;

    /**
     * Receives DataManager replies on the main looper: 12 read done, 13 backlight write done, 11
     * gain write done, each with obj 0 for failure.
     */
    private final Handler mdcCallbackhandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {


            Logger.addDebug("CalibrationProcess", "MDC_CallbackHandler ::::::: msg.what = " + msg.what);

            if (msg.what == 12) {
                if ((int) msg.obj == 0) {

                    Logger.addDebug("CalibrationProcess", "Handler_PCLess_Read_Complet Handler_Connect_FAIL");
                    sendCalibrationFail();
                } else {

                    Logger.addDebug("CalibrationProcess", "Handler_PCLess_Read_Complet Handler_Connect_SUCCESS");
                    // Marks the read as confirmed, which lets the next CALIBRATION frame send the
                    // gain write.
                    if (isSendRequestData == 1)
                        isSendRequestData = 2;
                    isDataCommunicationg = false;
                    onSocketProcessFinish();
                }

            } else if (msg.what == 13) {
                // A successful backlight write is followed at once by the gain write, whose reply
                // arrives as message 11.
                if ((int) msg.obj == 0) {
                    Logger.addDebug("CalibrationProcess", "Handler_PCLess_Write_BackLight_Complet Handler_Connect_FAIL");
                    sendCalibrationFail();
                } else {
                    Logger.addDebug("CalibrationProcess", "Handler_PCLess_Write_BackLight_Complet Handler_Connect_SUCCESS");
                    dManager.sendWriteGain(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,false);
                }

            } else if (msg.what == 11) {
                if ((int) msg.obj == 0) {
                    Logger.addDebug("CalibrationProcess", "Handler_PCLess_Write_Complet Handler_Connect_FAIL");
                    sendCalibrationFail();
                } else {
                    Logger.addDebug("CalibrationProcess", " Handler_PCLess_Write_Complet Handler_Connect_SUCCESS");
                    // Value 2 means the final write sent by sendFinalCalibrationResultsWrite, or a
                    // write still in flight when the deltaE target was reached, so the run is
                    // finished.
                    if (isSendCalibrationData == 2) {
                        writeFinalData();
                    } else {
                        writeCompletAndRetryCheck();
                    }
                }

            } else {
                Logger.addDebug("CalibrationProcess", "Default 1");

            }
        }
    };

    /**
     * DataManager gets only this weak reference to the callback handler.
     */
    private final WeakReference<Handler> weakRefMCDCallbackHandler = new WeakReference<Handler>(mdcCallbackhandler);
    /**
     * Returns true when no finish or back event is pending. Otherwise it sends UI message 11 for
     * finish (or 10 for back, when only back is set), clears both flags and returns false.
     */
    private boolean onSocketProcessFinish() {
        Logger.addDebug("CalibrationProcess", " onSocketProcessFinish "+isFinsishEvent+ " "+isBackEvent);
        if (!isFinsishEvent && !isBackEvent) {
            return true;
        } else {
            // Finish takes priority when both flags are set.
            if (mHandlerUI != null) {
                Message lampmsg = mHandlerUI.get().obtainMessage(10);
                lampmsg.what = isFinsishEvent ? 11 : 10;
                mHandlerUI.get().sendMessage(lampmsg);
            }
            isFinsishEvent = false;
            isBackEvent = false;
            return false;
        }
    }

    /**
     * A failed gain read or write (message 12, 13 or 11 with obj 0) ends the run: the iteration's
     * read and write flags are cleared, a running calibration waits for Start again, and the UI gets
     * message 2 with obj 0 (Handler_Calibration_FAIL). A paused or stopped process keeps its state,
     * so onStart still restarts it.
     */
    private void sendCalibrationFail() {
        isSendRequestData = 0;
        isSendCalibrationData = 0;
        isDataCommunicationg = false;
        if (mCurrentState == State.STATE_CALIBRATION || mCurrentState == State.STATE_COMPLET) {
            setWorkState(State.STATE_READY_CALIBRATION);
        }
        if (mHandlerUI != null) {
            Message lampmsg = mHandlerUI.get().obtainMessage(2);
            lampmsg.what = 2;
            lampmsg.obj = 0;
            mHandlerUI.get().sendMessage(lampmsg);
        }
    }

    /**
     * Moves to CALIBRATION only if a READY_CALIBRATION frame found colour areas; the result tells
     * the caller whether it started.
     */
    public boolean calibrationStart() {
        Logger.addDebug("CalibrationProcess", "isReadyCalibration : "+isReadyCalibration);
        if(isReadyCalibration){
            setWorkState(State.STATE_CALIBRATION);
        }
        return isReadyCalibration;
    }

    /**
     * Notifies the UI with message 5 only on an actual change; direct assignments to mCurrentState
     * elsewhere send no message 5.
     */
    private void setWorkState(State state) {
        Logger.addDebug("CalibrationProcess", "setWorkState : ");
        if (mCurrentState == state) {
            return;
        }
        mCurrentState = state;
        if (mHandlerUI != null) {
            Message camera_open_stats = mHandlerUI.get().obtainMessage(5);
            camera_open_stats.what = 5;
            mHandlerUI.get().sendMessage(camera_open_stats);
        }
    }


    /**
     * handleMessage returns at once in PAUSE without calling CameraGrab, so the grab loop stops
     * until onStart resumes it.
     */
    public void onPause() {
        Logger.addDebug("CalibrationProcess", ":::onPause()::::::::");

        synchronized (mSync) {
            mCurrentState = State.STATE_PAUSE;

        }
    }

    /**
     * The state changes immediately, but the handler thread and camera are released on a separate
     * thread that waits for mSync, so this call does not block on frame processing.
     */
    public void onStop() {
        Logger.addDebug("CalibrationProcess", ":::onStop()::::::::");
        // isReStart is cleared before the thread starts, so only an onStart arriving after this
        // point triggers the restart.
        mCurrentState = State.STATE_STOP;
        isReStart = false;
        isReadyCalibration = false;
        isStopPress = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (mSync) {
                    // Cleared first so camera callbacks stop posting frames while the thread is
                    // quitting.
                    mInterHandler = null;
                    try {
                        try {
                            if (mHandlerThread != null) {
                                mHandlerThread.quitSafely();
                                mHandlerThread.join(5000L);
                            }
                        } catch (InterruptedException e) {
                            Logger.addDebug("CalibrationProcess",
                                    "MainProcess" + "Stop(), Thread stop timeout, " + e.getMessage());
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            // mcCamera stays non-null if Close reports failure, so a later onStart
                            // treats the camera as still open.
                            if (mcCamera != null) {
                                if (mcCamera.Close()) {
                                    mcCamera = null;
                                }
                            }
                            allReset();
                        } catch (Exception e) {
                            Logger.addDebug("CalibrationProcess",
                                    "MainProcess" + "Stop(), camera close exception, " + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            isStopPress = false;
                            // Runs on this teardown thread while still holding mSync; the
                            // reentrant lock lets onStart enter.
                            if (isReStart) {
                                onStart();
                            }
                        }
                    }
                }

            }
        }.start();
    }


    /**
     * Ends one iteration after a gain write. retryCnt counts completed writes. Example in normal
     * mode with getMaxIteration 3: writes one and two reset both counters so the next frame reads
     * again; after write three retryCnt 3 is not below 3, so it drops back to 2 and the final
     * write follows.
     */
    private void writeCompletAndRetryCheck() {
        Logger.addDebug("CalibrationProcess", "writeCompletAndRetryCheck ++ " + dManager.getCurrentStep());

        // DataManager receives the iteration number before the decision below.
        retryCnt++;
        dManager.setItrStep(retryCnt);


        Logger.addDebug("CalibrationProcess", "::: Complet " + dManager.isCalMode() + " , " + dManager.getMaxIteration() + " , " + retryCnt);
        isDataCommunicationg = false;

        // When a finish or back event was pending, both counters keep their values, so
        // handleMessage sends no further read or write.
        if(!onSocketProcessFinish()){
            Logger.addDebug("CalibrationProcess", "writeCompletAndRetryCheck ::::::: isPass ");
        }else if (!dManager.isCalMode() && dManager.getMaxIteration() > retryCnt) {
            Logger.addDebug("CalibrationProcess", "writeCompletAndRetryCheck ::::::: check 1 ");
            isSendCalibrationData = 0;
            isSendRequestData = 0;

        } else if (dManager.isCalMode() && 4 > retryCnt) {
            Logger.addDebug("CalibrationProcess", "writeCompletAndRetryCheck ::::::: check 2 ");
            isSendCalibrationData = 0;
            isSendRequestData = 0;

        } else {
            // The last increment is undone so retryCnt is the number of iterations actually used;
            // in cal mode that is 3 after four writes.
            retryCnt--;
            dManager.setItrStep(retryCnt);
            isSendCalibrationData = 2;
            mCurrentState = State.STATE_COMPLET;
            sendFinalCalibrationResultsWrite();
        }


    }

    /**
     * Sent when the final write succeeds. Setting the counter to 3 means later COMPLET frames
     * report COMPLETED rather than FINAL_COMPLETED, which needs both counters at 2.
     */
    private void writeFinalData() {

        Logger.addDebug("CalibrationProcess", "writeFinalData ++ " + dManager.getCurrentStep());
        // The UI message below carries the stored after-capture image and FINAL_COMPLETED
        // directly, independent of the frame loop.
        isSendCalibrationData = 3;
        mCurrentState = State.STATE_COMPLET;

        Logger.addDebug("CalibrationProcess", " writeCompletAndRetryCheck ::::::: STATE_COMPLET " + retryCnt);
        //send user interface message of process completion
        dManager.sendVMRNU(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,3);
        Message lampmsg = mHandlerUI.get().obtainMessage(2);
        lampmsg.what = 2;
        lampmsg.obj = 1;
        Bundle data = new Bundle();
        data.putParcelable("image", dManager.getAfterCapture());
        data.putInt("calibrationState", FINAL_COMPLETED);
        lampmsg.setData(data);
        mHandlerUI.get().sendMessage(lampmsg);
    }


    /**
     * Copies each grid cell's measured values into its Item and records them in the minimum-deltaE
     * item when they improve on it. Each colour-area array holds R, G, B, three gains truncated to
     * int, and deltaE at index 6.
     */
    private void sendPCLessGainWrite(ArrayList<float[]> colorAreas) {

        Logger.addDebug("CalibrationProcess", "  sendPCLessGainWrite ++ ");
        int mRow = dManager.getRow();
        int mColmn = dManager.getColumn();

        for (int row = 0; row < mRow; row++) {
            for (int clmn = 0; clmn < mColmn; clmn++) {
                int id = dManager.getIDToRowColmn(row, clmn);
                Item item = dManager.getItemToID(id);
                Item item_Min = dManager.getItemMinForCalibration(id);
                // A missing item ends only the current row's column loop; later rows are still
                // processed.
                if (item == null) {
                    break;
                }
                // In a grid of more than one cell the default item is left unchanged; with no
                // colour areas no item is updated.
                if ((((mRow * mColmn) > 1) && (dManager.getDefaultId() == item.getItemId())) || colorAreas == null) {
                    continue;
                }

                // Areas are stored row-major; with 3 columns, row 1 column 2 is index 2 + 3 * 1 =
                // 5.
                float colorAr[] = colorAreas.get((clmn + (mColmn * row)));

                item.setRED(colorAr[0]);
                item.setGREEN(colorAr[1]);
                item.setBLUE(colorAr[2]);
                item.setRGain((int) colorAr[3]);
                item.setGGain((int) colorAr[4]);
                item.setBGain((int) colorAr[5]);
                item.setDeltaE(colorAr[6]);
                // Keeps, per cell, the values from the iteration with the lowest deltaE so far;
                // sendFinalCalibrationResultsWrite writes these at the end.
                if (colorAr[6] < item_Min.getDeltaE()) {
                    item_Min.setRED(colorAr[0]);
                    item_Min.setGREEN(colorAr[1]);
                    item_Min.setBLUE(colorAr[2]);
                    item_Min.setRGain((int) colorAr[3]);
                    item_Min.setGGain((int) colorAr[4]);
                    item_Min.setBGain((int) colorAr[5]);
                    item_Min.setDeltaE(colorAr[6]);
                }

            }
        }
        SLog.addLogMonitoring("Communications", "Write result " + retryCnt, "", true);
        logCalibrationItems("Write result " + retryCnt,dManager.cloneArray(dManager.getItemArr()));
        // The first iteration writes backlight first; its reply (message 13) then triggers the
        // gain write. Later iterations write gains directly.
        if (retryCnt == 0) {
            dManager.sendWriteBackLight(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,false);
        } else {
            dManager.sendWriteGain(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,false);
        }
    }

    /**
     * The reply arrives as message 12, which moves isSendRequestData from 1 to 2.
     */
    private void sendPCLessGainRead() {
        SLog.addLogMonitoring("Communications", "Read result " + retryCnt, "", true);
        logCalibrationItems("Read result " + retryCnt,dManager.cloneArray(dManager.getItemArr()));
        Logger.addDebug("CalibrationProcess", " sendPCLessGainRead ++ ");
        dManager.sendReadGain(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,0);
    }

    /**
     * Replaces current item values with the stored minimum-deltaE results, then writes them; the
     * reply is message 11 with isSendCalibrationData at 2, which leads to writeFinalData.
     */
    private void sendFinalCalibrationResultsWrite() {
        SLog.addLogMonitoring("Communications", "Write final result ", "", true);
        logCalibrationItems("Write final result ",dManager.cloneArray(dManager.getItemArr()));
        // Must run before cloneArray below so the cloned list carries the best values.
        setFinalResultGain(dManager.getItemMinResultArr());
        dManager.sendWriteGain(dManager.cloneArray(dManager.getItemArr()),weakRefMCDCallbackHandler,false);
    }

    /**
     * Writes seven monitoring lines per item: colour, gains and deltaE, each tagged with the
     * item's connect IP.
     */
    private void logCalibrationItems(String header,ArrayList<Item> items){
        for(Item itm : items){
            SLog.addLogMonitoring("Communications", header + " getRED item " + itm.getItemId() + ":::" + itm.getRED(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " getGREEN item " + itm.getItemId() + ":::" + itm.getGREEN(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " getBLUE item " + itm.getItemId() + ":::" + itm.getBLUE(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " getRGain item " + itm.getItemId() + ":::" + itm.getRGain(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " getGGain item " + itm.getItemId() + ":::" + itm.getGGain(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " getBGain item " + itm.getItemId() + ":::" + itm.getBGain(), itm.getConnectIP(), true);
            SLog.addLogMonitoring("Communications", header + " deltaE item " + itm.getItemId() + ":::" + itm.getDeltaE(), itm.getConnectIP(), true);

        }
    }

    /**
     * For each non-default item, copies colour, gains and deltaE from the entry with the same id;
     * an item with no match keeps its values.
     */
    private void setFinalResultGain(ArrayList<Item> FinalGainR) {
        for (Item item : dManager.getItemArr()) {
            if (item.getItemId() == dManager.getDefaultId()) {
                continue;
            }
            for (Item itm : FinalGainR) {
                if (itm.getItemId() == item.getItemId()) {
                    item.setRED(itm.getRED());
                    item.setGREEN(itm.getGREEN());
                    item.setBLUE(itm.getBLUE());
                    item.setRGain(itm.getRGain());
                    item.setGGain(itm.getGGain());
                    item.setBGain(itm.getBGain());
                    item.setDeltaE(itm.getDeltaE());

                    break;
                }
            }

        }

    }

    /**
     * Returns a new bitmap rotated for the current display rotation and recycles the source, so
     * callers must use only the returned bitmap.
     */
    private Bitmap imagRotate(Bitmap src) {
        if (src == null || src.isRecycled())
            return null;

        Logger.addDebug("CalibrationProcess", " imagRotate ++ iR0 " + dManager.currentRotation);
        int w = src.getWidth();
        int h = src.getHeight();

        Matrix m = new Matrix();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The rotation is read fresh on each frame and stored in DataManager, where handleMessage
        // compares it with lastRotation.
        dManager.currentRotation = windowManager.getDefaultDisplay().getRotation();
        m.postRotate(ORIENTATIONS.get(dManager.currentRotation));

        Bitmap dst = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        // The source bitmap was parcelled from the grab callback; recycling it frees memory once
        // the rotated copy exists.
        src.recycle();
        Logger.addDebug("CalibrationProcess", " imagRotate -- " + dManager.currentRotation);

        return dst;
    }

    /**
     * Returns false only when every grid cell's deltaE is below getMaxE, which ends calibration
     * early; true means keep iterating. With no colour areas the count stays 0 and the result is
     * true.
     */
    private boolean isMaxDeltaECheck(ArrayList<float[]> colorAreas) {

        // In cal mode deltaE never ends the run early, so iterations run to the fixed count
        // checked in writeCompletAndRetryCheck.
        if(  dManager.isCalMode()){
            return true;
        }

        int passCnt = 0;
        for (int clmn = 0; clmn < dManager.getColumn(); clmn++) {
            for (int row = 0; row < dManager.getRow(); row++) {
                if (colorAreas != null) {
                    // Same row-major index as in sendPCLessGainWrite, visited column by column
                    // here.
                    float colorAr[] = colorAreas.get((clmn + (dManager.getColumn() * row)));
                    if (dManager.getMaxE() > colorAr[6]) {
                        passCnt++;
                    }
                }
            }
        }

        Logger.addDebug("CalibrationProcess", "isMaxDeltaECheck ::::::: passCnt " + passCnt + " totalCnt " + (dManager.getColumn() * dManager.getRow()));

        // Example: a 2x2 grid with four cells under the limit gives passCnt 4 >= 4, so the result
        // is false.
        if (passCnt >= (dManager.getColumn() * dManager.getRow())) {
            return false;
        }
        return true;
    }

    /**
     * Processes one frame per message 4 on the HandlerThread. It requests the next frame, rotates
     * and analyses this one by state, draws overlays, and sends UI message 3 with the image and a
     * calibrationState code. The return value is always false.
     */
    @Override
    public boolean handleMessage(Message msg) {

        Logger.addDebug("CalibrationProcess", "handleMessage :: ");
        // Returning before CameraGrab lets the frame loop die out while paused.
        if (mCurrentState == State.STATE_PAUSE) {
            return false;
        }
        int calibrationState = 0;
        ArrayList<float[]> colorAreas = null;
        // The next grab is requested before analysis so capture overlaps processing; an image-less
        // message 4 ends after this call.
        if (msg.what == 4 ) {
            synchronized (mSync) {

                if (mCurrentState != State.STATE_STOP) {
                    CameraGrab();
                }

                // While cameraPause is set frames are skipped, but grabbing continues.
                if (cameraPause) {
                    return false;
                }

                // getData yields an empty Bundle for image-less messages, so the image is null and
                // the frame is skipped.
                Bitmap srcimg = msg.getData().getParcelable("image");

                if (srcimg == null || srcimg.isRecycled()) {
                    Logger.addDebug("CalibrationProcess", " srcimg : null or recyc ");
                    return false;
                } else {
                    // The previous rotation is saved before imagRotate updates
                    // dManager.currentRotation, so the comparison below detects a turn made since
                    // the last frame.
                    int tempRotation = lastRotation;
                    srcimg = imagRotate(srcimg);
                    lastRotation = dManager.currentRotation;
                    Logger.addDebug("CalibrationProcess", " tempRotation = " + tempRotation + " lastRotation = " + lastRotation);
                    Size current_measure = new Size(srcimg.getWidth(), srcimg.getHeight());
                    Logger.addDebug("CalibrationProcess", " imgSize : W = " + current_measure.getWidth() + " H = " + current_measure.getHeight());
                    mCoreData.SetLocation(current_measure);
                    // Measurement reads this copy while overlays are drawn onto srcimg, so
                    // drawings never affect the colour values.
                    Bitmap disimg = srcimg.copy(srcimg.getConfig(), true);


                    if (disimg == null || disimg.isRecycled()) {
                        Logger.addDebug("CalibrationProcess", " disimg : null or recyc ");
                        return false;
                    } else {

                        // After a rotation the four vignetting matrices are rebuilt from this
                        // frame, and the frame is not analysed or sent to the UI.
                        if (tempRotation != lastRotation) {
                            mCoreData.vigMat = null;
                            mCoreData.vigMat2 = null;
                            mCoreData.vigMat3 = null;
                            mCoreData.vigMat4 = null;
                            mCoreData.SetVignetting(disimg, dManager.getModel_n());
                            return false;
                        } else {
                            Logger.addDebug("CalibrationProcess", " tempRotation == lastRotation ");
                            // INIT builds vignetting once and moves to READY; the next frame moves
                            // to ADJUST and sends UI message 7.
                            if (mCurrentState == State.STATE_INIT) {
                                Logger.addDebug("CalibrationProcess", " State.STATE_INIT" + mCurrentState);
                                mCoreData.SetVignetting(disimg, dManager.getModel_n());
                                setWorkState(State.STATE_READY);
                            }

                            // ADJUST repeats on each frame until Adjust succeeds; only then are
                            // colour areas read and the state becomes READY_CALIBRATION.
                            if (mCurrentState == State.STATE_ADJUST) {
                                Logger.addDebug("CalibrationProcess", " State.STATE_ADJUST" + mCurrentState);
                                mCoreData.VignettingOff(disimg, mcCamera);
                                if (mCoreData != null && mcCamera != null) {
                                    if (mCoreData.Adjust(disimg, mcCamera)) {
                                        mCoreData.Adjust2(mcCamera);
                                        colorAreas = mCoreData.getColorArea(disimg);
                                        if (colorAreas != null) {
                                            mCoreData.drawResultdE(srcimg, colorAreas);
                                        }

                                        setWorkState(State.STATE_READY_CALIBRATION);
                                    }
                                }
                            } else if (mCurrentState == State.STATE_READY_CALIBRATION) {
                                // Here the frame is only measured and displayed; whether areas
                                // were found decides whether calibrationStart may proceed.
                                Logger.addDebug("CalibrationProcess", " State.STATE_READY_CALIBRATION" + mCurrentState);
                                mCoreData.VignettingOff(disimg, mcCamera);
                                colorAreas = mCoreData.getColorArea(disimg);
                                if (colorAreas != null) {
                                    mCoreData.drawResultdE(srcimg, colorAreas);
                                }
                                if(colorAreas!= null){
                                    isReadyCalibration = true;
                                }else{
                                    isReadyCalibration = false;
                                }
                            } else if (mCurrentState == State.STATE_CALIBRATION) {
                                Logger.addDebug("CalibrationProcess", " State.STATE_CALIBRATION : "+mCurrentState+" retryCnt ="+retryCnt);
                                if(mCoreData != null) {
                                    mCoreData.VignettingOff(disimg, mcCamera);
                                    colorAreas = mCoreData.getColorArea(disimg);
                                    if (colorAreas != null && !isDataCommunicationg) {
                                        mCoreData.drawResultdE(srcimg, colorAreas);
                                    }
                                }
                                // Every cell within the deltaE limit: the run ends here without
                                // further gain exchange. The UI gets message 2 obj 1 unless a read
                                // or write is still outstanding; that reply, a message 11 with the
                                // counter at 2, then leads to writeFinalData.
                                if (!isMaxDeltaECheck(colorAreas)) {
                                    isSendCalibrationData = 2;
                                    mCurrentState = State.STATE_COMPLET;
                                    Logger.addDebug("CalibrationProcess", " handleMessage :: STATE_COMPLET");
                                    if (dManager.getBeforeCapture() == null) {
                                        dManager.setBeforeCapture(srcimg);
                                    }
                                    Logger.addDebug("CalibrationProcess", " setAfterCapture 1");
                                    dManager.setAfterCapture(srcimg);
                                    if (!isDataCommunicationg) {
                                        Logger.addDebug("CalibrationProcess", " handleMessage :: isDataCommunicationg ");
                                        Message lampmsg = mHandlerUI.get().obtainMessage(2);
                                        lampmsg.what = 2;
                                        lampmsg.obj = 1;
                                        mHandlerUI.get().sendMessage(lampmsg);
                                    }
                                    return false;
                                } else {
                                    // The read is sent once per iteration; the counter is 1 until
                                    // callback message 12 sets it to 2.
                                    if (isSendRequestData == 0) {
                                        isDataCommunicationg = true;
                                        sendPCLessGainRead();
                                        isSendRequestData = 1;
                                    }
                                    // The write needs a confirmed read, no write yet this
                                    // iteration, and measured areas; the frame with retryCnt 0
                                    // becomes the before image and feeds the backlight
                                    // calculation.
                                    if (isSendRequestData == 2 && isSendCalibrationData == 0 && colorAreas != null) {
                                        isSendCalibrationData = 1;
                                        if (retryCnt == 0) {
                                            dManager.setBeforeCapture(srcimg);
                                        }
                                        if (retryCnt == 0) {
                                            mCoreData.BacklightCalculation(colorAreas);
                                        }
                                        isDataCommunicationg = true;
                                        sendPCLessGainWrite(colorAreas);

                                    }

                                    // Each frame after a write is sent becomes the after image, so
                                    // it shows the latest gains.
                                    if (isSendCalibrationData > 0 && colorAreas != null) {
                                        Logger.addDebug("CalibrationProcess", " setAfterCapture 2");
                                        dManager.setAfterCapture(srcimg);
                                    }

                                }
                            } else if (mCurrentState == State.STATE_READY) {
                                Logger.addDebug("CalibrationProcess", " State.STATE_READY"+mCurrentState);
                                // Assigned directly, so no UI message 5 is sent for this change;
                                // message 7 is sent instead.
                                mCurrentState = State.STATE_ADJUST;
                                Message lampmsg = mHandlerUI.get().obtainMessage(7);
                                lampmsg.what = 7;
                                mHandlerUI.get().sendMessage(lampmsg);
                            } else if (mCurrentState == State.STATE_COMPLET) {
                                Logger.addDebug("CalibrationProcess", " State.STATE_COMPLET = "+mCurrentState);
                                if (mCoreData != null) {
                                    mCoreData.VignettingOff(disimg, mcCamera);
                                    colorAreas = mCoreData.getColorArea(disimg);
                                    if (colorAreas != null) {
                                        mCoreData.drawResultdE(srcimg, colorAreas);
                                    }
                                    Logger.addDebug("CalibrationProcess", " setAfterCapture 3");
                                    dManager.setAfterCapture(srcimg);
                                }
                                // Frames in COMPLET still refresh the after image, and the label
                                // below moves from COMPLETED to FINAL_COMPLETED only when both
                                // counters are 2.
                                if (!isDataCommunicationg) {
                                    Logger.addDebug("CalibrationProcess", "Handler_Calibration_Complet :: Handler_Calibration_SUCCESS "+1);

                                }
                            }

                            // A frame recycled during the steps above is not drawn or sent.
                            if (srcimg.isRecycled()) {
                                Logger.addDebug("CalibrationProcess", " srcimg null steps1");
                                return false;
                            }
                            mCoreData.DrawGuidLine(srcimg,colorAreas != null);
                            if (colorAreas != null) {
                                mCoreData.drawResultdE(srcimg, colorAreas);
                            } else {
                                isReadyCalibration = false;
                            }
                            // Luminance of the calibration rectangle is recomputed on every frame
                            // that reaches this point and stored in mCoreData.mCurrentBright.
                            CameraCalibration cameraCalibration = new CameraCalibration();
                            mCoreData.mCurrentBright = cameraCalibration.getLuminance(mCoreData.mBrightThreshold, srcimg, mCoreData.mCalibrationRect);
                            // Example: read confirmed (2) and no write yet (0) gives CALCULATING;
                            // a write sent (1) gives WRITE_GAIN; any other pair, such as a read
                            // still pending, gives READ_GAIN.
                            if (mCurrentState == State.STATE_CALIBRATION) {

                                if (isSendRequestData == 2 && isSendCalibrationData == 0) {
                                    Logger.addDebug("CalibrationProcess", " State.STATE_CALIBRATION 0");
                                    calibrationState = CALCULATING;
                                } else if (isSendRequestData == 2 && isSendCalibrationData == 1) {
                                    Logger.addDebug("CalibrationProcess", " State.STATE_CALIBRATION 1");
                                    calibrationState = WRITE_GAIN;
                                } else {
                                    Logger.addDebug("CalibrationProcess", " State.STATE_CALIBRATION 2");
                                    calibrationState = READ_GAIN;
                                }
                            } else if (mCurrentState == State.STATE_COMPLET) {
                                // Both counters at 2 give FINAL_COMPLETED; states other than
                                // CALIBRATION, COMPLET and READY_CALIBRATION report INITIALIZING.
                                Logger.addDebug("CalibrationProcess", " State.STATE_COMPLET 22");
                                if (isSendCalibrationData == 2 && isSendRequestData == 2) {
                                    calibrationState = FINAL_COMPLETED;
                                } else calibrationState = COMPLETED;
                            } else if (mCurrentState == State.STATE_READY_CALIBRATION) {
                                calibrationState = IDLE;
                            } else {
                                Logger.addDebug("CalibrationProcess", " State.STATE_READY_CALIBRATION 2");
                                calibrationState = INITIALIZING;
                            }
                            Logger.addDebug("CalibrationProcess", "handle : Handler_Camera_Capture : retryCnt = " + retryCnt + " calibrationState =" + calibrationState+" curState = "+mCurrentState);
                            // With retryCnt 3, the value a cal-mode run keeps after its last
                            // write, a FINAL_COMPLETED frame also replaces the after image.
                            if(retryCnt == 3 && calibrationState == FINAL_COMPLETED){
                                Logger.addDebug("CalibrationProcess", "srcimg update = " + retryCnt + " calibrationState =" + calibrationState);
                                dManager.setAfterCapture(srcimg);
                            }

                            // srcimg goes to the UI thread inside the Bundle; later frames create
                            // new bitmaps instead of reusing this one.
                            Message lampmsg = mHandlerUI.get().obtainMessage(3);
                            lampmsg.what = 3;
                            Bundle data = new Bundle();
                            data.putParcelable("image", srcimg);
                            data.putInt("calibrationState", calibrationState);
                            lampmsg.setData(data);
                            mHandlerUI.get().sendMessage(lampmsg);
                        }

                    }
                }
            }
        }
        return false;
    }




    /**
     * Copies each cell's measured values into its Item, including the default item and without
     * tracking minimum deltaE; a missing item ends that row's loop.
     */
    private void setResultGain(ArrayList<float[]> colorAreas) {
        Logger.addDebug("CalibrationProcess", "setResultGain ++++ ");
        int mRow = dManager.getRow();
        int mColmn = dManager.getColumn();
        for (int row = 0; row < mRow; row++) {
            for (int clmn = 0; clmn < mColmn; clmn++) {
                int id = dManager.getIDToRowColmn(row, clmn);
                Item item = dManager.getItemToID(id);
                if (item == null) {
                    break;
                }

                if (colorAreas != null) {
                    float colorAr[] = colorAreas.get((clmn + (mColmn * row)));
                    item.setRED(colorAr[0]);
                    item.setGREEN(colorAr[1]);
                    item.setBLUE(colorAr[2]);
                    item.setRGain((int) colorAr[3]);
                    item.setGGain((int) colorAr[4]);
                    item.setBGain((int) colorAr[5]);
                    item.setDeltaE(colorAr[6]);
                }
            }
        }
    }


    /**
     * Clears the iteration counters and cameraPause but keeps isReadyCalibration; onStop calls it
     * after closing the camera.
     */
    public void allReset() {
        isSendRequestData = 0;
        isSendCalibrationData = 0;
        retryCnt = 0;
        cameraPause = false;
    }

    /**
     * Lets callers know whether a gain read or write is awaiting its reply.
     */
    public boolean isDataCommunicationg() {
        return isDataCommunicationg;
    }

    /**
     * Same as allReset but also clears isReadyCalibration, so calibrationStart fails until a new
     * READY_CALIBRATION frame finds areas.
     */
    public void reset() {
        isSendRequestData = 0;
        isSendCalibrationData = 0;
        retryCnt = 0;
        cameraPause = false;
        isReadyCalibration = false;
    }


    /**
     * The back event is reported to the UI as message 10 by onSocketProcessFinish after the next
     * gain exchange ends.
     */
    public void setBackPreview(){
        isBackEvent = true;
    }

    /**
     * Must be called before the camera produces frames, since frame handling and state changes
     * send to this handler.
     */
    public void setCalibrationViewHandler(WeakReference<Handler> Calibrationhandler) {
        mHandlerUI = Calibrationhandler;


    }

    /**
     * The finish event is reported as message 11 after the next gain exchange, and wins over a
     * pending back event.
     */
    public void setFinish(){
        isFinsishEvent = true;
    }

}
