/*
 * Manages one client link to a device in two modes: a secure mode, where connecting and sending go
 * through SocketConnectManager under a numeric serverID, and a plain mode over a java.net.Socket
 * with a background ReceivePCLessThread. socketConnectSecurePin connects on a worker thread and
 * reports the outcome to the listener. socketConnect opens a probe socket that reads a text reply
 * ending in two '>' characters, or fakes a normal-start reply after 2 seconds.
 * MDCTLS_CallbackHandler then either closes the socket and reports obj 2, or reconnects through
 * setSocketConnecting for binary framed packets. Received data reaches the registered
 * SocketPCLReceiveData on timer threads after callbackDelay, and mAsync serializes connecting,
 * synchronous secure sends and teardown.
 */
package vd.samsung.mobilecalibration.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.samsung.android.log.SLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocket;

import vd.samsung.mobilecalibration.util.Logger;
import vd.samsung.socket.SocketConnectManager;

public class SocketControlPCLess {

    /**
     * Connection target, written under mAsync by the connect methods and read later by the worker
     * threads they start.
     */
    private int PORT;
    private String IP;
    /**
     * Holds the wrapped pin; only socketConnectSecurePin sets it.
     */
    private String PIN;

    private final String ClassName = "SoketControlPCLess";
    /**
     * Plain socket for both the probe and the binary exchange; set to null when closed in the
     * callback handler or on receive errors.
     */
    private Socket mSocket;
    private ReceivePCLessThread mReceiveThread;
    private Timer mTimer;
    private Timer mTimer2;
    private DataOutputStream mOutputStream;
    /**
     * Client callback that receives parsed plain-mode packets and sliced secure replies; onDestroy
     * clears it.
     */
    private SocketPCLReceiveData mCallbackReceiveData;

    /**
     * Outer lock guarding connect calls, synchronous secure sends, timer scheduling for secure
     * replies, and onDestroy; it is public.
     */
    public Object mAsync = new Object();

    /**
     * Every status report calls listener.get().handleMessage directly, so the callback runs on
     * whichever worker, timer or receive thread made the report, not on a Looper.
     */
    private final WeakReference<Handler.Callback> listener;
    private final DataManager dManager;
    /**
     * Replaced by each setTimeOut call and cancelled by cancelTimeout.
     */
    private Timer callbackCheckTimer = new Timer();
    /**
     * Delay in milliseconds before received data is handed to the client callback; 0 schedules the
     * delivery at once, still on a new timer thread.
     */
    public int callbackDelay = 0;

    /**
     * Handle returned by SocketConnectManager: non-negative after a successful secure connect, a
     * negative error code otherwise; passed to every secure send.
     */
    private int serverID = 0;

    /**
     * Chooses the secure branch in sendMDC and sendMDCNoReturn, and makes onDestroy call
     * SocketCloseNormalMDC.
     */
    public boolean isSecureMDCMode = false;

    public SocketControlPCLess(WeakReference<Handler.Callback> listener, DataManager _proManager) {
        Logger.addDebug("SoketControlPCLess", "SoketControlPCLess step0 ++:");
        this.listener = listener;
        dManager = _proManager;
    }

    /**
     * Stores the target and wrapped pin under mAsync, then starts the secure connect on its own
     * thread; the result arrives later through the listener, so this returns before the connection
     * exists.
     */
    public void socketConnectSecurePin(String hostIP, int port, String FWPin) {
        Logger.addDebug("SoketControlPCLess", "socketConnectSecurePin ++:");
        synchronized (mAsync) {
            IP = hostIP;
            PORT = port;
            // A pin "1234" becomes "MDCAUTH<<1234>>".
            PIN = "MDCAUTH<<" + FWPin + ">>";
            try {
                // This call only starts a thread, so errors inside the connect are reported by
                // that thread rather than by the catch below.
                setTLSSocketConnecting();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.addDebug("SoketControlPCLess", ":::::::: Connect Fail  ::::: ");
                // Failure is reported as what 0 with obj 0, the same shape every failed connect
                // uses in this class.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = 0;
                listener.get().handleMessage(msg);
            }
        }
    }

    /**
     * @param hostIP 입력으로 들어오는 IP
     * @param port   입력으로 들어오는 PORT 번호
     */
    public void socketConnect(String hostIP, int port) {
        // Starts the plain probe connection on its own thread; the device's reply decides, in
        // MDCTLS_CallbackHandler, whether the binary plain connection follows.
        Logger.addDebug("SoketControlPCLess", "socketConnect ++:");
        synchronized (mAsync) {
            IP = hostIP;
            PORT = port;
            // Cleared before connecting so sendMDC takes the plain socket branch; nothing on this
            // path sets it back to true.
            isSecureMDCMode = false;
            try {
                setSocketSSLConnecting();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.addDebug("SoketControlPCLess", ":::::::: Connect Fail  ::::: ");
                Message msg = new Message();
                msg.what = 0;
                msg.obj = 0;
                listener.get().handleMessage(msg);
            }
        }
    }

    /**
     * Runs the blocking secure connect on a new thread, records serverID and mode, and turns the
     * result into a what 0 message for the listener.
     */
    private void setTLSSocketConnecting() throws IOException {
        Logger.addDebug("SoketControlPCLess", "setTLSSocketConnecting>>>");

        new Thread() {
            public void run() {
                super.run();
                SocketConnectManager socketManager = SocketConnectManager.getInstance();

                Logger.addDebug("SoketControlPCLess", "sslConnectStart IP:" + IP + " PORT : " + PORT);

                // Blocks until the secure handshake finishes; a non-negative result is the server
                // handle and a negative one an error code.
                int result = socketManager.SocketConnectSecureDefault(IP, PORT, PIN, 0);

                Logger.addDebug("SoketControlPCLess", "sslConnectStart result::::::::::::" + result);

                serverID = result;

                Message msg = new Message();
                msg.what = 0;

                Logger.addDebug("SoketControlPCLess", "serverID :" + serverID);
                // Any non-negative result, including 0, counts as connected in secure mode.
                if(result >= 0) {
                    isSecureMDCMode = true;
                } else {
                    isSecureMDCMode = false;
                }

                if (serverID >= 0) {
                    Logger.addDebug("SoketControlPCLess", "connecting serverID :" + serverID);
                    // Success is reported as obj 1.
                    if(isSecureMDCMode) msg.obj = 1;
                    else msg.obj = 0;
                } else {
                    msg.obj = 0;
                    String connErr = "CONNECT_FAIL";
                    // Error codes map to names: -3 gives INCORRECT_PIN, -4 BLOCKED_DEVICE, -5
                    // UNKNOWN_ERROR, and any other negative value, such as -1, gives CONNECT_FAIL.
                    switch (serverID) {
                        case -3:
                            connErr = "INCORRECT_PIN";
                            break;
                        case -4:
                            connErr = "BLOCKED_DEVICE";
                            break;
                        case -5:
                            connErr = "UNKNOWN_ERROR";
                            break;
                        default:
                            connErr = "CONNECT_FAIL";
                            break;
                    }

                    // The error name travels in the message Bundle under the key "error", while
                    // obj stays 0.
                    Bundle bd = new Bundle();
                    bd.putString("error", connErr);
                    msg.setData(bd);

                    Logger.addDebug("SoketControlPCLess", "connecting serverID :" + serverID + "... " + connErr);
                }

                // The listener runs on this worker thread.
                listener.get().handleMessage(msg);
            }
        }.start();

    }



    /**
     * @throws IOException 연결시 예외사항
     */

    private void setSocketSSLConnecting() throws IOException {
        // Opens a plain socket with a 5 s connect timeout and starts a receive thread in text mode
        // wired to MDCTLS_CallbackHandler, so the first reply decides which mode follows.
        new Thread() {
            public void run() {
                try {
                    Logger.addDebug("SoketControlPCLess"
                            , "socketConnectThread  ::::: ", IP + " " + PORT);

                    mSocket = new Socket();
                    InetSocketAddress socketAddress = new InetSocketAddress(IP, PORT);
                    // A timeout here throws an IOException subclass and is handled by the catch
                    // below, which reports obj 0.
                    mSocket.connect(socketAddress, 5000);

                    mOutputStream = new DataOutputStream(mSocket.getOutputStream());

                    mReceiveThread = new ReceivePCLessThread(mSocket);

                    // Text mode makes the receive thread collect characters until two '>' have
                    // arrived instead of parsing binary frames.
                    mReceiveThread.setTLSMode(true);

                    // MDCTLS_CallbackHandler is set by its field initializer before the
                    // constructor body runs, so the probe reply goes to it.
                    if (MDCTLS_CallbackHandler != null)
                        mReceiveThread.setReceiveCallback(MDCTLS_CallbackHandler);

                    mReceiveThread.start();
                    boolean isSSLConnected = mSocket.isConnected();
                    Logger.addDebug("SoketControlPCLess", "ssl isConnected  ::::: " + isSSLConnected);

                    // Fallback: if no reply arrives within 2000 ms, the handler is fed
                    // "MDCSTART<<NORMAL>>", which takes the plain reconnect path; a reply arriving
                    // first cancels this timer inside the handler.
                    mTimer = new Timer();
                    TimerTask mTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The task cancels and clears its own timer, so the handler later
                            // finds mTimer null and skips cancelling it again.
                            mTimer.cancel();
                            mTimer = null;
                            Logger.addDebug("SoketControlPCLess", "mTimer  ::::: ");
                            // Skipped when the probe socket has already been closed and cleared.
                            if (mSocket != null) {
                                MDCTLS_CallbackHandler.onReceiveTLSData("MDCSTART<<NORMAL>>");
                            }
                        }
                    };
                    if (mTimer != null) {
                        mTimer.schedule(mTask, 2000);
                    }

                } catch (IOException e) {
                    System.out.print(e);
                    e.printStackTrace();

                    Logger.addDebug("SoketControlPCLess", ":::::::: socketConnectThread error ::::: ");
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = 0;
                    listener.get().handleMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Opens the plain socket used for binary MDC frames, starts a receive thread in binary mode
     * delivering to mCallbackReceiveData, and reports the connect result to the listener.
     */
    private void setSocketConnecting() throws IOException {
        Logger.addDebug("SoketControlPCLess", "setSocketConnecting ++:");
        new Thread() {
            public void run() {

                try {
                    mSocket = new Socket();

                    InetSocketAddress socketAddress = new InetSocketAddress(IP, PORT);
                    // Same 5000 ms connect timeout as the probe; a failure lands in the catch and
                    // reports obj 0.
                    mSocket.connect(socketAddress, 5000);

                    mOutputStream = new DataOutputStream(mSocket.getOutputStream());

                    //Set NonSecure ReceiveThraed
                    mReceiveThread = new ReceivePCLessThread(mSocket);
                    mReceiveThread.setTLSMode(false);

                    // When no client callback exists yet, a later setReceiveCallback hands it to
                    // this thread.
                    if (mCallbackReceiveData != null)
                        mReceiveThread.setReceiveCallback(mCallbackReceiveData);


                    mReceiveThread.start();

                    boolean isConnect = mSocket.isConnected();

                    Logger.addDebug("SoketControlPCLess", "isConnected  ::::: " + isConnect);

                    Message msg = new Message();
                    msg.what = 0;
                    // connect returned without an exception, so isConnected is true and obj is 1
                    // on this path.
                    msg.obj = isConnect ? 1 : 0;
                    listener.get().handleMessage(msg);

                } catch (IOException e) {
                    System.out.print(e);
                    e.printStackTrace();

                    Logger.addDebug("SoketControlPCLess", ":::::::: socketConnectThread error ::::: ");
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = 0;
                    listener.get().handleMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Receives the probe reply, either from the receive thread in text mode or from the 2 s
     * fallback timer, and picks the next step from its text.
     */
    SocketPCLReceiveData MDCTLS_CallbackHandler = new SocketPCLReceiveData() {

        @Override
        public void onReceiveTLSData(String result) { //TCPS MDC Return

            Logger.addDebug("SoketControlPCLess", ":::onReceiveTLSData ::");

            // Stops the fallback timer so it does not deliver a second, fake reply.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            Logger.addDebug("SoketControlPCLess", ":::result:::" + result);

            // Only the exact text "MDCSTART<<TLS>>" takes this branch: the probe socket is closed
            // and the listener gets what 0 with obj 2; no reconnect is started here.
            if (result.equals("MDCSTART<<TLS>>")) { //Socket TLS MDC Start
                try {
                    mSocket.close();
                    mSocket = null;

                } catch (IOException e) {
                    e.printStackTrace();

                } finally {
                    // The finally makes sure the listener hears obj 2 even if closing the socket
                    // throws.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = 2;
                    listener.get().handleMessage(msg);
                }
            } else { //Socket Normal MDC Start
                // Every other reply, including the fallback text, stops the probe thread, closes
                // the socket and reconnects in binary mode; setSocketConnecting then reports the
                // connect result.
                isSecureMDCMode = false;
                if (mReceiveThread != null) {
                    mReceiveThread.stopThread();
                }
                try {
                    mSocket.close();
                    mSocket = null;

                } catch (IOException e) {
                    e.printStackTrace();

                } finally {
                    try {
                        // The reconnect runs on a new thread, so this handler returns at once,
                        // whichever thread called it.
                        setSocketConnecting();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The text-mode receive thread only calls onReceiveTLSData, so this and the next method
        // only log.
        @Override
        public void onReceiveData(byte[] msg) {
            Logger.addDebug("SoketControlPCLess", ":::onReceiveData 1:::");
        }

        @Override
        public void onReceiveDataException(IOException e) {
            Logger.addDebug("SoketControlPCLess", "::onReceiveDataException 1:::");
        }
    };

    /**
     * 암호화된 MDC 를 전송하는 함수
     */
    public boolean sendMDCNoReturn(byte[] buffer) {
        Logger.addDebug("SoketControlPCLess", "sendMDCNoReturn ++:");
        if (isSecureMDCMode) {
            String log = "";
            // Each byte is masked with 0xFF so negative bytes print as two hex digits: bytes 0xAA,
            // 0xFF, 0x05 build " aa ff 5", logged as "AA FF 5" after upper-casing and trimming.
            for (int ii = 0, len = buffer.length; ii < len; ++ii) {
                log += " " + Integer.toHexString(buffer[ii] & 0xFF);
            }

            SLog.addLogMonitoring("MDC Commands", log.toUpperCase().trim(), IP, true);

            Logger.mdcLog(ClassName, "OUT " + log);

            Logger.addDebug("SoketControlPCLess", "sendMDCNoReturn IP:" + IP + " PORT : " + PORT + " serverID :" + serverID);
            SocketConnectManager.getInstance().SocketSendSecureMDCNoReturn(buffer, buffer.length, serverID);

        }

        return false;
    }

    /**
     * 암호화된 MDC 를 전송하는 함수
     */
    public boolean sendMDC(byte[] buffer) {
        byte[] result = null;
        Logger.addDebug("SoketControlPCLess", "::::::::sendMDC Byte::::::::::::");
        if (isSecureMDCMode) {

            String log = "";
            for (int ii = 0, len = buffer.length; ii < len; ++ii) {
                log += " " + Integer.toHexString(buffer[ii] & 0xFF);
            }

            SLog.addLogMonitoring("MDC Commands", log.toUpperCase().trim(), IP, true);

            Logger.mdcLog(ClassName, "OUT " + log);

            Logger.addDebug("SoketControlPCLess", "sendMDC IP:" + IP + " PORT : " + PORT + " serverID :" + serverID);
            // When dManager.isAllConnect() is true the exchange runs without mAsync, so several
            // sends may overlap; otherwise mAsync allows one secure exchange at a time and also
            // excludes connect and onDestroy.
            if (dManager.isAllConnect()) { //Aysnc Mode
                //mAsync Mode 제외ㅡ
                try {
                    Logger.addDebug("SoketControlPCLess", "sendSecureMDC Asynchronous");
                    // The exchange waits with a limit of 9000; any exception is swallowed, leaving
                    // result null so only "result null" is logged.
                    result = SocketConnectManager.getInstance().SocketSendSecureMDC(buffer, buffer.length, serverID, 9000);
                } catch (Exception e) {

                    Logger.addDebug("SoketControlPCLess", "sendSecureMDC Exception");
                }
            } else { //Autoset & Decryption Mode
                synchronized (mAsync) {
                    try {
                        Logger.addDebug("SoketControlPCLess", "sendSecureMDC Synchronous");
                        result = SocketConnectManager.getInstance().SocketSendSecureMDC(buffer, buffer.length, serverID, 9000);
                    } catch (Exception e) {

                        Logger.addDebug("SoketControlPCLess", "sendSecureMDC Exception AutoSet");
                    }
                }
            }
            Logger.addDebug("SoketControlPCLess", "End sendSecureMDC 1");

            if (result != null) {
                String logRet = "";
                for (int ii = 0, len = result.length; ii < len; ++ii) {
                    logRet += " " + Integer.toHexString(result[ii] & 0xFF);
                }

                SLog.addLogMonitoring("MDC Commands", logRet.toUpperCase().trim(), IP, true);

                Logger.mdcLog(ClassName, "IN " + logRet);

                // Replies longer than 4 bytes lose their first 4 bytes before delivery: a 7-byte
                // reply yields the 3 bytes from index 4 on. Replies of 4 bytes or fewer are only
                // logged.
                if (result.length > 4) {
                    Logger.addDebug("SoketControlPCLess", "Secure MDC callback > 4");
                    final byte newBuffer[] = new byte[result.length - 4];
                    System.arraycopy(result, 4, newBuffer, 0, result.length - 4);

                    synchronized (mAsync) {
                        // Delivery runs on a fresh Timer after callbackDelay ms, so the callback
                        // never runs on the sending thread; cancelling inside run ends that
                        // timer's thread after its single task.
                        Timer timer = new Timer();
                        TimerTask mTask = new TimerTask() {
                            @Override
                            public void run() {
                                Logger.addDebug("SoketControlPCLess", "Secure MDC callback run");
                                timer.cancel();
                                if (mCallbackReceiveData != null) {
                                    Logger.addDebug("SoketControlPCLess", "Secure MDC callback");
                                    mCallbackReceiveData.onReceiveData(newBuffer);
                                }
                            }
                        };

                        timer.schedule(mTask, callbackDelay);
                    }
                }
            } else {

                Logger.addDebug("SoketControlPCLess", "result null");
            }

        } else {

            Logger.addDebug("SoketControlPCLess", "::::::::sendMDC Byte:::::::::::: non Secure");
            // The plain branch needs a connected socket, an output stream and a non-null buffer;
            // if any is missing it returns false without logging.
            if (mSocket != null && mSocket.isConnected()) {
                if (mOutputStream != null) {
                    if (buffer != null) {
                        try {
                            String log = "";

                            for (int ii = 0, len = buffer.length; ii < len; ++ii) {
                                log += " " + Integer.toHexString(buffer[ii] & 0xFF);
                            }

                            SLog.addLogMonitoring("MDC Commands", log.toUpperCase().trim(), IP, true);

                            Logger.mdcLog(ClassName, "OUT " + log);
                            mOutputStream.write(buffer, 0, buffer.length);

                            Logger.mdcLog(ClassName, "sendMDC Complet");
                            return true;
                        } catch (IOException e) {
                            Logger.addDebug("SoketControlPCLess", "send2, Exception: " + e.getMessage());
                            // Only an IOException whose message is exactly "Broken pipe" is passed
                            // to the client's onReceiveDataException; other write errors just
                            // return false.
                            if (e.getMessage().equals("Broken pipe")) { //Connection Reset
                                mCallbackReceiveData.onReceiveDataException(e);
                            }
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached only from the secure branch, which always ends with false.
        return false;
    }

    /**
     * Writes raw bytes to the plain socket without logging them; mSocket must be non-null because
     * it is used before any check. Returns true after a successful write and follows the same
     * "Broken pipe" rule as sendMDC.
     */
    public boolean send(byte[] buffer) {
        Logger.addDebug("SoketControlPCLess", "send ++ mSocket.isConnected()" + mSocket.isConnected());
        if (mSocket.isConnected()) {
            if (mOutputStream != null) {
                if (buffer != null) {
                    try {
                        Logger.addDebug("SoketControlPCLess", "send ++ write");
                        mOutputStream.write(buffer, 0, buffer.length);

                    } catch (IOException e) {

                        Logger.addDebug("SoketControlPCLess", "send1, Exception: " + e.getMessage());
                        if (e.getMessage().equals("Broken pipe")) { //Connection Reset
                            mCallbackReceiveData.onReceiveDataException(e);
                        }
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * @param _callback 콜백 정의
     */
    public void setReceiveCallback(SocketPCLReceiveData _callback) {
        mCallbackReceiveData = _callback;

        Logger.addDebug("SoketControlPCLess", "setReceiveCallback mReceiveThread  " + mReceiveThread);

        if (mReceiveThread != null) {
            mReceiveThread.setReceiveCallback(_callback);
        }
    }

    /**
     * Callbacks for a client: binary payloads, a broken-pipe write error, and the probe's text
     * reply.
     */
    public interface SocketPCLReceiveData {

        void onReceiveData(byte[] msg);

        void onReceiveDataException(IOException e);

        void onReceiveTLSData(String result);

    }

    /**
     * A cancelled Timer cannot schedule again, which is why setTimeOut creates a new one on every
     * call.
     */
    public void cancelTimeout() {

        Logger.addDebug("SoketControlPCLess", "cancelTimeout ++  ");

        if (callbackCheckTimer != null) {
            callbackCheckTimer.cancel();
        }
    }

    /**
     * After 6000 ms, unless cancelTimeout runs first, calls failHandler.handleMessage with what 14
     * on the timer's thread. Each call replaces callbackCheckTimer, so cancelTimeout only reaches
     * the timer from the latest call.
     */
    public void setTimeOut(Handler failHandler) {
        callbackCheckTimer = new Timer();
        TimerTask callbackCheckTask = new TimerTask() {
            @Override
            public void run() {

                callbackCheckTimer.cancel();

                Logger.addDebug("SoketControlPCLess", "setTimeOut Handler_PCLess_TimeOut ++  ");
                Message msg = new Message();
                msg.what = 14; //TimeOut
                failHandler.handleMessage(msg);

            }
        };
        callbackCheckTimer.schedule(callbackCheckTask, 6000);
    }

    /**
     * Tears down on a new thread under mAsync: closes the secure session in secure mode, then
     * flushes and closes the plain stream. The receive thread is stopped, joined for up to 5 s and
     * the callback cleared only when an output stream exists, that is, after a plain socket
     * connected.
     */
    public void onDestroy() {
        Logger.addDebug("SoketControlPCLess", ":::::::onDestroy::::::::::::");
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (mAsync) {
                    if (isSecureMDCMode) {
                        SocketConnectManager.getInstance().SocketCloseNormalMDC();
                    }
                    if (mOutputStream != null) {
                        try {
                            mOutputStream.flush();
                            mOutputStream.close();
                            mOutputStream = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (mReceiveThread != null) {
                                Logger.addDebug("SoketControlPCLess", ":::::::mReceiveThread stop::::::::::::");
                                mReceiveThread.stopThread();
                                try {
                                    // stopThread closed the socket, which unblocks a pending read
                                    // with an exception, so the join normally ends well before
                                    // 5000 ms.
                                    mReceiveThread.join(5000);
                                    mReceiveThread = null;
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            if (mCallbackReceiveData != null) {
                                mCallbackReceiveData = null;
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Background reader: each loop iteration reads one byte and feeds it to the text-mode or
     * binary-mode parser, whose state persists between bytes.
     */
    class ReceivePCLessThread extends Thread {
        private final String TAG = "ReceiveThread";
        private Socket mSocket;
        private DataInputStream mInput;
        /**
         * Separate from the outer mAsync; it guards the callback assignment and timer scheduling
         * inside this thread only.
         */
        private Object mAsync = new Object();
        /**
         * Volatile so that stopThread, called from other threads, ends the loop.
         */
        private volatile boolean mThreadFlag;
        private SocketPCLReceiveData mCallbackReceiveData = null;
        private Parser mParser = new Parser();

        private TLSParser mTLSParser = new TLSParser(); //Secure Parser
        private boolean isTLSMode = false;

        /**
         * Counts '>' characters seen in text mode; a reply is complete when it reaches 2.
         */
        private int isEndCnt = 0;

        /**
         * State for the binary frame parser; it must survive between calls because each call
         * handles a single byte.
         */
        class Parser {
            public byte[] buffer = null;
            public int type = 0;
            public byte id = 0;
            public int control = 0;         // 0xFF: Command
            public int currentMsgIndex = 0;
            public int msgSize = 0;
            public int step = 0;            // 0: STX check, 1: control check, 2: ID check, 3: length check, 4: received message
        }

        class TLSParser {
            public String buffer = "";
            public int step = 0;
        }

        /**
         * If the input stream cannot be obtained, mInput stays null and run exits at once.
         */
        public ReceivePCLessThread(Socket s) {
            mSocket = s;

            Logger.addDebug("SoketControlPCLess", ":::::::: ReceiveThread  ::::: ");

            try {
                mInput = new DataInputStream(mSocket.getInputStream());
                Logger.addDebug("SoketControlPCLess", ":::::::: mInput  ::::: ", mInput.toString());
            } catch (IOException e) {
                mSocket = null;
                return;
            }
        }

        /**
         * @param s 소켓
         *          수신 문자열을 받을 InputStream 를 다시 지정하기 위하여 호출
         */
        public void setSocket(SSLSocket s) {
            mSocket = s;
            try {
                mInput = new DataInputStream(mSocket.getInputStream());
            } catch (IOException e) {
                mSocket = null;
                return;
            }
        }

        /**
         * Loops until mThreadFlag is cleared or mInput becomes null; the parsers clear the flag on
         * read errors and stopThread or stopInput clear it from outside.
         */
        public void run() {
            mThreadFlag = true;
            while ((mInput != null) && (mThreadFlag)) {
                if ((mInput != null) && (mThreadFlag)) {
                    if (!isTLSMode) {
                        parserNormalMDCProtocol(0);
                    } else {
                        parserTLSMDCProtocol(0);
                    }
                }
            }
        }

        /**
         * Appends each byte as one char and hands the whole text to the callback at the second
         * '>': "MDCSTART<<TLS>>" completes at its final character. If no callback is set at that
         * moment, the buffer and count are kept and later '>' push the count past 2.
         */
        private void parserTLSMDCProtocol(int args) {
            try {

                Logger.mdcLog(ClassName, "parserTLSMDCProtocol ++ ");


                int rcvCh = mInput.read();
                // End of stream becomes an EOFException, handled by the IOException branch: the
                // loop stops and the listener gets what 6.
                if (rcvCh == -1) throw new EOFException();
                String newChar = Character.toString((char) rcvCh);
                this.mTLSParser.buffer += newChar;

                if (rcvCh == '>') {
                    isEndCnt++;
                }

                if (isEndCnt == 2) {
                    Logger.addDebug("SoketControlPCLess", ":::::::: Finish this.mTLSParser.buffer  ::::: " + this.mTLSParser.buffer);

                    if (mCallbackReceiveData != null) {
                        Logger.mdcLog(ClassName, "MDCTLS_CallbackHandler send1 ");
                        mCallbackReceiveData.onReceiveTLSData(this.mTLSParser.buffer);
                        this.mTLSParser.buffer = "";
                        isEndCnt = 0;
                    }
                }
            } catch (SocketException e) {

                Logger.mdcLog(ClassName, "SocketException1 ++ ");
                mSocket = null;
                // Returns quietly when the thread was already stopped, so closing the socket in
                // stopThread does not report what 6.
                if (!mThreadFlag) return;
                mThreadFlag = false;

                Message msg = new Message();
                msg.what = 6; //연결 종료 처리
                listener.get().handleMessage(msg);

            } catch (IOException e) {

                Logger.mdcLog(ClassName, "SocketException2 ++ ");
                e.printStackTrace();
                mSocket = null;
                if (!mThreadFlag) return;
                mThreadFlag = false;

                Message msg = new Message();
                msg.what = 6; //연결 종료 처리
                listener.get().handleMessage(msg);

            }
        }

        /**
         * Parses frames of 0xAA, 0xFF, an id byte, a length byte n, then n+1 data bytes, and
         * delivers only the data bytes. Example: AA FF 01 02 11 22 33 gives msgSize 3 and delivers
         * {11, 22, 33}.
         */
        private void parserNormalMDCProtocol(int args) {
            int rcvCh = 0;           /* local variable for received character */

            try {

                Logger.mdcLog(ClassName, "parserNormalMDCProtocol ++ ");

                if (mInput == null) return;

                rcvCh = mInput.read();      /* received character */
                if (rcvCh == -1) throw new EOFException();

                if (mParser.step == 0) {
                    // Outside a frame every byte except 0xAA is dropped, so the parser
                    // resynchronizes on the next start code.
                    if (rcvCh == 0xAA) {    /* packet starting code always 0xAA. if start code, then initialize local */
                        mParser.step = 1;   /* Variables for start receiving controlled packet. */
                        mParser.msgSize = 0;
                        mParser.buffer = null;
                        mParser.currentMsgIndex = 0;
                        mParser.control = 0;
                        return;
                    } else {                /* if not start code, then skip other codes. */
                        return;
                    }
                } else if (mParser.step < 1) {
                    return;
                }

                // A control byte other than 0xFF sends the parser back to step 0 and is itself
                // discarded, so a repeated 0xAA in this position does not start a new frame.
                if ((mParser.step == 1) && (rcvCh == 0xFF)) {
                    mParser.type = 0x01;                 /* we received 'FF', this means it's command, skip ACK */
                    mParser.step = 2;       /* set receiving parsor to ID receive char. */
                    mParser.control = rcvCh;
                } else if (mParser.step == 1) {         /* not a command packet, wait for next start code. */
                    mParser.step = 0;
                } else if (mParser.step == 2) {         /* Save ID byte. */
                    mParser.step = 3;
                    mParser.id = (byte) rcvCh;
                } else if (mParser.step == 3) {         /* Save length byte and allocate required space in memory. */
                    mParser.step = 4;
                    // A length byte of 0..255 gives msgSize 1..256, so at least one data byte is
                    // always read.
                    mParser.msgSize = (rcvCh + 1);       /* this "+1" is command(DATA0) */
                    mParser.buffer = new byte[mParser.msgSize];
                } else {
                    int n = mParser.currentMsgIndex++;
                    mParser.buffer[n] = (byte) (rcvCh & 0xFF);
                    if (mParser.msgSize == mParser.currentMsgIndex) {   /* we have received a complete message */
                        mParser.step = 0;
                        String log = "";
                        // The header is rebuilt only for the log; (msgSize - 1) & 0xFF restores
                        // the original length byte, because subtraction binds tighter than &.
                        log += " " + Integer.toHexString(170/*0xAA*/);
                        log += " " + Integer.toHexString(mParser.control & 0xFF);
                        log += " " + Integer.toHexString(mParser.id & 0xFF);
                        log += " " + Integer.toHexString(mParser.msgSize - 1 & 0xFF);

                        for (byte b : mParser.buffer) {
                            log += " " + Integer.toHexString(b & 0xFF);
                        }

                        SLog.addLogMonitoring("MDC Commands", log.toUpperCase().trim(), IP, true);

                        Logger.mdcLog(ClassName, "IN " + log);
                        // Safe to hand out because the next frame allocates a new buffer at step 3
                        // instead of reusing this array.
                        final byte[] rcvData = mParser.buffer;
                        synchronized (mAsync) {
                            // Each frame gets its own Timer thread and callbackDelay, so this code
                            // does not fix the order of delivery across frames.
                            Timer timer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();

                                    if (mCallbackReceiveData != null) {
                                        Logger.mdcLog(ClassName, "MDCTLS_CallbackHandler send2 ");
                                        mCallbackReceiveData.onReceiveData(rcvData);
                                    }
                                }
                            };

                            timer.schedule(mTask, callbackDelay);
                        }
                    }
                }
            } catch (SocketException e) {

                Logger.mdcLog(ClassName, "SocketException3 ++ ");
                mSocket = null;
                // Unlike text mode there is no check of mThreadFlag, so a socket closed by
                // stopThread still makes the listener receive what 6.
                mThreadFlag = false;

                Message msg = new Message();
                msg.what = 6; //연결 종료 처리
                listener.get().handleMessage(msg);

            } catch (IOException e) {

                Logger.mdcLog(ClassName, "IOException ++ ");
                e.printStackTrace();
                mSocket = null;
                mThreadFlag = false;

                Message msg = new Message();
                msg.what = 6; //연결 종료 처리
                listener.get().handleMessage(msg);

            }
        }

        /**
         * @param callback 콜백 정의
         */
        public void setReceiveCallback(SocketPCLReceiveData callback) {
            Logger.mdcLog(ClassName, "setReceiveCallback ++ ");
            synchronized (mAsync) {
                mCallbackReceiveData = callback;
            }
        }

        /**
         * Closing and clearing mInput ends the run loop after the current read returns; the socket
         * itself stays open.
         */
        public void stopInput() {
            Logger.mdcLog(ClassName, "stopInput ++ ");
            try {
                mInput.close();
                mInput = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the flag, then closes the input and, in the finally, the socket; the socket is
         * closed only when mInput was still set.
         */
        public void stopThread() {
            Logger.addDebug("SoketControlPCLess", ":::::::stopThread::::::::::::");
            mThreadFlag = false;

            if (mInput != null) {
                try {
                    mInput.close();
                    mInput = null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (mSocket != null) {
                        try {
                            mSocket.close();
                            mSocket = null;
                        } catch (SocketException e) {
                            e.printStackTrace();
                            Logger.addDebug("SoketControlPCLess", ":::::::SeverSocket is closed!::::::::::::::");

                        } catch (IOException e) {
                            Logger.addDebug("SoketControlPCLess", ":::::::IOException 2:::::::::::::");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * Callers set this before start(); run checks the flag on every byte.
         */
        public void setTLSMode(boolean flag) {
            this.isTLSMode = flag;
        }
    }
}
