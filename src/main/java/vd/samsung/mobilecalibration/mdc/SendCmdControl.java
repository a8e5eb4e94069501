/*
 * Sends one MDC command to each display in a list, one display at a time, over a
 * SocketControlPCLess connection. setInit stores the listener, item list and command byte. start
 * then picks the current item, reuses or opens its socket, and builds and sends that item's frames
 * through getCmdCodeByte and sendCmdInfo. A reply reaches deviceInfoRecever, whose nextSendCmd
 * moves on to the next frame, or to the next item by calling start again; a connect result arrives
 * in handleMessage and a timeout in timeout_CallbackHandler. currentStep and currentItemStep are
 * the shared cursors, and results reach the listener as what 19, with obj 20 when the list is done
 * and 21 on failure.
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

public class SendCmdControl implements Handler.Callback {
    private String TAG = "SendCmdControl";

    private Item item;

    private WeakReference<Handler> listener;
    /**
     * Index into gainCodeByteArr of the frame being sent.
     */
    private int currentStep = 0;
    private ArrayList<Item> itemArr;
    /**
     * Index into itemArr of the display being handled; reaching itemArr.size() ends the run.
     */
    private int currentItemStep = 0;
    private DataManager dManager;
    public SocketControlPCLess sPcControl;
    /**
     * Frames for the current item, rebuilt by getCmdCodeByte; left empty for any command other
     * than 0xE3.
     */
    private ArrayList<byte[]> gainCodeByteArr = new ArrayList<byte[]>();
    /**
     * Set by stop() and checked only in start and nextSendCmd, so a frame already sent still waits
     * for its reply.
     */
    private boolean isStop;
    /**
     * Copied into callbackDelay of sockets this class creates; setInit resets it to 300 unless a
     * delay is passed.
     */
    private int delayTime = 300;
    private byte cmd = 0x00;

    public SendCmdControl(DataManager dManager) {
        this.dManager = dManager;
    }

    public void start() {
        Logger.addDebug(TAG, ">> start<< " + currentItemStep);

        // setInit must run first; otherwise start logs and returns without telling the listener.
        if (itemArr == null) {
            Logger.addDebug(TAG, ">> itemArr NULL   !!!!!!!!! << ");
            return;
        }

        // A pending stop resets both cursors and releases the socket instead of handling another
        // item.
        if (isStop) {
            isStop = false;
            currentStep = 0;
            currentItemStep = 0;
            releaseStoppedSocket();
            return;
        }

        if (currentItemStep < itemArr.size()) {

            Logger.addDebug(TAG, ">> Next Item << ");
            item = itemArr.get(currentItemStep);

            // VMBU: item already has modified settings, no E3 needed
            if (item.isModifiedNonACM()) {
                Logger.addDebug(TAG, "VMBU: E3 not needed");
                // Skipped items advance the cursor and recurse, so a run of skipped items is
                // passed over in one call.
                currentItemStep++;
                start();
                return;
            }

            // For E3 with several items, skip the standard display
            if (cmd == (byte) 0xE3) {
                // A single item is sent even if it is the default display; with ids 0 and 1 and
                // default id 0, only id 1 gets the frame.
                if ((itemArr.size() > 1) && (dManager.getDefaultId() == item.getItemId())) {
                    Logger.addDebug(TAG, ">>not including Standard ID");
                    currentItemStep++;
                    start();
                    return;
                }
            }
            // In all-connect mode each item keeps its own socket; otherwise one socket is shared
            // through dManager.sPcControl.
            if (dManager.isAllConnect()) {
                Logger.addDebug(TAG, "isAllConnect step 1");
                if (item.getsPcControl() != null) {
                    sPcControl = item.getsPcControl();
                    // The socket is already open, so frames go out at once; a new socket instead
                    // waits for handleMessage what 0.
                    getCmdCodeByte();
                } else {
                    Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");

                    // The previous socket is destroyed only when DataManager.isItemSocket does not
                    // report it for itemArr, so one still held by another listed item stays open.
                    if (sPcControl != null && !DataManager.isItemSocket(itemArr, sPcControl)) {
                        sPcControl.onDestroy();
                        sPcControl = null;
                    }

                    sPcControl = new SocketControlPCLess(new WeakReference<Handler.Callback>(this), dManager);

                    sPcControl.callbackDelay = delayTime;

                    // A secure item with a non-empty PIN connects with that PIN; every other item
                    // uses a plain connect.
                    if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                        sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                    } else {
                        sPcControl.socketConnect(item.getConnectIP(), connectPort);
                    }

                    // Stored on the item so a later pass reuses it instead of reconnecting.
                    item.setsPcControl(sPcControl);
                }

            } else {
                Logger.addDebug(TAG, ">> dManager.isAllConnect() False << ");
                if (dManager.sPcControl != null) {
                    sPcControl = dManager.sPcControl;
                    sPcControl.callbackDelay = delayTime;
                    sPcControl.callbackDelay = 0;
                    getCmdCodeByte();
                } else {
                    Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");

                    if (sPcControl != null) {
                        sPcControl.onDestroy();
                        sPcControl = null;
                    }

                    sPcControl = new SocketControlPCLess(new WeakReference<Handler.Callback>(this), dManager);
                    sPcControl.callbackDelay = delayTime;

                    Logger.addDebug(TAG, " sPcControl null step 3" + item.isSecureItem() + " :" + item.getPinNumber());
                    if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                        sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                    } else {
                        sPcControl.socketConnect(item.getConnectIP(), connectPort);
                    }


                    // Published as the shared socket so later items in this mode reuse it.
                    dManager.sPcControl = sPcControl;
                }
            }
        } else {
            Logger.addDebug(TAG, ">> Finish Item << ");
            // Both cursors reset so the same list can run again with start.
            currentItemStep = 0;
            currentStep = 0;

            if (listener != null && listener.get() != null) {
                Message message = new Message();
                message.what = 19;
                message.obj = 20;
                Bundle bundle = new Bundle();
                // cmd is a signed byte widened to int, so 0xE3 arrives in the bundle as -29.
                bundle.putInt("cmd", cmd);
                message.setData(bundle);
                listener.get().handleMessage(message);
                return;
            }
        }

    }

    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] data) {

            Logger.addDebug(TAG, "onReceiveData : deviceInfoRecever ");
            // The timeout is cancelled first so it cannot also report failure for a frame that was
            // answered.
            sPcControl.cancelTimeout();
            // A null reply, or one whose first byte is neither 'A' nor 'N', ends the run with what
            // 19, obj 21 and an error string.
            if (data != null && setCallbackData(data)) {
                nextSendCmd();
            } else {
                Logger.addDebug(TAG, "Nak");

                if (listener != null && listener.get() != null) {
                    Message message = new Message();
                    message.what = 19;
                    message.obj = 21;

                    Bundle bundle = new Bundle();
                    bundle.putString("error", "error MDC Nak");
                    message.setData(bundle);
                    listener.get().handleMessage(message);
                    onDestroy();
                }
            }
        }

        @Override
        public void onReceiveTLSData(String tlsText) {

        }

        @Override
        public void onReceiveDataException(IOException error) {

        }
    };

    private int connectPort = 1515;
    private boolean isManual = false;

    @Override
    public boolean handleMessage(Message msg) {
        // what 0 is the connect result; any value other than 1 is reported as what 0: obj 18.
        if (msg.what == 0) {
            // obj must be an Integer; the cast unboxes it and throws ClassCastException for any
            // other type.
            int result = (int) msg.obj;
            if (result == 1) {
                getCmdCodeByte();
            } else {

                Logger.addDebug(TAG, "Connect Fail cmd step");
                Message message = new Message();
                message.what = 0;
                message.obj = 18;
                if (listener != null && listener.get() != null) {
                    listener.get().handleMessage(message);
                }
            }
        }
        // Per Handler.Callback, false marks the message as not fully handled.
        return false;
    }

    // Accepts replies starting with 'A' (65) or 'N' (78)
    private boolean setCallbackData(byte[] data) {
        Logger.addDebug(TAG, ">> setCallbackData ++ ");

        boolean result = false;

        if (data != null) {
            if ((data[0] == 65) || (data[0] == 78)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Template for command 0xE3; byte 2 takes the display id and the last byte the checksum.
     */
    private final byte[] CODE_ACM_INIT = {(byte) 0xaa, (byte) 0xe3, 0x00, 0x02, 0x02, 0x00, 0x00};

    /**
     * Installs deviceInfoRecever as the reply callback before any frame is sent, then rebuilds the
     * frame list for the current item.
     */
    public void getCmdCodeByte() {
        int displayId = item.getItemId();
        Logger.addDebug(TAG, ">> getDeviceInfo : " + displayId + " <<  cmd = " + cmd + " >> ");
        sPcControl.setReceiveCallback(deviceInfoRecever);
        gainCodeByteArr = new ArrayList<byte[]>();

        if (cmd == (byte) 0xE3) {
            byte[] codeInfoAcmInit = CODE_ACM_INIT;
            // Only the low 8 bits of the id are kept; id 0x105 becomes 0x05.
            codeInfoAcmInit[2] = (byte) (displayId & 0xFF);
            // The last byte is zeroed before getChecksum so the checksum does not include the
            // previous item's checksum.
            codeInfoAcmInit[codeInfoAcmInit.length - 1] = 0x00;
            codeInfoAcmInit[codeInfoAcmInit.length - 1] = dManager.getChecksum(codeInfoAcmInit);
            gainCodeByteArr.add(codeInfoAcmInit);
        }

        // With no frames built, sendCmdInfo moves straight on to the next item.
        sendCmdInfo();
    }

    /**
     * Called after each accepted reply: sends the next frame of this item or, when none remain,
     * moves to the next item.
     */
    private void nextSendCmd() {
        if (isStop) {
            isStop = false;
            currentStep = 0;
            currentItemStep = 0;
            releaseStoppedSocket();
            return;
        }

        currentStep++;
        Logger.addDebug(TAG, "nextSendCmd  " + currentStep);
        // With one 0xE3 frame, currentStep goes from 0 to 1, and size 1 is not greater than 1, so
        // the item ends and start takes the next one.
        if (gainCodeByteArr.size() > currentStep) {
            sendCmdInfo();
        } else {
            onDestroy();
            currentStep = 0;
            currentItemStep++;
            start();
        }
    }

    //send the current command to the current item
    private void sendCmdInfo() {
        // An empty list goes to nextSendCmd, where currentStep 1 against size 0 finishes the item.
        if (gainCodeByteArr.isEmpty()) {
            nextSendCmd();
            return;
        }
        if (sPcControl != null) {
            // The timeout is armed before sending; when it fires it arrives as what 14 in
            // timeout_CallbackHandler.
            sPcControl.setTimeOut(timeout_CallbackHandler);
            // The write runs on a new thread, so the caller returns before it completes; the
            // thread reads currentStep only when it runs.
            new Thread() {
                public void run() {
                    sPcControl.sendMDC(gainCodeByteArr.get(currentStep));
                }
            }.start();
        } else {
            Logger.addDebug(TAG, "sPcControl null");
        }
    }

    private void onDestroy() {
    }

    /**
     * Closes the socket and asks dManager.forgetSocket to drop it for the current item, so a later
     * start does not reuse it.
     */
    private void releaseStoppedSocket() {
        if (sPcControl != null) {
            sPcControl.onDestroy();
            dManager.forgetSocket(item, sPcControl);
            sPcControl = null;
        }
    }

    /**
     * Must be called before start; resets currentItemStep but not currentStep, and restores the
     * 300 delay.
     */
    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, byte cmd) {
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.cmd = cmd;
        isStop = false;
        delayTime = 300;
        isManual = false;
    }

    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, byte cmd, int delayTime) {
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.cmd = cmd;
        isStop = false;
        this.delayTime = delayTime;
        isManual = false;
    }

    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, byte cmd, int delayTime, boolean isManual) {
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.cmd = cmd;
        isStop = false;
        this.delayTime = delayTime;
        this.isManual = isManual;
    }

    /**
     * Only sets a flag; the run halts at the next start or nextSendCmd, which reset the cursors
     * and release the socket.
     */
    public void stop() {
        isStop = true;
    }

    /**
     * Bound to the main looper, so timeout reports reach the listener on the main thread.
     */
    private Handler timeout_CallbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Only what 14 is handled, and it is sent on as what 19 obj 21 without the error
            // bundle that a NAK carries.
            if (msg.what == 14) {
                Logger.addDebug(TAG, "Handler_PCLess_TimeOut  ");
                if (listener != null && listener.get() != null) {
                    Message message = new Message();
                    message.what = 19;
                    message.obj = 21;
                    listener.get().handleMessage(message);
                    onDestroy();
                    return;
                }
            }
        }
    };
}
