/*
 * Runs a firmware upload session over one socket to the host named in an SWUpdateModel.
 * connectHost opens a plain or TLS socket with its two data streams, and connectionRequest sends
 * the opening command and checks the reply. firmWareUpgradeRequest then sends a framed text header
 * that describes the file, and readStatus is called again and again to turn each reply into a
 * completion, error or progress callback. The socket, both streams and the model stored by
 * connectHost are shared by all methods, so connectHost must run first. An exception in
 * connectHost, connectionRequest, firmWareUpgradeRequest or readStatus closes the streams and
 * socket, and disconnect sends a closing command before it closes them.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket

import android.text.TextUtils
import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel.UpgradeType
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class CabinetConnectionRequest {

    private val TAG = "CabinetConnectionRequest"

    /**
     * Stays null until connectHost sees a connected socket. Every write goes through a safe call,
     * so sends are skipped without error while it is unset.
     */
    private var outputStream: DataOutputStream? = null
    private var inputStream: DataInputStream? = null
    private var socket: Socket? = null

    /**
     * Set by connectHost and written by handleError, so reading it before connectHost has run
     * throws.
     */
    private lateinit var data: SWUpdateModel

    fun connectHost(data: SWUpdateModel): Boolean {
        var connected = false
        try {
            this.data = data

            val ipHost = data.ip
            // TLS port unless useTls is missing or "0"
            val useTls = !(data.useTls == null || data.useTls == "0")
            // Plain sockets use 48484 and TLS uses 48443. For example, useTls "1" picks 48443.
            val port: Int =
                if (!useTls) 48484
                else 48443

            socket = if (useTls) {
                val sslSocket = SSLSocketFactory.getDefault().createSocket(ipHost, port) as SSLSocket
                // The handshake has to finish before there is a session to check. The platform's
                // default hostname verifier then matches ipHost against that session, and on a
                // mismatch the socket is closed and the exception ends in the catch with a false
                // result.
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

            Log.d("Hey", "ConnectionRequest>>> connectionStatus: ${socket?.isConnected}")
            // Stays false whenever any step above threw.
            connected = socket?.isConnected ?: false
        } catch (e: Exception) {
            stopClient()
            Log.d("Hey", "ConnectionRequest>>> error: ${e.message}")
        }
        return connected
    }

    fun connectionRequest(): Boolean {
        try {
            val connectionRequestTCP = Network.getBaseCommandTCP(0x10, 0x04)
            outputStream?.write(
                Network.convertListToByte(connectionRequestTCP),
                0,
                connectionRequestTCP.size
            )

            outputStream?.flush()

            if (inputStream != null) {
                // The reply pieces are joined with no separators and lowercased before
                // SWUtils.isSWConnected judges them. For example, pieces AD and 10 become ad10.
                val response = Network.getArrayStringResponse(inputStream!!)
                    .joinToString(",")
                    .replace(",", "")
                    .lowercase(Locale.getDefault())
                Log.d(TAG, "connectionRequest>>> response: $response")
                return SWUtils.isSWConnected(response)
            }
        } catch (e: Exception) {
            stopClient()
            Log.d("Hey", "ConnectionRequest>>> response error: ${e.message}")
        }

        // Reached when there is no input stream or when any step failed.
        return false
    }

    fun firmWareUpgradeRequest(data: SWUpdateModel, type: UpgradeType) {
        try {
            val firmwareFile = data.file
            // The header is FirmwareFile, the name, the byte length and the version joined by
            // >>>>. It is taken from file when that is set, else from fileByDocument. For example,
            // fw.bin of 1024 bytes with newVersion 2.1 and extraInfo A gives
            // FirmwareFile>>>>fw.bin>>>>1024>>>>2.1>>>>A.
            val secondHeader =
                if (firmwareFile != null) {
                    val fileName = data.file?.name
                    val contentLength = data.file?.length()

                    val version = when(type) {
                        UpgradeType.CALIBRATION -> {
                            // Calibration sends the file name up to its first dot, so cal_v2.bin
                            // sends cal_v2.
                            data.file?.name?.split(".")?.first()
                        }
                        else -> {
                            "${data.newVersion}${if(data.extraInfo != null) { ">>>>${data.extraInfo}" } else {""}}"
                        }
                    }

                    "FirmwareFile>>>>${fileName}>>>>${contentLength}>>>>$version"
                }
                else {
                    val fileName = data.fileByDocument?.name
                    val contentLength = data.fileByDocument?.length()

                    val version = when(type) {
                        UpgradeType.CALIBRATION -> {
                            data.fileByDocument?.name?.split(".")?.first()
                        }
                        else -> {
                            "${data.newVersion}${if(data.extraInfo != null) { ">>>>${data.extraInfo}" } else {""}}"
                        }
                    }

                    "FirmwareFile>>>>${fileName}>>>>${contentLength}>>>>$version"
                }

            Log.d("Hey", "firmWareUpgradeRequest=> $secondHeader")

            // Converting to hex text and parsing it back yields the length itself, for example 40
            // becomes 28 and then 40 again.
            val secondHeaderLength = Integer.parseInt(
                Integer.toHexString(secondHeader.length),
                16
            )

            // Each character becomes its character code through the same hex round trip, for
            // example F gives 0x46.
            val firmwareInfo = secondHeader.map {
                Integer.parseInt(String.format("%02x", it.code), 16)
            }

            val firmwareRequest = arrayListOf(
                0xAD, // uHeaderFirst
                0x40, // uHeaderSECOND
                0x08, // uHeaderThird
                0xAF, // uHeaderFourth
                0x00, // uHeaderSONE
                0x00, // uHeaderSTWO
                0x00, // uHeaderSTHREE
                0x00, // uHeaderSFOUR
                secondHeaderLength // secondHeaderLength
            )
            // The checksum is computed while the list holds only the nine header entries, so it
            // covers the header and not the text payload added next.
            firmwareRequest.add(MdcUtil.getMdcCheckSum(firmwareRequest).toInt()) // Checksum
            firmwareRequest.addAll(firmwareInfo)

            Log.d(TAG, "Request>>> ${MdcUtil.getDecToHex(firmwareRequest)}")
            val requestInBytes: ByteArray = Network.convertListToByte(firmwareRequest)
            // The write length is the list size, one byte per entry.
            outputStream?.write(requestInBytes, 0, firmwareRequest.size)
            outputStream?.flush()

            // The acknowledgement is read once here, and only for logging.
            Log.d(TAG, "FIrmwareFile>>>${getResponse()}")
        }
        catch (e: Exception) {
            stopClient()
            Log.d("Hey", "FirmwareFile>>> error: ${e.message}")
        }
    }

    /**
     * Makes a single read of up to 256 bytes and decodes the whole buffer, so bytes the read did
     * not fill remain as zero characters in response.
     */
    private fun getResponse(): String {
        val buffer = ByteArray(256)
        inputStream?.read(buffer)
        Log.d("Hey", String(buffer))

       val response =  String(buffer, 0, 256)

        return when {
            // For example, FAIL_UPGRADE_ACK:disk full. yields FAIL_UPGRADE_ACK :disk full, which
            // handleError later reduces to disk full.
            response.contains("FAIL_UPGRADE_ACK") -> {
                "FAIL_UPGRADE_ACK ${response.substringAfter("FAIL_UPGRADE_ACK").substringBefore(".")}"
            }
            // Returned as it is, trailing zero characters included, for readStatus to parse.
            response.contains("FIRMWARE_UPGRADE_PROG") -> {
                response
            }
            else -> {
                 // Characters from the index found by Network.findIdx up to the first zero byte
                 val results = Utils.convertByteArrayToArrayInt(buffer)
                 val index = Network.findIdx(results)
                 val tx = mutableListOf<String>()
                 for (i in index until results.size) {
                     if (results[i] == 0x0) {
                         break
                     }
                     tx += results[i].toChar().toString()
                 }

                 tx.joinToString(",").replace(",", "")
            }

        }

    }

    /**
     * Keeps the text after the last colon as the message, or the whole response when there is no
     * colon. It updates the model stored by connectHost, not the one passed to readStatus.
     */
    private fun handleError(response: String) {
        val results = response.split(":")
        val errorMessage = results.lastOrNull()

        data.errorMessage = errorMessage
        data.setError()
    }


    /**
     * Reads one reply per call, so the caller keeps polling until a callback signals the end. When
     * no branch matches, no callback runs.
     */
    fun readStatus(
        data: SWUpdateModel,
        cabinetGroups: List<CabinetGroup>,
        onError: (SWUpdateModel, List<CabinetGroup>) -> Unit,
        onNext: (SWUpdateModel, List<CabinetGroup>) -> Unit,
        onComplete: (SWUpdateModel, List<CabinetGroup>) -> Unit
    ) {
        try {
            val response = getResponse()
            val fileName = data.file?.name ?: data.fileByDocument?.name
            when {
                // Checked first; the name comes from the plain file, else the document file, and
                // an empty name never counts as complete.
                !fileName.isNullOrEmpty() && response.contains(fileName) -> {
                    data.setCompleted()
                    onComplete.invoke(data, cabinetGroups)
                }
                response.contains("FAIL_UPGRADE_ACK") -> {
                    handleError(response)
                    onError.invoke(data, cabinetGroups)
                }
                response.contains("FILE_DOWNLOADING_ACK") -> {
                    // 20 is the length of FILE_DOWNLOADING_ACK, so everything after the last
                    // marker is parsed, and ...FILE_DOWNLOADING_ACK42 gives 42. Any non-digit in
                    // that tail makes parseInt throw, which ends in onError.
                    val startIndex =
                        response.lastIndexOf("FILE_DOWNLOADING_ACK") + 20

                    val endIndex = response.length
                    val percentage =
                        response.substring(startIndex, endIndex)

                    val progress = Integer.parseInt(percentage)

                    data.setProgress(progress)
                    onNext.invoke(data, cabinetGroups)
                }
                response.contains("FIRMWARE_UPGRADE_PROG") -> {
                    // Cuts from the marker to the first @ and keeps only the digits, so
                    // FIRMWARE_UPGRADE_PROG 57@x gives 57. With no digits parseInt throws and
                    // onError runs.
                    val eStartIndex = response.indexOf("FIRMWARE_UPGRADE_PROG")
                    val percent = response.substring(eStartIndex)
                    val prog = percent.substringBefore("@")

                    val progressPercent = prog.filter {
                        TextUtils.isDigitsOnly(it.toString())
                    }

                    val progress = Integer.parseInt(progressPercent)

                    data.setProgress(progress)
                    onNext.invoke(data, cabinetGroups)
                }

            }

        }
        catch (e: Exception) {
            // Any failure, a malformed number included, closes the connection before onError is
            // called.
            stopClient()
            onError.invoke(data, cabinetGroups)
            Log.d("Hey", "ConnectionRequest>>> readStatus error: ${e.message}")
        }
    }

    /**
     * Sends the closing command and closes everything in finally, even when the send failed.
     */
    fun disconnect() {
        try {
            val connectionRequestTCP = Network.getBaseCommandTCP(0x10, 0x08)
            outputStream?.write(
                Network.convertListToByte(connectionRequestTCP),
                0,
                connectionRequestTCP.size
            )

            outputStream?.flush()
        }
        catch (e: Exception) {
            Log.d("Hey", "Disconnection>>> error: ${e.message}")
        }
        finally {
            stopClient()
        }
    }

    /**
     * The fields keep the closed objects until a new connectHost replaces them.
     */
    private fun stopClient() {
        outputStream?.close()
        inputStream?.close()
        socket?.close()
    }

}
