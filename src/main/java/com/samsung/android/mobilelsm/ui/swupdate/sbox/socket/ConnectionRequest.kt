/*
 * Opens a plain or TLS TCP connection to the device at data.ip, then sends command packets for a
 * handshake, a firmware file announcement and a disconnect, and writes parsed status replies into
 * a SWUpdateModel. connectHost has to run first, because it creates the socket and the two streams
 * that every other method reads or writes, and it stores the model that handleError later updates.
 * After the announcement, readStatus is polled to pass each reply to onComplete, errorCallback or
 * onNext. Most failures close everything through stopClient, but readStatus only logs.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.socket

import android.util.Log
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.util.Locale
import javax.net.ssl.SSLSocketFactory

class ConnectionRequest {
  private var socket: Socket? = null
  private var outputStream: DataOutputStream? = null
  private var inputStream: DataInputStream? = null
  private lateinit var data: SWUpdateModel
  var isConnection = false
  fun connectHost(data : SWUpdateModel): Boolean {
    return try {
      this.data = data
      // Using TLS : 48443, No TLS : 48484
      val useTls = data.useTls != null && data.useTls != "0"
      val port = if (useTls) 48443 else 48484
      socket = if (useTls) {
        SSLSocketFactory.getDefault().createSocket(data.ip, port)
      } else {
        Socket(data.ip, port)
      }
      // The streams are only created for a connected socket; otherwise they stay null and the
      // later ?. writes are skipped.
      if (socket!!.isConnected) {
        outputStream = DataOutputStream(socket!!.getOutputStream())
        inputStream = DataInputStream(socket!!.getInputStream())
      }
      isConnection = socket!!.isConnected
      Log.d("Hey", "ConnectionRequest>>> connectionStatus: " + socket!!.isConnected)
      socket!!.isConnected
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "ConnectionRequest>>> error: " + e.message + "")
      false
    }
  }

  fun connectionRequest(): Boolean {
    return try {
      // The reply elements are joined with no separator and lowercased before
      // SWUtils.isSWConnected checks them; commas inside elements are dropped as well.
      val searchpacket = Network.getBaseCommandTCP(16, 4)
      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()
      val response = Network.getArrayStringResponse(inputStream!!)
      Log.d("Hey", "connectionRequest: $response")
      SWUtils.isSWConnected(response.joinToString(",").replace(",", "").lowercase(Locale.getDefault()))
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "ConnectionRequest>>> response error: " + e.message + "")
      false
    }
  }

  fun firmWareUpgradeRequest(data : SWUpdateModel) {
    try {
      // Builds "FirmwareFile>>>>name>>>>length>>>>newVersion", taking data.file when it is set and
      // fileByDocument otherwise.
      val transferFileName: String = if (data.file != null){
        "FirmwareFile>>>>" + data.file?.name.toString() + ">>>>" + data.file?.length() +  ">>>>" + data.newVersion
      }else{
        "FirmwareFile>>>>" + data.fileByDocument?.name.toString() + ">>>>" + data.fileByDocument?.length() +  ">>>>" + data.newVersion
      }
      // Going to hex and back gives back the string length: 40 characters become "28", then 40
      // again.
      val header: String = Integer.toHexString(transferFileName.length)
      val datalength: Int = Integer.valueOf(header, 16)
      // Each character becomes its own char code, so 'F' gives "46", then 70.
      val tmp = transferFileName.map { String.format("%02x", it.code) }
        .map { Integer.valueOf(it, 16) }

      val searchpacket = arrayListOf<Int>()

      // Nine header values come first; the checksum covers only these, because the file name bytes
      // are appended after it.
      searchpacket.add(173)
      searchpacket.add(64)
      searchpacket.add(8)
      searchpacket.add(175)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(0)
      searchpacket.add(datalength)
      searchpacket.add(MdcUtil.getMdcCheckSum(searchpacket))
      searchpacket.addAll(tmp)

      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()
      // The reply is read only to log it and has no effect on the result.
      inputStream?.let { Log.d("Hey", Network.getArrayStringResponse(it).toString()) }
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "FirmwareFile>>> error: " + e.message + "")
    }
  }

  /**
   * Reads at most 256 bytes in one read. Starting at the index from Network.findIdx, it collects
   * characters until the first zero byte. Bytes that were never filled stay zero, so the text ends
   * there.
   */
  private fun getResponse(): String {
    val reMessage = ByteArray(256)
    inputStream?.read(reMessage)
    val readResponse = mutableListOf<String>()
    val message = Utils.convertByteArrayToArrayInt(reMessage)
    var idx = Network.findIdx(message)
    while (idx < message.size) {
      if (message[idx] == 0) {
        break
      }
      readResponse.add((message[idx] as Int).toChar().toString())
      idx += 1
    }
    return readResponse.joinToString(",").replace(",", "")
  }

  private fun handleError(response: String) {
    // Keeps the text after the last colon, so "…:busy" gives "busy"; a reply with no colon is kept
    // whole.
    data.errorMessage = response.split(":").lastOrNull()
    data.setError()
  }

  fun readStatus(
    data: SWUpdateModel,
    errorCallback: ((SWUpdateModel) -> Unit),
    onNext: ((SWUpdateModel) -> Unit),
    onComplete: (SWUpdateModel) -> Unit
  ) {
    try {
      val response = getResponse()
      val fileName = if (data.file?.name != null && data.file?.name!!.isNotEmpty()) {
        data.file?.name
      } else data.fileByDocument?.name?:""

      // The completion check comes before the other two checks, so a reply that holds the file
      // name counts as completed. If neither file has a name, fileName is empty and any reply
      // counts as completion.
      if (response.contains(fileName ?: "")) {
        data.setCompleted()
        onComplete.invoke(data)
      } else if (response.contains("FAIL_UPGRADE_ACKFAIL")) {
        handleError(response)
        errorCallback.invoke(data)
      } else if (response.contains("FILE_DOWNLOADING_ACK")) {
        val number =
          response.substring(response.lastIndexOf("FILE_DOWNLOADING_ACK") + 20, response.length)
        data.setProgress(number.toInt())
        onNext.invoke(data)
        // Progress also adds three monitoring log entries against the IP of
        // MdcDataStore.selectedSbox.
        val selectedSbox = MdcDataStore.selectedSbox
        SLog.addLogMonitoring(
          "Communications",
          Network.resources.getString(R.string.file_downloading_ack, number.toInt()),
          selectedSbox.ip
        )
        SLog.addLogMonitoring("Communications", Network.resources.getString(R.string.updating), selectedSbox.ip)
        SLog.addLogMonitoring("Communications", Network.resources.getString(R.string.refreshing), selectedSbox.ip)
      }
    } catch (e: java.lang.Exception) {
      // Parse errors, such as non-numeric progress text, are only logged here, and no callback
      // runs; the connection stays open for the next poll.
      Log.d("Hey", "ConnectionRequest>>> readStatus error: " + e.message + "")
    }
  }

  fun disconnect() {
    try {
      // The connection is closed after the reply whether the send succeeds or fails.
      val searchpacket = Network.getBaseCommandTCP(16, 8)
      outputStream?.write(Network.convertListToByte(searchpacket), 0, searchpacket.size)
      outputStream?.flush()
      inputStream?.let { Log.d("Hey", "Disconnection: " + Network.getArrayStringResponse(it)) }
      this.stopClient()
    } catch (e: java.lang.Exception) {
      this.stopClient()
      Log.d("Hey", "Disconnection>>> error: " + e.message + "")
    }
  }

  /**
   * Each close is null-safe, so this can run before connectHost or more than once.
   */
  fun stopClient() {
    outputStream?.close()
    inputStream?.close()
    socket?.close()
  }
}
