/*
 * Holds the calibration app's shared session state in one lazily created singleton, and drives the
 * control objects that send commands to the connected displays. Screens store settings through
 * plain setters: the tile matrix and its Item lists, connection address, targets, step number, and
 * weak references to views and handlers. The command methods (sendShowID, sendWriteGain and the
 * like) each create one control on first use, configure it with the given items and reply handler,
 * and start it. sendStopControl stops and drops those controls, so the next command builds fresh
 * ones. currentStep picks which registered view sendViewResume and sendViewPause reach, and
 * onDestroy pauses views, stops controls, drops references and clears the singleton.
 */
package vd.samsung.mobilecalibration.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vd.samsung.mobilecalibration.dialog.DialogInputPin;
import vd.samsung.mobilecalibration.mdc.AutoSetIDControl;
import vd.samsung.mobilecalibration.mdc.BackLightDataControl;
import vd.samsung.mobilecalibration.mdc.DeviceInfoControl;
import vd.samsung.mobilecalibration.mdc.DisplayIDOfMonitorControl;
import vd.samsung.mobilecalibration.mdc.PatternDisplayControl;
import vd.samsung.mobilecalibration.mdc.ReadDataControl;
import vd.samsung.mobilecalibration.mdc.SendCmdControl;
import vd.samsung.mobilecalibration.mdc.VMRNUDataControl;
import vd.samsung.mobilecalibration.mdc.WriteDataControl;
import vd.samsung.mobilecalibration.util.Logger;

/**
 *:::::::::::::::::::: 스마트폰 IN - SET ::::::::::::::::::::::::::
 - ITEM 에 연결 유무 및 설치모드 상태등 변경해주는 부분
 - ITEM 에 미세조정 세팅 값 (LED, COLOR START, GAIN)
 - ITEM 에 uniformity 정보 값
 - ITEM 에 min_de 최대휘도(?), white pattern
 */
public class DataManager implements Handler.Callback {
    /**
     * The single shared object. It is null until the first getInstance call and is set back to
     * null by onDestroy, so the next getInstance builds a fresh manager with the default 2 x 2
     * item list.
     */
    private static DataManager instance = null;
    private static final String CLASSNAME = "DataManager";

    /**
     * The LCD device the calibration screens work on; set by the screen that opens them.
     */
    public static LCDDevice connectionDeviceInfo = new LCDDevice();

    /**
     * Views registered by the step screens, held weakly so this long-lived singleton does not keep
     * them reachable; get() can return null once a view is collected, and onDestroy drops the
     * references themselves.
     */
    private WeakReference<ViewFlipperInterface> connectionViewInterface, typeViewInterface, calibrationViewInterface, matrixViewInterface, displaySyncInterface, picturesettingViewInterface;
    /**
     * Receives OnChanged(0) from handleMessage for message code 6; it is public, so callers can
     * assign it directly as well as through setBaseActivityHandler.
     */
    public WeakReference<SocketControl.OnChangeSocketConnectStatusListener> mBaseActivityHandler;
    /**
     * Receives the messages with codes 0, 2 and 7 that handleMessage forwards.
     */
    public WeakReference<Handler.Callback> mCalibrationActivityHandler;
    private WeakReference<Handler> layoutMainBottomBtnEnabled;
    private WeakReference<Handler> layoutFullScreen;
    /**
     * Held strongly, unlike the other view listeners; at step 0, resume and pause calls go to it,
     * and saveCheckConnectInfo asks it to save.
     */
    private ViewFlipperConnectSettingsInterface connectSettingsInterface;
    /**
     * Control objects for the displays, each created on first use by its send method and reused
     * for later calls until sendStopControl clears it.
     */
    private DisplayIDOfMonitorControl displayControl;
    private DeviceInfoControl deviceInfoControl;
    private PatternDisplayControl patternDisplayControl;
    private ReadDataControl readDataControl;
    private WriteDataControl writeDataControl;
    private BackLightDataControl backLightDataControl;
    private SendCmdControl sendCmdControl;
    private AutoSetIDControl autoSetIDControl;
    private VMRNUDataControl VMRNUControl;
    private WeakReference<Handler> layoutMainBottomHandler;
    private WeakReference<Handler> displaySyncNextHandler;
    //캡쳐
    private Bitmap beforeCapture;
    /**
     * Capture bitmaps are kept by reference only; reset() drops all three.
     */
    private Bitmap afterCapture;
    private Bitmap minDECapture;

    //SocketControl
    public SocketControlPCLess sPcControl;

    //properties TV 정보 값
    public int configOrientation = 0;
    /**
     * Public list that socketAllReset disconnects along with the other lists; nothing else in this
     * class reads or writes it.
     */
    public ArrayList<Item> itemFirstArr = null;

    //시작 단계 관련
    private int currentStep = 0; //connectinSettings = 0/BASIC = 1/type = 2/matrix = 3/picturesetting = 4/calibration = 5
    private int itrStep = 0;  //측정 보정 몇번 째인가 카운트, 0 이면 최초 1 회시작 (알고리즘 전용)
    public boolean isDev = false; // 개발자 모드 여부

    //IP Connect 관련
    private String connectIP;
    private int connectPort = 0;
    private String masterIP;

    //wallType
    private int wallType = 0; //세로모드 = 0, 가로모드 = 1
    //매트릭스
    private int mRow = 2;
    /**
     * Matrix size; addItemArr builds mRow * mColumn items, so with the defaults it creates 4.
     * setRow and setColumn change only these numbers, not itemArr.
     */
    private int mColumn = 2;
    /**
     * Both stay -1 until set; getStartId logs mStartId and returns it unchanged.
     */
    private int mDefaultId = -1;
    private int mStartId = -1;
    public int currentRotation = 0; //initRotation
    //목표 값 설정
    private int pLuminence = 500; //휘도
    /**
     * Calibration targets: getLuminence and getColorTemperature return the defaults 500 and 10000,
     * since no setter for them exists here; among these values only pMaxE can be changed, through
     * setMaxE.
     */
    private int pColorTemperature = 10000; //색온도
    private double pColorTemperatureX = 0.2807;
    private double pColorTemperatureY = 0.2883;
    private double pMaxE = 0.5 ; //오차범위
    private int pMaxIteration = 5; //기본 보정 반복 횟수
    private boolean isCalMode = true; //보정 상태
    /**
     * Set once by getModel from Build.MODEL during construction; setRegionModel can later override
     * regionModel but not this value.
     */
    private int model_n = 0;
    private boolean isRotated = false;
    /**
     * Main tile list, replaced wholesale by addItemArr and setItemArr and searched by the id and
     * row/column lookups below.
     */
    private ArrayList<Item> itemArr = new ArrayList<>();
    /**
     * This list object is never replaced: setItemMinResultArr clears and refills it, so a
     * reference obtained from getItemMinResultArr always shows the latest contents.
     */
    private ArrayList<Item> itemMinResultArr = new ArrayList<>();
    //연결 Input 값 좌표 않들어가 있는 정보 ip, port, setid so on
    private ArrayList<Item> itemTempArr = null;
    //ID 적용시 임시저장 변수 (Apply 눌렀을 시 이 값이 itemArr 로 치환됨., id 에 변경이 들어갔을 시 !currentStartingId 과 다르면 들어감.)
    private ArrayList<Item> itemApplyTempArr = null;
    //최초 저장시 스탠드 아이디 위치 및 설정용
    private ArrayList copyItemIDArr = null;
    /**
     * The dialog flags and dialog type are only stored here for the screens to read back; nothing
     * in this class acts on them.
     */
    private boolean showMatrixDialog = false;
    private boolean showStandardIdDialog = false;
    private String matrixDialogType = "";
    //지금까지 실행했던 시작 ID 저장
    private int currentStartingId = 1;
    //매트릭스 임시 저장 값 (더블 클라이시시 값 맞게 세팅하기 위함)
    private int tempHorizontal = 1;
    private int tempVertical = 1;
    //PW 입력 관련
    private DialogInputPin dialogInputPin;

    //(플립 관련 2캔버스 풀스크린 전환 설정 및 값이 들어갈 부분 타입 선정시 전체모드 일때는 2캔버스 이기에 TRUE 만약 10X10 같은 매트릭스 같은 것일 시 FALSE인 부분
    private boolean isUIMode = false;
    private boolean isFullScreenEnabled = false;

    // T/T
    private int mTotalRow = 2;
    private int mTotalColumn = 2;

    /**
     * Null until setItemTotalArr is called; resetLFDData reads it without a null check.
     */
    private ArrayList<Item> itemTotalArr = null;
    //매트릭스 임시 저장 (전체 모드 -> 매트릭스 일때 예외)
    private ArrayList<Item> matrixItemTempArr = null;
    private boolean isAllConnect = false;
    private int selectId = 0;

    /**
     * Set through setManualCompleted and cleared by reset().
     */
    private boolean manualCompleted = false;
    private int regionModel = 0;

    /**
     * Starts true; only setFirstInit changes it.
     */
    private boolean firstInit = true;
    private boolean isSync = false;
    private boolean isAutoSetMode = false;           // auto set id 경우. fullscreen 버튼 참조

    //Display Sync Next 관련
    private int displaySyncNextId = 0;
    /**
     * Stored together with displaySyncNextId for the screens to read; no logic here uses either
     * value.
     */
    private boolean displaySyncNextGuideEnabled = true;

    //PatternWhite
    private boolean isPatternOn = false;

    /**
     * Context from the first getInstance call, or from a later setContext call; getNetworkType
     * uses it to reach the connectivity service.
     */
    private Context mContext;
    /**
     * Private, so getInstance is the only way to create the manager; it builds the default item
     * list and reads the device model once.
     */
    private DataManager(Context context)
    {
        this.mContext = context;
        addItemArr();
        getModel();
    }


    /**
     * After the first call, the existing manager is returned and the context argument is ignored;
     * only the first context is stored.
     */
    public static DataManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DataManager(context);
        }
        return instance;
    }

    /**
     * Views are paused before the controls are stopped and before the interface references are
     * cleared, because sendAllViewPause needs those references to reach them. Clearing instance
     * makes the next getInstance start from the defaults.
     */
    public void onDestroy() {
        sendAllViewPause();
        sendStopControl();
        mCalibrationActivityHandler = null;
        displaySyncNextHandler = null;
        layoutMainBottomBtnEnabled = null;
        layoutMainBottomHandler = null;
        layoutFullScreen = null;
        mBaseActivityHandler = null;
        displaySyncInterface = null;
        calibrationViewInterface = null;
        typeViewInterface = null;
        matrixViewInterface = null;
        picturesettingViewInterface = null;
        connectionViewInterface = null;
        instance = null;
    }

    /**
     * Stops the controls first, then destroys the manager's own socket and each item's socket in
     * five lists, marking every item disconnected. When the same Item object sits in several
     * lists, the first pass sets its socket to null, so onDestroy runs once for that socket.
     */
    public void socketAllReset() {
        Logger.addDebug(CLASSNAME, "socketAllReset ++ ");
        sendStopControl();
        if(sPcControl != null){
            sPcControl.onDestroy();
            sPcControl = null;
        }
        if (itemArr != null) {
            for (Item item : itemArr) {
                item.setConnected(false);
                if (item.getsPcControl() != null) {
                    item.getsPcControl().onDestroy();
                    item.setsPcControl(null);
                }
            }
        }
        if (itemFirstArr != null) {
            for (Item item : itemFirstArr) {
                item.setConnected(false);
                if (item.getsPcControl() != null) {
                    item.getsPcControl().onDestroy();
                    item.setsPcControl(null);
                }
            }
        }
        if (itemTotalArr != null) {
            for (Item item : itemTotalArr) {
                item.setConnected(false);
                if (item.getsPcControl() != null) {
                    item.getsPcControl().onDestroy();
                    item.setsPcControl(null);
                }
            }
        }
        if (itemTempArr != null) {
            for (Item item : itemTempArr) {
                item.setConnected(false);
                if (item.getsPcControl() != null) {
                    item.getsPcControl().onDestroy();
                    item.setsPcControl(null);
                }
            }
        }
        if (itemMinResultArr != null) {
            for (Item item : itemMinResultArr) {
                item.setConnected(false);
                if (item.getsPcControl() != null) {
                    item.getsPcControl().onDestroy();
                    item.setsPcControl(null);
                }
            }
        }
    }

    //Row X Col
    public void addItemArr()
    {
        // Builds a new list instead of clearing itemArr, so callers holding the old list keep
        // their items. Item i is created from its loop index, 0 to mRow * mColumn - 1; a size of
        // zero gives an empty list.
        ArrayList<Item> tempItemArr = new ArrayList<>();
        for(int i = 0; i < ( mRow * mColumn ); i++)
        {
            Item item = new Item(i);
            tempItemArr.add(item);
        }
        itemArr = tempItemArr;
    }

    // Maps the first 7 characters of Build.MODEL to a model number (-1 for unknown models)
    // and the first 8 characters to a region model.
    private void getModel() {
        String model = Build.MODEL;
        if (model != null) {
            int len = model.length();
            String namespace;
            int model_num = 0;
            // Names shorter than 7 characters are compared whole; they match none of the
            // 7-character prefixes and give -1.
            if (len >= 7) {
                namespace = model.substring(0, 7);
            } else {
                namespace = model.substring(0, len);
            }
            // Example: "SM-G950U1" gives the prefix "SM-G950", so model_n becomes 3, and its
            // 8-character prefix "SM-G950U" then sets regionModel to 1.
            if (namespace.equals("SM-G930")) {
                model_num = 1;              // Galaxy S7
            } else if (namespace.equals("SM-G935")) {
                model_num = 2;              // Galaxy S7 EDGE
            } else if (namespace.equals("SM-G950")) {
                model_num = 3;              // Galaxy S8
            } else if (namespace.equals("SM-G955")) {
                model_num = 4;              // Galaxy S8+
            } else if (namespace.equals("SM-G960")) {   // Galaxy S9
                model_num = 5;
            } else if (namespace.equals("SM-G965")) {   // Galaxy S9+
                model_num = 6;
            } else if (namespace.equals("SM-N950")) {   // Galaxy Note8
                model_num = 7;
            } else if (namespace.equals("SM-N960")) {   // Galaxy Note9
                model_num = 8;
            } else if (namespace.equals("SM-G970") || namespace.equals("SM-G973")) {    // Galaxy S10e, S10
                model_num = 9;
            } else if (namespace.equals("SM-G980") || namespace.equals("SM-G981") ||
                    namespace.equals("SM-G988") || namespace.equals("SM-S901") ||
                    namespace.equals("SM-S908")) {    // Galaxy S20 series / Galaxy S22 series
                // This group maps to 0, the same value the field starts with.
                model_num = 0;
            } else {
                model_num = -1;
            }
            model_n = model_num;

            // For names shorter than 8 characters, regionModel keeps its current value, which is 0
            // unless setRegionModel changed it.
            if(len >= 8){
                String namespace2;
                namespace2 = model.substring(0, 8);
                if (namespace2.equals("SM-G950U")) {
                    regionModel = 1;              // Galaxy S8 USA
                } else {
                    regionModel = 0;
                }
            }

        }
    }

    /**
     * Stops the controls that exist, then nulls all nine references, so the send methods
     * afterwards create new controls.
     */
    public void sendStopControl() {
        if(displayControl != null) displayControl.stop();
        if(deviceInfoControl != null) deviceInfoControl.stop();
        if(patternDisplayControl != null) patternDisplayControl.stop();
        if(readDataControl != null) readDataControl.stop();
        if(writeDataControl != null) writeDataControl.stop();
        if(backLightDataControl != null) backLightDataControl.stop();
        if(sendCmdControl != null) sendCmdControl.stop();
        if(VMRNUControl != null) VMRNUControl.stop();
        displayControl = null;
        deviceInfoControl = null;
        patternDisplayControl = null;
        readDataControl = null;
        writeDataControl = null;
        backLightDataControl = null;
        sendCmdControl = null;
        autoSetIDControl = null;
        VMRNUControl = null;
    }

    /**
     * Reuses one DeviceInfoControl across calls. The handler passed here reaches the control only
     * when it is first created, so later calls keep the first handler.
     */
    public void sendSocketPCLessConnect(ArrayList<Item> items, WeakReference<Handler> mBaseActivityHandler) {
        Logger.addDebug(CLASSNAME, ">>>> sendSocketPCLessConnect <<<");
        if(deviceInfoControl == null) deviceInfoControl = new DeviceInfoControl(mBaseActivityHandler, instance);
        deviceInfoControl.setConnectItems(items);
        deviceInfoControl.start();
    }

    /**
     * While the control reports that it is showing, the call does nothing, so items passed in the
     * meantime are ignored.
     */
    public void sendShowID(ArrayList<Item> items)
    {
        if(displayControl == null) displayControl = new DisplayIDOfMonitorControl(instance);
        Logger.addDebug(CLASSNAME, ">>>> sendShowID <<< " + displayControl.isShowing());
        if(!displayControl.isShowing()) {
            displayControl.setConnectItems(items);
            displayControl.start();
        }

    }

    /**
     * Has no effect until sendShowID has created the control; the listener is set before end() so
     * that end() runs with this handler as its listener.
     */
    public void sendEndID(WeakReference<Handler> mBaseActivityHandler){
        Logger.addDebug(CLASSNAME, ">>>> sendEndID <<<");
        if(displayControl != null) {
            displayControl.setListener(mBaseActivityHandler);
            displayControl.end();
        }
    }


    /**
     * White and off share one PatternDisplayControl and differ only in the mode passed to setInit,
     * 0 here and 1 in sendPatternOff; each call reconfigures the control before starting it again.
     */
    public void sendPatternWhite(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler)
    {
        Logger.addDebug(CLASSNAME, ">>>> sendPatternWhite <<<");
        if(patternDisplayControl == null) patternDisplayControl = new PatternDisplayControl(instance);
        patternDisplayControl.setInit(mCalibrationActivityHandler, items, 0);
        patternDisplayControl.start();
    }

    public void sendPatternOff(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler)
    {
        Logger.addDebug(CLASSNAME, ">>>> sendPatternOff <<<");
        if(patternDisplayControl == null) patternDisplayControl = new PatternDisplayControl(instance);
        patternDisplayControl.setInit(mCalibrationActivityHandler, items, 1);
        patternDisplayControl.start();
    }

    /**
     * Both overloads reconfigure the same ReadDataControl; the second passes an extra mode to
     * setInit.
     */
    public void sendReadGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, int type)
    {
        if(readDataControl == null) readDataControl = new ReadDataControl(instance);
        readDataControl.setInit(mCalibrationActivityHandler, items, type);
        readDataControl.start();
    }

    public void sendReadGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, int type, int mode)
    {
        if(readDataControl == null) readDataControl = new ReadDataControl(instance);
        readDataControl.setInit(mCalibrationActivityHandler, items, type, mode);
        readDataControl.start();
    }

    /**
     * The write overloads share one WriteDataControl. This one passes isCompleted through, and the
     * four-argument form passes false. The three-argument form leaves out the position, and
     * sendWriteManualGain adds an extra false before isCompleted, which selects a different
     * setInit.
     */
    public void sendWriteGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting, int adjustItemPosition, boolean isCompleted)
    {
        if(writeDataControl == null) writeDataControl = new WriteDataControl(instance);
        writeDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, adjustItemPosition, isCompleted);
        writeDataControl.start();
    }

    public void sendWriteGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting, int adjustItemPosition)
    {
        if(writeDataControl == null) writeDataControl = new WriteDataControl(instance);
        writeDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, adjustItemPosition, false);
        writeDataControl.start();
    }

    public void sendWriteManualGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting, int adjustItemPosition, boolean isCompleted)
    {
        if(writeDataControl == null) writeDataControl = new WriteDataControl(instance);
        writeDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, adjustItemPosition, false, isCompleted);
        writeDataControl.start();
    }

    public void sendWriteGain(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting)
    {
        if(writeDataControl == null) writeDataControl = new WriteDataControl(instance);
        writeDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, false);
        writeDataControl.start();
    }

    /**
     * The backlight overloads work on one shared BackLightDataControl; the shorter forms drop
     * isCompleted, then also the position.
     */
    public void sendWriteBackLight(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting, int adjustItemPosition, boolean isCompleted)
    {
        if(backLightDataControl == null) backLightDataControl = new BackLightDataControl(instance);
        backLightDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, adjustItemPosition, isCompleted);
        backLightDataControl.start();
    }

    public void sendWriteBackLight(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting, int adjustItemPosition)
    {
        if(backLightDataControl == null) backLightDataControl = new BackLightDataControl(instance);
        backLightDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting, adjustItemPosition);
        backLightDataControl.start();
    }

    public void sendWriteBackLight(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, boolean isTargetSetting)
    {
        if(backLightDataControl == null) backLightDataControl = new BackLightDataControl(instance);
        backLightDataControl.setInit(mCalibrationActivityHandler, items, isTargetSetting);
        backLightDataControl.start();
    }

    /**
     * The handler, command and value are set on every call, so each call replaces the previous
     * command on the shared SendCmdControl before starting it.
     */
    public void sendCmd(ArrayList<Item> items, WeakReference<Handler> handler, byte command, int value)
    {
        if(sendCmdControl == null) sendCmdControl = new SendCmdControl(instance);
        sendCmdControl.setInit(handler, items, command, value);
        sendCmdControl.start();
    }

    /**
     * Reuses one AutoSetIDControl and gives it the items together with the reply handler.
     */
    public void sendAutoSetID(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler) {
        if(autoSetIDControl == null) autoSetIDControl = new AutoSetIDControl(instance);
        autoSetIDControl.setConnectItems(items, mCalibrationActivityHandler);
        autoSetIDControl.start();
    }

    /**
     * The id argument goes to setInit along with the items and handler.
     */
    public void sendVMRNU(ArrayList<Item> items, WeakReference<Handler> mCalibrationActivityHandler, int id)
    {
        if(VMRNUControl == null) VMRNUControl = new VMRNUDataControl(instance);
        VMRNUControl.setInit(mCalibrationActivityHandler, items, id);
        VMRNUControl.start();
    }

    /**
     * Routes messages by their what code: 0, 2 and 7 go to the calibration callback, 6 calls
     * OnChanged(0) on the base listener when one is set, and every other code is only logged. It
     * always returns false, which under Handler.Callback lets the Handler's own handleMessage run
     * as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Logger.addDebug(CLASSNAME, "handleMessage  ::::::::: + " + msg.what);
        switch (msg.what) {
            case 0:
            case 2:
            case 7:
                mCalibrationActivityHandler.get().handleMessage(msg);
                break;
            case 6:
                if(mBaseActivityHandler != null) {
                    mBaseActivityHandler.get().OnChanged(0);
                }
                break;
            default:
                break;
        }
        return false;
    }

    public int getStartId()
    {
        Logger.addDebug(CLASSNAME, ">>>> getStartId = " + mStartId);
        return mStartId;
    }


    public void setStartId(int listenerStartId)
    {
        Logger.addDebug(CLASSNAME, ">>>> setStartId = " + listenerStartId);
        mStartId = listenerStartId;
    }

    /**
     * Resumes only the view that belongs to currentStep: 0 connect settings, 1 display sync, 2
     * type, 3 matrix, 4 picture setting, 5 calibration. For example, with currentStep 3 only the
     * matrix view's viewResume runs.
     */
    public void sendViewResume()
    {
        Logger.addDebug(CLASSNAME, ":::::::::::sendViewResume start::::::::::::" + "  " + currentStep);
        if(typeViewInterface != null && currentStep == 2) typeViewInterface.get().viewResume();
        if(matrixViewInterface != null && currentStep == 3) matrixViewInterface.get().viewResume();
        if(picturesettingViewInterface != null && currentStep == 4) picturesettingViewInterface.get().viewResume();
        if(calibrationViewInterface != null) {
            if(currentStep == 5) calibrationViewInterface.get().viewResume();
        }
        if(connectSettingsInterface != null && currentStep == 0) connectSettingsInterface.viewResume();
        if(displaySyncInterface != null && displaySyncInterface.get() != null){
            if(currentStep == 1) {
                Logger.addDebug(CLASSNAME, ":::::::::::displaySyncInterface ++ " + 1);
                displaySyncInterface.get().viewResume();
            }
        }
        Logger.addDebug(CLASSNAME, ":::::::::::sendViewResume Finish ::::::::::::");
    }
    /**
     * Unlike sendViewPause, ignores currentStep and pauses every registered view whose weak
     * reference still holds it; onDestroy relies on this.
     */
    public void sendAllViewPause() {
        Logger.addDebug(CLASSNAME, ":::::::::::sendAllViewPause start::::::::::::");
        if(typeViewInterface != null && typeViewInterface.get() != null) typeViewInterface.get().viewPause();
        if(matrixViewInterface != null && matrixViewInterface.get() != null) matrixViewInterface.get().viewPause();
        if(picturesettingViewInterface != null && picturesettingViewInterface.get() != null) picturesettingViewInterface.get().viewPause();
        if(calibrationViewInterface != null && calibrationViewInterface.get() != null) {
            calibrationViewInterface.get().viewPause();
        }
        if(connectSettingsInterface != null) connectSettingsInterface.viewPause();
        if(displaySyncInterface != null && displaySyncInterface.get() != null) {
            displaySyncInterface.get().viewPause();
        }
        Logger.addDebug(CLASSNAME, ":::::::::::sendAllViewPause Finish ::::::::::::");
    }

    /**
     * Pauses only the current step's view; at step 0 both the connection view and the
     * connect-settings interface are paused.
     */
    public void sendViewPause()
    {
        Logger.addDebug(CLASSNAME, ":::::::::::sendViewPause start::::::::::::");
        if(connectionViewInterface != null && currentStep == 0) connectionViewInterface.get().viewPause();
        if(typeViewInterface != null && currentStep == 2) typeViewInterface.get().viewPause();
        if(matrixViewInterface != null && currentStep == 3) matrixViewInterface.get().viewPause();
        if(picturesettingViewInterface != null && currentStep == 4) picturesettingViewInterface.get().viewPause();
        if(calibrationViewInterface != null && calibrationViewInterface.get() != null) {
            if(currentStep == 5) calibrationViewInterface.get().viewPause();
        }
        if(connectSettingsInterface != null && currentStep == 0) connectSettingsInterface.viewPause();
        if(displaySyncInterface != null && displaySyncInterface.get() != null){
            if(currentStep == 1) displaySyncInterface.get().viewPause();
        }
        Logger.addDebug(CLASSNAME, ":::::::::::sendViewPause Finsih::::::::::::");
    }

    //기본 설정 검사 및 설정후 dataManager 저장 까지
    public boolean saveCheckConnectInfo()
    {
        // False (nothing saved) while no connect-settings interface is set; nothing in this class
        // assigns it.
        return connectSettingsInterface != null && connectSettingsInterface.saveConnectInfo();
    }

    /**
     * Copies the references into a new list, so adding to or removing from arrList later does not
     * change itemArr, while the Item objects themselves stay shared.
     */
    public void setItemArr(ArrayList<Item> arrList)
    {
        itemArr = new ArrayList<>();
        itemArr.addAll(arrList);
    }

    /**
     * Passing the list this manager already holds leaves it empty, because clear runs before
     * addAll reads the source.
     */
    public void setItemMinResultArr(ArrayList<Item> arrList) {
        itemMinResultArr.clear();
        itemMinResultArr.addAll(arrList);
    }

    public void setAfterCapture(Bitmap bitmap){
        Logger.addDebug(CLASSNAME, "setAfterCapture ++ ");
       afterCapture = bitmap;
    }

    /**
     * Linear search of itemArr by item id. item is reset to null after each miss, so the result is
     * null when no id matches, and the first match wins when ids repeat.
     */
    public Item getItemID(int id)
    {
        Item item = null;
        for(int i = 0; i < itemArr.size(); i++)
        {
            item = itemArr.get(i);
            if(item.getItemId() == id) break;
            item = null;
        }
        return item;
    }

    /**
     * Performs the same search over itemArr as getItemID.
     */
    public Item getItemToID(int itemID) {
        Item item = null;
        for (int i = 0; i < itemArr.size(); i++) {
            item = itemArr.get(i);
            if (item.getItemId() == itemID) break;
            item = null;
        }
        return item;
    }

    /**
     * Performs the same search over the list filled by setItemMinResultArr.
     */
    public Item getItemMinForCalibration(int id) {
        Item item = null;
        for (int i = 0; i < itemMinResultArr.size(); i++) {
            item = itemMinResultArr.get(i);
            if (item.getItemId() == id) break;
            item = null;
        }
        return item;
    }

    /**
     * Searches the given list, not itemArr, for the first item whose row and column both match;
     * returns null when none does or when the list is empty.
     */
    public Item getItemRowColmn(int row, int col, ArrayList<Item> arrayList)
    {
        Item item = null;
        for(int i = 0; i < arrayList.size(); i++)
        {
            item = arrayList.get(i);
            if(row == item.getRow() && col == item.getColumn() )
            {
                break;
            }
            item = null;
        }
        return item;
    }

    /**
     * Returns 0 when no item in itemArr sits at row and col, which is the same value an item with
     * id 0 would give.
     */
    public int getIDToRowColmn(int row, int col)
    {
        int id = 0;
        for(int i = 0; i < itemArr.size(); i++)
        {
            Item item = itemArr.get(i);
            if(row == item.getRow() && col == item.getColumn() )
            {
                id = item.getItemId();
                break;
            }

        }
        return id;
    }

    public ArrayList<Item> getItemTotalArr() {
        return itemTotalArr;
    }
    // T/T
    public void setItemTotalArr(ArrayList<Item> arr)
    {
        Logger.addDebug(CLASSNAME, "setItemTotalArr === ");
        itemTotalArr = arr;
    }

    public ArrayList<Item> getMatrixItemTempArr() {
        return matrixItemTempArr;
    }

    public void setMatrixItemTempArr(ArrayList<Item> arr)
    {
        Logger.addDebug(CLASSNAME, "setMatrixItemTempArr  :: ");
        matrixItemTempArr = arr;
    }

    //clone list
    public ArrayList<Item> cloneArray(ArrayList<Item> list) {
        // Each item is copied through Item.clone; an item whose clone throws is logged and left
        // out, so the result can be shorter than the input. The returned list object is separate
        // from the input list.
        ArrayList<Item> clone = new ArrayList<>();
        for(Item item:list){
            try {
                clone.add(item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clone;
    }

    /**
     * Adds every byte after index 0 as an unsigned value and keeps the low 8 bits. Example: {5,
     * 17, -1, 1} gives 17 + 255 + 1 = 273, and 273 & 0xFF = 17. The first byte never counts, so a
     * one-byte array gives 0.
     */
    public byte getChecksum(byte[] arr) {
        int sum = 0;
        for (int i = 1; i < arr.length; i++) {
            sum += arr[i] & 0xFF;
        }
        return (byte)(sum & 0xFF);
    }

    public boolean isAutoSetMode() {
        Logger.addDebug(CLASSNAME, "dManager.isAutoSetMode() : " + isAutoSetMode);
        return isAutoSetMode;
    }

    public Item getItemCheckID(ArrayList<Item> arrayList, int itemID)
    {
        Item item = null;
        for(int i = 0; i < arrayList.size(); i++)
        {
            item = arrayList.get(i);
            if(item.getItemId() == itemID) break;
            item = null;
        }
        return item;
    }

    public void setCopyItemIDArr(ArrayList copyArr) {
        // ArrayList.clone gives a new list holding the same element references, so later changes
        // to which elements copyArr holds do not reach copyItemIDArr.
        copyItemIDArr = (ArrayList) copyArr.clone();

    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when no network
     * is active.
     */
    public int getNetworkType() {
        final ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        int networkType = -1;
        final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if(activeNetwork != null) {
            Logger.addDebug(CLASSNAME, "activeNetwork " + " :: " + activeNetwork + " TYPE :: " + activeNetwork.getType());
            networkType = activeNetwork.getType();
        }else{
            Logger.addDebug(CLASSNAME, "activeNetwork NULL " + "  :: ");
        }

        return networkType;
    }

    /**
     * Closes all sockets first, then clears each total-list item's connected state, secure server
     * id, PIN and secure flag. itemTotalArr must have been set, because a null list fails on
     * size().
     */
    public void resetLFDData() {
        Logger.addDebug(CLASSNAME, "resetLFDData ++ ");
        socketAllReset();
        for(int i=0; i < getItemTotalArr().size(); i++){
            Item item = getItemTotalArr().get(i);
            item.setConnected(false);
            item.setSecureServerID(0);
            item.setPinNumber("");
            item.setSecureItem(false);
        }
    }

    public Bitmap getAfterCapture(){
        return afterCapture;
    }



    public Bitmap getBeforeCapture(){
        return beforeCapture;
    }

    public int getColorTemperature(){
        return pColorTemperature;
    }

    public int getColumn() {
        return mColumn;
    }

    public String getConnectIP(){
        return connectIP;
    }

    public int getConnectPort(){
        return connectPort;
    }

    public Context getContext() {
        return mContext;
    }

    public ArrayList getCopyItemIDArr() { return copyItemIDArr; }

    public int getCurrentStartingId() {
        return currentStartingId;
    }

    public int getCurrentStep()
    {
        return currentStep;
    }

    public int getDefaultId() { return mDefaultId; }

    public DialogInputPin getDialogInputPin() {return dialogInputPin;}

    public DisplayIDOfMonitorControl getDisplayControl() {
        return displayControl;
    }

    public WeakReference<Handler> getDisplaySyncNextHandler() {
        return displaySyncNextHandler;
    }

    public int getDisplaySyncNextId() {
        return displaySyncNextId;
    }

    public boolean getFirstInit() {
        return firstInit;
    }

    public boolean getIsFullScreenEnabled() { return isFullScreenEnabled; }

    public boolean getIsPatternOn(){
        return isPatternOn;
    }

    public boolean getIsRotated(){
        return isRotated;
    }

    public ArrayList<Item> getItemApplyTempArr() {
        return itemApplyTempArr;
    }

    /** A closed socket is dropped by the item and by this manager wherever they still hold it. */
    public void forgetSocket(Item item, SocketControlPCLess control) {
        // Compared by identity, so when the item or the manager already holds a newer socket, that
        // newer socket stays in place.
        if (item != null && item.getsPcControl() == control) item.setsPcControl(null);
        if (sPcControl == control) sPcControl = null;
    }

    /** Whether one of the items keeps this socket as its own. */
    public static boolean isItemSocket(ArrayList<Item> items, SocketControlPCLess control) {
        // Identity check over the items; an empty list gives false.
        for (Item it : items) {
            if (it.getsPcControl() == control) return true;
        }
        return false;
    }

    public ArrayList<Item> getItemArr() {
        return itemArr;
    }
    public ArrayList<Item> getItemMinResultArr() { return itemMinResultArr;}

    public ArrayList<Item>  getItemTempArr() {
        return itemTempArr;
    }

    public int getItrStep(){
        return itrStep;
    }

    public WeakReference<Handler> getLayoutFullScreen() {
        return layoutFullScreen;
    }

    public WeakReference<Handler> getLayoutMainBottomBtnEnabled() {
        return layoutMainBottomBtnEnabled;
    }

    public WeakReference<Handler> getLayoutMainBottomHandler() {
        return layoutMainBottomHandler;
    }

    public int getLuminence(){
        return pLuminence;
    }

    public String getMasterIP() {
        return masterIP;
    }

    public String getMatrixDialogType() {
        return matrixDialogType;
    }

    public double getMaxE(){
        return pMaxE;
    }

    public int getMaxIteration(){
        return pMaxIteration;
    }

    public int getModel_n() {
        return model_n;
    }

    public int getRegionModel() { return regionModel; }

    public int getRow() {
        return mRow;
    }


    public int getSelectId() {
        return selectId;
    }

    public int getTempHorizontal() {return tempHorizontal;}

    public int getTempVertical() {return tempVertical;}

    public int getTotalColumn() {
        return mTotalColumn;
    }

    public int getTotalRow() {
        return mTotalRow;
    }

    public boolean getUIMode() {
        return isUIMode;
    }

    public int getWallType() {return wallType;}

    public boolean isAllConnect() {
        return isAllConnect;
    }

    public boolean isCalMode() {
        return isCalMode;
    }

    public boolean isDisplaySyncNextGuideEnabled() {
        return displaySyncNextGuideEnabled;
    }

    public boolean isManualCompleted() {
        return manualCompleted;
    }

    public boolean isShowMatrixDialog() {
        return showMatrixDialog;
    }

    public boolean isShowStandardIdDialog() {
        return showStandardIdDialog;
    }

    public boolean isSync() {
        return isSync;
    }

    public boolean isUIMode() {
        return isUIMode;
    }

    /**
     * Clears the captures, the manual-completed flag and the temporary connect list, leaving the
     * matrix, item lists and targets as they are.
     */
    public void reset() {
        beforeCapture = null;
        afterCapture = null;
        minDECapture = null;
        manualCompleted = false;
        itemTempArr = null;
    }

    public void setAllConnect(boolean allConnect) {
        this.isAllConnect = allConnect;
    }

    public void setAutoSetMode(boolean autoSetMode) {
        this.isAutoSetMode = autoSetMode;
    }

    public void setBaseActivityHandler(WeakReference<SocketControl.OnChangeSocketConnectStatusListener> baseActivityHandler) {
        this.mBaseActivityHandler = baseActivityHandler;
    }

    public void setBeforeCapture(Bitmap bitmap){
        beforeCapture = bitmap;
    }

    public void setCalMode(boolean isOn) {
        isCalMode = isOn;
    }

    public void setCalibrationActivityHandler(WeakReference<Handler.Callback> calibrationActivityHandler) {
        this.mCalibrationActivityHandler = calibrationActivityHandler;
    }

    public void setCalibrationViewListener(WeakReference<ViewFlipperInterface> interFace)
    {
        this.calibrationViewInterface = interFace;
    }

    /**
     * Does not rebuild itemArr; addItemArr does that from the new size.
     */
    public void setColumn(int col) {
        this.mColumn = col;
    }

    public void setConnectIP(String ip) {this.connectIP = ip;}


    public void setConnectPort(int port) {this.connectPort = port;}

    public void setConnectionViewListener(WeakReference<ViewFlipperInterface> interFace)
    {
        this.connectionViewInterface = interFace;
    }

    /**
     * Only this method and the constructor set the context that getNetworkType uses.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setCurrentStartingId(int startingId){
        currentStartingId = startingId;
    }

    /**
     * Changing the step does not resume or pause anything by itself; sendViewResume and
     * sendViewPause read it the next time they are called.
     */
    public void setCurrentStep(int curStep)
    {
        currentStep = curStep;
    }

    public void setDefaultId(int defId) { this.mDefaultId = defId; }

    public void setDialogInputPin(DialogInputPin dialogInputPin) {
        this.dialogInputPin = dialogInputPin;
    }

    public void setDisplaySyncListener(WeakReference<ViewFlipperInterface> displaySyncInterface) {
        this.displaySyncInterface = displaySyncInterface;
    }
    public void setDisplaySyncNextGuideEnabled(boolean guideEnabled) {
        displaySyncNextGuideEnabled = guideEnabled;
    }

    public void setDisplaySyncNextHandler(WeakReference<Handler> displaySyncNextHandler) {
        this.displaySyncNextHandler = displaySyncNextHandler;
    }

    public void setDisplaySyncNextId(int displaySyncNextId) {
        this.displaySyncNextId = displaySyncNextId;
    }

    public void setFirstInit(boolean firstInit) {
        this.firstInit = firstInit;
    }

    /**
     * Only records the flag for getIsFullScreenEnabled; nothing is sent to the layoutFullScreen
     * handler here.
     */
    public void setIsFullScreenEnabled(boolean isEnabled) {
        isFullScreenEnabled = isEnabled;
    }

    /**
     * Only records the flag; sendPatternWhite and sendPatternOff do not change it.
     */
    public void setIsPatternOn(boolean isOn) {
        isPatternOn = isOn;
    }

    public void setIsRotated(boolean isEnabled) {
        isRotated = isEnabled;
    }

    public void setItemApplyTempArr(ArrayList<Item> arrayList) {
        itemApplyTempArr = arrayList;
    }

    /**
     * Stored by reference; reset() sets it back to null, and socketAllReset closes the sockets of
     * its items.
     */
    public void setItemTempArr(ArrayList<Item> arr) {
        itemTempArr = arr;
    }

    /**
     * Callers set the count; nothing in this class increments it.
     */
    public void setItrStep(int step)
    {
        itrStep = step;
    }

    public void setLayoutFullScreen(WeakReference<Handler> layoutFullScreenHandler) {
        this.layoutFullScreen = layoutFullScreenHandler;
    }

    public void setLayoutMainBottomBtnEnabled(WeakReference<Handler> layoutMainBottomBtnEnabled) {
        this.layoutMainBottomBtnEnabled = layoutMainBottomBtnEnabled;
    }

    public void setLayoutMainBottomHandler(WeakReference<Handler> layoutMainBottomHandler) {
        this.layoutMainBottomHandler = layoutMainBottomHandler;
    }

    public void setManualCompleted(boolean isCompleted) {
        this.manualCompleted = isCompleted;
    }

    public void setMasterIP(String ip) {this.masterIP = ip;}

    public void setMatrixDialogType(String type) {
        this.matrixDialogType = type;
    }

    public void setMatrixViewListener(WeakReference<ViewFlipperInterface> interFace)
    {
        this.matrixViewInterface = interFace;
    }
    public void setMaxE(double error){
        pMaxE = error;
    }

    public void setPictureViewListener(WeakReference<ViewFlipperInterface> interFace)
    {
        this.picturesettingViewInterface = interFace;
    }

    public void setRegionModel(int region_num) {this.regionModel = region_num;}

    /**
     * Does not rebuild itemArr; addItemArr does that from the new size.
     */
    public void setRow(int row) { this.mRow = row; }


    public void setSelectId(int id) {this.selectId = id; }

    public void setShowMatrixDialog(boolean showDialog) {
        this.showMatrixDialog = showDialog;
    }

    public void setShowStandardIdDialog(boolean showStandardIdDialog) {
        this.showStandardIdDialog = showStandardIdDialog;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setTempHorizontal(int value) { this.tempHorizontal = value; }

    public void setTempVertical(int tempVertical) { this.tempVertical = tempVertical; }

    public void setTotalColumn(int totalColumn) { this.mTotalColumn = totalColumn; }

    public void setTotalRow(int totalRow) { this.mTotalRow = totalRow; }

    public void setTypeViewListener(WeakReference<ViewFlipperInterface> interFace)
    {
        this.typeViewInterface = interFace;
    }

    public void setUIMode(boolean isUI) { isUIMode = isUI; }

    public void setWallType(int type)
    {
        wallType = type;
    }
}
