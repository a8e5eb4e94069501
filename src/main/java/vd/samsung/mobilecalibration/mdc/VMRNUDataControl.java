/*
 * Runs an MDC command exchange with a list of display items over SocketControlPCLess, one command
 * at a time: it reads each item's current picture settings, pushes calibration presets, and then
 * applies or rolls back settings according to stepIdx. setInit loads the listener, the items and
 * the pass. start walks the items by currentItemStep, connecting or reusing a socket, and then
 * getCodeByte fills codeByteArr with patched byte templates. sendInfo writes the command at
 * currentStep, each reply reaches deviceInfoRecever, setCallbackData stores what the reply carries
 * on the Item, and nextSendCmd moves on to the next command or item. The listener gets what 17
 * with obj 1 on success and obj 0 on failure, while stop only raises isStop, which takes effect at
 * the next start or reply.
 */
package vd.samsung.mobilecalibration.mdc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.SocketControlPCLess;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * Serves as the Handler.Callback behind each SocketControlPCLess it creates (passed as a weak
 * reference), so a what 0 message with obj 1 can start the command list for the current item.
 */
public class VMRNUDataControl implements Handler.Callback {

    private String TAG = "VMRNUDataControl";

    /**
     * Every result is delivered by calling handleMessage on this handler directly, on whatever
     * thread is running, rather than by posting to its queue. It is held weakly, so each use
     * checks get() for null first.
     */
    private WeakReference<Handler> listener;

    /**
     * Item whose commands are being built and answered. setCallbackData fills it from replies,
     * getCodeByte reads its target, current and previous values, and nextSendCmd writes it back
     * into the DataManager's list.
     */
    private Item item; // target
    private ArrayList<Item> itemArr; // target

    /**
     * Index into codeByteArr of the command whose reply is awaited. start and nextSendCmd reset it
     * to 0 at each item or run boundary, and getCodeByte relies on that because it does not reset
     * it.
     */
    private int currentStep = 0;
    /**
     * Index into itemArr of the item being handled; it passes itemArr.size() when a pass is done.
     */
    private int currentItemStep = 0;

    private DataManager dManager;

    /**
     * Socket driving the current item: taken from the item, taken from dManager.sPcControl, or
     * created in start.
     */
    public  SocketControlPCLess sPcControl;

    /**
     * Commands queued for the current item and pass. The entries are the template arrays below
     * themselves, patched in place. A template may therefore be added only once per pass, or a
     * later patch would change the entry already queued.
     */
    private ArrayList<byte[]> codeByteArr = new ArrayList<>();

    /**
     * Query templates. Before queuing, getCodeByte writes the item id into index 2 and a fresh
     * checksum into the last byte.
     */
    private final byte[] DEVICE_INFO_CODE_PICTURE_ENHANCEMENT = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X01, 0x50, 0x00};

    private final byte[] DEVICE_INFO_CODE_DYNAMIC_BACKLIGHT = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X01, 0x51, 0x00};

    private final byte[] DEVICE_INFO_CODE_HDR_BLACKQUALIZER = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X01, 0x55, 0x00};
    private final byte[] DEVICE_INFO_CODE_ECO_SENSOR = new byte[] {
            (byte) 0XAA, (byte) 0X86, 0X00, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_GAMMA_CONTROL = new byte[] {
            (byte) 0XAA, (byte) 0X96, 0X00, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_CONTRAST = new byte[] {
            (byte) 0XAA, (byte) 0X24, 0X00, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_BRIGHTNESS = new byte[] {
            (byte) 0XAA, (byte) 0X25, 0X00, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_HDMI_BLACK_LEVEL = new byte[] {
            (byte) 0xAA, (byte) 0x94, 0x00, 0x00, 0x00};

    private final byte[] DEVICE_INFO_CODE_COLOR_EXPERT_MODE = new byte[] {
            (byte) 0XAA, (byte) 0XFE, 0X00, 0X01, 0x62, 0X00};

    private final byte[] DEVICE_INFO_CODE_OSD_DISPLAY_TYPE = new byte[] {
            (byte) 0XAA, (byte) 0XA3, 0X00, 0X00, 0X00};

    private final byte[] DEVICE_INFO_CODE_SEE_COLOR_MODE = new byte[] {
            (byte) 0XAA, (byte) 0x21, 0X00, 0X01, (byte) 0x80, 0X00};


    /**
     * Setter templates. getCodeByte puts the value into index 5 for the seven-byte forms and into
     * index 4 for the six-byte forms. The eight-byte see-colour setter takes the mode in index 5
     * and the level in index 6.
     */
    private final byte[] DEVICE_INFO_CODE_SET_PICTURE_ENHANCEMENT = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X02, 0x50, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_DYNAMIC_BACKLIGHT = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X02, 0x51, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_HDR_BLACKQUALIZER = new byte[] {
            (byte) 0XAA, 0X21, 0X00, 0X02, 0x55, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_ECO_SENSOR = new byte[] {
            (byte) 0XAA, (byte) 0X86, 0X00, 0X01, 0X00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE = new byte[] {
            (byte) 0XAA, (byte) 0XFE, 0X00, 0X02, 0x62, 0X00, 0X00};

    private final byte[] DEVICE_INFO_CODE_SET_GAMMA_CONTROL = new byte[] {
            (byte) 0XAA, (byte) 0X96, 0X00, 0X01, 0x00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_CONTRAST = new byte[] {
            (byte) 0XAA, (byte) 0X24, 0X00, 0X01, 0x00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_BRIGHTNESS = new byte[] {
            (byte) 0XAA, (byte) 0X25, 0X00, 0X01, 0x00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_HDMI_BLACK_LEVEL = new byte[] {
            (byte) 0XAA, (byte) 0X94, 0X00, 0X01, 0x00, 0X00};
    private final byte[] DEVICE_INFO_CODE_SET_OSD_DISPLAY_OFF = new byte[] {
            (byte) 0xAA, (byte) 0xA3, 0x00, 0x02, 0x01, 0x00, 0x00};
    private final byte[] DEVICE_INFO_CODE_SET_NO_SIG_OSD_DISPLAY_OFF = new byte[] {
            (byte) 0xAA, (byte) 0xA3, 0x00, 0x02, 0x02, 0x00, 0x00};
    /**
     * Pattern command. Only the id and the checksum are patched; start sends it to the item whose
     * id equals dManager.getDefaultId().
     */
    private final byte[] PATTERN_DISPLAY_CODE_VMBU_WHITE = new byte[] {
            (byte) 0xAA, (byte)0xFE, 0x00, 0x03, 0x52, 0x00, (byte)0xFF, 0x00};

    private final byte[] DEVICE_INFO_CODE_SET_MSD_OSD_DISPLAY_OFF = new byte[] {
            (byte) 0xAA, (byte) 0xA3, 0x00, 0x02, 0x03, 0x00, 0x00};
    private final byte[] DEVICE_INFO_CODE_SET_SEE_COLOR_MODE = new byte[] {
            (byte) 0xAA, (byte)0x21, 0x00, 0x03, (byte) 0x80, 0x00, 0x00, 0X00};

    /**
     * Port for every socketConnect and socketConnectSecurePin call made here.
     */
    private int connectPort = 1515;
    /**
     * Raised by stop, then acted on and cleared by the next start or nextSendCmd, which resets
     * both counters.
     */
    private boolean isStop = false;
    /**
     * Copied into callbackDelay on each socket this class creates, and on dManager.sPcControl when
     * that socket is adopted.
     */
    private int delayTime = 0;

    /**
     * 0 ... read device info
     * 1 ... calibration
     * 2 ... reset
     * 3 ... apply settings after calibration
     * 4 ... restore previous state after calibration
     */
    private int stepIdx = 0;

    /**
     * Keeps the DataManager, which supplies checksums, the shared socket, the default id and the
     * item list updated after each item. Nothing is sent until setInit and start are called.
     */
    public VMRNUDataControl(DataManager dManager){
        this.dManager = dManager;

    }

    /**
     * Builds a fixed list of four items with ids 0 to 3, each given one setting and a connect
     * address, and hands it to TestItemNet.apply. It leaves listener, stepIdx and the counters
     * untouched.
     */
    private void testSetItemArr(){
        itemArr = new ArrayList<>();
        Item tItem;
        tItem = new Item(0);
        tItem.setRGain(512);
        tItem.setConnectIP("192.168.0.12");
        itemArr.add(tItem);
        tItem = new Item(1);
        tItem.setGGain(512);
        tItem.setConnectIP("192.168.0.11");
        itemArr.add(tItem);
        tItem = new Item(2);
        tItem.setBGain(512);
        tItem.setConnectIP("192.168.0.9");
        itemArr.add(tItem);
        tItem = new Item(3);
        tItem.setBackLight(100);
        tItem.setConnectIP("192.168.0.8");
        itemArr.add(tItem);
        TestItemNet.apply(itemArr);
    }

    /**
     * Entry point for each item. Calls come from outside, from nextSendCmd after an item finishes,
     * and from itself when pass 0 chains into pass 1, so a run proceeds by nested calls rather
     * than a loop.
     */
    public void start() {
        Logger.addDebug(TAG, ">> start<< ");
        // setInit must come first, since itemArr is only assigned there.
        if (itemArr == null) {
            Logger.addDebug(TAG, ">> itemArr NULL   !!!!!!!!! << ");
            return;
        }

        // A pending stop ends the run here without any report to the listener.
        if (isStop) {
            isStop = false;
            currentStep = 0;
            currentItemStep = 0;
            if (sPcControl != null) {
                sPcControl.onDestroy();
            }
            return;
        }

        if (currentItemStep < itemArr.size()) {
            Logger.addDebug(TAG, ">> Next Item << ");
            item = itemArr.get(currentItemStep);
            // An item is processed only if it has a model number whose second byte is one of the
            // two accepted values, or if it is a modified non-ACM item. Any other item goes to
            // nextSendCmd, which moves on to the next item once currentStep passes the end of
            // codeByteArr.
            if (item.getDeviceModelNumber() == null
                    || ( (item.getDeviceModelNumber()[1] != 0x6B) &&
                    (item.getDeviceModelNumber()[1] != 0x61) &&
                    (item.isModifiedNonACM() == false))) {
                nextSendCmd();
                return;
            } else {
                // When every item is connected, each item owns its own socket; otherwise all items
                // share dManager.sPcControl.
                if (dManager.isAllConnect()) {
                    // A socket stored on the item is reused at once and commands are built
                    // immediately; no connection message is waited for.
                    if (item.getsPcControl() != null) {
                        sPcControl = item.getsPcControl();
                        Logger.addDebug(TAG, "getCodeByte calling step1 ");
                        getCodeByte();
                    } else {
                        Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                        // The previous socket is destroyed only when
                        // DataManager.isItemSocket(itemArr, sPcControl) returns false.
                        if (sPcControl != null && !DataManager.isItemSocket(itemArr, sPcControl)) {
                            sPcControl.onDestroy();
                            sPcControl = null;
                        }
                        sPcControl = new SocketControlPCLess(new WeakReference<>(this), dManager);
                        sPcControl.callbackDelay = delayTime;
                        // The PIN path is taken only for a secure item with a non-empty PIN. In
                        // both paths, getCodeByte runs later, from handleMessage, once the
                        // connection reports success.
                        if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                            sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                        } else {
                            sPcControl.socketConnect(item.getConnectIP(), connectPort);
                        }
                        // Storing the new socket on the item lets later passes for the same item
                        // take the reuse branch above.
                        item.setsPcControl(sPcControl);
                    }
                }
                else {
                    // The shared socket is adopted and its callbackDelay refreshed before any
                    // command is built.
                    if (dManager.sPcControl != null) {
                        sPcControl = dManager.sPcControl;
                        sPcControl.callbackDelay = delayTime;
                        Logger.addDebug(TAG, "getCodeByte calling step1" );
                        getCodeByte();
                    } else {
                        Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                        if (sPcControl != null) {
                            sPcControl.onDestroy();
                            sPcControl = null;
                        }
                        sPcControl = new SocketControlPCLess(new WeakReference<>(this), dManager);
                        sPcControl.callbackDelay = delayTime;
                        if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                            sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                        } else {
                            sPcControl.socketConnect(item.getConnectIP(), connectPort);
                        }

                        // Publishing the new socket through dManager makes the next item in this
                        // mode reuse it instead of reconnecting.
                        dManager.sPcControl = sPcControl;
                    }
                }
            }
        } else {
            // Pass 0 only reads settings, so once all items are read the run switches to pass 1
            // and starts again from the first item. Every other pass reports success here.
            if (stepIdx == 0) {
                currentItemStep = 0;
                currentStep = 0;
                stepIdx = 1;
                start();
            } else {
                Logger.addDebug(TAG, ">> Finish Item << ");
                currentItemStep = 0;
                currentStep = 0;
                // what 17 with obj 1 reports success to the listener. obj 0 reports timeout, NAK
                // or a socket failure.
                if (listener != null && listener.get() != null) {
                    Message msg = new Message();
                    msg.what = 17;
                    msg.obj = 1;
                    listener.get().handleMessage(msg);
                }
            }
        }
    }


    /**
     * Handler on the main looper. A what 14 message becomes a what 17, obj 0 failure report to the
     * listener; every other message is ignored.
     */
    private Handler timeout_CallbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what ==  14) {
                if (listener != null && listener.get() != null) {
                    Logger.addDebug(TAG, "timeout_CallbackHandler ::  Handler_PCLess_TimeOut");
                    Message msg1 = new Message();
                    msg1.what = 17;
                    msg1.obj = 0;
                    listener.get().handleMessage(msg1);
                }
            }

        }
    };

    /**
     * Receive callback attached to the socket
     */
    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData() {
        // Called for each reply to the command at currentStep. An accepted reply triggers the next
        // command, so at most one command is outstanding at a time.
        @Override
        public void onReceiveData(final byte[] data) {
            Logger.addDebug(TAG, "onReceiveData 1");
            // The pending timeout is cancelled before anything else, so the timeout path cannot
            // also report for this reply.
            sPcControl.cancelTimeout();
            // setCallbackData returns true for every array, so the Nak report below is reached
            // only when data is null.
            if (data != null && setCallbackData(data)) {
                nextSendCmd();
            } else {
                Logger.addDebug(TAG, "Nak");
                if (listener != null && listener.get() != null) {
                    Message msg1 = new Message();
                    msg1.what = 17;
                    msg1.obj = 0;
                    Bundle sData = new Bundle();
                    // The Bundle lets the listener tell this failure apart from a timeout or
                    // socket error, which carry no error string.
                    sData.putString("error", "error MDC Nak");
                    msg1.setData(sData);
                    listener.get().handleMessage(msg1);
                }
            }
        }

        // A socket read failure ends the run with a failure report. Counters and socket are left
        // as they are until setInit and start are called again.
        @Override
        public void onReceiveDataException(IOException e) {
            if (listener != null && listener.get() != null) {
                Message msg1 = new Message();
                msg1.what = 17;
                msg1.obj = 0;
                listener.get().handleMessage(msg1);
            }
        }

        // TLS text replies carry nothing this class uses.
        @Override
        public void onReceiveTLSData(String data){
        }
    };

    /**
     * Parses a reply into the current item. Only replies whose first byte is 'A' and that arrive
     * in pass 0 change the item; every other reply, in any pass, is accepted as is. Each parsed
     * value is written three times, as target, current and previous, which gives passes 3 and 4
     * the baseline they compare against.
     */
    private boolean setCallbackData(byte[] data) {
        Logger.addDebug(TAG, "setCallbackData ++ " );
        if (data[0] == 'A') {// ACK
            Logger.addDebug(TAG, " ACK  "+stepIdx );
            if (stepIdx == 0) {
                byte[] readData = new byte[data.length - 3];
                System.arraycopy(data, 2, readData, 0, readData.length);
                // Commands with a sub-command answer with the sub-command in data[2] and the value
                // in data[3]. For example, a reply of 'A', 0x21, 0x50, 0x01 sets picture
                // enhancement true in all three slots.
                if(data[1] == 0x21 && data[2] == 0x50) {
                    item.setPictureEnhancement(data[3] == 0x01);
                    item.setCurPictureEnhancement(data[3] == 0x01);
                    item.setPreviousPictureEnhancement(data[3] == 0x01);
                } else if(data[1] == 0x21 && data[2] == 0x51){
                    item.setDynamicBacklight(data[3] == 0x01);
                } else if(data[1] == (byte)0x86){
                    item.setEcoSensor(data[2] == 0x01);
                } else if(data[1] == (byte)0xFE && data[2] == (byte)0x62){
                    item.setColorExpert(data[3] == 0x01);
                    item.setCurColorExpert(data[3] == 0x01);
                    item.setPreviousColorExpert(data[3] == 0x01);
                }else if(data[1] == 0x21 && data[2] == (byte)0x55){
                    item.setHDRBlackEqualizer(data[3]);
                    item.setCurHDRBlackEqualizer(data[3]);
                    item.setPreviousHDRBlackEqualizer(data[3]);
                } else if(data[1] == 0x21 && data[2] == (byte)0x80 ){
                    Logger.addDebug(TAG, "take intial SC mode ++ " );
                    item.setSeeColorMode(data[3]);
                    item.setCurSeeColorMode(data[3]);
                    item.setPreviousSeeColorMode(data[3]);
                    item.setSeeColorLevel(data[4]);
                    item.setCurSeeColorLevel(data[4]);
                    item.setPreviousSeeColorLevel(data[4]);

                }  else if(data[1] == (byte)0x96){
                    item.setGammaControl(data[2]);
                    item.setCurGammaControl(data[2]);
                    item.setPreviousGammaControl(data[2]);
                } else if(data[1] == (byte)0x24) {
                    item.setContrast(data[2]);
                    item.setCurContrast(data[2]);
                    item.setPreviousContrast(data[2]);
                } else if(data[1] == (byte)0x25) {
                    item.setBrightness(data[2]);
                    item.setCurBrightness(data[2]);
                    item.setPreviousBrightness(data[2]);
                } else if(data[1] == (byte)0x94) {
                    item.setHDMIBlackLevel(data[2]);
                    item.setcurHDMIBlackLevel(data[2]);
                    item.setPreviousHDMIBlackLevel(data[2]);
                }
                // The OSD reply packs flags into data[2]: bit 0x4 gives the no-signal flag and bit
                // 0x8 the MDC flag. For example, 0x0C sets both true and 0x04 sets only the
                // no-signal flag.
                if(data[1] == (byte)0xA3) {
                    boolean nsd = false;
                    boolean mdc = false;
                    if((data[2] & 0x4) > 0)
                        nsd = true;
                    item.setNoSigOSDType(nsd);
                    item.setCurNoSigOSDType(nsd);
                    item.setPreviousNoSigOSDType(nsd);
                    if((data[2] & 0x8) > 0)
                        mdc = true;
                    item.setMdcOSDType(mdc);
                    item.setCurMdcOSDType(mdc);
                    item.setPreviousMdcOSDType(mdc);
                    Logger.addDebug(TAG, "nsd = "+nsd+" mdc = "+mdc );
                }
            }
        }
        // Acceptance never depends on the content, so a reply that is not an ACK still advances to
        // the next command.
        return true;
    }


    /**
     * Rebuilds codeByteArr for the current item and stepIdx, then sends the first entry. Passes 3
     * and 4 queue only settings that differ from the current value. Pass 3 also records the new
     * current value as it queues; pass 4 does not.
     */
    public void getCodeByte() {
        Logger.addDebug(TAG, "getCodeByte +++ " );
        int itemId = item.getItemId();
        Logger.addDebug(TAG, ">> getCodeByte "+itemId+" << ");

        // The receiver must be attached before anything is sent, because a socket taken from an
        // item or from dManager may still carry a callback from an earlier use.
        sPcControl.setReceiveCallback(deviceInfoRecever);
        codeByteArr = new ArrayList<>();
        Logger.addDebug(TAG, ">> stepIdx "+stepIdx+" << ");
        if (stepIdx == 0) {
            byte[] code = DEVICE_INFO_CODE_OSD_DISPLAY_TYPE;// header through checksum
            // Index 2 carries the target item id, so the same template serves every item in turn.
            code[2] = (byte) itemId;
            // The last byte is cleared before getChecksum, so the result never depends on a
            // checksum left in the shared template by an earlier item or pass.
            code[code.length - 1] = 0x00;
            code[code.length - 1] = dManager.getChecksum(code);
            codeByteArr.add(code);

            // Modified non-ACM items are also queried for HDR black equalizer, gamma, contrast,
            // brightness and HDMI black level. All other items are queried for dynamic backlight
            // and eco sensor instead.
            if (item.isModifiedNonACM()) {
                code = DEVICE_INFO_CODE_HDR_BLACKQUALIZER;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);

                code = DEVICE_INFO_CODE_GAMMA_CONTROL;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);

                code = DEVICE_INFO_CODE_CONTRAST;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);

                code = DEVICE_INFO_CODE_BRIGHTNESS;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);

                code = DEVICE_INFO_CODE_HDMI_BLACK_LEVEL;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);
            }

            code = DEVICE_INFO_CODE_PICTURE_ENHANCEMENT;
            code[2] = (byte) itemId;
            code[code.length - 1] = 0x00;
            code[code.length - 1] = dManager.getChecksum(code);
            codeByteArr.add(code);

            if (!item.isModifiedNonACM()) {
                code = DEVICE_INFO_CODE_DYNAMIC_BACKLIGHT;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);

                code = DEVICE_INFO_CODE_ECO_SENSOR;
                code[2] = (byte) itemId;
                code[code.length - 1] = 0x00;
                code[code.length - 1] = dManager.getChecksum(code);
                codeByteArr.add(code);
            }

            code = DEVICE_INFO_CODE_COLOR_EXPERT_MODE;
            code[2] = (byte) itemId;
            code[code.length - 1] = 0x00;
            code[code.length - 1] = dManager.getChecksum(code);
            codeByteArr.add(code);

            code = DEVICE_INFO_CODE_SEE_COLOR_MODE;
            code[2] = (byte) itemId;
            code[code.length - 1] = 0x00;
            code[code.length - 1] = dManager.getChecksum(code);
            codeByteArr.add(code);

        } else if(stepIdx == 3){ // after calibration

            // Pass 3 pushes each target value that differs from the current value and updates the
            // current value as it queues, so running pass 3 again queues nothing for settings
            // already sent.
            Logger.addDebug(TAG, ">> after calibration >>>  ");
            Logger.addDebug(TAG, ">>mdc =  "+item.getMdcOSDType()+"   , "+item.getCurMdcOSDType());
            // A true MDC flag is sent as 0x01 in index 5, a false one as 0x00.
            if( item.getMdcOSDType() != item.getCurMdcOSDType()) {
                byte[] code1 = DEVICE_INFO_CODE_SET_MSD_OSD_DISPLAY_OFF;
                code1[2] = (byte) (itemId & 0xFF);
                code1[5] = item.getMdcOSDType() ? (byte)0x01 : (byte)0x00;
                item.setCurMdcOSDType(item.getMdcOSDType());

                code1[code1.length - 1] = 0x00;
                code1[code1.length - 1] = dManager.getChecksum(code1);
                codeByteArr.add(code1);
            }
            Logger.addDebug(TAG, ">>nsd  =  "+item.getNoSigOSDType()+"   , "+item.getCurNoSigOSDType());
            if( item.getNoSigOSDType() != item.getCurNoSigOSDType()) {
                byte[] code2 = DEVICE_INFO_CODE_SET_NO_SIG_OSD_DISPLAY_OFF;
                code2[2] = (byte) (itemId & 0xFF);
                code2[5] = item.getNoSigOSDType() ? (byte)0x01 : (byte)0x00;
                item.setCurNoSigOSDType(item.getNoSigOSDType());

                code2[code2.length - 1] = 0x00;
                code2[code2.length - 1] = dManager.getChecksum(code2);
                codeByteArr.add(code2);
            }
            // The remaining settings are applied only to modified non-ACM items, and this includes
            // colour expert mode.
            if(item.isModifiedNonACM()) {
                byte[] code1;
                Logger.addDebug(TAG, ">> stepIdx 3 run");
                if (item.isPictureEnhancement() != item.isCurPictureEnhancement()) {
                    code1 = DEVICE_INFO_CODE_SET_PICTURE_ENHANCEMENT;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[5] = item.isPictureEnhancement() ? (byte) 0x01 : (byte) 0x00;
                    code1[code1.length - 1] = 0x00;
                    item.setCurPictureEnhancement(item.isPictureEnhancement());

                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }


                if (item.isColorExpert() != item.isCurColorExpert()) {

                    code1 = DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[5] = item.isColorExpert() ? (byte) 0x01 : (byte) 0x00;
                    item.setCurColorExpert(item.isColorExpert());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }

                if (item.getSeeColorMode() != item.getCurSeeColorMode()) {
                    code1 = DEVICE_INFO_CODE_SET_SEE_COLOR_MODE;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[5] = (byte) item.getSeeColorMode();
                    code1[6] = (byte) item.getSeeColorLevel();
                    item.setCurSeeColorMode(item.getSeeColorMode());
                    item.setCurSeeColorLevel(item.getSeeColorLevel());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);

                }

                // HDR black equalizer
                if(item.getHDRBlackEqualizer() != item.getCurHDRBlackEqualizer()){
                    code1 = DEVICE_INFO_CODE_SET_HDR_BLACKQUALIZER;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[5] = (byte) item.getHDRBlackEqualizer();
                    item.setCurHDRBlackEqualizer(item.getHDRBlackEqualizer());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);

                }
                // gamma control
                if(item.getGammaControl() != item.getCurGammaControl()){
                    code1 = DEVICE_INFO_CODE_SET_GAMMA_CONTROL;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[4] = (byte) item.getGammaControl();
                    item.setCurGammaControl(item.getGammaControl());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }
                // contrast control
                if(item.getContrast() != item.getCurContrast()){
                    code1 = DEVICE_INFO_CODE_SET_CONTRAST;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[4] = (byte) item.getContrast();
                    item.setCurContrast(item.getContrast());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }
                // Brightness control
                if(item.getBrightness() != item.getCurBrightness()){
                    code1 = DEVICE_INFO_CODE_SET_BRIGHTNESS;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[4] = (byte) item.getBrightness();
                    item.setCurBrightness(item.getBrightness());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }
                // HDMI black level control
                if(item.getHDMIBlackLevel() != item.getCurHDMIBlackLevel()){
                    code1 = DEVICE_INFO_CODE_SET_HDMI_BLACK_LEVEL;
                    code1[2] = (byte) (itemId & 0xFF);
                    code1[4] = (byte) item.getHDMIBlackLevel();
                    item.setcurHDMIBlackLevel(item.getHDMIBlackLevel());

                    code1[code1.length - 1] = 0x00;
                    code1[code1.length - 1] = dManager.getChecksum(code1);
                    codeByteArr.add(code1);
                }

            }


        } else if(stepIdx == 4){ // reset
            // Pass 4 sends each previous value that differs from the current value. Current values
            // are not updated here, so the same differences stay visible after the pass.
            Logger.addDebug(TAG, ">> reset state after calibration >>>  ");
            Logger.addDebug(TAG, ">>nsd  =  "+item.getCurMdcOSDType()+"   , "+item.isPreviousMdcOSDType());
            if( item.isPreviousMdcOSDType() != item.getCurMdcOSDType()) {
                byte[] code3 = DEVICE_INFO_CODE_SET_MSD_OSD_DISPLAY_OFF;
                code3[2] = (byte) (itemId & 0xFF);
                code3[5] = item.isPreviousMdcOSDType() ? (byte)0x01 : (byte)0x00;

                code3[code3.length - 1] = 0x00;
                code3[code3.length - 1] = dManager.getChecksum(code3);
                codeByteArr.add(code3);
            }
            Logger.addDebug(TAG, ">>nsd  =  "+item.getCurNoSigOSDType()+"   , "+item.isPreviousNoSigOSDType());
            if( item.isPreviousNoSigOSDType() != item.getCurNoSigOSDType()) {
                byte[] code4 = DEVICE_INFO_CODE_SET_NO_SIG_OSD_DISPLAY_OFF;
                code4[2] = (byte) (itemId & 0xFF);
                code4[5] = item.isPreviousNoSigOSDType() ? (byte)0x01 : (byte)0x00;

                code4[code4.length - 1] = 0x00;
                code4[code4.length - 1] = dManager.getChecksum(code4);
                codeByteArr.add(code4);
            }

            byte[] code2;

            // Unlike pass 3, colour expert mode is restored for every item, not only for modified
            // non-ACM items.
            if(item.isPreviousColorExpert() != item.isCurColorExpert()) {
                code2 = DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE;
                code2[2] = (byte) (itemId & 0xFF);
                code2[5] = item.isPreviousColorExpert() ? (byte)0x01 : (byte)0x00;

                code2[code2.length - 1] = 0x00;
                code2[code2.length - 1] = dManager.getChecksum(code2);
                codeByteArr.add(code2);
            }

            if( item.isModifiedNonACM()) {
                Logger.addDebug(TAG, ">> stepIdx 4 run");
                if (item.isPreviousPictureEnhancement() != item.isCurPictureEnhancement()) {
                    code2 = DEVICE_INFO_CODE_SET_PICTURE_ENHANCEMENT;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = item.isPreviousPictureEnhancement() ? (byte) 0x01 : (byte) 0x00;
                    code2[code2.length - 1] = 0x00;

                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }

                if (item.getPreviousSeeColorMode() != item.getCurSeeColorMode()) {
                    code2 = DEVICE_INFO_CODE_SET_SEE_COLOR_MODE;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = (byte) item.getPreviousSeeColorMode();
                    code2[6] = (byte) item.getPreviousSeeColorLevel();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);

                }

                // HDR black equalizer
                if(item.getPreviousHDRBlackEqualizer() != item.getCurHDRBlackEqualizer()){
                    code2 = DEVICE_INFO_CODE_SET_HDR_BLACKQUALIZER;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = (byte) item.getPreviousHDRBlackEqualizer();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }


                // gamma control
                if(item.getPreviousGammaControl() != item.getCurGammaControl()){
                    code2 = DEVICE_INFO_CODE_SET_GAMMA_CONTROL;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[4] = (byte) item.getPreviousGammaControl();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }
                // contrast control
                if(item.getPreviousContrast() != item.getCurContrast()){
                    code2 = DEVICE_INFO_CODE_SET_CONTRAST;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[4] = (byte) item.getPreviousContrast();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }
                // Brightness control
                if(item.getPreviousBrightness() != item.getCurBrightness()){
                    code2 = DEVICE_INFO_CODE_SET_BRIGHTNESS;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[4] = (byte) item.getPreviousBrightness();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }
                // HDMI black level control
                if(item.getPreviousHDMIBlackLevel() != item.getCurHDMIBlackLevel()){
                    code2 = DEVICE_INFO_CODE_SET_HDMI_BLACK_LEVEL;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[4] = (byte) item.getPreviousHDMIBlackLevel();

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }


            }

        }else {

            // Reached for pass 1, pass 2 and any stepIdx other than 0, 3 and 4. Picture
            // enhancement is queued only when the value read in pass 0 was on.
            Logger.addDebug(TAG, ">> stepIdx "+stepIdx+" << ");
            Logger.addDebug(TAG, ">> item.isPictureEnhancement() "+item.isPictureEnhancement()+" << ");
            if (item.isPictureEnhancement()) {
                byte[] code1 = DEVICE_INFO_CODE_SET_PICTURE_ENHANCEMENT;
                code1[2] = (byte) (itemId & 0xFF);
                // Pass 1 sends 0x00 and any other pass sends 0x01.
                code1[5] = (stepIdx == 1) ? (byte) 0x00 : (byte) 0x01;
                item.setCurPictureEnhancement(false);

                code1[code1.length - 1] = 0x00;
                code1[code1.length - 1] = dManager.getChecksum(code1);
                codeByteArr.add(code1);
            }

            // Calibration presets. Each setting is compared with the value read in pass 0, and a
            // setter is queued only when that value is not already the preset.
            if (stepIdx ==1) {
                byte[] code2;

                // Colour expert mode is switched on unconditionally for each processed item in
                // pass 1.
                code2 = DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE;
                code2[2] = (byte) (itemId & 0xFF);
                code2[5] = 0x01;
                item.setCurColorExpert(true);

                code2[code2.length - 1] = 0x00;
                code2[code2.length - 1] = dManager.getChecksum(code2);
                codeByteArr.add(code2);

                // A non-zero see-colour mode is turned off by sending mode 0 and level 0 together.
                if (item.getSeeColorMode() != 0) {
                    Logger.addDebug(TAG, "off SC mode ++ " );
                    code2 = DEVICE_INFO_CODE_SET_SEE_COLOR_MODE;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = 0x00;
                    code2[6] = 0x00;
                    item.setCurSeeColorMode(0);
                    item.setCurSeeColorLevel(0);

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }

                // Each OSD flag that was read as on is sent as 0x00 and recorded as off.
                if(item.getMdcOSDType()){
                    code2 = DEVICE_INFO_CODE_SET_MSD_OSD_DISPLAY_OFF;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = (byte)0x00;
                    item.setCurMdcOSDType(false );

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }

                if(item.getNoSigOSDType()){
                    code2 = DEVICE_INFO_CODE_SET_NO_SIG_OSD_DISPLAY_OFF;
                    code2[2] = (byte) (itemId & 0xFF);
                    code2[5] = (byte)0x00;
                    item.setCurNoSigOSDType(false);

                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }

                // initial settings for calibration
                if(item.isModifiedNonACM()) {
                    // HDR black equalizer reset
                    if(item.getHDRBlackEqualizer() != 0){
                        code2 = DEVICE_INFO_CODE_SET_HDR_BLACKQUALIZER;
                        code2[2] = (byte) (itemId & 0xFF);
                        code2[5] = (byte) 0x00;
                        item.setCurHDRBlackEqualizer(0);

                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                    }
                    // gamma control reset
                    if(item.getGammaControl() != 0){
                        code2 = DEVICE_INFO_CODE_SET_GAMMA_CONTROL;
                        code2[2] = (byte) (itemId & 0xFF);
                        code2[4] = (byte) 0x00;
                        item.setCurGammaControl(0);

                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                    }

                    // contrast reset to 70
                    if(item.getContrast() != 70){
                        code2 = DEVICE_INFO_CODE_SET_CONTRAST;
                        code2[2] = (byte) (itemId & 0xFF);
                        // 0x46 is 70, matching the compared value and the recorded current
                        // contrast.
                        code2[4] = (byte) 0x46;
                        item.setCurContrast(70);

                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                    }

                    // white pattern on
                    if(item.getItemId() == dManager.getDefaultId()) {
                        // Only one item, the one whose id matches dManager.getDefaultId(), gets
                        // the white pattern, queued between the contrast and brightness setters.
                        code2 = PATTERN_DISPLAY_CODE_VMBU_WHITE;
                        code2[2] = (byte) (itemId & 0xFF);
                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                        Logger.addDebug(TAG, ">> Pattern On after set "+code2[2]);
                    }

                    // brightness to 45
                    if(item.getBrightness() != 45){
                        code2 = DEVICE_INFO_CODE_SET_BRIGHTNESS;
                        code2[2] = (byte) (itemId & 0xFF);
                        // 0x2d is 45, matching the compared value and the recorded current
                        // brightness.
                        code2[4] = (byte) 0x2d;
                        item.setCurBrightness(45);

                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                    }

                    // HDMI black level to 0
                    if(item.getHDMIBlackLevel() != 0){
                        code2 = DEVICE_INFO_CODE_SET_HDMI_BLACK_LEVEL;
                        code2[2] = (byte) (itemId & 0xFF);
                        code2[4] = (byte) 0x00;
                        item.setcurHDMIBlackLevel(0);

                        code2[code2.length - 1] = 0x00;
                        code2[code2.length - 1] = dManager.getChecksum(code2);
                        codeByteArr.add(code2);
                    }
                }
            }

            // Non-modified items toggle dynamic backlight and eco sensor only if they were on when
            // read.
            if (!item.isModifiedNonACM()) {
                Logger.addDebug(TAG, ">> item.isDynamicBacklight() "+item.isDynamicBacklight()+" << ");
                if (item.isDynamicBacklight()) {
                    byte[] code2 = DEVICE_INFO_CODE_SET_DYNAMIC_BACKLIGHT;
                    code2[2] = (byte) (itemId & 0xFF);
                    // Pass 1 sends 0x00 to switch the feature off; any other pass sends 0x01.
                    code2[5] = (stepIdx == 1) ? (byte) 0x00 : (byte) 0x01;
                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }

                Logger.addDebug(TAG, ">> item.isEcoSensor() "+item.isEcoSensor()+" << ");
                if (item.isEcoSensor()) {
                    byte[] code2 = DEVICE_INFO_CODE_SET_ECO_SENSOR;
                    code2[2] = (byte) (itemId & 0xFF);
                    // The eco sensor setter is a six-byte form, so its value goes into index 4,
                    // not index 5.
                    code2[4] = (stepIdx == 1) ? (byte) 0x00 : (byte) 0x01;
                    code2[code2.length - 1] = 0x00;
                    code2[code2.length - 1] = dManager.getChecksum(code2);
                    codeByteArr.add(code2);
                }
            }
        }

        // An empty list in stepIdx 2 ends the whole run at once. In other passes, an empty list
        // moves straight on to the next item.
        if (stepIdx == 2 && codeByteArr.size() == 0) {
            Logger.addDebug(TAG, ">> Finish Item << ");
            currentItemStep = 0;
            currentStep = 0;
            if (listener != null && listener.get() != null) {
                Message msg = new Message();
                msg.what = 17;
                msg.obj = 1;
                listener.get().handleMessage(msg);
            }
        } else if (codeByteArr.size() == 0) {
            // With nothing queued, nextSendCmd raises currentStep from 0 to 1, which is not below
            // size 0, so the run moves on to the next item.
            nextSendCmd();
        } else {
            // Sends codeByteArr.get(currentStep), which is index 0 because the counters were reset
            // when the previous item or run ended.
            sendInfo();
        }


    }

    /**
     * Called after each accepted reply, or directly for an item with nothing to send. It either
     * sends the next queued command or closes the item and returns to start.
     */
    private void nextSendCmd() {
        // A pending stop tears down the current socket here and has dManager forget it for this
        // item, so a later run reconnects. The listener is not told.
        if (isStop) {
            isStop = false;
            currentStep = 0;
            currentItemStep = 0;
            if (sPcControl != null) {
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }
        // With three queued commands, replies raise currentStep to 1 and 2, which are sent in
        // turn. The third reply makes it 3, which is not below size 3, so the item is closed.
        currentStep++;
        Logger.addDebug(TAG, "nextSendCmd  " + currentStep);
        if (codeByteArr.size() > currentStep) {
            sendInfo();
        } else {
            currentStep = 0;
            currentItemStep++;
            // The item updated by the replies replaces the entry with the same id in dManager's
            // list, so readers of that list see the read and applied values.
            ArrayList<Item> itemArrt = dManager.getItemArr();
            if(itemArrt !=null) {
                for(int i = 0; i < itemArrt.size(); i++){
                    Item it = itemArrt.get(i);
                    Logger.addDebug(TAG, "it >>>>>>>   " + it.isConnected() );

                    if (it.getItemId() == item.getItemId()){
                        itemArrt.set(i,item);
                        break;
                    }
                }
            }else{
                Logger.addDebug(TAG, "getItemArr  NULL ");
            }
            // Continues with the next item, or finishes the pass when currentItemStep has reached
            // the end.
            start();
        }
    }

    /**
     * The send runs on a new thread because socket writes are not allowed on Android's main
     * thread. The reply arrives through deviceInfoRecever, not through this method.
     */
    private void sendInfo() {
        if (sPcControl != null) {
            new Thread() {
                @Override
                public void run() {
                    // codeByteArr and currentStep are read when the thread runs, not when sendInfo
                    // is called.
                    if (codeByteArr.size() > 0)
                        sPcControl.sendMDC(codeByteArr.get(currentStep));
                    else{
                        if (listener != null && listener.get() != null) {
                            Message msg = new Message();
                            msg.what = 17;
                            msg.obj = 1;
                            listener.get().handleMessage(msg);
                        }
                    }
                }
            }.start();

        }else
            Logger.addDebug(TAG,"sPcControl null");
    }

    /**
     * Handles messages from sockets created here. Only what 0 is acted on, and obj 1 starts
     * building and sending commands for the current item.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            // obj must be an Integer; a null or any other type throws at this cast.
            if ((int) msg.obj == 1) {
                Logger.addDebug(TAG, "getCodeByte calling step0");
                getCodeByte();
            }else {
                Logger.addDebug(TAG, "Connect Fail");
                if (listener != null && listener.get() != null) {
                    // A failed connection is forwarded unchanged as what 0, not as the what 17
                    // failure report used elsewhere.
                    listener.get().handleMessage(msg);
                }
            }
        }
        // Returning false lets the handler's own handleMessage run as well.
        return false;
    }

    /**
     * Must be called before start. It replaces the items, listener and pass, and clears both
     * counters and any pending stop, so a previous run's position is discarded.
     */
    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, int stepIdx) {
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentStep = 0;
        this.currentItemStep = 0;
        this.isStop = false;
        // Use 0 to read settings (the run then chains into pass 1 automatically), 1 for the
        // calibration presets, 2 for the pass 2 toggles, 3 to apply targets and 4 to restore
        // previous values.
        this.stepIdx = stepIdx;
    }

    /**
     * Only sets the flag. Teardown happens at the next start call or the next accepted reply, so a
     * command already sent still completes.
     */
    public void stop() {
        isStop = true;
    }

}
