/*
 * Walks a list of display items one at a time. For each item it opens a socket control, sends a
 * fixed series of query and setup frames, and stores each reply's payload on the item. start()
 * picks the current item and connects or reuses a connection. The connection callback then calls
 * getDeviceInfo(), which builds the frame list and sends its first entry. Each accepted reply goes
 * through nextSendCmd(), which sends the next frame or marks the item connected and re-enters
 * start() for the next item. Results reach the listener as messages: what 8 with obj 1 when all
 * items finish, what 8 with obj 0 on failure, and what 0 with obj 2 when a PIN is needed.
 */
package vd.samsung.mobilecalibration.mdc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.SocketControlPCLess;
import vd.samsung.mobilecalibration.util.Logger;

public class DeviceInfoControl {
    private String TAG = "DeviceInfoControl";
    /**
     * Supplies the connection mode, the shared control used in single-connection mode, the
     * checksum routine and the master item list that results are copied back into.
     */
    private DataManager dManager;
    /**
     * Weak wrapper of deviceControlCallback, handed to every SocketControlPCLess created here so
     * that connection results arrive in that callback.
     */
    public WeakReference<Handler.Callback> weakRefDeviceInfoControlHandlerCallback;

    /**
     * Control for the current item. In per-item mode it is also stored on the item; otherwise it
     * is stored in dManager.sPcControl.
     */
    public SocketControlPCLess sPcControl;
    /**
     * Index into deviceInfoArr of the frame awaiting a reply. It is reset to 0 whenever an item
     * starts, finishes or fails.
     */
    private int currentStep = 0;
    /**
     * Index into itemArr of the item being processed. Reaching itemArr.size() ends the run.
     */
    private int currentItemStep = 0;

    /**
     * Receives status messages through direct handleMessage calls, made on whichever thread
     * reports them. A cleared reference just drops the message.
     */
    private WeakReference<Handler> listener;
    private ArrayList<Item> itemArr;
    /**
     * Current item. Replies, flags and the control are written to it, and it is later copied into
     * dManager's master list by id.
     */
    private Item item;

    private ArrayList<byte[]> deviceInfoArr = new ArrayList<>();                //도착시킬 명령어 사전 리스트

    /**
     * Command bytes placed at position 1 of each query frame. Replies are matched by the same byte
     * at rec[1].
     */
    private final byte DEVICE_INFO_CODE_STATUS              = 0x00;
    private final byte DEVICE_INFO_CODE_MODEL_NUMBER        = 0x10;
    private final byte DEVICE_INFO_CODE_MODEL_NAME          = (byte) 0x8A;
    private final byte DEVICE_INFO_CODE_SERIAL_NUMBER       = 0x0B;
    private final byte DEVICE_INFO_CODE_SW_VERSION          = 0x0E;
    private final byte DEVICE_INFO_CODE_MDC_TYPE            = 0x1D;
    private final byte DEVICE_INFO_CODE_PLATFORM            = (byte) 0xC4;
    private final byte DEVICE_INFO_CODE_INPUTSOURCE         = 0x14;
    private final byte DEVICE_INFO_CODE_LOOPOUT             = (byte) 0xFD;
    private final byte DEVICE_INFO_CODE_SOURCE              = (byte) 0xc3;
    /**
     * Group code found at rec[1] in replies, with DEVICE_CALIBRATION_CHARACTERISTIC as the
     * sub-code at rec[2]. Its payload starts one byte later than in other replies.
     */
    private final byte DEVICE_SYSTEM_CONFIG             = (byte) 0x1b;
    private final byte DEVICE_CALIBRATION_CHARACTERISTIC   = (byte) 0xE0;
    private final byte[] CODE_PICTURE_MODE                  = new byte[]{ (byte) 0xaa, 0x71, 0x0, 0x1, 0x16, 0x0};
    private final byte[] CODE_RESET_CONTROL                  = new byte[]{ (byte) 0xaa, (byte) 0x9f, 0x0, 0x1, 0x0 , 0x0 };
    private final byte[] CODE_ACM_INIT                  = new byte[]{ (byte) 0xaa, (byte) 0xe3, 0x0, 0x2, 0x2,  0x0, 0x0};
    /**
     * getDeviceInfo and sendDeviceInfo patch byte 2 and the last byte of this array and the next
     * two, writing into these field arrays themselves.
     */
    private final byte[] PATTERN_DISPLAY_CODE_OFF    = new byte[]{(byte) 0xaa, (byte) 0xe1, 0x0, 0x21,(byte) 0x90,    0x0   , (byte) 0xe5, 0x0  , 0x0 , 0x0, (byte) 0xe6, 0x3  , (byte) 0xc0, 0x0, (byte) 0xe7, 0x0, 0x0, 0x0, (byte) 0xe8, 0x4,  0x38, 0x0, 0x51, 0x0, 0x0, 0x0,  0x5e, 0x0, 0x0, 0x0, 0x5f, 0x0, 0x0, 0x0, 0x50, 0x0, 0x0, 0x0  };
    private final byte[] CALIBRATION_CHARACTERISTIC_DATA    = new byte[]{(byte) 0xAA, 0x1B, 0x00 , 0x01, (byte) 0xE0, 0x00};
    private final byte[] PATTERN_DISPLAY_CODE_VMBU_OFF    = new byte[]{(byte) 0xAA, (byte) 0xFE, 0x0, 0x03, 0x52, (byte) 0xFF , (byte) 0xFF , 0x0  };


    /**
     * Replaced with a new Timer on each callbackTimeout(), because a cancelled Timer cannot
     * schedule again. Cancelling this field stops only the most recent timer.
     */
    private Timer callbackCheckTimer = new Timer();
    /**
     * Milliseconds to wait for a reply or a connection before the timeout task runs.
     */
    private int callbackTimeoutDelay = 3000;
    /**
     * 0 means the current frame has not been resent yet. The timeout task resends once, then
     * reports failure.
     */
    private int retryCnt = 0;

    /**
     * Port used for every connection, plain or PIN-secured.
     */
    private int connectPort = 1515;
    private String connectIP;
    /**
     * Set by stop(). The stop is carried out at the next start() or nextSendCmd() call, which also
     * clears it.
     */
    private boolean isStop = false;

    /**
     * Only stores references; nothing connects until start() is called.
     */
    public DeviceInfoControl(WeakReference<Handler> listener, DataManager dManager) {
        weakRefDeviceInfoControlHandlerCallback = new WeakReference<>(deviceControlCallback);
        this.dManager = dManager;
        this.listener = listener;
    }

    /**
     * Fallback list of four sample items with ids 0 to 3, used only when start() runs before
     * setConnectItems().
     */
    private void testSetItemArr() {
        itemArr = new ArrayList<>();
        Item it1 = new Item(0);
        it1.setConnectIP("192.168.0.12");
        itemArr.add(it1);

        Item it2 = new Item(1);
        it2.setConnectIP("192.168.0.11");
        itemArr.add(it2);

        Item it3 = new Item(2);
        it3.setConnectIP("192.168.0.9");
        itemArr.add(it3);

        Item it4 = new Item(3);
        it4.setConnectIP("192.168.0.8");
        itemArr.add(it4);
        TestItemNet.apply(itemArr);
    }

    /**
     * Processes itemArr[currentItemStep] and is re-entered after each item finishes, so the run
     * advances through the items by repeated calls rather than a loop.
     */
    public void start() {
        Logger.addDebug(TAG, ">> start<< ");
        if (itemArr == null) {
            testSetItemArr();
        }

        Logger.addDebug(TAG, "start >> " + isStop);
        if (!isStop) {
            Logger.addDebug(TAG, "currentItemStep << " + currentItemStep);
            if (currentItemStep < itemArr.size()) {
                Logger.addDebug(TAG, ">> Next Item << ");
                item = itemArr.get(currentItemStep);
                // Per-item mode: each item keeps its own control, and items already connected are
                // skipped by recursing with the next index.
                if (dManager.isAllConnect()) {

                    if(item.isConnected()){
                        Logger.addDebug(TAG, "item.isConnected() ");
                        currentStep = 0;
                        currentItemStep++;
                        start();
                    }else{
                        // An existing control is destroyed and replaced rather than reused, so
                        // every unconnected item gets a fresh socket.
                        sPcControl = item.getsPcControl();
                        if (sPcControl == null) {
                            Logger.addDebug(TAG, "sPcControl == null  "+item.isSecureItem());
                            sPcControl = new SocketControlPCLess(weakRefDeviceInfoControlHandlerCallback, dManager);
                            // The PIN connection is used only when the item is secure and its PIN
                            // is non-empty; an empty PIN falls back to a plain connect. Only the
                            // PIN path arms the timeout at this point.
                            if (item.isSecureItem() && !item.getPinNumber().equals("")){
                                Logger.addDebug(TAG, " connect 1  "+item.getConnectIP()+" "+connectPort);
                                callbackTimeout();
                                sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                            }else {
                                Logger.addDebug(TAG, "  connect 2  "+item.getConnectIP()+" "+connectPort);

                                sPcControl.socketConnect(item.getConnectIP(), connectPort);
                            }
                            item.setsPcControl(sPcControl);
                        } else {
                            Logger.addDebug(TAG, "sPcControl not null");
                            sPcControl.onDestroy();
                            sPcControl = null;
                            sPcControl = new SocketControlPCLess(weakRefDeviceInfoControlHandlerCallback, dManager);
                            if (item.isSecureItem() && !item.getPinNumber().equals("")){
                                callbackTimeout();
                                sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                            }else {

                                sPcControl.socketConnect(item.getConnectIP(), connectPort);
                            }
                            item.setsPcControl(sPcControl);
                        }
                    }
                } else {
                    // Single-connection mode: one control kept in dManager is shared by all items.
                    sPcControl = dManager.sPcControl;
                    connectIP = item.getConnectIP();
                    if (sPcControl == null) {
                        sPcControl = new SocketControlPCLess(weakRefDeviceInfoControlHandlerCallback, dManager);
                        if ( item.isSecureItem() && !item.getPinNumber().equals("")){
                            sPcControl.socketConnectSecurePin(connectIP, connectPort,  item.getPinNumber());

                        }else {
                            sPcControl.socketConnect(connectIP, connectPort);
                        }
                        dManager.sPcControl = sPcControl;
                    } else {
                        // A control already exists, so the queries go out at once over it, without
                        // connecting to this item's address. callbackDelay is zeroed on it first.
                        sPcControl.callbackDelay = 0;
                        getDeviceInfo();
                    }
                }
            } else {
                // All items are processed, so the counters rewind and a later start() begins again
                // from the first item.
                Logger.addDebug(TAG, ">> Finish Item << ");
                currentItemStep = 0;
                currentStep = 0;
                if (listener != null && listener.get() != null) {
                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = 1;
                    listener.get().handleMessage(msg);

                } else {
                    Logger.addDebug(TAG, "listener null  ");
                }
            }
        } else {
            // Stopped: the counters reset, the flag clears and the control is torn down.
            // dManager.sPcControl is cleared only in single-connection mode.
            currentStep = 0;
            isStop = false;
            currentItemStep = 0;
            if (sPcControl != null) {
                sPcControl.onDestroy();
                if (!dManager.isAllConnect()) dManager.sPcControl = null;
            }
        }
    }

    /**
     * Parses one reply and reports whether the sequence may go on. Replies shorter than 3 bytes
     * are refused. For an ACK, the payload starts after the header bytes and leaves out the final
     * byte, then goes to the item setter chosen by the command byte. Any ACK that passes the
     * length checks returns true, even one with an unmatched code. A NAK returns true only for the
     * calibration characteristic request, so a device without that data does not halt the
     * sequence.
     */
    private boolean setDeviceInfo(byte[] rec) {
        boolean result = false;
        if (rec.length < 3) {
            return result;
        }
        if (rec[0] == 0x41) {           // 'A' (ACK)
            Logger.addDebug(TAG, ">> data.length:::  "+rec.length +" << ");
            // Example: {0x41, 0x1B, 0xE0, p, q, r} has length 6, so len is 2 and value is {p, q},
            // copied from index 3.
            if (rec[1] == DEVICE_SYSTEM_CONFIG) {
                    // A 3-byte reply would give len -1 and a NegativeArraySizeException, so it is
                    // refused here.
                    if (rec.length < 4) {
                        return result;
                    }
                    int len = rec.length - 4;
                    byte[] value = new byte[len];
                    System.arraycopy(rec, 3, value, 0, len);
                // Other system-config sub-codes are accepted, but their payload is discarded.
                if (rec[2] == DEVICE_CALIBRATION_CHARACTERISTIC) {
                    item.setCalibrationData(value);
                }
            }else {
                // Example: {0x41, 0x10, a, b, c} has length 5, so len is 2 and value is {a, b},
                // copied from index 2. A 3-byte ACK gives an empty value.
                int len = rec.length - 3;
                byte[] value = new byte[len];
                System.arraycopy(rec, 2, value, 0, len);
                if (rec[1] == DEVICE_INFO_CODE_STATUS) {
                    item.setDeviceStatus(value);
                } else if (rec[1] == DEVICE_INFO_CODE_MODEL_NUMBER) {
                    item.setDeviceModelNumber(value);
                    // The second payload byte is checked only when it exists. A match flags the
                    // item, which makes sendDeviceInfo swap in the alternative pattern-off frame.
                    if (value.length > 1) {
                        Logger.addDebug(TAG, " DEVICE_INFO_CODE_MODEL_NUMBER ::  "+value[1]);

                        if (value[1] == 0x74) item.setModifiedNonACM(true);
                    }

                } else if (rec[1] == DEVICE_INFO_CODE_MODEL_NAME) {
                    item.setDeviceModelName(value);
                } else if (rec[1] == DEVICE_INFO_CODE_SERIAL_NUMBER) {
                    item.setDeviceSerialNumber(value);
                } else if (rec[1] == DEVICE_INFO_CODE_SW_VERSION) {
                    item.setDeviceSWVersion(value);
                } else if (rec[1] == DEVICE_INFO_CODE_MDC_TYPE) {
                    item.setDeviceMDCConnectType(value);
                } else if (rec[1] == DEVICE_INFO_CODE_PLATFORM) {
                    item.setDevicePlatForm(value);
                } else if (rec[1] == DEVICE_INFO_CODE_INPUTSOURCE) {
                    item.setDeviceInputSource(value);
                }
            }
            result = true;
        } else if (rec[0] == 0x4E) {    // 'N' (NAK)
            // a NAK for the calibration characteristic request is tolerated
            if (rec[1]==DEVICE_SYSTEM_CONFIG && rec[2] ==DEVICE_CALIBRATION_CHARACTERISTIC){
                result = true;
            }
        }
        return result;
    }

    //왼쪽 부터 순서대로 전송한다
    public void getDeviceInfo() {
        int id = item.getItemId();
        Logger.addDebug(TAG, ">> getDeviceInfo " + id + " << ");
        Logger.addDebug(TAG, ">> getDeviceInfo IP " + item.getConnectIP() + " << ");

        sPcControl.setReceiveCallback(deviceInfoRecever);
        // A new list is made on each call, so frames built for an earlier item are dropped.
        deviceInfoArr = new ArrayList<>(); // 리스트 생성

        // Query frame layout: start byte, command, item id, zero, then a checksum computed while
        // the last byte is still 0. The id keeps only its low 8 bits; for example, id 300 becomes
        // 0x2C.
        byte[] deviceInfo4Status = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_STATUS, (byte) (id & 0xff), 0, 0};
        deviceInfo4Status[deviceInfo4Status.length - 1] = dManager.getChecksum(deviceInfo4Status);
        deviceInfoArr.add(deviceInfo4Status);

        byte[] deviceInfo4ModelNumber = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_MODEL_NUMBER, (byte) (id & 0xff), 0, 0};
        deviceInfo4ModelNumber[deviceInfo4ModelNumber.length - 1] = dManager.getChecksum(deviceInfo4ModelNumber);
        deviceInfoArr.add(deviceInfo4ModelNumber);

        byte[] deviceInfo4ModelName = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_MODEL_NAME, (byte) (id & 0xff), 0, 0};
        deviceInfo4ModelName[deviceInfo4ModelName.length - 1] = dManager.getChecksum(deviceInfo4ModelName);
        deviceInfoArr.add(deviceInfo4ModelName);

        byte[] deviceInfo4SerialNumber = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_SERIAL_NUMBER, (byte) (id & 0xff), 0, 0};
        deviceInfo4SerialNumber[deviceInfo4SerialNumber.length - 1] = dManager.getChecksum(deviceInfo4SerialNumber);
        deviceInfoArr.add(deviceInfo4SerialNumber);

        byte[] deviceInfo4SW_Version = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_SW_VERSION, (byte) (id & 0xff), 0, 0};
        deviceInfo4SW_Version[deviceInfo4SW_Version.length - 1] = dManager.getChecksum(deviceInfo4SW_Version);
        deviceInfoArr.add(deviceInfo4SW_Version);

        byte[] deviceInfo4MDC_TYPE = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_MDC_TYPE, (byte) (id & 0xff), 0, 0};
        deviceInfo4MDC_TYPE[deviceInfo4MDC_TYPE.length - 1] = dManager.getChecksum(deviceInfo4MDC_TYPE);
        deviceInfoArr.add(deviceInfo4MDC_TYPE);

        byte[] deviceInfo4Platform = new byte[]{(byte) 0xaa, DEVICE_INFO_CODE_PLATFORM, (byte) (id & 0xff), 0, 0};
        deviceInfo4Platform[deviceInfo4Platform.length - 1] = dManager.getChecksum(deviceInfo4Platform);
        deviceInfoArr.add(deviceInfo4Platform);

        Logger.addDebug(TAG, ">> CALIBRATION_CHARACTERISTIC_DATA >>>> ");
        // The field array is patched in place, so its last byte is zeroed before the checksum.
        // Otherwise the checksum written on an earlier call would feed into the new one.
        byte[] calibration_Characteristic_Data = CALIBRATION_CHARACTERISTIC_DATA;
        calibration_Characteristic_Data[2] = (byte) (id & 0xff);
        calibration_Characteristic_Data[calibration_Characteristic_Data.length - 1] = 0;
        calibration_Characteristic_Data[calibration_Characteristic_Data.length - 1] = dManager.getChecksum(calibration_Characteristic_Data);
        deviceInfoArr.add(calibration_Characteristic_Data);

        // Added last, so replacing it by remove-then-append in sendDeviceInfo keeps it at the same
        // index.
        byte[] patternOff = PATTERN_DISPLAY_CODE_OFF;
        patternOff[2] = (byte) (id & 0xff);
        patternOff[patternOff.length - 1] = 0;
        patternOff[patternOff.length - 1] = dManager.getChecksum(patternOff);
        deviceInfoArr.add(patternOff);

        Logger.addDebug(TAG, ">> deviceInfoArr.size " + deviceInfoArr.size() + " << ");

        // Sends deviceInfoArr[currentStep], which is frame 0 when the item has just started.
        sendDeviceInfo();
    }

    /**
     * Called after an accepted reply. It moves to the next frame and clears the retry count. When
     * the list is used up, it marks the item connected, writes it over the entry with the same id
     * in dManager's master list, and re-enters start() for the next item. A pending stop is
     * carried out here instead of sending.
     */
    private void nextSendCmd() {
        if (isStop) {
            currentStep = 0;
            isStop = false;
            currentItemStep = 0;
            if (sPcControl != null) {
                sPcControl.onDestroy();
                if (!dManager.isAllConnect()) dManager.sPcControl = null;
            }
        } else {
            currentStep++;
            retryCnt = 0;
            Logger.addDebug(TAG, "nextSendCmd  " + currentStep);

            // Example: with 9 frames, the replies to steps 0 to 7 each send one more frame; the
            // reply to step 8 makes currentStep 9 and ends the item.
            if (deviceInfoArr.size() > currentStep) {
                sendDeviceInfo();
            } else {
                //all commands sent : mark item connected and go to next item
                item.setConnected(true);

                ArrayList<Item> itemTotalArr = dManager.getItemTotalArr();

                if (itemTotalArr != null) {
                    for (int i = 0; i < itemTotalArr.size(); i++) {
                        Item it = itemTotalArr.get(i);
                        Logger.addDebug(TAG, "it >>>>>>>   " + it.isConnected());

                        if (it.getItemId() == item.getItemId()) {
                            itemTotalArr.set(i, item);
                            break;
                        }
                    }
                } else {
                    Logger.addDebug(TAG, "ItemTotalArr  NULL ");
                }

                currentStep = 0;
                currentItemStep++;
                start();
            }
        }
    }
    
    /**
     * Reply handler installed by getDeviceInfo. Each reply cancels the pending timeout. An
     * accepted reply moves the sequence on, while a null or refused reply reports failure with an
     * error text, without advancing or retrying.
     */
    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] rec) {
            Logger.addDebug(TAG, "onReceiveData : deviceInfoRecever");
            callbackCheckTimer.cancel();
            if (rec != null && setDeviceInfo(rec)) {
                nextSendCmd();
            } else {
                Logger.addDebug(TAG, "Nak");
                if (listener != null && listener.get() != null) {
                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = 0;
                    Bundle data = new Bundle();
                    data.putString("error", "error MDC Nak");
                    msg.setData(data);
                    listener.get().handleMessage(msg);
                }
            }
        }

        // Empty: IO errors and TLS strings cause no action in this class.
        @Override
        public void onReceiveDataException(IOException e) {

        }

        @Override
        public void onReceiveTLSData(String s) {

        }
    };

    /**
     * Receives connection results from SocketControlPCLess as what 0, with obj 1 for connected, 2
     * for PIN required, and any other value for failure.
     */
    private final Handler.Callback deviceControlCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if ((int) msg.obj == 1) {                 //CONNECTED
                    if (callbackCheckTimer != null) callbackCheckTimer.cancel();

                    // Stores the server id from the message data, then starts the query sequence
                    // for the current item.
                    int secureID = msg.getData().getInt("serverId");
                    item.setSecureServerID(secureID);
                    getDeviceInfo();
                } else if ((int) msg.obj == 2) {          //SECURE MODE PIN

                    if (callbackCheckTimer != null) callbackCheckTimer.cancel();

                    // The control is discarded, so the next start() for this item creates a new
                    // one, taking the PIN path if a PIN has since been set on the item.
                    if (dManager.isAllConnect()) {
                        item.setsPcControl(null);
                    } else {
                        sPcControl = null;
                        dManager.sPcControl.onDestroy();
                        dManager.sPcControl = null;
                    }
                    if (listener != null && listener.get() != null) {
                        Message msgLocal = new Message();
                        msgLocal.what = 0;
                        msgLocal.obj = 2;
                        Bundle data = new Bundle();
                        data.putInt("id", item.getItemId());
                        Logger.addDebug(TAG, " putInt id Handler_Connect_SECUREMODE_PIN "+item.getItemId()+"  "+item.getItemViewId());
                        msgLocal.setData(data);
                        listener.get().handleMessage(msgLocal);
                    }
                } else {              //CONNECT FAIL
                    // A failure resets the whole run to the first item. It clears the item's PIN,
                    // secure flag and connected state before copying the item into the master
                    // list.
                    Logger.addDebug(TAG, "Connect Fail");
                    if (callbackCheckTimer != null) callbackCheckTimer.cancel();
                    currentStep = 0;
                    isStop = false;
                    currentItemStep = 0;
                    item.setPinNumber("");
                    item.setSecureItem(false);
                    item.setConnected(false);
                    if (sPcControl != null) {
                        sPcControl.onDestroy();
                    }

                    if (dManager.isAllConnect()) {
                        item.setsPcControl(null);
                    } else {
                        sPcControl = null;
                        dManager.sPcControl.onDestroy();
                        dManager.sPcControl = null;
                    }

                    ArrayList<Item> itemTotalArr = dManager.getItemTotalArr();

                    if (itemTotalArr != null) {
                        for (int i = 0; i < itemTotalArr.size(); i++) {
                            if (itemTotalArr.get(i).getItemId() == item.getItemId()) {
                                itemTotalArr.set(i, item);
                                break;
                            }
                        }

                    } else {
                        Logger.addDebug(TAG, "ItemTotalArr  NULL ");
                    }


                    //error message
                    if (listener != null && listener.get() != null) {
                        Logger.addDebug(TAG, "Handler_Connect_FAIL msg ");
                        Message errNak = new Message();
                        errNak.what = 8;
                        errNak.obj = 0;

                        // The error text and id are attached only when the failure message carries
                        // a non-empty error; otherwise the listener gets a bare failure message.
                        String error = msg.getData().getString("error");

                        if (error != null && !error.isEmpty()) {
                            Logger.addDebug(TAG, "Handler_Connect_FAIL msg ==" + error);
                            Bundle data = new Bundle();
                            data.putString("error", error);
                            data.putInt("id", item.getItemId());
                            Logger.addDebug(TAG, " putInt id Handler_Connect_FAIL msg == "+item.getItemId()+"  "+item.getItemViewId());
                            errNak.setData(data);
                        }
                        listener.get().handleMessage(errNak);
                    }
                }
            }
            // Returning false lets a Handler built with this callback also run its own
            // handleMessage.
            return false;
        }
    };

    /**
     * Arms a one-shot timeout of callbackTimeoutDelay ms on a new Timer. If it fires while
     * retryCnt is 0, the current frame is resent. If it fires again, the control is destroyed, the
     * item is reset and copied into the master list, and failure is reported. That teardown
     * happens only while a listener is still present.
     */
    private void callbackTimeout() {
        //retry once on timeout, then report failure
        callbackCheckTimer = new Timer();
        TimerTask moveTask = new TimerTask() {
            @Override
            public void run() {
                // Stops this Timer's thread after its single run.
                callbackCheckTimer.cancel();

                // sendDeviceInfo arms a fresh timer before retryCnt becomes 1, so a second timeout
                // takes the failure branch.
                if (retryCnt == 0) {
                    sendDeviceInfo();
                    retryCnt++;
                } else {
                    retryCnt = 0;
                    if (listener != null && listener.get() != null) {
                        sPcControl.onDestroy();
                        sPcControl = null;

                        if (!dManager.isAllConnect()) {
                            dManager.sPcControl = null;
                        } else {
                            item.setsPcControl(null);
                        }
                        item.setConnected(false);
                        item.setPinNumber("");
                        item.setSecureItem(false);

                        ArrayList<Item> itemTotalArr = dManager.getItemTotalArr();

                        if (itemTotalArr != null) {
                            for (int i = 0; i < itemTotalArr.size(); i++) {
                                if (itemTotalArr.get(i).getItemId() == item.getItemId()) {
                                    itemTotalArr.set(i, item);
                                    break;
                                }
                            }
                        } else {
                            Logger.addDebug(TAG, "ItemTotalArr  NULL ");
                        }

                        Logger.addDebug(TAG, "adding  msg 0");
                        Message errNak = new Message();
                        errNak.what = 8;               //FAIL
                        errNak.obj = 0;
                        listener.get().handleMessage(errNak);
                    }
                }

            }
        };
        callbackCheckTimer.schedule(moveTask, callbackTimeoutDelay);
    }

    /**
     * Arms the timeout, then sends deviceInfoArr[currentStep] from a new thread so the caller
     * returns at once. When sPcControl is null, nothing is sent and no timeout is armed. An
     * out-of-range currentStep sends nothing, but the timeout still runs.
     */
    private void sendDeviceInfo() {
        if (sPcControl != null) {
            callbackTimeout();
            new Thread() {
                public void run() {
                    if ((deviceInfoArr != null && deviceInfoArr.size() > 0) && deviceInfoArr.size() > currentStep) {
                        // For items flagged in setDeviceInfo, the frame whose command byte matches
                        // that of PATTERN_DISPLAY_CODE_OFF is replaced. Example: with 9 frames at
                        // currentStep 8, removing index 8 and then appending puts the new frame
                        // back at index 8.
                        if (item.isModifiedNonACM()) {
                            Logger.addDebug(TAG, "VMBU check");
                            if (deviceInfoArr.get(currentStep)[1] == (byte) 0xe1) {
                                Logger.addDebug(TAG, "VMBU check e1 ");

                                deviceInfoArr.remove(currentStep);

                                int id = item.getItemId();

                                byte[] patternOff = PATTERN_DISPLAY_CODE_VMBU_OFF;
                                patternOff[2] = (byte) (id & 0xff);
                                patternOff[patternOff.length - 1] = 0;
                                patternOff[patternOff.length - 1] = dManager.getChecksum(patternOff);
                                deviceInfoArr.add(patternOff);
                            }
                        }
                        // Checked again because the list may have just been edited.
                        if (deviceInfoArr.size() > 0 && deviceInfoArr.size() > currentStep) {
                            sPcControl.sendMDC(deviceInfoArr.get(currentStep));
                        }
                    }
                }
            }.start();
        } else {
            Logger.addDebug(TAG, "sPcControl null");
        }
    }

    /**
     * Replaces the item list and rewinds progress and the stop flag. Call it before start() to
     * process these items instead of the sample list.
     */
    public void setConnectItems(ArrayList<Item> itemArr) {
        this.itemArr = itemArr;
        connectIP = null;
        isStop = false;
        currentItemStep = 0;
        currentStep = 0;
    }

    /**
     * Only raises the flag. The current send or connection is not interrupted, and the stop takes
     * effect at the next start() or nextSendCmd().
     */
    public void stop() {
        isStop = true;
    }

}
