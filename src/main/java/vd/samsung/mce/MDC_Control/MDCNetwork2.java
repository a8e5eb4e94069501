/*
 * Keeps one socket to an MDC device through SocketConnectManager and exchanges packets over it.
 * open probes whether the device is secure, connects in that mode and stores the socket ID.
 * sendCommand then writes an MDCTxPacket and parses the reply into an MDCRxPacket. The socket ID
 * and the recorded ip are shared state guarded by mSocketSync, so a send and a reconnect never
 * interleave. open or setSocketId must come before sendCommand.
 */
package vd.samsung.mce.MDC_Control;

import com.samsung.android.log.SLog;

import vd.samsung.mce.Log;
import vd.samsung.socket.SocketConnectManager;

public class MDCNetwork2
{
	private static final String TAG = "MDCNetwork2";
	
    public static final int MSG_Empty = 0;
    public static final int MSG_Close = 1;
    public static final int MSG_Open  = 2;
    public static final int MSG_TxRx  = 3;
	
    private Object mSocketSync = new Object();
    
    /**
     * Zero before any connection and positive once connected. A negative value is the failure code
     * from the last connect attempt.
     */
    private int mSocketID = 0;
    private boolean mIsSecureMode = false;
    /**
     * Address of the current connection. It stays empty until open runs, which lets open adopt an
     * ID given through setSocketId.
     */
    private String ip = "";

	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}

    public void close() {
	}
	
	/**
	 * Reuses an open socket when ip matches the connected device, or when the socket came through
	 * setSocketId with no ip recorded; otherwise connects to ip.
	 */
	public boolean open(String ip, int timeout, int portMDC, String pinCode) {
		synchronized (mSocketSync) {
			// An ID above zero means a connection exists, and open reuses it when ip is the same,
			// or when the ID came through setSocketId and no ip is recorded yet.
			if (mSocketID > 0 && ("".equals(this.ip) || (ip != null && ip.equals(this.ip)))) {
				this.ip = ip;
				return true;
			}
			// ip is recorded before connecting, so a failed attempt leaves ip set with a negative
			// ID. The next open then reconnects, because reuse needs a positive ID.
			this.ip = ip;

			SocketConnectManager scm = SocketConnectManager.getInstance();
			mIsSecureMode = checkSecureMode(ip, timeout, portMDC);
			if (mIsSecureMode) {
				// The PIN is wrapped before it is sent; for example, PIN 1234 becomes
				// MDCAUTH<<1234>>.
				String pinCodeWay = "MDCAUTH<<" + pinCode + ">>";
				mSocketID = scm.SocketConnectSecureDefault(ip, portMDC, pinCodeWay, timeout);
			} else {
				mSocketID = scm.SocketConnectNormalDefault(ip, portMDC, timeout);
			}

			/**
			 * #define SOCKET_CONNECT_TIMEOUT -1 #define SOCKET_CONNECT_SOCKET_FAIL -2
			 * #define SOCKET_CONNECT_PIN_FAIL -3 #define SOCKET_CONNECT_HIHG_COUNT_FAIL -4
			 * #define SOCKET_CONNECT_RESPONSE_ERR -5 #define SOCKET_CONNECT_HOSTNAME_ERR -6
			 * #define SOCKET_CONNECT_INITCTX_ERR -7 #define SOCKET_CONNECT_NORMAL_MDC_ERR -8
			 * #define SOCKET_CONNECT_SSL_ERR -9
			 */
			if (mSocketID == -1) {
				Log.e(TAG, "Open, connection timeout");
			} else if (mSocketID == -2) {
				Log.e(TAG, "Open, socket open fail");
			} else if (mSocketID == -3) {
				Log.e(TAG, "Open, Testing for invalid PIN");
			} else if (mSocketID == -4) {
				Log.e(TAG, "Open, entering PIN more than 5times");
			} else if (mSocketID == -5) {
				Log.e(TAG, "Open, PIN response error");
			} else if (mSocketID == -6) {
				Log.e(TAG, "Open, hostname error");
			} else if (mSocketID == -7) {
				Log.e(TAG, "Open, CTX create fail");
			} else if (mSocketID == -8) {
				Log.e(TAG, "Open, Server is a normal MDC, not a secure MDC");
			} else if (mSocketID == -9) {
				Log.e(TAG, "Open, SSL connect fail");
			}
			// An ID of zero counts as success here, yet isConnected and sendCommand treat zero as
			// not connected.
			return mSocketID >= 0;
		}
	}
    
    private boolean checkSecureMode(String ip, int timeout, int portMDC) {
    	SocketConnectManager scm = SocketConnectManager.getInstance();
		// 1 means the device is a secure MDC
		return scm.SocketCheckConnectionSecureMDC(ip, portMDC, timeout, 2) == 1;
	}
    
	public void release() {
		close();
	}
	
    public boolean isConnected() {
		synchronized (mSocketSync) {
			return mSocketID > 0;
		}
	}
	
    /**
     * Returns null for a null packet, an empty encoding, or any exception during send or parse.
     * NetworkException is thrown only when no positive socket ID is held. The lock is held across
     * the whole exchange, so concurrent callers send one at a time.
     */
    public MDCRxPacket sendCommand(MDCTxPacket txP) throws NetworkException {
    	MDCRxPacket rxP = null;
		if (txP == null) {
			return null;
		}
		synchronized (mSocketSync) {
			if (mSocketID <= 0) {
				Log.e(TAG, "sendCommand, Network Disconnect");
				throw new NetworkException("Network Disconnect");
			} else {
				byte[] txMDCPacket = txP.toByteArrary();
				if (txMDCPacket == null || txMDCPacket.length == 0) {
					Log.e(TAG, "sendMDCPacket, Tx MDC packet empty");
					return null;
				}
				SocketConnectManager scm = SocketConnectManager.getInstance();
				byte[] rxReturns;
				try {
					Log.i(TAG, "TX: %s", MDCTxPacket.toString(txMDCPacket));
					SLog.addLogMonitoring("MDC Commands", MDCTxPacket.toString(txMDCPacket), ip, true);
					if (mIsSecureMode) {
						rxReturns = scm.SocketSendSecureMDC(txMDCPacket, txMDCPacket.length, mSocketID, 9000);
						Log.i(TAG, "SecureMDC, RxData length %d", rxReturns.length);
					} else {
						rxReturns = scm.SocketSendNormalMDC(txMDCPacket, txMDCPacket.length, mSocketID, 9000);
						Log.i(TAG, "NormalMDC, RxData length %d", rxReturns.length);
					}
					// The reply is parsed with the request's own flags, so a two-byte length field
					// and a sub-command byte are expected exactly when the request enables them.
					rxP = MDCRxPacket.parsing(rxReturns, rxReturns.length, txP.isEnable2ByteLengthRx(),
							txP.isEnableSubCommand());
				} catch (Exception ex) {
					Log.e(TAG, "sendMDCPacket, Exception, " + ex.toString());
					rxP = null;
				}
			}
			return rxP;
		}
	}

	public boolean isSecureMode() {
		return mIsSecureMode;
	}

	public void setSecureMode(boolean secure) {
		mIsSecureMode = secure;
	}

	/**
	 * Adopts a socket opened elsewhere. While no ip is recorded, the next open reuses this ID
	 * whatever ip it is given.
	 */
	public void setSocketId(int socketId) {
		synchronized (mSocketSync) {
			mSocketID = socketId;
		}
	}
}
