/*
 * Reads the red, green and blue gain and the backlight level from each display item over its MDC
 * socket and stores the values on the items. setInit supplies the item list and listener, and
 * start walks the items one at a time: it reuses an existing socket or opens a new one, whose
 * connect result comes back through handleMessage. getGainCodeByte builds four command frames, and
 * sendReadGainInfo sends the frame at currentStep. Each reply is parsed by setCallbackData and
 * then nextSendCmd advances to the next frame, or to the next item through start. After the last
 * item the list is copied into DataManager according to saveFlag and the listener gets message
 * what 12 with obj 1.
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

public class ReadDataControl implements Handler.Callback {
    private String TAG = "ReadDataControl"; // Log TAG.
    private DataManager dManager; // DataManager.
    private ArrayList<Item> itemArr; // Item Array.
    private WeakReference<Handler> listener; // main Activity Handler.
    public SocketControlPCLess sPcControl; // Socket Control Class.
    /**
     * Index into gainCodeByteArr of the frame in flight; setCallbackData also uses it to decide
     * which item field a reply fills.
     */
    private int currentStep = 0; // Next action step.
    /**
     * Index into itemArr of the item being read; start compares it to the list size to decide
     * between reading and finishing.
     */
    private int currentItemStep = 0; // Next Item step.
    private Item item; // Current Item.
    /**
     * Rebuilt for every item by getGainCodeByte; it holds four frames, so valid steps are 0 to 3.
     */
    private ArrayList<byte[]> gainCodeByteArr = new ArrayList<byte[]>(); // Command Array.
    /* Read gain command byte array */
    private final byte[] READ_GAIN_CODE_RED = { (byte) 0xAA, (byte) 0xE1, (byte) 0x00,
            (byte) 0x03, (byte) 0x10, (byte) 0x00, (byte) 0x40, (byte) 0x00 };
    /**
     * These template arrays are patched in place by getGainCodeByte with the item id and checksum,
     * so their contents change after each item.
     */
    private final byte[] READ_GAIN_CODE_GREEN = { (byte) 0xAA, (byte) 0xE1, (byte) 0x00,
            (byte) 0x03, (byte) 0x10, (byte) 0x00, (byte) 0x44, (byte) 0x00 };
    private final byte[] READ_GAIN_CODE_BLUE = { (byte) 0xAA, (byte) 0xE1, (byte) 0x00,
            (byte) 0x03, (byte) 0x10, (byte) 0x00, (byte) 0x48, (byte) 0x00 };
    /* Read Backlight command byte array */
    private final byte[] READ_GAIN_CODE_BACKLIGHT = { (byte) 0xAA, (byte) 0x58, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
    /* Read gain command byte array of Modified Samsung Non-ACM display. */
    // Red gain.
    private final byte[] READ_GAIN_CODE_VMBU_RED = { (byte) 0xAA, (byte) 0xFE, (byte) 0x00,
            (byte) 0x01, (byte) 0x81, (byte) 0x00 };
    // Green gain.
    private final byte[] READ_GAIN_CODE_VMBU_GREEN = { (byte) 0xAA, (byte) 0xFE, (byte) 0x00,
            (byte) 0x01, (byte) 0x91, (byte) 0x00 };
    // Blue gain.
    private final byte[] READ_GAIN_CODE_VMBU_BLUE = { (byte) 0xAA, (byte) 0xFE, (byte) 0x00,
            (byte) 0x01, (byte) 0xA1, (byte) 0x00 };

    private int connectPort = 1515; // Connect Port.
    /**
     * Read only in the finish branch of start; values other than 0 or 1 store nothing.
     */
    private int saveFlag = 0; // Flag for save data. 0 : item array, 1 : first item array
    /**
     * Set by stop and checked only at the start of start and nextSendCmd, where it resets both
     * steps and clears itself.
     */
    private boolean isStop = false; // stop Flag..
    /**
     * Copied into the socket's callbackDelay before each item is read; setInit resets it.
     */
    private int delayTime = 300; // Socket reply delay time.

    public ReadDataControl(DataManager m) {
        this.dManager = m;
    }

    /**
     * Builds a fixed list of four items with ids 0 to 3, each with its own connect address, then
     * passes it to TestItemNet.apply.
     */
    private void testSetItemArr() {
        itemArr = new ArrayList<Item>();
        Item i1 = new Item(0);
        i1.setConnectIP("192.168.0.12");
        itemArr.add(i1);
        Item i2 = new Item(1);
        i2.setConnectIP("192.168.0.11");
        itemArr.add(i2);
        Item i3 = new Item(2);
        i3.setConnectIP("192.168.0.9");
        itemArr.add(i3);
        Item i4 = new Item(3);
        i4.setConnectIP("192.168.0.8");
        itemArr.add(i4);
        TestItemNet.apply(itemArr);
    }

    /**
     * Entry point for each item, and re-entered from nextSendCmd after an item's fourth reply, so
     * it runs once per item plus once to finish.
     */
    public void start() {
        Logger.addDebug(TAG, ">> start<< ");
        if (itemArr == null) {
            Logger.addDebug(TAG, ">> itemArr NULL   !!!!!!!!! << ");
            return;
        }
        // A pending stop ends the run here, so no finish message goes to the listener.
        if (isStop) {
            currentStep = 0;
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null) {
                sPcControl.onDestroy();
            }
            return;
        }

        if (currentItemStep < itemArr.size()) {
            Logger.addDebug(TAG, ">> Next Item << ");
            item = itemArr.get(currentItemStep);
            // With all-connect on, each item keeps its own socket; otherwise a single socket held
            // by DataManager is shared by every item.
            if (dManager.isAllConnect()) {
                // A socket that already exists is assumed connected, so reading starts at once
                // without waiting for a connect result.
                if (item.getsPcControl() != null) {
                    sPcControl = item.getsPcControl();
                    sPcControl.callbackDelay = delayTime;
                    getGainCodeByte();
                } else {
                    Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                    // The old socket is closed only when no item in the list still holds it, so
                    // another item's live connection is left open.
                    if (sPcControl != null && !DataManager.isItemSocket(itemArr, sPcControl)) {
                        Logger.addDebug(TAG, "(sPcControl != null) ");
                        sPcControl.onDestroy();
                        sPcControl = null;
                    }

                    Logger.addDebug(TAG, "make conn1 ");
                    // This object is passed as the socket's callback, so the connect result
                    // arrives in handleMessage, which starts reading on success.
                    sPcControl = new SocketControlPCLess(new WeakReference<>(this), dManager);
                    sPcControl.callbackDelay = delayTime;
                    // The PIN-protected connect is used only for secure items with a non-empty
                    // PIN; other items use a plain connect.
                    if (item.isSecureItem() && !item.getPinNumber().equals("")) {
                        Logger.addDebug(TAG, "make conn Sec ");
                        sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
                    } else {
                        Logger.addDebug(TAG, "make conn3 ");
                        sPcControl.socketConnect(item.getConnectIP(), connectPort);
                    }
                    Logger.addDebug(TAG, "make conn4 ");
                    // Stored on the item so the next pass through start reuses this socket instead
                    // of reconnecting.
                    item.setsPcControl(sPcControl);
                }
            } else {
                if (dManager.sPcControl != null) {
                    sPcControl = dManager.sPcControl;
                    sPcControl.callbackDelay = delayTime;
                    getGainCodeByte();
                } else {
                    Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                    // In shared mode the previous socket is always closed before a new one is
                    // made, since only one is kept.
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
                    dManager.sPcControl = sPcControl;
                }
            }
        } else {
            Logger.addDebug(TAG, ">> Finish Item << ");
            // Set first data. First Item make first data, other Item save to first arr.
            currentItemStep = 0;
            currentStep = 0;
            if (saveFlag == 0) {
                dManager.setItemArr(dManager.cloneArray(itemArr));
            } else if (saveFlag == 1) {
                // The first pass clones the whole list; later passes add only items whose id is
                // not there yet, so earlier readings are kept.
                if (dManager.itemFirstArr == null) {
                    dManager.itemFirstArr = dManager.cloneArray(itemArr);
                } else {
                    ArrayList<Item> firstArr = dManager.itemFirstArr;
                    try {
                        for (int i = 0; i < itemArr.size(); i++) {
                            Item item = itemArr.get(i);
                            Item firstItem = dManager.getItemCheckID(firstArr, item.getItemId());
                            Logger.addDebug(TAG, "firstItem " + firstItem);
                            if (firstItem == null) {
                                firstArr.add((Item) item.clone());
                            }
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The listener is held weakly; if it has been collected, the finish is not reported.
            if (listener != null && listener.get() != null) {
                Message m2 = new Message();
                m2.what = 12;
                m2.obj = 1;
                listener.get().handleMessage(m2);
            }
        }
    }

    /**
     * Returns true only when the reply is accepted and a value has been stored on the current
     * item; false makes the caller report a Nak.
     */
    private boolean setCallbackData(byte[] data) {
        boolean isSuc = false;
        Logger.addDebug(TAG, "setCallbackData +++" + currentStep);
        if (data[0] == 0x41) {
            int g = 0xFF;
            // Steps 0 to 2 are the gain replies and step 3 is the backlight reply, matching the
            // frame order built in getGainCodeByte.
            if (currentStep != 3) {
                if (item.isModifiedNonACM()) {
                    if (data.length < 4) {
                        return false;
                    }
                    // Masking with 0x00FF reads the byte as unsigned, so the result lies between 0
                    // and 255.
                    g = (0x00FF & data[3]);
                    if (g > 0x0ff) {
                        g = 0x0ff;
                    }
                    Logger.addDebug(TAG, "::::::::::::: " + g);
                } else {
                    if (data.length < 5) {
                        return false;
                    }
                    // The two bytes form a 16-bit big-endian value; for example 0x40 and 0x00 give
                    // 16384, and 16384 / 128 gives a gain of 128.
                    int red = ((0x00FF & data[3]) << 8) | (0x00FF & data[4]);
                    Logger.addDebug(TAG, "::::::::::::: " + red);
                    // A reply of 0xFFFF is stored as 512 instead of the 511 that the division
                    // would give.
                    if (red == (0x00FF << 8 | 0x00FF)) {
                        g = 512;
                    } else {
                        g = red / 128;
                        Logger.addDebug(TAG, "::::::::::::: >> " + g);
                    }
                }
            } else {
                // The backlight value is read from index 2 rather than index 3.
                if (data.length < 3) {
                    return false;
                }
                g = 0x00FF & data[2];
                Logger.addDebug(TAG, ":::::::::::::11 " + g);
            }
            isSuc = true;

            // currentStep decides the field: 0 red, 1 green, 2 blue, 3 backlight.
            if (currentStep == 0) {
                item.setRGain(g);
            } else if (currentStep == 1) {
                item.setGGain(g);
            } else if (currentStep == 2) {
                item.setBGain(g);
            } else if (currentStep == 3) {
                item.setBackLight(g);
            }
        }
        return isSuc;
    }

    /**
     * Needs item and sPcControl set by start; it builds the current item's frames and sends the
     * first one.
     */
    public void getGainCodeByte() {
        int itemId = item.getItemId();

        Logger.addDebug(TAG, ">> getDeviceInfo " + itemId + " << ");
        Logger.addDebug(TAG, ">> getDeviceInfo " + item.getConnectIP() + " << ");
        // Replies for this item are routed to deviceInfoRecever, which drives the rest of the
        // sequence.
        sPcControl.setReceiveCallback(deviceInfoRecever);
        gainCodeByteArr = new ArrayList<byte[]>();
        if (!item.isModifiedNonACM()) {
            byte[] red = READ_GAIN_CODE_RED;
            // Only the low 8 bits of the id fit in the frame, so an id of 257 is sent as 1.
            red[2] = (byte) (itemId & 0x0ff);
            // The checksum byte is zeroed first so the old checksum from the previous item is not
            // included when the new one is computed.
            red[red.length - 1] = 0x00;
            byte checksum = dManager.getChecksum(red);
            red[red.length - 1] = checksum;
            gainCodeByteArr.add(red);

            byte[] green = READ_GAIN_CODE_GREEN;
            green[2] = (byte) (itemId & 0x0ff);
            green[green.length - 1] = 0x00;
            byte checksum2 = dManager.getChecksum(green);
            green[green.length - 1] = checksum2;
            gainCodeByteArr.add(green);

            byte[] blue = READ_GAIN_CODE_BLUE;
            blue[2] = (byte) (itemId & 0x0ff);
            blue[blue.length - 1] = 0x00;
            byte checksum4 = dManager.getChecksum(blue);
            blue[blue.length - 1] = checksum4;
            gainCodeByteArr.add(blue);
        } else {
            byte[] red = READ_GAIN_CODE_VMBU_RED;
            red[2] = (byte) (itemId & 0x0ff);
            red[red.length - 1] = 0x00;
            byte checksum = dManager.getChecksum(red);
            red[red.length - 1] = checksum;
            gainCodeByteArr.add(red);

            byte[] green = READ_GAIN_CODE_VMBU_GREEN;
            green[2] = (byte) (itemId & 0x0ff);
            green[green.length - 1] = 0x00;
            byte checksum2 = dManager.getChecksum(green);
            green[green.length - 1] = checksum2;
            gainCodeByteArr.add(green);

            byte[] blue = READ_GAIN_CODE_VMBU_BLUE;
            blue[2] = (byte) (itemId & 0x0ff);
            blue[blue.length - 1] = 0x00;
            byte checksum4 = dManager.getChecksum(blue);
            blue[blue.length - 1] = checksum4;
            gainCodeByteArr.add(blue);
        }

        // The backlight frame is added last, so it is always step 3, which is the step
        // setCallbackData reads as backlight.
        byte[] backlight = READ_GAIN_CODE_BACKLIGHT;
        backlight[2] = (byte) (itemId & 0x0ff);
        backlight[backlight.length - 1] = 0x00;
        byte checksum3 = dManager.getChecksum(backlight);
        backlight[backlight.length - 1] = checksum3;
        gainCodeByteArr.add(backlight);

        sendReadGainInfo();
    }

    /**
     * Called after each accepted reply; with four frames, steps 0 to 3 are sent, and reaching 4
     * moves on to the next item.
     */
    private void nextSendCmd() {
        // On stop the socket is closed and DataManager is told to forget it for the current item,
        // so it is not reused.
        if (isStop) {
            currentStep = 0;
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null) {
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }

        currentStep++;
        Logger.addDebug(TAG, "nextSendCmd  " + currentStep);
        if (gainCodeByteArr.size() > currentStep) {
            sendReadGainInfo();
        } else {
            // Next Item.
            currentStep = 0;
            currentItemStep++;
            // Runs on whatever thread delivered the reply, so the next item is started from that
            // thread.
            start();
        }
    }

    private void sendReadGainInfo() {
        // Send MDC data.
        if (sPcControl != null) {
            // The timeout is armed before sending, and deviceInfoRecever cancels it when a reply
            // arrives.
            sPcControl.setTimeOut(timeout_CallbackHandler);
            // The send runs on a new thread, and currentStep is read when that thread runs rather
            // than when it is created.
            new Thread() {
                public void run() {
                    sPcControl.sendMDC(gainCodeByteArr.get(currentStep));
                }
            }.start();
        } else {
            Logger.addDebug(TAG, "sPcControl null");
        }
    }

    /**
     * Handles the reply to each frame; only onReceiveData does any work here.
     */
    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData() {

        @Override
        public void onReceiveTLSData(String data) {

        }

        @Override
        public void onReceiveData(byte[] data) {
            Logger.addDebug(TAG, "onReceiveData : deviceInfoRecever");
            // The timeout is cancelled first so a late timeout cannot report a failure for a reply
            // that has already arrived.
            sPcControl.cancelTimeout();
            // On a null or rejected reply the listener gets what 12, obj 0 and an error Bundle,
            // and nextSendCmd is not called, so reading stops here.
            if (data == null || !setCallbackData(data)) {
                Logger.addDebug(TAG, "Nak");
                if (listener != null && listener.get() != null) {
                    Message m2 = new Message();
                    m2.what = 12;
                    m2.obj = 0;
                    Bundle b = new Bundle();
                    b.putString("error", "error MDC Nak");
                    m2.setData(b);
                    listener.get().handleMessage(m2);
                }
                return;
            }
            // Go Next step.
            nextSendCmd();
        }

        @Override
        public void onReceiveDataException(IOException e) {
        }
    };

    private void onDestroy() {
    }

    /**
     * Bound to the main looper, so timeout reports reach the listener on the main thread.
     */
    private Handler timeout_CallbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reports what 12 with obj 0 and no error Bundle, unlike the Nak path.
                case 14: // socket time-out
                    if (listener != null && listener.get() != null) {
                        Message m = new Message();
                        Logger.addDebug(TAG, "Handler_PCLess_TimeOut -->  Handler_PCLess_Read_Complet "
                                + "Handler_Connect_FAIL");
                        m.what = 12;
                        m.obj = 0;
                        listener.get().handleMessage(m);
                        onDestroy();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // obj 1 means the connect succeeded, so the current item is read at once; any
                // other value forwards what 0 with obj 18 to the listener.
                if ((Integer) msg.obj == 1) {
                    getGainCodeByte();
                } else {
                    Logger.addDebug(TAG, "Connect Fail");
                    Message m = new Message();
                    m.what = 0;
                    m.obj = 18;
                    listener.get().handleMessage(m);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Resets the item index and the command step.
     */
    public void setInit(WeakReference<Handler> li, ArrayList<Item> itemArr, int i) {
        listener = li;
        this.itemArr = itemArr;
        currentItemStep = 0;
        currentStep = 0;
        saveFlag = i;
        isStop = false;
        // Uses a fixed 300 ms reply delay; the overload below takes the delay as an argument.
        delayTime = 300;
    }

    public void setInit(WeakReference<Handler> li, ArrayList<Item> itemArr, int i, int gap) {
        listener = li;
        this.itemArr = itemArr;
        currentItemStep = 0;
        currentStep = 0;
        saveFlag = i;
        isStop = false;
        // gap becomes the callbackDelay set on each socket in start.
        delayTime = gap;
    }

    public void stop() {
        // Only sets the flag; the reply already in flight is still handled, and the stop takes
        // effect at the next nextSendCmd or start.
        isStop = true;
    }
}
