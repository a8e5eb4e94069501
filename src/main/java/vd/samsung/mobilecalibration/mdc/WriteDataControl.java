/*
 * Writes colour gain values to a list of display items over SocketControlPCLess, sending one
 * command frame at a time. After setInit stores the items and options, start picks the item at
 * currentItemStep and reuses or opens a socket. getGainCodeByte then fills gainCodeByteArr, and
 * sendWriteGainInfo sends the frame at currentStep. Each reply reaches deviceInfoRecever, whose
 * nextSendCmd either sends the next frame or moves to the next item by calling start again. The
 * listener gets what 11 with obj 1 when the run finishes and obj 0 on a Nak or a timeout, while a
 * failed connect message is passed on unchanged; stop only sets a flag that is acted on at the
 * next frame or item boundary.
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
 * Serves as the Handler.Callback handed to each SocketControlPCLess it creates, so the connect
 * outcome arrives in handleMessage below.
 */
public class WriteDataControl implements Handler.Callback{
    private String TAG = "WriteDataControl";
    /**
     * Receiver of progress messages, held weakly; every send checks both the reference and its
     * target for null, so a collected listener simply gets nothing.
     */
    private WeakReference<Handler> listener;
    private Item item;
    private ArrayList<Item> itemArr;
    /**
     * Index into gainCodeByteArr of the frame being sent; reset to 0 for each new item and on
     * stop.
     */
    private int currentStep = 0;
    /**
     * Index into itemArr of the item being written; start treats a value equal to the list size as
     * the end of the run.
     */
    private int currentItemStep = 0;

    /**
     * Frames for the current item in send order, rebuilt from scratch by each getGainCodeByte
     * call.
     */
    private ArrayList<byte[]> gainCodeByteArr = new ArrayList<byte[]> ();


    /**
     * The FPGA templates have bytes 7 and 8 replaced by the high and low gain bytes and the last
     * byte by a checksum before they are sent.
     */
    private final byte[] CODE_WRITE_FPGA_RED = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x05,(byte) 0x90,(byte) 0x00,(byte) 0x40,(byte) 0x00,(byte) 0x00,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_FPGA_GREEN = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x05,(byte) 0x90,(byte) 0x00,(byte) 0x44,(byte) 0x00,(byte) 0x00,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_FPGA_BLUE = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x05,(byte) 0x90,(byte) 0x00,(byte) 0x48,(byte) 0x00,(byte) 0x00,(byte) 0x00}; //아이디는 바꿔야함

    /**
     * Only byte 2 and the last byte of this frame and of CODE_WRITE_EEPROM_CHANGE are filled in;
     * this one goes first in the frame list when isSaved is set.
     */
    private final byte[] CODE_WRITE_EEPROM_SET = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0x00,(byte) 0x81,(byte) 0x00,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_SET_1 = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0xC9,(byte) 0x00,(byte) 0x22,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_SET_2 = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0xC9,(byte) 0x01,(byte) 0x22,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_SET_3 = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0xC9,(byte) 0x02,(byte) 0x22,(byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_SET_4 = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0xC9,(byte) 0x03,(byte) 0x22,(byte) 0x00}; //아이디는 바꿔야함
    /**
     * The EEPROM colour templates take the high and low gain bytes at indexes 9 and 10.
     */
    private final byte[] CODE_WRITE_EEPROM_RED = new byte[] {(byte) 0xAA, (byte) 0xE1, (byte) 0x00, (byte) 0x07, (byte) 0x81, (byte) 0xc9, (byte) 0x2c, (byte) 0x00, (byte) 0x40, (byte) 0x00, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_GREEN = new byte[] {(byte) 0xAA, (byte) 0xE1, (byte) 0x00, (byte) 0x07, (byte) 0x81, (byte) 0xc9, (byte) 0x3c, (byte) 0x00, (byte) 0x44, (byte) 0x00, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_BLUE = new byte[] {(byte) 0xAA, (byte) 0xE1, (byte) 0x00, (byte) 0x07, (byte) 0x81, (byte) 0xc9, (byte) 0x4c, (byte) 0x00, (byte) 0x48, (byte) 0x00, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_EEPROM_CHANGE = new byte[]{(byte) 0xAA,(byte) 0xE1,(byte) 0x00,(byte) 0x04,(byte) 0x80,(byte) 0x00,(byte) 0x81,(byte) 0x01,(byte) 0x00}; //아이디는 바꿔야함

    /**
     * The VMBU templates, used for modified non-ACM items, carry a single gain byte at index 5.
     */
    private final byte[] CODE_WRITE_VMBU_RED = new byte[] {(byte) 0xAA, (byte) 0xFE, (byte) 0x00, (byte) 0x02, (byte) 0x81, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_VMBU_GREEN = new byte[] {(byte) 0xAA, (byte) 0xFE, (byte) 0x00, (byte) 0x02, (byte) 0x91, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함
    private final byte[] CODE_WRITE_VMBU_BLUE = new byte[] {(byte) 0xAA, (byte) 0xFE, (byte) 0x00, (byte) 0x02, (byte) 0xA1, (byte) 0x00, (byte) 0x00}; //아이디는 바꿔야함

    /**
     * Added after the three VMBU frames only while dManager reports the pattern as not yet on.
     */
    private final byte[] PATTERN_DISPLAY_CODE_VMBU_WHITE = new byte[]{(byte) 0xAA,(byte) 0xFE,(byte) 0x00,(byte) 0x03,(byte) 0x52,(byte) 0x00,(byte) 0xFF,(byte) 0x00}; //아이디는 바꿔야함


    public SocketControlPCLess sPcControl;
    /**
     * Port passed to every socketConnect and socketConnectSecurePin call.
     */
    private int connectPort = 1515;
    /**
     * When true, every colour gain in the FPGA path is sent as 65535 instead of the item's own
     * value.
     */
    private boolean isDefault = false;
    /**
     * Set by stop and cleared when start or nextSendCmd sees it and resets the steps.
     */
    private boolean isStop = false;
    /**
     * When true, the FPGA path puts an EEPROM set frame before the three gain writes, and three
     * EEPROM writes plus a change frame after them.
     */
    private boolean isSaved = false;
    /**
     * When false, start skips the item whose id matches dManager.getDefaultId while calibration
     * mode is on.
     */
    private boolean isManual = false;
    /**
     * Copied into the socket's callbackDelay whenever start takes or creates a socket; 300 unless
     * setInit passes another value.
     */
    private int delayTime = 300;
    private DataManager dManager;

    public WriteDataControl(DataManager dManager){
        this.dManager = dManager;
    }

    /**
     * Fallback item list used when start runs before any setInit: four items, each given one gain
     * or backlight value and a connect address, then handed to TestItemNet.apply.
     */
    private void testSetItemArr(){
        itemArr = new ArrayList<Item>();

        Item item = new Item (0);
        item.setRGain (512);
        item.setConnectIP ("192.168.0.12");
        itemArr.add (item);

        item = new Item (1);
        item.setGGain (512);
        item.setConnectIP ("192.168.0.11");
        itemArr.add (item);

        item = new Item (2);
        item.setBGain (512);
        item.setConnectIP ("192.168.0.9");
        itemArr.add (item);

        item = new Item (3);
        item.setBackLight (100);
        item.setConnectIP ("192.168.0.8");
        itemArr.add (item);
        TestItemNet.apply(itemArr);
    }

    /**
     * Advances to the item at currentItemStep and gets a socket for it; once a socket is ready the
     * frames are built and the first is sent, and the chain of replies calls start again for the
     * next item. A skipped item also recurses directly, so a run of skipped items nests calls.
     */
    public void start(){
        Logger.addDebug (TAG, ">> start<< " );


        // With no list given, start builds the fallback list instead of failing on a null itemArr.
        if (itemArr == null){
            Logger.addDebug (TAG, ">> itemArr NULL   !!!!!!!!! << " );
            testSetItemArr();
        }

        // A pending stop ends the run here: both steps go back to 0, the flag is cleared and the
        // current socket, if any, is destroyed, with no message to the listener.
        if(isStop){
            currentStep = 0;
            currentItemStep = 0;
            isStop = false;
            if(sPcControl != null) sPcControl.onDestroy();
            return;
        }

        // Items remain while currentItemStep is below the list size; an empty list goes straight
        // to the finish branch.
        if(itemArr.size() > currentItemStep){
            Logger.addDebug (TAG, ">> Next Item << " );
            item = itemArr.get( currentItemStep );

            Logger.addDebug (TAG, ">> dManager.isCalMode() << " + dManager.isCalMode());
            Logger.addDebug (TAG, ">> dManager.getDefaultId() << " + dManager.getDefaultId());
            Logger.addDebug (TAG, ">> item.getItemId() << " + item.getItemId());
            // In calibration mode the default item is not written unless the run is manual; for
            // example, with default id 2 and items 0 to 3, the run goes 0, 1, then straight to 3.
            if ( dManager.isCalMode() && (dManager.getDefaultId() == item.getItemId())  && !isManual ){
                currentItemStep ++;
                start();
                return;
            }

            // Two socket models: when all items are connected each item keeps its own socket,
            // otherwise a single socket stored in dManager.sPcControl is shared.
            if(dManager.isAllConnect()) {
                Logger.addDebug(TAG, ">> getGainCodeByte 1!!!!!<< ");
                // A socket already on the item is reused and frames are built at once, with no
                // connect callback awaited.
                if(item.getsPcControl() != null){
                    sPcControl = item.getsPcControl();
                    getGainCodeByte();
                }else{
                    Logger.addDebug (TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< " );
                    if(sPcControl != null){
                        // The previous socket is destroyed only when DataManager.isItemSocket
                        // returns false for it; either way the field is cleared before a new
                        // socket is made.
                        if (!DataManager.isItemSocket(itemArr, sPcControl)) sPcControl.onDestroy();
                        sPcControl = null;
                    }
                    // No frames are built here; handleMessage treats what 0 with obj 1 as a
                    // successful connect and builds them there.
                    sPcControl = new SocketControlPCLess(new WeakReference<>(this),dManager);
                    sPcControl.callbackDelay = delayTime;
                    // The PIN connect is used only when the item is secure and its PIN is not
                    // empty; a secure item with an empty PIN falls back to the plain connect.
                    if (item.isSecureItem() && !item.getPinNumber().equals("")){
                        sPcControl.socketConnectSecurePin (item.getConnectIP (), connectPort, item.getPinNumber());
                    }else{
                        sPcControl.socketConnect(item.getConnectIP(), connectPort);
                    }
                    // Stored on the item so a later pass finds it through getsPcControl and skips
                    // the connect.
                    item.setsPcControl(sPcControl);
                }
            }else {
                // The shared socket gets this run's delay before reuse, since an earlier run may
                // have set another.
                if(dManager.sPcControl != null){
                    sPcControl = dManager.sPcControl;
                    sPcControl.callbackDelay = delayTime;
                    Logger.addDebug(TAG, ">> getGainCodeByte 2!!!!!<< ");
                    getGainCodeByte();
                }else{

                    Logger.addDebug (TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< " );
                    if(sPcControl != null){
                        sPcControl.onDestroy();
                        sPcControl = null;
                    }
                    sPcControl = new SocketControlPCLess(new WeakReference<>(this),dManager);
                    sPcControl.callbackDelay = delayTime;
                    if (item.isSecureItem() && !item.getPinNumber().equals("")){
                        sPcControl.socketConnectSecurePin (item.getConnectIP (), connectPort, item.getPinNumber());
                    }else{
                        sPcControl.socketConnect(item.getConnectIP(), connectPort);
                    }
                    // Published so later items and later runs take the reuse branch above.
                    dManager.sPcControl = sPcControl;
                }
            }
        }else{
            // All items are done: the steps reset so a later start begins at the first item, and
            // the pattern flag is set so later runs of the VMBU path leave out the white pattern
            // frame.
            Logger.addDebug (TAG, ">> Finish Item << " );
            currentItemStep = 0;
            currentStep = 0;
            dManager.setIsPatternOn(true);
            // handleMessage is called directly, so it runs on the thread that reached this point,
            // not on the handler's looper.
            if(listener != null && listener.get() != null) {
                Message msg = new Message ();
                msg.what = 11;
                msg.obj = 1;
                listener.get().handleMessage(msg);
            }
        }
    }

    /**
     * Any array with at least one element passes, so only a null reply takes the Nak branch of
     * deviceInfoRecever.
     */
    private boolean setCallbackData(byte[] data){

        byte cmd = data[0];

        return true;
    }

    /**
     * Reply listener installed on the socket by getGainCodeByte; each reply to a frame drives the
     * next send.
     */
    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] cbData) {
            Logger.addDebug(TAG, "onReceiveData : deviceInfoRecever 1 ");
            // The timeout armed in sendWriteGainInfo is cancelled first, so a reply that arrives
            // in time is not also reported as a failure.
            sPcControl.cancelTimeout();
            // A Nak stops the chain: no further frame is sent, and the listener gets what 11 and
            // obj 0 with a message under the bundle key error.
            if (cbData != null && setCallbackData(cbData)) {
                nextSendCmd();
            } else {
                Logger.addDebug (TAG, "Nak" );
                if(listener != null && listener.get() != null) {
                    Message msg = new Message ();
                    msg.what = 11;
                    msg.obj = 0;
                    Bundle bundle = new Bundle ();
                    bundle.putString ("error", "error MDC Nak");
                    msg.setData (bundle);
                    listener.get().handleMessage(msg);
                }
            }
        }

        @Override
        public void onReceiveDataException(IOException e) {

        }

        @Override
        public void onReceiveTLSData(String errorMsg) {

        }
    };

    /**
     * Runs on the main looper and is given to the socket in sendWriteGainInfo; a message with what
     * 14 becomes a failure message for the listener with no error bundle.
     */
    private Handler timeout_CallbackHandler = new Handler (Looper.getMainLooper ()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 14) {
                if(listener != null && listener.get() != null) {
                    Message msg1 = new Message ();
                    msg1.what = 11;
                    msg1.obj = 0;
                    listener.get().handleMessage(msg1);
                }
            }

        }
    };

    /**
     * Builds every frame for the current item into a fresh gainCodeByteArr, then sends the first
     * one. It also sets deviceInfoRecever as the socket's reply callback, so this must happen
     * before the first send.
     */
    private void getGainCodeByte() {

        int item_id = item.getItemId ();
        Logger.addDebug (TAG, ">> getDeviceInfo " + item_id + " << " );
        Logger.addDebug (TAG, ">> isDefault " + isDefault + " << " );
        Logger.addDebug (TAG, ">> item.getRGain() " + item.getRGain () + " << " );
        Logger.addDebug (TAG, ">> item.getGGain() " + item.getGGain () + " << " );
        Logger.addDebug (TAG, ">> item.getBGain() " + item.getBGain () + " << " );
        sPcControl.setReceiveCallback(deviceInfoRecever);

        gainCodeByteArr = new ArrayList<byte[]> ();

        // Modified non-ACM items get one-byte gains: the value is masked to its low 8 bits, so 300
        // is sent as 0x2C and 512 as 0x00.
        if (item.isModifiedNonACM ()){
            int redGain = item.getRGain ();
            Logger.addDebug (TAG, ">> redGain " + redGain + " << " );
            int greenGain = item.getGGain ();
            Logger.addDebug (TAG, ">> greenGain " + greenGain + " << " );
            int blueGain = item.getBGain ();
            Logger.addDebug (TAG, ">> blueGain " + blueGain + " << " );

            // The template field itself is filled in, not a copy, so the list entry and the field
            // are the same array object and each item overwrites the previous item's values.
            byte[] fpgaRedArr = CODE_WRITE_VMBU_RED;
            fpgaRedArr[2] = (byte) ((item_id) & 0xFF);
            fpgaRedArr[5] = (byte) ((redGain) & 0xFF);
            // The checksum byte is zeroed before getChecksum, so the array it receives does not
            // still hold the checksum from an earlier fill.
            fpgaRedArr[fpgaRedArr.length - 1] = 0x00;
            fpgaRedArr[fpgaRedArr.length - 1] = (byte) dManager.getChecksum(fpgaRedArr);
            Logger.addDebug (TAG, ">> fpgaRedArr[2] " + String.format("%02X",(fpgaRedArr[2] & 0xFF)) + " << " );
            Logger.addDebug (TAG, ">> fpgaRedArr[5] " + String.format("%02X",(fpgaRedArr[5] & 0xFF)) + " << " );

            gainCodeByteArr.add (fpgaRedArr);

            byte[] fpgaGreenArr = CODE_WRITE_VMBU_GREEN;
            fpgaGreenArr[2] = (byte) ((item_id) & 0xFF);
            fpgaGreenArr[5] = (byte) ((greenGain) & 0xFF);
            fpgaGreenArr[fpgaGreenArr.length - 1] = 0x00;
            fpgaGreenArr[fpgaGreenArr.length - 1] = (byte) dManager.getChecksum(fpgaGreenArr);
            Logger.addDebug (TAG, ">> fpgaGreenArr[2] " + String.format("%02X",(fpgaGreenArr[2] & 0xFF)) + " << " );
            Logger.addDebug (TAG, ">> fpgaGreenArr[5] " + String.format("%02X",(fpgaGreenArr[5] & 0xFF)) + " << " );

            gainCodeByteArr.add (fpgaGreenArr);

            byte[] fpgaBlueArr = CODE_WRITE_VMBU_BLUE;
            fpgaBlueArr[2] = (byte) ((item_id) & 0xFF);
            fpgaBlueArr[5] = (byte) ((blueGain) & 0xFF);
            fpgaBlueArr[fpgaBlueArr.length - 1] = 0x00;
            fpgaBlueArr[fpgaBlueArr.length - 1] = (byte) dManager.getChecksum(fpgaBlueArr);
            Logger.addDebug (TAG, ">> fpgaBlueArr[2] " + String.format("%02X",(fpgaBlueArr[2] & 0xFF)) + " << " );
            Logger.addDebug (TAG, ">> fpgaBlueArr[5] " + String.format("%02X",(fpgaBlueArr[5] & 0xFF)) + " << " );

            gainCodeByteArr.add (fpgaBlueArr);

            if(!dManager.getIsPatternOn()){
                byte[] pattern_display = PATTERN_DISPLAY_CODE_VMBU_WHITE;
                pattern_display[2] = (byte) ((item_id) & 0xFF);
                pattern_display[pattern_display.length - 1] = 0x00;
                pattern_display[pattern_display.length - 1] = (byte) dManager.getChecksum(pattern_display);
                gainCodeByteArr.add (pattern_display);
            }
        }else{
            int redGain;
            int greenGain;
            int blueGain;
            // A gain of 512 maps to 512*128-1 = 65535, the largest 16-bit value; other gains are
            // scaled by 128, so 256 becomes 32768 and 100 becomes 12800.
            if ( isDefault ){
                redGain = 65535;
            }else{
                if ( item.getRGain () == 512 ){
                    redGain = (item.getRGain () * 128 ) - 1;
                }else{
                    redGain = item.getRGain () * 128;
                }
            }
            Logger.addDebug (TAG, ">> redGain " + redGain + " << " );
            if (isDefault){
                greenGain = 65535;
            }else{
                if ( item.getGGain () == 512 ){
                    greenGain = (item.getGGain () * 128) - 1;
                }else{
                    greenGain = item.getGGain () * 128;
                }
            }
            Logger.addDebug (TAG, ">> greenGain " + greenGain + " << " );
            if (isDefault){
                blueGain = 65535;
            }else{
                if ( item.getBGain () == 512 ){
                    blueGain = (item.getBGain () * 128) - 1;
                }else{
                    blueGain = item.getBGain () * 128;
                }
            }
            Logger.addDebug (TAG, ">> blueGain " + blueGain + " << " );
            // Splits each gain into a high and a low byte, big-endian: 32768 gives 0x80, 0x00 and
            // 65535 gives 0xFF, 0xFF, while bits above 16 are dropped by the mask.
            byte[] redValeByte = {(byte) ((redGain & 0xFF00) >> 8), (byte) (redGain & 0x00FF)};
            byte[] greenValeByte = {(byte) ((greenGain & 0xFF00) >> 8), (byte) (greenGain & 0x00FF)};
            byte[] blueValeByte = {(byte) ((blueGain & 0xFF00) >> 8), (byte) (blueGain & 0x00FF)};

            // With isSaved the list is SET, three FPGA writes, three EEPROM writes and CHANGE,
            // eight frames in all; without it the list holds only the three FPGA writes.
            if (isSaved) {
                byte[] setArr = CODE_WRITE_EEPROM_SET;
                setArr[2] = (byte) ((item_id) & 0xFF);
                setArr[setArr.length - 1] = 0x00;
                setArr[setArr.length - 1] = (byte) dManager.getChecksum(setArr);
                gainCodeByteArr.add(setArr);
            }

            // The red, green, blue order here is the order the frames are sent.
            byte[] fpgaRedArr = CODE_WRITE_FPGA_RED;
            fpgaRedArr[2] = (byte) ((item_id) & 0xFF);
            fpgaRedArr[7] = redValeByte[0];
            fpgaRedArr[8] = redValeByte[1];
            fpgaRedArr[fpgaRedArr.length - 1] = 0x00;
            fpgaRedArr[fpgaRedArr.length - 1] = (byte) dManager.getChecksum(fpgaRedArr);
            gainCodeByteArr.add (fpgaRedArr);

            byte[] fpgaGreenArr = CODE_WRITE_FPGA_GREEN;
            fpgaGreenArr[2] = (byte) ((item_id) & 0xFF);
            fpgaGreenArr[7] = greenValeByte[0];
            fpgaGreenArr[8] = greenValeByte[1];
            fpgaGreenArr[fpgaGreenArr.length - 1] = 0x00;
            fpgaGreenArr[fpgaGreenArr.length - 1] = (byte) dManager.getChecksum(fpgaGreenArr);
            gainCodeByteArr.add (fpgaGreenArr);

            byte[] fpgaBlueArr = CODE_WRITE_FPGA_BLUE;
            fpgaBlueArr[2] = (byte) ((item_id) & 0xFF);
            fpgaBlueArr[7] = blueValeByte[0];
            fpgaBlueArr[8] = blueValeByte[1];
            fpgaBlueArr[fpgaBlueArr.length - 1] = 0x00;
            fpgaBlueArr[fpgaBlueArr.length - 1] = (byte) dManager.getChecksum(fpgaBlueArr);
            gainCodeByteArr.add (fpgaBlueArr);

            // The EEPROM writes reuse the high and low bytes of the FPGA writes, so both carry
            // identical gains.
            if (isSaved) {
                byte[] fpgaEeperRedArr = CODE_WRITE_EEPROM_RED;
                fpgaEeperRedArr[2] = (byte) ((item_id) & 0xFF);
                fpgaEeperRedArr[9] = redValeByte[0];
                fpgaEeperRedArr[10] = redValeByte[1];
                fpgaEeperRedArr[fpgaEeperRedArr.length - 1] = 0x00;
                fpgaEeperRedArr[fpgaEeperRedArr.length - 1] = (byte) dManager.getChecksum(fpgaEeperRedArr);
                gainCodeByteArr.add(fpgaEeperRedArr);

                byte[] fpgaEeperGreenArr = CODE_WRITE_EEPROM_GREEN;
                fpgaEeperGreenArr[2] = (byte) ((item_id) & 0xFF);
                fpgaEeperGreenArr[9] = greenValeByte[0];
                fpgaEeperGreenArr[10] = greenValeByte[1];
                fpgaEeperGreenArr[fpgaEeperGreenArr.length - 1] = 0x00;
                fpgaEeperGreenArr[fpgaEeperGreenArr.length - 1] = (byte) dManager.getChecksum(fpgaEeperGreenArr);
                gainCodeByteArr.add(fpgaEeperGreenArr);

                byte[] fpgaEeperBlueArr = CODE_WRITE_EEPROM_BLUE;
                fpgaEeperBlueArr[2] = (byte) ((item_id) & 0xFF);
                fpgaEeperBlueArr[9] = blueValeByte[0];
                fpgaEeperBlueArr[10] = blueValeByte[1];
                fpgaEeperBlueArr[fpgaEeperBlueArr.length - 1] = 0x00;
                fpgaEeperBlueArr[fpgaEeperBlueArr.length - 1] = (byte) dManager.getChecksum(fpgaEeperBlueArr);
                gainCodeByteArr.add(fpgaEeperBlueArr);

                // The change frame goes last, so it is sent only after replies to all three EEPROM
                // gain writes.
                byte[] eepermChangeArr = CODE_WRITE_EEPROM_CHANGE;
                eepermChangeArr[2] = (byte) ((item_id) & 0xFF);
                eepermChangeArr[eepermChangeArr.length - 1] = 0x00;
                eepermChangeArr[eepermChangeArr.length - 1] = (byte) dManager.getChecksum(eepermChangeArr);
                gainCodeByteArr.add(eepermChangeArr);
            }
        }

        sendWriteGainInfo();
    }

    /**
     * Called after each accepted reply: it moves to the next frame of the item, or after the last
     * frame resets currentStep and moves on to the next item through start.
     */
    private void nextSendCmd(){
        // Stop here also tells dManager to forget the item's socket after destroying it, which the
        // stop path in start does not do.
        if(isStop){
            currentStep = 0;
            currentItemStep = 0;
            isStop = false;
            if(sPcControl != null){
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }

        // For example, with isSaved off there are three frames: replies move currentStep from 0 to
        // 1 to 2, and the third reply makes it 3, which ends the item.
        currentStep ++;
        Logger.addDebug(TAG, "nextSendCmd  " + currentStep);

        if(currentStep < gainCodeByteArr.size ()){
            sendWriteGainInfo();
        }else{
            currentStep = 0;
            currentItemStep ++;
            start();
        }
    }

    /**
     * Arms the timeout handler on the socket, then sends on a new thread so the socket write does
     * not block the caller.
     */
    private void sendWriteGainInfo() {
        if (sPcControl != null) {
            sPcControl.setTimeOut (timeout_CallbackHandler);
            new Thread() {
                public void run() {
                    Logger.addDebug (TAG, "current step " + currentStep );
                    Logger.addDebug (TAG, "gainCodeByteArr size  " + gainCodeByteArr.size () );
                    // currentStep and gainCodeByteArr are read when the thread runs, not when it
                    // is created.
                    sPcControl.sendMDC(gainCodeByteArr.get(currentStep));
                }
            }.start();
        }else{
            Logger.addDebug(TAG, "sPcControl null");
        }
    }

    /**
     * All setInit overloads reset the item index, the frame step and the stop flag.
     */
    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault, int delayTime,boolean isSaved){
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.currentStep = 0;
        this.isDefault = isDefault;
        this.isStop = false;
        // The delay takes effect the next time start chooses or creates a socket.
        this.delayTime = delayTime;
        this.isSaved = isSaved;
        this.isManual = false;
    }

    /**
     * Same as the first overload, but lets the caller set manual mode, which stops start from
     * skipping the default item in calibration mode.
     */
    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault, int delayTime, boolean isSaved, boolean manual){
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.currentStep = 0;
        this.isDefault = isDefault;
        this.isStop = false;
        this.delayTime = delayTime;
        this.isSaved = isSaved;
        this.isManual = manual;
    }

    public void setInit(WeakReference<Handler> listener, ArrayList<Item> itemArr, boolean isDefault, boolean isSaved){
        this.listener = listener;
        this.itemArr = itemArr;
        this.currentItemStep = 0;
        this.currentStep = 0;
        this.isDefault = isDefault;
        this.isStop = false;
        // This overload restores the default delay of 300.
        this.delayTime = 300;
        this.isSaved = isSaved;
        this.isManual = false;
    }

    /**
     * Only sets the flag: the run halts when nextSendCmd handles the next reply or start is next
     * entered, and a frame whose send thread has already started still goes out.
     */
    public void stop(){
        isStop = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles connect results from a socket created in start: obj 1 builds and sends the
        // frames for the current item, and any other value forwards the same message to the
        // listener.
        if (msg.what == 0){
            if( (int) msg.obj == 1){
                Logger.addDebug(TAG, ">> getGainCodeByte 4!!!!!<< ");
                // While the pattern is not yet on and a shared dManager socket exists, that socket
                // replaces the field before the frames are built.
                if(dManager.sPcControl != null && !dManager.getIsPatternOn ()){
                    sPcControl = dManager.sPcControl;
                }
                getGainCodeByte();
            }else {
                Logger.addDebug (TAG, "Connect Fail" );
                if(listener != null && listener.get() != null) {
                    listener.get().handleMessage(msg);
                }
            }
        }
        // Returns false for every message, so a Handler using this callback still runs its own
        // handleMessage.
        return false;
    }
}
