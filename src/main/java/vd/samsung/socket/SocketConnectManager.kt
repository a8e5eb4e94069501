/*
 * Exposes a native socket layer, loaded with the crypto, ssl and sources libraries, through a
 * lazily created single instance. Callers open a normal or secure connection, send byte payloads
 * with a socketType selector, and close either by socketType or without one. Send calls return the
 * native reply as a ByteArray, while connect, check and close calls return Int status codes.
 */
package vd.samsung.socket

class SocketConnectManager {
    companion object {
        private const val TAG = "SocketConnectManager"
        /**
         * Used as the default timeout for the normal connect and the connection check.
         */
        const val SOCKET_NORMAL_TIMEOUT = 2
        /**
         * The secure connect waits longer by default, 5 against the normal 2.
         */
        private const val SOCKET_SECURED_TIMEOUT = 5
        private val sharedInstance: SocketConnectManager by lazy { SocketConnectManager() }

        init {
            System.loadLibrary("crypto")
            System.loadLibrary("ssl")
            System.loadLibrary("sources")
        }

        @JvmStatic
        fun getInstance() : SocketConnectManager = sharedInstance
    }

    external fun stringFromJNI(): String

    external fun SocketGetScope(): String

    external fun SocketSendSecureMDC(pData: ByteArray, dataLen: Int, socketType: Int, timeout: Int): ByteArray
    external fun SocketCheckConnectionSecureMDC(connectionIp: String, connectionPort: Int, socketType: Int, timeout: Int = SOCKET_NORMAL_TIMEOUT): Int
    external fun SocketSendSecureMDCNoReturn(pData: ByteArray, dataLen: Int, socketType: Int): ByteArray
    external fun SocketConnectSecureMDC(connectionIp: String, connectionPort: Int, connectionSSL: String, socketType: Int, timeout: Int = SOCKET_SECURED_TIMEOUT): Int
    external fun SocketCloseSecureMDCByServerId(socketType: Int): Int
    external fun SocketCloseSecureMDC(): Int

    external fun SocketSendNormalMDC(pData: ByteArray, dataLen: Int, socketType: Int, timeout: Int): ByteArray
    external fun SocketSendNormalMDCNoReturn(pData: ByteArray, dataLen: Int, socketType: Int): ByteArray
    external fun SocketConnectNormalMDC(connectionIp: String, connectionPort: Int, socketType: Int, timeout: Int = SOCKET_NORMAL_TIMEOUT): Int
    external fun SocketCloseNormalMDCByServerId(socketType: Int): Int
    external fun SocketCloseNormalMDC(): Int

    /**
     * Omits timeout, so the secure connect uses SOCKET_SECURED_TIMEOUT, 5.
     */
    fun SocketConnectSecureDefault(connectionIp: String, connectionPort: Int, connectionSSL: String, socketType: Int): Int =
        SocketConnectSecureMDC(connectionIp, connectionPort, connectionSSL, socketType)

    /**
     * Omits timeout, so the normal connect uses SOCKET_NORMAL_TIMEOUT, 2.
     */
    fun SocketConnectNormalDefault(connectionIp: String, connectionPort: Int, socketType: Int): Int =
        SocketConnectNormalMDC(connectionIp, connectionPort, socketType)
}
