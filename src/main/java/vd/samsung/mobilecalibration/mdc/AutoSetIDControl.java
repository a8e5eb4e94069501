/*
 * Assigns IDs to a list of items over an MDC socket connection, sending one command at a time.
 * setConnectItems loads the items and rewinds the counters, then start() opens or reuses the
 * SocketControlPCLess shared through DataManager; the result of a new connection comes back
 * through handleMessage. Progress is held in idxReset (the phase), currentStep (index into
 * byteArr, the commands of the current phase) and currentItemStep (index into itemArr). Each
 * command is sent on a new thread after a timer is armed, and either a receiver callback or that
 * timer advances, retries or ends the run. Outcomes reach the listener Handler as what 15
 * messages.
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

/**
 * Acts as the Handler.Callback given to each new SocketControlPCLess, so connection outcomes
 * arrive in handleMessage.
 */
public class AutoSetIDControl implements Handler.Callback {

    private String TAG = "AutoSetIDControl";
    private final DataManager dManager;
    public AutoSetIDControl(DataManager dManager) {
        this.dManager = dManager;
    }

    /**
     * Index into byteArr of the command now in flight; set back to 0 whenever a phase moves on or
     * the run restarts.
     */
    private int currentStep = 0;
    /**
     * Index into itemArr of the item being assigned; once it reaches itemArr.size(), start()
     * switches to the end phase.
     */
    private int currentItemStep = 0;

    /**
     * Commands of the current phase, rebuilt by each get...CodeInfo method and read by sendInfo at
     * currentStep.
     */
    private ArrayList<byte[]> byteArr = new ArrayList<byte[]>();

    private ArrayList<Item> itemArr;
    private Item item;

    private final byte[] CODE_AUTO_SET_START = new byte[]{
            (byte) 0xAA,
            (byte) 0xB8,
            (byte) 0xFE,

            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x00};

    private final byte[] CODE_AUTO_SET_ALLRESET = new byte[]{
            (byte) 0xAA,
            (byte) 0xFD,
            (byte) 0xFE,

            (byte) 0x02,
            (byte) 0x10,  //16
            (byte) 0x00,
            (byte) 0x00};

    private final byte[] CODE_AUTO_SET_ALLDISABLE = new byte[]{
            (byte) 0xAA,
            (byte) 0xFD,
            (byte) 0xFE,

            (byte) 0x02,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x00};

    /**
     * getChangeCodeInfo sets byte 2 to 0 and byte 5 to the item id, then writes the checksum into
     * the last byte.
     */
    private final byte[] CODE_AUTO_SET_CHANGE_ID = new byte[]{
            (byte) 0xAA,
            (byte) 0xFD,
            (byte) 0x00,

            (byte) 0x02,  //len
            (byte) 0x01,
            (byte) 0x00,  //id
            (byte) 0x00};  //checksum

    /**
     * Bytes 2 and 5 both get the item id before the checksum is written.
     */
    private final byte[] CODE_AUTO_SET_CHANGE_ID_ENABLE = new byte[]{
            (byte) 0xAA,
            (byte) 0xFD,
            (byte) 0x00,

            (byte) 0x02,  //len
            (byte) 0x00,
            (byte) 0x00,  //id
            (byte) 0x00};  //checksum


    private final byte[] CODE_AUTO_SET_END = new byte[]{
            (byte) 0xAA,
            (byte) 0xB8,
            (byte) 0xFE,

            (byte) 0x01,
            (byte) 0x01,
            (byte) 0x00};

    public SocketControlPCLess sPcControl;
    private Timer callbackCheckTimer = new Timer();
    /**
     * Set per phase: 3000 ms for the reset and end phases, scaled by item count in the ID change
     * phase.
     */
    private int callbackTimeoutDelay = 3000;
    private int connectPort = 1515;
    private String connectIP;
    /**
     * Also selects which receiver is installed, how an expired timer is handled and which send
     * method sendInfo uses.
     */
    private int idxReset = 0; //0: Reset, 1: Change, 2: End
    /**
     * Counts resends after a timeout in the ID change phase; one resend is allowed before the run
     * fails, and nextSendCmd clears it after each accepted reply.
     */
    private int retryCnt = 0;
    /**
     * Set when the socket raises an exception; the failure branch of handleMessage reports to the
     * listener only while it is false, and start() clears it when it opens a new connection.
     */
    private boolean isBroken = false;
    private WeakReference<Handler> listener;

    private void testSetItemArr() {
        itemArr = new ArrayList<Item>();

        Item temp = new Item(0);
        temp.setConnectIP("192.168.0.12");
        itemArr.add(temp);

        temp = new Item(1);
        temp.setConnectIP("192.168.0.11");
        itemArr.add(temp);

        temp = new Item(2);
        temp.setConnectIP("192.168.0.9");
        itemArr.add(temp);

        temp = new Item(3);
        temp.setConnectIP("192.168.0.8");
        itemArr.add(temp);
        TestItemNet.apply(itemArr);
    }


    /**
     * Must be called before start(): replaces the item list and listener and rewinds both counters
     * and the phase to the reset phase.
     */
    public void setConnectItems(ArrayList<Item> itemArr, WeakReference<Handler> listener){
        this.itemArr = itemArr;
        connectIP = null;
        currentItemStep = 0;
        currentStep = 0;
        this.listener = listener;
        idxReset = 0;

        Logger.addDebug(TAG, "setConnectItems = itemArr size =" + this.itemArr.size());
    }

    public void start() {
        Logger.addDebug(TAG, ">> start<< itemArr.size() = " + itemArr.size());

        if(itemArr == null) {
            Logger.addDebug(TAG, "itemArr == null ");
        }

        // Past the last item: switch to the end phase and send the end command on the connection
        // already in use.
        if(currentItemStep >= itemArr.size()){
                idxReset = 2;
                Logger.addDebug(TAG, ">> idxReset end cmd << " + idxReset);
                getAutoSetEndCodeInfo();

          return;
        }

        Logger.addDebug(TAG, ">> Next Item << ");

        item = itemArr.get(currentItemStep);
        // The connection is shared through DataManager, so once one exists later items send over
        // it; connectIP is only used when a new connection is opened.
        sPcControl = dManager.sPcControl;
        connectIP = item.getConnectIP();

        Logger.addDebug(TAG, ">> item id << " + item.getItemId());
        // No connection yet: open one with this object as callback; nothing is sent until
        // handleMessage receives the connection result.
        if(sPcControl == null) {
         isBroken = false;
            sPcControl = new SocketControlPCLess(new WeakReference<> (this), dManager);

            // A secure item with a non-empty PIN connects with that PIN; any other item uses a
            // plain connection.
            if(item.isSecureItem() &&  !item.getPinNumber().equals("")) {
                sPcControl.socketConnectSecurePin(connectIP, connectPort, item.getPinNumber());
            } else {
                sPcControl.socketConnect(connectIP, connectPort);
            }

            dManager.sPcControl = sPcControl;

        }else{
            // Existing connection: send the commands of the current phase straight away.
            sPcControl.callbackDelay = 0;

            if(idxReset == 0)
            {
                getResetCodeInfo();
            }
            else if(idxReset == 1)
            {
                getChangeCodeInfo();
            }
            else if(idxReset == 2)
            {
                getAutoSetEndCodeInfo();
            }
            Logger.addDebug(TAG, ">> idxReset  send cmd << " + idxReset);
        }
    }

    /**
     * Treats a reply as ACK only when its first byte equals 0x41; callers check for null before
     * calling.
     */
    private boolean checkACK(byte[] c){
        Logger.addDebug(TAG, "checkACK++");
        if(c[0] == (byte)0x41) //65
            return true;
        else
            return false;
    }


    private void getResetCodeInfo(){
        Logger.addDebug(TAG, "getResetCodeInfo++");

        // Reset replies go to autoSetResetReceiver, which moves on whatever comes back.
        sPcControl.setReceiveCallback(autoSetResetReceiver);

        byteArr = new ArrayList<byte[]>();
        Logger.addDebug(TAG, "getResetCodeInfo  ");
        callbackTimeoutDelay = 3000;

        // The constant array itself is used, not a copy, so the checksum slot is zeroed first and
        // each sum starts from the same bytes whatever an earlier run stored there.
        byte[] codeNew = CODE_AUTO_SET_START;
        codeNew[codeNew.length -1] = 0x00;
        int checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);

        codeNew = CODE_AUTO_SET_ALLRESET;
        codeNew[codeNew.length -1] = 0x00;
        checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);

        codeNew = CODE_AUTO_SET_ALLDISABLE;
        codeNew[codeNew.length -1] = 0x00;
        checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);

        sendInfo(byteArr);
    }

    private void getChangeCodeInfo(){
        int itemId = item.getItemId();
        Logger.addDebug(TAG, "getChangeCodeInfo getItemId  "+ itemId + "  itemArr.size() = " + itemArr.size());

        // Timeout grows with the item count but never drops below 3000 ms: 5 items give 5000 ms,
        // while 2 items give 2000, which is raised to 3000.
        if(itemArr.size() * 1000 >= 3000)
            callbackTimeoutDelay = itemArr.size() * 1000;
        else
            callbackTimeoutDelay = 3000;

        sPcControl.setReceiveCallback(autoSetReceiver);
        byteArr = new ArrayList<byte[]>();

        byte[] codeNew = CODE_AUTO_SET_CHANGE_ID;
        codeNew[2 ] = (byte) 0;
        // Only the low byte of the id is sent: id 3 gives 0x03, id 300 gives 300 & 0xff = 44.
        codeNew[5 ] = (byte)(itemId & 0xff);
        codeNew[codeNew.length -1] = 0x00;
        int checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);

        codeNew = CODE_AUTO_SET_CHANGE_ID_ENABLE;
        codeNew[2 ] = (byte)(itemId & 0xff);
        codeNew[5 ] = (byte)(itemId & 0xff);
        codeNew[codeNew.length -1] = 0x00;
        checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);
        sendInfo(byteArr);
    }

    private void getAutoSetEndCodeInfo(){
        callbackTimeoutDelay = 3000;

        // End replies go to autoSetReceiver, so a non-ACK reply reports failure to the listener.
        sPcControl.setReceiveCallback(autoSetReceiver);
        byteArr = new ArrayList<byte[]>();

        byte[] codeNew = CODE_AUTO_SET_END;
        codeNew[codeNew.length -1] = 0x00;
        int checksum = dManager.getChecksum(codeNew);
        codeNew[codeNew.length -1] = (byte) checksum;
        byteArr.add(codeNew);
        sendInfo(byteArr);
    }


    /**
     * Runs after an accepted reply: advances currentStep and sends the next command of the phase
     * if one is left. Otherwise the reset phase starts the ID change phase for the current item,
     * and the change phase moves to the next item through start(); in the end phase nothing
     * further is sent.
     */
    private void nextSendCmd() {
        currentStep++;
        retryCnt=0;

        Logger.addDebug(TAG, "nextSendCmd  "+ currentStep+ " retryCnt = " + retryCnt + " idxReset = " + idxReset);

        if(idxReset == 0)
        {
            if (byteArr.size() > currentStep) {
                sendInfo(byteArr);
            } else {
                currentStep = 0;
                idxReset = 1;
                getChangeCodeInfo();
            }
        }
        else if(idxReset != 2)
        {
            Logger.addDebug(TAG, "nextSendCmd step 2 :  "+ byteArr.size() + " currentStep = " + currentStep);

            if (byteArr.size() > currentStep) {
                sendInfo(byteArr);
            } else {
                currentStep = 0;
                currentItemStep++;
                start();
            }
        }
    }

    /**
     * Arms a one-shot timer for the command just sent; a reply cancels it, and on expiry the
     * action depends on the phase.
     */
    private void callbackTimeout() {
        // A fresh Timer each time, since a cancelled java.util.Timer cannot schedule again.
        callbackCheckTimer = new Timer();

        TimerTask callbackCheckTask = new TimerTask() {
            @Override
            public void run() {
                callbackCheckTimer.cancel();
                Logger.addDebug(TAG, "callbackTimeout  "+  idxReset);

                if(idxReset == 0)
                {
                    Logger.addDebug(TAG, "callbackTimeout ::  ");
                    // Reset phase treats silence like a reply and moves to the next command.
                    autoSetResetReceiver.onReceiveData(null);
                    return;
                }

                // End phase: expiry ends the run, rewinds the counters and sends what 15 with obj
                // 1 to the listener.
                if(idxReset == 2)
                {
                    Logger.addDebug(TAG, ">> Finish Item << ");
                    currentItemStep = 0;
                    currentStep = 0;

                    if(listener != null && listener.get() != null) {

                        Message msg = new Message();
                        msg.what = 15;
                        msg.obj = 1;
                        listener.get().handleMessage(msg);
                    }

                    return;
                }

                // ID change phase: the first expiry resends the same command and counts it; the
                // second tears down the connection and reports what 15 with obj 0.
                if (retryCnt == 0) {
                    sendInfo(byteArr);
                    retryCnt++;

                } else {
                    retryCnt = 0;

                    if (listener != null && listener.get() != null) {
                        sPcControl.onDestroy();
                        sPcControl = null;
                        // Clears the shared connection when DataManager is not in its all-connect
                        // state; otherwise clears the one stored on the current item.
                        if(dManager.isAllConnect() == false) {
                            dManager.sPcControl = null;
                        }
                        else{
                            item.setsPcControl(null);
                        }
                    Logger.addDebug(TAG, "msg send 1++");
                        Message msg = new Message();
                        msg.what = 15;
                        msg.obj = 0;
                        listener.get().handleMessage(msg);
                    }

                }
            }
        };

        callbackCheckTimer.schedule(callbackCheckTask, callbackTimeoutDelay);
    }

    /**
     * Arms the timeout before sending so a lost reply is caught, then sends arry at currentStep on
     * a new thread so the socket write runs off the caller's thread.
     */
    private void sendInfo(ArrayList<byte[]> arry) {
        Logger.addDebug(TAG, "sendInfo++");

        if(sPcControl != null) {
            callbackTimeout();
            new Thread() {
                @Override
                public void run() {
                    Logger.addDebug(TAG, "sendInfo step 1++"+ item.isSecureItem()
                            + " size = " + arry.size() + " currentStep = " + currentStep);

                    // Secure items use sendMDCNoReturn in the reset and end phases; in the ID
                    // change phase, and for every other item, sendMDC is used.
                    if(item.isSecureItem() && idxReset != 1){
                    sPcControl.sendMDCNoReturn(arry.get(currentStep));
                    } else {
                        sPcControl.sendMDC(arry.get(currentStep));
                    }
                }
            }.start();
        } else{
        Logger.addDebug(TAG, "sPcControl null");
        }
    }

    /**
     * Receiver for the ID change and end phases: an ACK advances, while anything else, null
     * included, stops the run with what 15, obj 0 and an error text in the bundle, with no retry.
     */
    SocketControlPCLess.SocketPCLReceiveData autoSetReceiver = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] obj) {
            Logger.addDebug(TAG, "onReceiveData");

            callbackCheckTimer.cancel();

            if(obj != null && checkACK(obj)){
                nextSendCmd();
            }else {

                Logger.addDebug(TAG, "Nak");
                if(listener != null && listener.get() != null) {

                    Message msg = new Message();
                    msg.what = 15;
                    msg.obj = 0;

                    Bundle b = new Bundle();
                    b.putString("error", "error MDC Nak");

                    msg.setData(b);

                    Logger.addDebug(TAG, "Handler_PCLess_AutoReset_Complet : Handler_Connect_FAIL msg ");

                    listener.get().handleMessage(msg);
                }

            }
        }

        @Override
        public void onReceiveTLSData(String s) {

        }

        @Override
        public void onReceiveDataException(IOException ex) {

            Logger.addDebug(TAG, "onReceiveDataException");

            callbackCheckTimer.cancel();
            // A socket error restarts the whole run: the connection is destroyed, the counters and
            // phase are rewound, and start() opens a new connection from the first item.
            isBroken = true;

            sPcControl.onDestroy();
            connectIP = null;
            currentItemStep = 0;
            currentStep = 0;
            idxReset = 0;

            // The shared reference is cleared while holding the old connection's mAsync lock, and
            // start() runs inside that lock.
            synchronized(sPcControl.mAsync){
                dManager.sPcControl = null;
                sPcControl = null;

            start();
            }
        }
    };


    /**
     * Reset-phase receiver: reply content is not checked, and exceptions are ignored here.
     */
    SocketControlPCLess.SocketPCLReceiveData autoSetResetReceiver = new SocketControlPCLess.SocketPCLReceiveData() {
        @Override
        public void onReceiveData(byte[] obj) {
            callbackCheckTimer.cancel();

            // Any reply, or the timeout, moves on to the next command
            nextSendCmd();
        }

        @Override
        public void onReceiveTLSData(String s) {

        }

        @Override
        public void onReceiveDataException(IOException ex) {

        }
    };


    /**
     * Handles connection results with what 0: obj 1 sends the current phase's commands, obj 2
     * takes the PIN path, and any other value is a failure. Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Logger.addDebug(TAG, "handleMessage step 1++");

        if (msg.what == 0) {
                if(  (int)msg.obj == 1) {
                    if(idxReset == 0)
                    {
                        getResetCodeInfo();
                    }
                    else if(idxReset == 2)
                    {
                        getAutoSetEndCodeInfo();
                    }
                    else
                    {
                        getChangeCodeInfo();
                    }
                }
                else if(  (int)msg.obj == 2) {
                Logger.addDebug(TAG, "Handler_Connect_SECUREMODE_PIN");

                    // PIN path: drop the connection and pass what 0, obj 2 with the item id in the
                    // bundle on to the listener.
                    sPcControl = null;
                    dManager.sPcControl.onDestroy();
                    dManager.sPcControl = null;

                    if(listener != null && listener.get() != null) {

                        Message newMsg = new Message();
                        newMsg.what = 0;
                        newMsg.obj = 2;

                        Bundle b = new Bundle();
                        b.putInt("id", item.getItemId() );

                        Logger.addDebug(TAG, " putInt id Handler_Connect_SECUREMODE_PIN == " + item.getItemId() + "  " + item.getItemViewId()  );

                        newMsg.setData(b);
                        listener.get().handleMessage(newMsg);
                    }

                }
                else {
                // Failure: rewind the item counters and destroy both the local and the shared
                // connection references.
                Logger.addDebug(TAG, "Connect Fail2");
                currentStep =0;
                currentItemStep = 0;
                if(sPcControl != null){
                    sPcControl.onDestroy();
                }
                sPcControl = null;
                dManager.sPcControl.onDestroy();
                dManager.sPcControl = null;

                Logger.addDebug(TAG, "Connect Fail1");
                 if(listener != null  && isBroken == false){
                    Message newMsg = new Message();
                    newMsg.what = 15;
                     newMsg.obj = 0;
                     Logger.addDebug(TAG, "Handler_PCLess_AutoReset_Complet : Handler_Connect_FAIL msg ");



                     // An error text from the failure message is forwarded with the item id;
                     // without one the message carries no bundle data.
                     String error = msg.getData().getString("error");

                     if (error != null && !error.isEmpty()) {
                         Logger.addDebug(TAG, "Handler_Connect_FAIL msg ==" + error);

                         Bundle b = new Bundle();
                         b.putString("error", error);
                         b.putInt("id", item.getItemId() );
                         Logger.addDebug(TAG, " putInt id Handler_Connect_FAIL msg == " + item.getItemId() + "  " + item.getItemViewId()  );

                         newMsg.setData(b);

                     }



                     Logger.addDebug(TAG, "AutoSetID step 1" );

                     // Every item known to DataManager, not just itemArr, loses its connection
                     // flag, secure server ID, PIN and secure flag before the listener is told.
                     for(int i=0; i< dManager.getItemTotalArr().size(); i++) {
                         Item item =  dManager.getItemTotalArr().get(i);

                         item.setConnected(false);
                         item.setSecureServerID(0);
                         item.setPinNumber("");
                         item.setSecureItem(false);
                     }
                    Logger.addDebug(TAG, "AutoSetID step 2" );



                     listener.get().handleMessage(newMsg);
                 }
                }
        }

        return false;
    }
}
