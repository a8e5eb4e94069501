/*
 * Keeps a second connection to the same device on its own ports (58443 with TLS, 58585 without)
 * for status requests: keep-alive, connection status and cancelling a transfer. connectHost must
 * succeed first, because it creates the socket and streams that the request methods share. Each
 * request sends nine fixed header values plus an MdcUtil checksum over them, then reads one reply
 * through Network.getArrayStringResponse. When a request throws, stopClient closes the connection
 * and the Boolean methods return false.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.socket

import android.util.Log
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import javax.net.ssl.SSLSocketFactory

class ConnectionStatusInfo {
  private var socket: Socket? = null
  private var outputStream: DataOutputStream? = null
  private var inputStream: DataInputStream? = null
  fun connectHost(data : SWUpdateModel): Boolean {
    return try {
      // Using TLS : 58443, No TLS : 58585
      val useTls = data.useTls != null && data.useTls != "0"
      val port = if (useTls) 58443 else 58585
      socket = if (useTls) {
        SSLSocketFactory.getDefault().createSocket(data.ip, port)
      } else {
        Socket(data.ip, port)
      }
      // If the socket is not connected, the streams stay null, so writes are skipped and the later
      // inputStream!! throws into the catch.
      if (socket!!.isConnected) {
        outputStream = DataOutputStream(socket!!.getOutputStream())
        inputStream = DataInputStream(socket!!.getInputStream())
      }
      Log.d("Hey", "ConnectionStatusInfo>>> connectionStatus: " + socket!!.isConnected)
      socket!!.isConnected
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "ConnectionStatusInfo>>> error: " + e.message + "")
      false
    }
  }

  fun keepAlive(): Boolean {
    return try {
      // The requests differ only in the second and third header values; the checksum must be added
      // last, after the nine values it covers.
      val searchpacket = arrayListOf<Int>()
      searchpacket.add(173)
      searchpacket.add(16)
      searchpacket.add(12)
      searchpacket.add(175)
      searchpacket.add(255)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(MdcUtil.getMdcCheckSum(searchpacket))
      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()
      val response = Network.getArrayStringResponse(inputStream!!)

      Log.d("Hey", "KeepAlive>>> response: $response")
      // Only the last reply element decides the result; an empty reply gives 0 to
      // SWUtils.isKeepAlive.
      SWUtils.isKeepAlive(response.lastOrNull()?.toInt() ?: 0)
    } catch (e: java.lang.Exception) {
      Log.d("Hey", "KeepAlive>>> error: " + e.message + "")
      this.stopClient()
      false
    }
  }

  fun connectionStatusInfo(): Boolean {
    return try {
      val searchpacket = arrayListOf<Int>()
      searchpacket.add(173)
      searchpacket.add(16)
      searchpacket.add(5)
      searchpacket.add(175)
      searchpacket.add(255)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(MdcUtil.getMdcCheckSum(searchpacket))

      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()

      val response = Network.getArrayStringResponse(inputStream!!)
      Log.d("Hey", "connectionStatusInfo>>> response: $response")
      // Network.responseConnectionStatusInfo decides the result from the reply.
      Network.responseConnectionStatusInfo(response)
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "connectionStatusInfo>>> error: " + e.message + "")
      false
    }
  }

  fun cancelTransferRequest() {
    try {
      val searchpacket = arrayListOf<Int>()
      searchpacket.add(173)
      searchpacket.add(32)
      searchpacket.add(23)
      searchpacket.add(175)
      searchpacket.add(255)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(MdcUtil.getMdcCheckSum(searchpacket))
      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()
      // The reply is only logged, so callers cannot tell whether the cancel took effect; only an
      // exception changes anything, by closing the connection.
      val response = Network.getArrayStringResponse(inputStream!!)
      Log.d("Hey", "cancelTransferRequest>>> response: $response")
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "cancelTransferRequest>>> error: " + e.message + "")
    }
  }

  /**
   * Each close is null-safe, so this also works when connectHost failed before the streams were
   * created.
   */
  fun stopClient() {
    outputStream?.close()
    inputStream?.close()
    socket?.close()
  }
}
