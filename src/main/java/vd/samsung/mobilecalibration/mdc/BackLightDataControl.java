/*
 * Writes each listed display's backlight over MDC, one item at a time, as a chain of callbacks
 * rather than a loop. setInit must come first. start then picks the item at currentItemStep, finds
 * or opens its socket and sends. The reply's receiver calls nextItem, which advances the step and
 * calls start again. A newly opened socket answers through handleMessage, which then sends. The
 * fields item, sPcControl and currentItemStep carry the run between these calls, which ends with
 * report, or quietly once stop's flag is seen.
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
 * Writes each item's backlight (MDC command 0x58, the one ReadDataControl reads it with) to its
 * display, one item after another, and reports the end to the listener as message what 13 with
 * obj 1, or obj 0 on a failure.
 */
public class BackLightDataControl implements Handler.Callback {
    private final String TAG = "BackLightDataControl";
    /**
     * Reply code for the listener: obj 1 after the last item, obj 0 on a Nak or a timeout.
     */
    private static final int MSG_BACKLIGHT_DONE = 13;
    private static final int MSG_TIMEOUT = 14;

    /**
     * Held weakly, so report skips a listener that is gone instead of keeping it alive.
     */
    private WeakReference<Handler> listener;
    private Item item;
    private ArrayList<Item> itemArr;
    /**
     * Index into itemArr of the item being written; the end, a stop or setInit set it back to 0.
     */
    private int currentItemStep = 0;

    /**
     * Template that sendBackLight clones for each send before filling the id, value and checksum,
     * so this array itself stays as written.
     */
    private final byte[] CODE_WRITE_BACKLIGHT = {(byte) 0xAA, (byte) 0x58, (byte) 0x00, (byte) 0x01, (byte) 0x00, (byte) 0x00};

    public SocketControlPCLess sPcControl;
    private final int connectPort = 1515;
    private boolean isDefault = false;
    private boolean isStop = false;
    private boolean isManual = false;
    private int delayTime = 300;
    private final DataManager dManager;

    public BackLightDataControl(DataManager dManager) {
        this.dManager = dManager;
    }

    /**
     * Moves to the item at currentItemStep: connects if needed, then sends its backlight; after the
     * last item the listener gets what 13 with obj 1.
     */
    public void start() {
        Logger.addDebug(TAG, ">> start << ");
        // A stop seen here ends the run with no report to the listener.
        if (isStop) {
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null) sPcControl.onDestroy();
            return;
        }
        // Past the last item, or with no list, the run has succeeded: with 3 items, the call after
        // step 2's reply sees step 3 and reports 1.
        if (itemArr == null || itemArr.size() <= currentItemStep) {
            currentItemStep = 0;
            report(1, null);
            return;
        }
        item = itemArr.get(currentItemStep);
        // In calibration mode the reference (default id) display keeps its backlight, except on the
        // manual screen, as WriteDataControl does for the gains.
        if (dManager.isCalMode() && dManager.getDefaultId() == item.getItemId() && !isManual) {
            currentItemStep++;
            start();
            return;
        }

        // In all-connect mode each item keeps its own socket; otherwise all items share the one
        // held by dManager.
        SocketControlPCLess control = dManager.isAllConnect() ? item.getsPcControl() : dManager.sPcControl;
        if (control != null) {
            sPcControl = control;
            sPcControl.callbackDelay = delayTime;
            sendBackLight();
        } else {
            // In all-connect mode the previous item keeps its own socket.
            if (sPcControl != null && !dManager.isAllConnect()) {
                sPcControl.onDestroy();
                sPcControl = null;
            }
            // The connection reports back through handleMessage (what 0), which then sends.
            sPcControl = new SocketControlPCLess(new WeakReference<>(this), dManager);
            sPcControl.callbackDelay = delayTime;
            // A secure item with a PIN connects with it; any other item connects plainly.
            if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
            } else {
                sPcControl.socketConnect(item.getConnectIP(), connectPort);
            }
            // Stores the new socket where the choice above looks, so a later start reuses it.
            if (dManager.isAllConnect()) item.setsPcControl(sPcControl);
            else dManager.sPcControl = sPcControl;
        }
    }

    /**
     * Calls the listener's handleMessage directly on the current thread, not through its queue,
     * with the result as obj and any error text under the key "error".
     */
    private void report(int result, String error) {
        if (listener != null && listener.get() != null) {
            Message msg = new Message();
            msg.what = MSG_BACKLIGHT_DONE;
            msg.obj = result;
            if (error != null) {
                Bundle bundle = new Bundle();
                bundle.putString("error", error);
                msg.setData(bundle);
            }
            listener.get().handleMessage(msg);
        }
    }

    private final SocketControlPCLess.SocketPCLReceiveData backLightReceiver = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] cbData) {
            // Cancelled first so the timeout cannot report a failure for a reply that came.
            sPcControl.cancelTimeout();
            // Null data is taken as a Nak and ends the run with a failure report.
            if (cbData != null) {
                nextItem();
            } else {
                Logger.addDebug(TAG, "Nak");
                report(0, "error MDC Nak");
            }
        }

        @Override
        public void onReceiveDataException(IOException e) {
            Logger.addDebug(TAG, "onReceiveDataException " + e.getMessage());
        }

        @Override
        public void onReceiveTLSData(String errorMsg) {
            Logger.addDebug(TAG, "onReceiveTLSData " + errorMsg);
        }
    };

    /**
     * Runs on the main looper; sendBackLight passes it to the socket at each send, and MSG_TIMEOUT
     * reports failure with no error text.
     */
    private final Handler timeoutCallbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) report(0, null);
        }
    };

    private void sendBackLight() {
        if (sPcControl == null) {
            Logger.addDebug(TAG, "sPcControl null");
            return;
        }
        // The backlight is clamped to 0..100: 150 is sent as 100 and -5 as 0.
        int value = Math.max(0, Math.min(item.getBackLight(), 100));
        byte[] frame = CODE_WRITE_BACKLIGHT.clone();
        // Only the low byte of the item id fits: id 0x1FF goes out as 0xFF.
        frame[2] = (byte) (item.getItemId() & 0xFF);
        frame[4] = (byte) (value & 0xFF);
        // The checksum slot is zeroed before getChecksum reads the frame, then the result is
        // written into that same byte.
        frame[frame.length - 1] = 0x00;
        frame[frame.length - 1] = (byte) dManager.getChecksum(frame);
        Logger.addDebug(TAG, ">> backlight id " + item.getItemId() + " value " + value + " << ");
        sPcControl.setReceiveCallback(backLightReceiver);
        sPcControl.setTimeOut(timeoutCallbackHandler);
        // The thread sends on this local copy, so a later change of sPcControl cannot redirect
        // this frame.
        final SocketControlPCLess control = sPcControl;
        new Thread() {
            public void run() {
                control.sendMDC(frame);
            }
        }.start();
    }

    private void nextItem() {
        // A stop takes effect after the current item's reply: the socket is closed, dManager drops
        // it, and no report is sent.
        if (isStop) {
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null) {
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }
        currentItemStep++;
        start();
    }

    /**
     * As WriteDataControl.setInit: the int is the reply delay (callbackDelay) and the last flag
     * the manual screen's write, which includes the reference display; every item is written.
     */
    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault, int delayTime, boolean isManual) {
        // Resetting the step and the stop flag makes each run begin at the first item.
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.isDefault = isDefault;
        this.delayTime = delayTime;
        this.isManual = isManual;
        this.isStop = false;
    }

    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault, int delayTime) {
        setInit(listener, itemArr, isDefault, delayTime, false);
    }

    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault) {
        setInit(listener, itemArr, isDefault, 300, false);
    }

    /** Only sets a flag; the run stops at the next item. */
    public void stop() {
        isStop = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            if ((int) msg.obj == 1) {
                // When dManager holds a socket and no pattern is on, that socket replaces the one
                // start stored.
                if (dManager.sPcControl != null && !dManager.getIsPatternOn()) {
                    sPcControl = dManager.sPcControl;
                }
                sendBackLight();
            } else {
                Logger.addDebug(TAG, "Connect Fail");
                // A failed connection reaches the listener as this what 0 message, not a what 13
                // report, and the run stops.
                if (listener != null && listener.get() != null) listener.get().handleMessage(msg);
            }
        }
        return false;
    }
}
