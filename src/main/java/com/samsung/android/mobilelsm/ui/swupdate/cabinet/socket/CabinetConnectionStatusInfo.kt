/*
 * Keeps a separate socket to the host named in an SWUpdateModel, on port 58585, or 58443 with TLS,
 * for status traffic. connectHost opens it with the same TLS and hostname steps as the upload
 * connection. After that, keepAlive and connectionStatusInfo each send a ten-byte frame and
 * interpret the reply, while cancelTransferRequest sends a frame and closes. All methods share the
 * socket and its two streams, and a failure in any request closes them.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket

import android.util.Log
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class CabinetConnectionStatusInfo {

    private var outputStream: DataOutputStream? = null
    private var inputStream: DataInputStream? = null
    private var socket: Socket? = null

    /**
     * Streams are created only on a connected socket, and any exception, including a hostname
     * mismatch, closes the client and returns false.
     */
    fun connectHost(data: SWUpdateModel): Boolean {
        var connected = false
        try {
            val ipHost = data.ip
            // TLS port unless useTls is missing or "0"
            val useTls = !(data.useTls == null || data.useTls == "0")
            // useTls null or "0" picks 58585, and any other value picks 58443.
            val port =
                    if (!useTls) 58585 else 58443

            socket = if (useTls) {
                val sslSocket = SSLSocketFactory.getDefault().createSocket(ipHost, port) as SSLSocket
                sslSocket.startHandshake()
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(ipHost, sslSocket.session)) {
                    sslSocket.close()
                    throw SSLPeerUnverifiedException("Host name does not match: $ipHost")
                }
                sslSocket
            } else Socket(ipHost, port)
            if (socket?.isConnected == true) {
                outputStream = DataOutputStream(socket?.getOutputStream())
                inputStream = DataInputStream(socket?.getInputStream())
            }

            Log.d("Hey", "ConnectionStatusInfo>>> connectionStatus: ${socket?.isConnected}")
            connected = socket?.isConnected ?: false
        } catch (e: Exception) {
            stopClient()
            Log.d("Hey", "ConnectionStatusInfo>>> error: ${e.message}")
        }
        return connected
    }


    fun keepAlive(): Boolean {
        try {

            // Nine header entries are followed by a checksum over them, ten bytes in all. The
            // three frames in this class differ only in their second and third entries.
            val connectionRequestTCP = arrayListOf(
                0xAD, // uHeaderFirst
                0x10, // uHeaderSECOND
                0x0C, // uHeaderThird
                0xAF, // uHeaderFourth
                0xFF, // uHeaderSONE
                0x00, // uHeaderSTWO
                0x00, // uHeaderSTHREE
                0x00, // uHeaderSFOUR
                0x00
            )
            connectionRequestTCP.add(MdcUtil.getMdcCheckSum(connectionRequestTCP).toInt()) // Checksum

            outputStream?.write(
                Network.convertListToByte(connectionRequestTCP),
                0,
                connectionRequestTCP.size
            )

            outputStream?.flush()
            if (inputStream != null) {
                val response = Network.getArrayStringResponse(inputStream!!)
                Log.d("Hey", "KeepAlive>>> response: $response")
                // The last reply piece is read as an integer for SWUtils.isKeepAlive, and an empty
                // reply counts as 0. A last piece that is not a number falls back to
                // Network.responseConnectionStatusInfo on the whole reply.
                return try {
                    val s = response.lastOrNull()
                    SWUtils.isKeepAlive(Integer.parseInt(s ?: "0"))
                } catch (e: Exception) {
                    Network.responseConnectionStatusInfo(response)
                }
            }
        }
        catch (e: Exception) {
            Log.d("Hey", "KeepAlive>>> error: ${e.message}")
            stopClient()
        }

        // Returns false when the input stream was never opened or an exception closed the client.
        return false
    }


    fun connectionStatusInfo(): Boolean {
        try {

            val connectionRequestTCP = arrayListOf(
                0xAD, // uHeaderFirst
                0x10, // uHeaderSECOND
                0x05, // uHeaderThird
                0xAF, // uHeaderFourth
                0xFF, // uHeaderSONE
                0x00, // uHeaderSTWO
                0x00, // uHeaderSTHREE
                0x00, // uHeaderSFOUR
                0x00
            )
            connectionRequestTCP.add(MdcUtil.getMdcCheckSum(connectionRequestTCP).toInt()) // Checksum

            outputStream?.write(
                Network.convertListToByte(connectionRequestTCP),
                0,
                connectionRequestTCP.size
            )

            outputStream?.flush()

            if (inputStream != null) {
                val response = Network.getArrayStringResponse(inputStream!!)
                Log.d("Hey", "connectionStatusInfo>>> response: $response")
                // Unlike keepAlive, the whole reply goes straight to
                // Network.responseConnectionStatusInfo.
                return Network.responseConnectionStatusInfo(response)
            }
        }
        catch (e: Exception) {
            stopClient()
            Log.d("Hey", "connectionStatusInfo>>> error: ${e.message}")
        }

        return false
    }

    /**
     * The client is closed in finally whether or not the send worked, so connectHost must run
     * again before any further request.
     */
    fun cancelTransferRequest() {
        try {

            val connectionRequestTCP = arrayListOf(
                0xAD, // uHeaderFirst
                0x20, // uHeaderSECOND
                0x17, // uHeaderThird
                0xAF, // uHeaderFourth
                0xFF, // uHeaderSONE
                0x00, // uHeaderSTWO
                0x00, // uHeaderSTHREE
                0x00, // uHeaderSFOUR
                0x00
            )
            connectionRequestTCP.add(MdcUtil.getMdcCheckSum(connectionRequestTCP).toInt()) // Checksum

            outputStream?.write(
                Network.convertListToByte(connectionRequestTCP),
                0,
                connectionRequestTCP.size
            )

            outputStream?.flush()
        }
        catch (e: Exception) {
            Log.d("Hey", "connectionStatusInfo>>> error: ${e.message}")
        }
        finally {
            stopClient()
        }
    }

    /**
     * Closes output, input and socket in that order. The fields are not cleared, and only
     * connectHost replaces them.
     */
    private fun stopClient() {
        outputStream?.close()
        inputStream?.close()
        socket?.close()
    }
}
