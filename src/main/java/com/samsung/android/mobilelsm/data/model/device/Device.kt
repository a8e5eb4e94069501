/*
 * Models one remote device controlled with MDC packets over a socket library. It opens and closes
 * the connection, frames and sends packets, and reads chosen reply bytes into shared device info.
 * connect first probes the address with connectHost to learn whether secure mode is needed, then
 * opens the matching socket and keeps its serverId, which every later send and disconnect uses.
 * Retried traffic goes through sendData, which holds a per-device lock, tries twice, checks that
 * the reply echoes the request's command and subcommand, and marks the device disconnected when
 * the attempts fail. The getters and auto-ID helpers only build packets, pick reply byte offsets
 * and store results, while isDeviceLostConnect lets observers react to connection loss.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Command
import com.samsung.android.mobilelsm.data.model.state.SboxDataState
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.SboxInfo
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.convertListIntToString
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcPacket
import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import org.opencv.core.Rect
import vd.samsung.business.impl.toHexString
import vd.samsung.socket.SocketConnectManager

/**
 * Base for concrete devices. Subclasses supply the identity and connection properties declared
 * abstract here, and the socket logic below both reads and writes them, so they must be plain
 * settable state. The rects, the lock and the LiveData are marked transient, which keeps them out
 * of Java serialization.
 */
abstract class Device : Serializable {
    /**
     * Written by getSupportedFunctionLFD. It is true unless the reply carries the value 1 at index
     * 7, so it is also true when no reply arrives.
     */
    var isNonAcm = false

    // device connect

    @Transient var drawRect: Rect = Rect()
    var cRow: Pair<Int, Int> = Pair(0, 0)
    @Transient var imageRect: Rect = Rect()
    /**
     * Filled by getModelNumberControl with the decimal text of reply byte 6, or left empty when
     * the reply is empty.
     */
    private var modelNumber = ""

    abstract var id: Int
    abstract var ip: String
    abstract var ipv6: Boolean
    /**
     * Handle returned by the socket library for the open connection. Sends and closes are
     * addressed by it. A positive value means a socket is open, 0 follows disconnect, and -10
     * follows a failed probe in connect.
     */
    abstract var serverId: Int
    abstract var name: String
    abstract var isConnected: Boolean
    /**
     * Set by connectHost from the probe result. connect, disconnect and every send read it to
     * choose between the secure and the normal socket call.
     */
    abstract var isSecureMode: Boolean
    abstract var isSelected: Boolean
    /**
     * Set to 1 when connect gets a positive serverId, and to 2 when the probe fails or sendData
     * runs out of attempts.
     */
    abstract var status: Int
    abstract val nameForDisplay: String
    abstract var isTarget : Boolean
    /**
     * Interface scope last fetched for an IPv6 connect. It is appended to the address after a
     * percent sign, as an IPv6 zone suffix.
     */
    private var scope = ""
    /**
     * Lock for sendData, so that whole exchanges on one device, retries included, do not
     * interleave.
     */
    @Transient private val mSocketSync = Any()

    /**
     * Receives the MAC address, model name, software version and serial number parsed by the
     * getters below.
     */
    var info: SboxInfo = SboxInfo()

    @Transient
    private var _isDeviceLostConnect = MutableLiveData<Boolean>()
    val isDeviceLostConnect: LiveData<Boolean> get() = _isDeviceLostConnect

    /**
     * Acts only while the device is not marked connected. disconnect runs first, so any socket
     * still held under the old serverId is closed and the id reset before connect opens a new one.
     */
    fun reconnect() {
        if(!isConnected) {
            disconnect()
            connect()
        }
    }

    /**
     * postValue hands the value to the main thread asynchronously, so it can be called from the
     * worker threads that do the sending.
     */
    fun postLostConnection(isLost: Boolean) {
        _isDeviceLostConnect.postValue(isLost)
    }

    /**
     * Two steps: connectHost probes the address and sets isSecureMode, then the matching socket is
     * opened on port 1515. If the probe fails, the device gets serverId -10 and status 2, and the
     * method returns before the connected log entry.
     */
    open fun connect() {
        Log.d(TAG, "connect: Entry isConnected ${isConnected}, ip = $ip")
        var serverAddr = ip
        if (ipv6) {
            scope = SocketConnectManager.getInstance().SocketGetScope()
            serverAddr += "%$scope"
        }
        // The socket library takes 1 for IPv6 and 0 for IPv4.
        val ipType = if(ipv6) 1 else 0
        val isDeviceActive = connectHost(serverAddr)
        if (isDeviceActive) {
            Log.d(TAG,"connect secureMode: $isSecureMode")
            Log.d(TAG,"ipType: $ipType")
            serverId = if (isSecureMode) {
                SocketConnectManager.getInstance()
                    .SocketConnectSecureMDC(serverAddr, 1515, "MDCAUTH<<0000>>",ipType)
            } else {
                SocketConnectManager.getInstance().SocketConnectNormalMDC(serverAddr, 1515, ipType)
            }
            // Only a positive handle counts as connected. Status and the lost-connection flag
            // change only in that case; otherwise they keep their previous values.
            isConnected = serverId > 0
            if (isConnected) {
                status = 1
                postLostConnection(false)
            }
        } else {
            SLog.addLogMonitoring(
                "Communications",
                Network.resources.getString(R.string.failed_to_connect_socket),
                ip
            )
            serverId = -10
            isConnected = false
            status = 2
            Log.d(TAG, "connect: serverId error: $serverId")
            return
        }
        Log.d(TAG, "connect: serverId: $serverId")
        val message = Network.resources.getString(R.string.socket_connected)
        SLog.addLogMonitoring("Communications", message, ip)

        Log.d(TAG, "connect: Done")
    }

    /**
     * Probes the host on port 1515 and maps the result. -8 is treated as reachable without secure
     * mode, 1 as reachable in secure mode, and anything else as unreachable. isConnected is set
     * from the probe alone, before any socket is opened, so connect must follow to obtain a
     * serverId.
     */
    fun connectHost(localIp: String): Boolean {
        Log.d(TAG, "connectHost: Entry")
        val ipType = if(ipv6) 1 else 0
        when (SocketConnectManager.getInstance().SocketCheckConnectionSecureMDC(localIp, 1515, ipType)) {
            -8 -> {
                this.isSecureMode = false
                _isDeviceLostConnect.postValue(false)
                isConnected = true
            }

            1 -> {
                this.isSecureMode = true
                isConnected = true
                _isDeviceLostConnect.postValue(false)
            }

            else -> {
                this.isSecureMode = false
                _isDeviceLostConnect.postValue(true)
                isConnected = false
            }
        }
        return isConnected
    }

    /**
     * The close call is chosen by isSecureMode, so this must run before isSecureMode changes.
     * Afterwards serverId is 0, which makes sendCommandToSetParam skip sending.
     */
    fun disconnect() {
        Log.d(TAG, "disconnect: Entry server ID $serverId")
        if (isSecureMode) {
            SocketConnectManager.getInstance().SocketCloseSecureMDCByServerId(serverId)
        } else {
            SocketConnectManager.getInstance().SocketCloseNormalMDCByServerId(serverId)
        }
        isConnected = false
        isSecureMode = false
        serverId = 0
    }

    // MDC

    fun sendCommand(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String,
        isMultiDataLength : Boolean = false,
        timeoutDuration : Int? = null,
    ): ArrayList<Int> {
        // Always addresses id 1 and waits for a reply. hasSubCommand is true unless subCmd is "0",
        // so with "0" sendData checks only the echoed command byte. isMultiDataLength shifts the
        // reply offsets by one, and timeoutDuration replaces the 9000 ms default.
        return Utils.convertByteArrayToArrayInt(
            sendData(
                MdcPacket.setMdcPacket(
                    command,
                    subCmd,
                    1,
                    data
                ,isMultiDataLength
                ),
                false,
                subCmd != "0",
                isMultiDataLength,
                timeoutDuration
            )
        )
    }

    /**
     * Picks the IPv6 or the IPv4 pattern by the ipv6 flag; matches() requires the whole ip string
     * to fit.
     */
    fun isValidIPAddress(): Boolean {
        return if (ipv6) {
            Pattern.compile("(?!^(?:(?:.*(?:::.*::|:::).*)|::|[0:]+[01]|.*[^:]:|[0-9a-fA-F](?:.*:.*){8}[0-9a-fA-F]|(?:[0-9a-fA-F]:){1,6}[0-9a-fA-F])$)^(?:(::|[0-9a-fA-F]{1,4}:{1,2})([0-9a-fA-F]{1,4}:{1,2}){0,6}([0-9a-fA-F]{1,4}|::)?)$")
                .matcher(ip).matches()
        } else {
            Pattern.compile("(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])")
                .matcher(ip).matches()
        }
    }

    fun sendCommand(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String,
        id: Int,
        isSendNoReturn: Boolean = false
    ): ArrayList<Int> {
        // Takes an explicit target id and can send without waiting. The multi-data-length layout
        // and custom timeout are not offered here, so sendData uses reply offsets 4 to 6 and waits
        // 9000 ms.
        return Utils.convertByteArrayToArrayInt(
            sendData(
                MdcPacket.setMdcPacket(command, subCmd, id, data),
                isSendNoReturn,
                subCmd != "0"
            )
        )
    }

    /**
     * Makes a single attempt with a fixed 2000 ms wait. It runs outside the sendData lock, skips
     * the isConnected check and never changes connection state, so a timeout only yields an empty
     * array.
     */
    private fun sendDataOnce(data: ArrayList<Int>, isSendNoReturn: Boolean): ByteArray {
        SLog.addLogMonitoring("MDC Commands", data.toHexString(), ip)
        val dataToSend = Utils.convertArrayIntToByteArray(data)
        Log.d(TAG, "Command send: " + data.toHexString())
        val isRequestTimeout: Boolean
        var result = when {
            !isSecureMode && isSendNoReturn -> {
                val result = SocketConnectManager.getInstance()
                    .SocketSendNormalMDCNoReturn(dataToSend, data.size, serverId)
                // A null return from the socket call counts as a timeout; below, it is turned into
                // an empty array.
                isRequestTimeout = result == null
                result
            }
            !isSecureMode && !isSendNoReturn -> {
                val result = SocketConnectManager.getInstance().SocketSendNormalMDC(
                    dataToSend,
                    data.size,
                    serverId,
                    2000
                )
                isRequestTimeout = result == null
                result
            }

            isSecureMode && isSendNoReturn -> {
                val result = SocketConnectManager.getInstance()
                    .SocketSendSecureMDCNoReturn(dataToSend, data.size, serverId)
                isRequestTimeout = result == null
                result
            }

            isSecureMode && !isSendNoReturn -> {
                val result = SocketConnectManager.getInstance().SocketSendSecureMDC(
                    dataToSend,
                    data.size,
                    serverId,
                    2000
                )
                isRequestTimeout = result == null
                result
            }

            else -> {
                isRequestTimeout = false
                ByteArray(0)
            }
        }
        result = result ?: ByteArray(0)
        Log.d(TAG, "isRequestTimeout: $isRequestTimeout")

        // These branches only log the outcome: no timeout on a no-return send, a non-empty reply,
        // or anything else as invalid data. The result is returned unchanged either way.
        if (!isRequestTimeout && isSendNoReturn) {
            SLog.addLogMonitoring("MDC Commands", "MDC isSendNoReturn", ip)
        } else if (!isRequestTimeout && result.isNotEmpty()) {
            Log.d(TAG, "Command received: ${result.toHexString(" ")}")
            SLog.addLogMonitoring("MDC Commands", "${result.toHexString(" ")}", ip)
        } else {
            SLog.addLogMonitoring(
                "MDC Commands",
                "MDC return invalid data: isRequestTimeout: $isRequestTimeout, result.size: ${result.size}",
                ip
            )
            Log.d(
                TAG,
                "Result return invalid - isRequestTimeout: $isRequestTimeout, result.size: ${result.size}"
            )
        }
        return result
    }

    /**
     * Main exchange path, used by every sendCommand variant except sendCommandOnce.
     */
    fun sendData(
        data: ArrayList<Int>,
        isSendNoReturn: Boolean = false,
        hasSubCommand: Boolean = false,
        isMultiDataLength: Boolean = false,
        timeoutDuration : Int? = null
    ): ByteArray {
        synchronized(mSocketSync) {
            Log.d(TAG, "Entry checking IP: $ip - isSecureMode: $isSecureMode - serverId: $serverId, isSendNoReturn: $isSendNoReturn, isMultiDataLength: $isMultiDataLength")
            SLog.addLogMonitoring("MDC Commands", data.toHexString(), ip)
            val dataToSend = Utils.convertArrayIntToByteArray(data)
            var result = byteArrayOf()
            // When not connected, nothing is sent. Observers get a lost-connection signal and the
            // caller gets an empty array, which callers treat as failure.
            if(!isConnected) {
                _isDeviceLostConnect.postValue(true)
                return result
            }
            // At most two attempts. An attempt that breaks ends the loop with its result. If the
            // second attempt falls through without breaking, the device is marked disconnected
            // below.
            for (i in 0..1) {
                Log.d(TAG, "Command send: " + data.toHexString() + ", resend: $i")
                var isRequestTimeout: Boolean

                val response = when {
                    !isSecureMode && isSendNoReturn -> {
                        val result = SocketConnectManager.getInstance()
                            .SocketSendNormalMDCNoReturn(dataToSend, data.size, serverId)
                        isRequestTimeout = result == null
                        result
                    }
                    !isSecureMode && !isSendNoReturn -> {
                        // Waits timeoutDuration ms if one is given, else 9000 ms, far longer than
                        // the 2000 ms of sendDataOnce.
                        val result = SocketConnectManager.getInstance().SocketSendNormalMDC(
                            dataToSend,
                            data.size,
                            serverId,
                            timeoutDuration ?: 9000
                        )
                        isRequestTimeout = result == null
                        result
                    }

                    isSecureMode && isSendNoReturn -> {
                        val result = SocketConnectManager.getInstance()
                            .SocketSendSecureMDCNoReturn(dataToSend, data.size, serverId)
                        isRequestTimeout = result == null
                        result
                    }

                    isSecureMode && !isSendNoReturn -> {
                        val result = SocketConnectManager.getInstance().SocketSendSecureMDC(
                            dataToSend,
                            data.size,
                            serverId,
                            timeoutDuration ?: 9000
                        )
                        isRequestTimeout = result == null
                        result
                    }

                    else -> {
                        isRequestTimeout = false
                        ByteArray(0)
                    }
                }
                // A null reply becomes empty, so the checks below need no null handling.
                result = response ?: ByteArray(0)
                Log.d(TAG, "isRequestTimeout: $isRequestTimeout")

                // A no-return send succeeds on the first non-null return, and no reply bytes are
                // checked.
                if (!isRequestTimeout && isSendNoReturn) {
                    SLog.addLogMonitoring("MDC Commands", "MDC isSendNoReturn", ip)
                    break
                } else if (!isRequestTimeout && result.isNotEmpty()) {
                    Log.d(TAG, "Command received: ${result.toHexString(" ")}")
                    SLog.addLogMonitoring("MDC Commands", "${result.toHexString(" ")}", ip)
                    // Reply offsets: the ACK or NAK byte sits at initIndex, the echoed command
                    // right after it, and the subcommand after that. The normal layout gives 4, 5
                    // and 6; multi-data-length shifts all three by one, to 5, 6 and 7.
                    val initIndex = if (isMultiDataLength) 5 else 4
                    val resultCommandIndex = initIndex + 1
                    val resultSubCommandIndex = resultCommandIndex + 1

                    // A reply too short to hold the needed echo ends the exchange at once. It
                    // returns an empty result with no retry and no disconnect. For example, with a
                    // subcommand in the normal layout, fewer than 7 bytes is too short.
                    if (result.size <= if (hasSubCommand) resultSubCommandIndex else resultCommandIndex) {
                        result = byteArrayOf()
                        break
                    }

                    // 78 ('N') marks a NAK response
                    val isAck = result[resultCommandIndex - 1].toInt() != 78

                    // The request's command byte is data[1], paired with the reply's echoed
                    // command. The subcommand pair compares data[initIndex] with the reply;
                    // without a subcommand it is two zeros, so that check always passes.
                    val requestCommand = byteArrayOf(data[1].toByte(), result[resultCommandIndex])
                    val resultSubCommand: Array<Byte> = arrayOf(
                        if (hasSubCommand) data[initIndex].toByte() else 0x00.toByte(),
                        if (hasSubCommand) result[resultSubCommandIndex] else 0x00
                    )

                    // A matching echo ends the loop with the reply, and a mismatching NAK is
                    // returned as is. A mismatching ACK is retried; on the last attempt that reply
                    // is still returned, after the device is marked disconnected.
                    if (requestCommand[0] != requestCommand[1] || resultSubCommand[0] != resultSubCommand[1]) {
                        Log.d(
                            TAG,
                            "Result return invalid: requestCommand/resultCommand: ${
                                requestCommand.toHexString("/")
                            }, requestSubCommand/resultSubCommand: ${
                                resultSubCommand.toByteArray().toHexString("/")
                            }, isAck: $isAck"
                        )
                        if (!isAck) {
                            break
                        }
                    } else {
                        break
                    }
                } else {
                    // A timeout or empty reply is only logged here, and the loop moves on to the
                    // next attempt.
                    SLog.addLogMonitoring(
                        "MDC Commands",
                        "MDC return invalid data: isRequestTimeout: $isRequestTimeout, result.size: ${result.size}",
                        ip
                    )
                    Log.d(
                        TAG,
                        "Result return invalid - isRequestTimeout: $isRequestTimeout, result.size: ${result.size}"
                    )
                }
                // Reached only when the second attempt did not break: timeout, empty reply or
                // mismatched ACK. The device is then marked disconnected with status 2, so later
                // sends return empty until a reconnect.
                if (i == 1) {
                    Log.d(
                        TAG,
                        "Send command to $ip timeout -> set status device DISCONNECT"
                    )
                    isConnected = false
                    status = 2
                    _isDeviceLostConnect.postValue(true)
                }
            }
            return result
        }
    }


    /**
     * Same IPv4 rule as isValidIPAddress, applied to any given string instead of ip.
     */
    protected fun checkIPAddressValid(ipAddress: String): Boolean {
        return Pattern.compile("(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])")
            .matcher(ipAddress).matches()
    }

    fun sendCommandWithState(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String,
        id: Int = 1,
        isMultiDataLength: Boolean = false
    ) : SboxDataState {
        // Any non-empty reply becomes Success. An empty one becomes Error, whether it came from no
        // connection, failed attempts or a too-short reply.
        val result = Utils.convertByteArrayToArrayInt(
            sendData(
                MdcPacket.setMdcPacket(
                    command,
                    subCmd,
                    id,
                    data,
                    isMultiDataLength
                ),
                false,
                subCmd != "0",
                isMultiDataLength
            )
        )
        return if(result.isNotEmpty()) {
            SboxDataState.Success(result)
        } else {
            SboxDataState.Error("Result is empty")
        }
    }


    fun sendCommandToSetParam(
        data: ArrayList<Int>? = null,
        command: Command,
        isGetCommand: Boolean? = null
    ): Boolean {
        Log.d(TAG, "sendCommandToSetParam: Entry")
        // serverId 0 means disconnect ran. After a failed connect it is -10, so sending goes ahead
        // and sendData returns empty because isConnected is false.
        if (serverId != 0) {
            // The fourth positional argument is a Boolean, so this selects the id-1 overload with
            // isMultiDataLength false, not the overload that takes an id.
            val resultCmd = sendCommand(
                data,
                command.command,
                command.subCommand,
                false
            )

            // Parsing and storing the reply is left to the shared parameter list, whose Boolean
            // result is returned.
            return MdcDataStore.listParam.setParamValue(resultCmd, command, isGetCommand)
        }
        return false
    }

    fun sendCommandToSetParam(
        command: Command,
        isGetCommand: Boolean? = null
    ): Boolean {
        Log.d(TAG, "sendCommandToSetParam: Entry")
        if (serverId != 0) {
            // Uses the id-1 overload with no data, the normal reply layout and the default
            // timeout.
            val resultCmd = sendCommand(
                command = command.command,
                subCmd = command.subCommand
            )

            return MdcDataStore.listParam.setParamValue(resultCmd, command, isGetCommand)
        }
        return false
    }


    fun sendCommandToSetParam(
        command: Command,
        id: Int,
        isGetCommand: Boolean? = null
    ): Boolean {
        Log.d(TAG, "sendCommandToSetParam: Entry")
        if (serverId != 0) {
            // Named arguments pick the overload that targets the given id.
            val resultCmd = sendCommand(
                command = command.command,
                subCmd = command.subCommand,
                id = id,
                isSendNoReturn = false
            )

            return MdcDataStore.listParam.setParamValue(resultCmd, command, isGetCommand)
        }
        return false
    }

    fun getPictureMode(id: Int = 1): Int {
        val resultCmd = sendCommand(
            command = CommandDetail.GET_PICTURE_MODE.first,
            subCmd = CommandDetail.GET_PICTURE_MODE.second,
            id = id,
            isSendNoReturn = false
        )

        // Returns reply byte 6 as the picture mode when Utils.isAckSignal accepts the reply, else
        // -1.
        return if (Utils.isAckSignal(resultCmd)) {
            resultCmd[6]
        } else {
            -1
        }
    }

    fun getMACAddress(id: Int = 1) : String {
        var macAdd = ""
        Log.i(TAG, "getMACAddress: Entry")
        CommandDetail.MAC_ADDRESS.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command,
                subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            if (resultCmd.isNotEmpty()) {
                Log.d(TAG, "getMACAddress: Checking result $resultCmd")
                // Formats the bytes from index 7 up to the second-to-last; a 14-byte reply, for
                // example, yields indices 7 to 12, six values. info.mac is upper-cased with the
                // default locale, but the returned string is not.
                info.mac = Utils.getMACAddress(resultCmd.slice(7..resultCmd.size - 2)).uppercase(Locale. getDefault())
                macAdd = Utils.getMACAddress(resultCmd.slice(7..resultCmd.size - 2))
            }
        }
        Log.i(TAG, "getMACAddress: End")
        return macAdd
    }

    fun getModelNumberControl(id: Int = 1) {
        Log.i(TAG, "getModelNumberControl: Entry")
        CommandDetail.MODEL_NUMBER_CONTROL.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            Log.d(TAG, "getModelNumberControl: Checking result $resultCmd")
            // Any non-empty reply stores byte 6 as decimal text, so 5 becomes "5"; no ACK check is
            // made.
            modelNumber = if (resultCmd.isEmpty()) {
                ""
            } else {
                "${resultCmd[6]}"
            }
        }
        Log.i(TAG, "getModelNumberControl: End")
    }

    fun getModelName(id: Int = 1) {
        Log.i(TAG, "getModelName: Entry")
        CommandDetail.MODEL_NAME.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            // Only the first successful reply is kept: once modelName is non-empty, later calls
            // leave it alone. The text spans index 6 up to, but not including, the last byte.
            if (resultCmd.isNotEmpty() && info.modelName.isEmpty()) {
                info.modelName = resultCmd.slice(6 until resultCmd.size - 1).convertListIntToString()
                Log.d(TAG, "getModelName: Checking result ${info.modelName}")
            }
        }
        Log.i(TAG, "getModelName: End")
    }

    fun getSWVersionControl(id: Int = 1) {
        Log.i(TAG, "getSWVersionControl: Entry")
        CommandDetail.SW_VERSION_CONTROL.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            if (resultCmd.isNotEmpty()) {
                Log.d(TAG, "getSWVersionControl: Checking result $resultCmd")
                // Unlike getModelName, this overwrites the version on every non-empty reply, using
                // the same span.
                info.version = resultCmd.slice(6 until resultCmd.size - 1).convertListIntToString()
            }
        }
        Log.i(TAG, "getSWVersionControl: End")
    }

    fun getSerialNumber(id: Int = 1) {
        Log.i(TAG, "getSerialNumber: Entry")
        CommandDetail.SERIAL_NUMBER.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            if (resultCmd.isNotEmpty()) {
                Log.d(TAG, "getSerialNumber: Checking result $resultCmd")
                // Fixed span of indices 6 to 20, fifteen values. It is taken only when the reply
                // has at least 21 entries; shorter replies leave serialNumber unchanged.
                val lastIndex = 20
                if (lastIndex < resultCmd.size) {
                    info.serialNumber = resultCmd.slice(6..lastIndex).convertListIntToString()
                }
            }
        }
        Log.i(TAG, "getSerialNumber: End")
    }

    fun getMDCConnectionType(id: Int = 1): Int {
        var result = 0
        Log.i(TAG, "getMDCConnectionType: Entry")
        CommandDetail.MDC_CONNECTION_TYPE.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            Log.d(TAG, "getMDCConnectionType: Checking result $resultCmd")
            // Returns 0 for an empty reply, otherwise byte 6 as an Int.
            result = if (resultCmd.isEmpty()) {
                0
            } else {
                "${resultCmd[6]}".toInt()
            }
        }
        Log.i(TAG, "getMDCConnectionType: End")
        return result
    }

    fun getSupportedFunctionLFD(id: Int = 1) {
        Log.i(TAG, "getSupportedFunctionLFD: Entry")
        CommandDetail.DEVICE_INFO_CODE_PLATFORM.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            Log.d(TAG, "getSupportedFunctionLFD: Checking result $resultCmd")
            // Reads index 7 through Utils.haveDataOrNull. Anything other than an Int equal to 1
            // sets isNonAcm to true.
            val isACM = Utils.haveDataOrNull(resultCmd,7) as? Int
            isNonAcm = !(isACM != null && isACM == 1)
        }
        Log.i(TAG, "getSupportedFunctionLFD: End")
    }

    fun getDeviceCharacteristicData(id: Int = 1) {
        Log.i(TAG, "getDeviceCharacteristicData: Entry")
        CommandDetail.CALIBRATION_CHARACTERISTIC_DATA.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            // The reply is only logged; nothing is stored from it.
            Log.d(TAG, "getDeviceCharacteristicData: Checking result $resultCmd")
        }
        Log.i(TAG, "getDeviceCharacteristicData: End")

    }

    fun setPeripheralChipControl(id: Int = 1) {
        Log.i(TAG, "setPeripheralChipControl: Entry")
        CommandDetail.PERIPHERAL_CHIP_CONTROL.named { command, subCommand ->
            val resultCmd = sendCommand(
                command = command, subCmd = subCommand,
                id = id,
                isSendNoReturn = false
            )
            // As in getDeviceCharacteristicData, the reply is only logged.
            Log.d(TAG, "setPeripheralChipControl: Checking result $resultCmd")
        }
        Log.i(TAG, "setPeripheralChipControl: End")
    }

    // region MTM

    suspend fun setIdForLCDDevice(value: Int) {
        Log.i(TAG, "setIdForLCDDevice: Entry")
        // Sequence: two broadcasts to id 0xFE sent without waiting, then two set commands that
        // wait for a reply. The broadcasts get no reply, so the 500 ms delays are the only spacing
        // between them.
        val dataPin = arrayListOf<Int>()

        dataPin.addAll(arrayOf(0x01, 0x00))
        settingAutoId(dataPin, 0xFE, true)
        dataPin.clear()
        delay(500)

        //external IR remapping
        dataPin.addAll(arrayOf(0x10, 0x00))
        settingAutoId(dataPin, 0xFE, true)
        dataPin.clear()
        delay(500)

        //Change ID of Last device (last number that entered)
        dataPin.addAll(arrayOf(0x01, value))
        settingAutoId(dataPin, 0x00, false)
        dataPin.clear()

        //Change ID of all device
        dataPin.add(0)
        dataPin.add(value)
        // Addressed to the new value itself, with data 0 and that value; value 3, for example,
        // sends [0, 3] to id 3.
        settingAutoId(dataPin, value, false)

        Log.i(TAG, "setIdForLCDDevice: End")
    }

    /**
     * Auto ID and remap functions for LCD Display
     *
     */
    fun setAutoIdStart() {
        Log.i(TAG, "setAutoIdStart: Entry")
        val dataPin = arrayListOf(0x00) // Set Up ID first value starting from this number.
        // Passing 0xFE and true by position selects the overload that takes an id, so this
        // broadcast goes out without waiting for a reply.
        CommandDetail.AUTO_ID_SET_START.named { command, subCommand ->
            sendCommand(dataPin, command, subCommand, 0xFE, true)
        }
        Log.i(TAG, "setAutoIdStart: End")
    }

    fun displayId(id: Int = 1) {
        Log.i(TAG, "displayId: Entry")
        CommandDetail.DISPLAY_ID_LCD.named { command, subCommand ->
            sendCommand(command = command, subCmd = subCommand, id = id, isSendNoReturn = true)
        }
        Log.i(TAG, "displayId: End")
    }

    fun settingAutoId(
        data: ArrayList<Int>? = null,
        id: Int = 0xFE,
        isSendNoReturn: Boolean = false,
    ) {
        Log.i(TAG, "settingAutoId: Entry")
        // Both branches send the same packet; waiting for a reply only adds a log line for it.
        if (isSendNoReturn) {
            CommandDetail.AUTO_ID_SETTING.named { command, subCommand ->
                sendCommand(
                    data = data, command = command, subCmd = subCommand, id = id,
                    isSendNoReturn = true
                )
            }
        } else {
            CommandDetail.AUTO_ID_SETTING.named { command, subCommand ->
                val resultCmd = sendCommand(
                    data = data, command = command, subCmd = subCommand, id = id,
                    isSendNoReturn = false
                )
                Log.i(TAG, "settingAutoId result: $resultCmd")
            }
        }
        Log.i(TAG, "settingAutoId: End")
    }

    fun setAutoIdEnd() {
        Log.i(TAG, "setAutoIdEnd: Entry")
        val data = arrayListOf(0x1)
        CommandDetail.AUTO_ID_SET_END.named { command, subCommand ->
            //id for all product
            sendCommand(data = data, command = command, subCmd = subCommand, id = 0xFE,
                isSendNoReturn = true)
        }
        Log.i(TAG, "setAutoIdEnd: End")
    }
    /**
     * Liveness check: one STATUS request through sendCommandOnce, true for any non-empty reply. It
     * takes no lock, does not retry, and leaves isConnected and status untouched.
     */
    suspend fun checkSocketActive(id: Int = 1): Boolean {
        val resultCmd = sendCommandOnce(
            command = CommandDetail.STATUS.first,
            subCmd = CommandDetail.STATUS.second,
            id = id,
            isSendNoReturn = false
        )
        Log.e(TAG,"checkCurrentSocketAvailable: ${resultCmd.toHexString()}")
        return resultCmd.isNotEmpty()
    }

    fun sendCommandOnce(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String,
        id: Int,
        isSendNoReturn: Boolean = false
    ): ArrayList<Int> {
        // Builds the same packet as the sendCommand overload that takes an id. The reply comes
        // from one sendDataOnce attempt, with no echo check.
        return Utils.convertByteArrayToArrayInt(
            sendDataOnce(
                MdcPacket.setMdcPacket(command, subCmd, id, data),
                isSendNoReturn
            )
        )
    }

    companion object {
        private const val TAG = "Device"
        /**
         * Equals the default id of the getters above.
         */
        const val DEFAULT_ID = 1

    }
    //endregion MTM
}
