/*
 * Manages one TCP connection to a peer: socketConnect opens it on a worker thread with a 5 second
 * timeout, send writes strings or raw bytes, and a ReceiveThread reads framed messages and passes
 * each payload to a SocketReceiveData callback. The connect thread fills mSocket, mOutputStream
 * and mReceiveThread, and send, setReceiveCallback and onDestroy then read them, so sending only
 * works once connect has reported success. Status reaches the Handler.Callback through direct
 * handleMessage calls on the worker threads: what 0 with obj 1 or 0 for connect success or
 * failure, and what 6 when the receive stream ends.
 */
package vd.samsung.mobilecalibration.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import vd.samsung.mobilecalibration.util.Logger;

public class SocketControl {

    /**
     * Log tag passed to Logger for messages from this class and its receive thread.
     */
    private String ClassName = "SoketControl";
    private Handler.Callback listener=null;
    /**
     * Singleton slot, filled by getInstance and cleared at the end of onDestroy.
     */
    private static SocketControl instance = null;
    private Socket mSocket;
    /**
     * Started in the constructor and quit in onDestroy.
     */
    private HandlerThread mHandlerThread = null;
    private ReceiveThread mReceiveThread;
    private DataOutputStream mOutputStream= null;
    /**
     * Kept so that a callback set before connecting is handed to the receive thread created when
     * the connection opens.
     */
    private SocketReceiveData mCallbackReceiveData = null;
    /**
     * Held while socketConnect starts its worker and while onDestroy tears down, so those two
     * steps never overlap; the connect itself runs outside this lock.
     */
    private Object mAsync = new Object();

    /**
     * Receives each completed payload decoded as UTF-8, or "1" for a one-byte confirm reply; it is
     * called on the receive thread.
     */
    public interface SocketReceiveData {
        void onReceiveData(String msg);
    }
    public interface OnChangeSocketConnectStatusListener{
        void OnChanged(int connectStatus);
    }

    public SocketControl(Handler.Callback listener) {
        this.listener=listener;
        mHandlerThread= new HandlerThread("HandlerThread");
        mHandlerThread.start();
    }
    /**
     * Only the first call's listener is used; later calls return the same object until onDestroy
     * clears it.
     */
    public static SocketControl getInstance(Handler.Callback listener) {
        if(instance == null)
            instance = new SocketControl(listener);
        return instance;
    }

    public void socketConnect(String ip, int port)
    {
        synchronized(mAsync) {
            try {
                setSocketConnecting(ip, port);
            }
            catch (IOException e) {
                e.printStackTrace();
                Logger.addDebug(ClassName,":::::::: Connect Fail  ::::: ");
                Message message = new Message();
                message.what = 0;
                message.obj = 0;
                listener.handleMessage(message);
            }
        }
    }
    public void SSLsocketConnect(String ip, int port)
    {
        setSSLSocketConnecting(ip,port);
    }

    private void setSSLSocketConnecting(String ip, int port) {
        Thread mSocketSSlConnectThread = new Thread() {
            public void run() {
                super.run();
            }
        };
        mSocketSSlConnectThread.start();
    }
    /**
     * Logs both endpoints of an SSL socket; cipher suite and protocol are logged only when client
     * authentication is required.
     */
    private void printSocketInfo(SSLSocket s) {
        Logger.addDebug(ClassName,"Socket class: " + s.getClass());
        Logger.addDebug(ClassName,"   Remote address = "
                + s.getInetAddress().toString());
        Logger.addDebug(ClassName,"   Remote port = "+ s.getPort());
        Logger.addDebug(ClassName,"   Local socket address = "
                + s.getLocalSocketAddress().toString());
        Logger.addDebug(ClassName,"   Local address = "
                + s.getLocalAddress().toString());
        Logger.addDebug(ClassName,"   Local port = "+ s.getLocalPort());
        Logger.addDebug(ClassName,"   Need client authentication = "
                + s.getNeedClientAuth());
        if (s.getNeedClientAuth()) {
            SSLSession ss = s.getSession();
            Logger.addDebug(ClassName,"   Cipher suite = " + ss.getCipherSuite());
            Logger.addDebug(ClassName,"   Protocol = " + ss.getProtocol());
        }
    }

    /**
     * The socket is created and connected on a new thread, so this returns at once and the result
     * arrives later through the listener.
     */
    private void setSocketConnecting(String ip, int port) throws IOException{
        Thread mSocketConnectThread = new Thread() {
            public void run() {
                try {
                    mSocket = new Socket();
                    InetSocketAddress endPoint = new InetSocketAddress(ip, port);
                    // Blocks for up to 5000 ms; a timeout or refusal throws IOException, which is
                    // reported as what 0, obj 0.
                    mSocket.connect(endPoint, 5*1000);
                    mOutputStream = new DataOutputStream(mSocket.getOutputStream());

                    mReceiveThread = new ReceiveThread(mSocket);
                    // Hands over a callback registered before the connection existed.
                    if(mCallbackReceiveData != null)
                        mReceiveThread.setReceiveCallback(mCallbackReceiveData);
                    mReceiveThread.start();

                    boolean isConnect = mSocket.isConnected();
                    Logger.addDebug(ClassName,"isConnected  ::::: "+ isConnect);
                    setSSLSocketConnecting(ip,port);
                    final Message message = new Message();
                    message.what = 0;
                    if (isConnect) {
                        message.obj = 1;
                    } else {
                        message.obj = 0;
                    }
                    // Runs on this worker thread, so the listener is invoked off the caller's
                    // thread.
                    listener.handleMessage(message);
                } catch (IOException e) {
                    System.out.print(e);
                    e.printStackTrace();
                    Logger.addDebug(ClassName, ":::::::: socketConnectThread error ::::: ");
                    Message message = new Message();
                    message.what = 0;
                    message.obj = 0;
                    listener.handleMessage(message);
                }
            }
        };
        mSocketConnectThread.start();
    }

    /**
     * Uses writeUTF, which writes a two-byte length prefix and then modified UTF-8, so an encoding
     * over 65535 bytes throws and returns false. It also returns false when not connected or when
     * strCmd is null.
     */
    public boolean send(String strCmd) {
        Logger.addDebug(ClassName, "send String::::::::::::");
        boolean socketConnectCheck = mSocket.isConnected();
        if (socketConnectCheck && mOutputStream != null && strCmd != null) {
            try {
                mOutputStream.writeUTF(strCmd);
                return true;
            } catch (IOException e) {
                Logger.addDebug(ClassName, "send, Exception: " + e.getMessage());
                return false;
            }
        }
        return false;
    }
    /**
     * Writes the bytes as they are, with no length prefix or framing.
     */
    public boolean send(byte[] strCmd) {
        Logger.addDebug(ClassName, "send Byte::::::::::::");
        boolean socketConnectCheck = mSocket.isConnected();
        if (socketConnectCheck && mOutputStream != null && strCmd != null) {
            try {
                mOutputStream.write(strCmd, 0, strCmd.length);
                return true;
            } catch (IOException e) {
                Logger.addDebug(ClassName, "send, Exception: " + e.getMessage());
                return false;
            }
        }
        return false;
    }
    /**
     * Stores the callback for future connections and forwards it to the current receive thread if
     * one exists.
     */
    public void setReceiveCallback(SocketReceiveData callback) {
        mCallbackReceiveData = callback;
        if(mReceiveThread != null)
            mReceiveThread.setReceiveCallback(mCallbackReceiveData);
    }

    /**
     * Teardown runs on its own thread, so the caller does not wait for the two joins of up to 5 s
     * each.
     */
    public void onDestroy()
    {
        Logger.addDebug(ClassName, ":::::::onDestroy::::::::::::");
        new Thread() {public void run() {
            super.run();
            synchronized(mAsync) {
                if (mReceiveThread != null) {
                    Logger.addDebug(ClassName,":::::::mReceiveThread stop::::::::::::");
                    // Closes the input and the socket, which makes the blocked read throw; run
                    // then posts what 6 and returns.
                    mReceiveThread.stopThread();
                    try {
                        mReceiveThread.join(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if(mHandlerThread!=null){
                        mHandlerThread.quitSafely();
                        mHandlerThread.join(5000);
                    }
                } catch (InterruptedException e) {
                    Logger.addDebug("MainProcess","Stop(), Thread stop timeout, " + e.getMessage());
                    e.printStackTrace();
                }
                if (mOutputStream != null) {
                    try {
                        mOutputStream.close();
                        mOutputStream = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared last, so the next getInstance builds a fresh object with a new listener.
                instance = null;
            }
        }
        }.start();
    }

    /**
     * Reads one byte at a time through a step machine: step 0 waits for 0xAA, step 1 takes the
     * control byte, steps 2 to 5 take a four-byte length, and step 6 onward collects that many
     * payload bytes.
     */
    class ReceiveThread extends Thread {
        private final String TAG = "ReceiveThread";
        private DataInputStream mInput;
        private Socket mSocket;
        private Parser mParser = new Parser();
        private boolean mThreadFlag;
        /**
         * Guards mCallbackReceiveData between setReceiveCallback and the dispatch in run.
         */
        private Object mAsync = new Object();
        private SocketReceiveData mCallbackReceiveData = null;

        public ReceiveThread(Socket socket) {
            mSocket = socket;
            Logger.addDebug(ClassName,":::::::: ReceiveThread  ::::: ");
            try {
                // If this fails, mInput stays null, so the loop in run never executes and the
                // thread ends without sending a message.
                mInput = new DataInputStream(mSocket.getInputStream());
            } catch (IOException e) {
                mSocket = null;
            }
        }

        /**
         * Per-frame state, reset each time a 0xAA starts a frame at step 0.
         */
        class Parser {
            public byte buffer[] = null;
            public int control = 0;
            public int currentMsgIndex = 0;
            public int msgSize = 0;
            public int step = 0;
        }

        public void run() {
            mThreadFlag = true;
            while ((mInput != null) && (mThreadFlag)) {
                int inputData = 0;
                try {
                    // Blocks until a byte arrives and returns 0 to 255, or -1 at the end of the
                    // stream. A byte other than 0xAA that arrives at step 0 matches no branch
                    // below and is dropped.
                    inputData = mInput.read();
                    Logger.addDebug(ClassName,":::::::: inputData  ::::: "+ inputData);
                    if (inputData == -1) //스트림 종료
                        throw new EOFException();

                    // A 0xAA byte starts a frame only while waiting for one (step 0), so length and
                    // payload bytes of 0xAA are read as data.
                    if ((mParser.step == 0) && (inputData == 0xAA)) {//첫번째 데이타
                        mParser.step = 1;
                        mParser.msgSize = 0;
                        mParser.buffer = null;
                        mParser.currentMsgIndex = 0;
                        mParser.control = 0;
                        continue;
                    }
                    if (mParser.step == 1) { //2번째 데이타
                        mParser.step = 2;
                        mParser.control = inputData;
                        continue;
                    }
                    if ((mParser.step >= 2) && (mParser.step <= 5)) { //3~6번째 데이타
                        // Each new byte enters the top while earlier ones shift down, so the first
                        // length byte ends up lowest (little-endian); the mask clears the bits the
                        // signed shift copies in. Bytes 05 00 00 00 give 0x05000000, 0x00050000,
                        // 0x00000500 and then 5.
                        mParser.msgSize = mParser.msgSize >> 8 & 0xFFFFFF;
                        mParser.msgSize = mParser.msgSize | inputData << 24;
                        if (mParser.step == 5) {
                            // A zero length, or a last length byte of 0x80 or more that makes the
                            // int negative, drops the frame and waits for the next 0xAA.
                            if (mParser.msgSize <= 0) {
                                mParser.step = 0;
                                continue;
                            }
                            mParser.buffer = new byte[0];
                        }
                        mParser.step += 1;
                        continue;
                    }
                    //main data
                    if (mParser.step > 5) { //7번째 데이타...
                        // Under control 3, a first payload byte of 0x01 or 0x00 ends the frame
                        // here, whatever msgSize said: 0x01 sends "1" to the callback and 0x00
                        // only resets. Any other byte goes on to normal buffering.
                        if ((mParser.control == 3) && (mParser.step == 6)
                                && (inputData == 0x01 || inputData == 0x00)) { //스마트폰에 저장하기 확인/취소
                            synchronized (mAsync) {
                                mParser.step = 0;
                                if (inputData == 0x01) {
                                    if (mCallbackReceiveData != null) {
                                        mCallbackReceiveData.onReceiveData("1");  //스마트폰에 저장 해야할 때
                                        continue;
                                    }
                                }
                                else if(inputData == 0x02){
                                    if (mCallbackReceiveData != null) {
                                        mCallbackReceiveData.onReceiveData("2");  //스마트폰에 저장하지 마세요!! 모드
                                    }
                                }
                            }
                            continue;
                        }

                        //스마트폰 동기화
                        int tmpIndex = mParser.currentMsgIndex;
                        mParser.currentMsgIndex += 1;
                        // The buffer starts empty and doubles, capped at msgSize. For msgSize 5 it
                        // grows to 1, 2, 4 and then 5, so when the frame is complete it holds
                        // exactly the payload.
                        if (tmpIndex >= mParser.buffer.length) {
                            int newLength = (int) Math.min((long) mParser.msgSize,
                                    Math.max(2L * mParser.buffer.length, 1L));
                            mParser.buffer = Arrays.copyOf(mParser.buffer, newLength);
                        }
                        mParser.buffer[tmpIndex] = (byte) inputData;
                        if (mParser.msgSize != mParser.currentMsgIndex)
                            continue;
                        // Resetting before the callback lets the next 0xAA start a new frame.
                        mParser.step = 0;
                        String resultString = new String(mParser.buffer, StandardCharsets.UTF_8);
                        Logger.addDebug(ClassName, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>resultString > " + resultString);
                        synchronized (mAsync) {
                            if (mCallbackReceiveData != null) {
                                mCallbackReceiveData.onReceiveData(resultString); //동기화시 받는 data
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A closed socket, as after stopThread, and any other read error, including
                    // end of stream, both post what 6 and end the thread.
                    mSocket = null;
                    mThreadFlag = false;
                    Message msg = new Message();
                    msg.what = 6;
                    listener.handleMessage(msg);//소켓 접속 해지
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    mSocket = null;
                    mThreadFlag = false;
                    Message msg = new Message();
                    msg.what = 6;
                    listener.handleMessage(msg);//소켓 접속 해지
                    return;
                }
            }
        }
        public void setReceiveCallback(SocketReceiveData callback) {
            synchronized (mAsync) {
                mCallbackReceiveData = callback;
            }
        }
        /**
         * Clearing mThreadFlag alone would not end a blocked read; closing the stream and the
         * socket does.
         */
        public void stopThread() {
            Logger.addDebug(ClassName, ":::::::stopThread::::::::::::");
            mThreadFlag = false;
            if (mInput != null) {
                try {
                    mInput.close();
                    mInput = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mSocket != null) {
                try {
                    mSocket.close();
                    mSocket=null;
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
