/*
 * Implements Repository by building MDC command packets and exchanging them over sockets held by
 * the SocketConnectManager singleton. connectMDC opens a normal or secure connection and returns
 * the server id. sendCommand builds a packet with MdcPacket.setMdcPacket and passes it to sendMDC,
 * which checks the reply against what was sent. sendCommandNoReturn sends the same kind of packet
 * without reading any reply. Callers are expected to connect first and pass the returned id as
 * socketId; closeConnectMdc closes by that id or, given null, without one.
 */
package vd.samsung.data

import android.util.Log
import vd.samsung.business.entity.ConnectMdcParams
import vd.samsung.business.impl.toArrayInt
import vd.samsung.business.impl.toByteArray
import vd.samsung.business.impl.toHexString
import vd.samsung.socket.SocketConnectManager

class RepositoryImpl : Repository {

    companion object {
        private const val TAG = "RepositoryImpl"
    }

    /**
     * Lock used only around secure sends that wait for a reply, so two of those calls never
     * overlap; normal sends and no-return sends do not take it.
     */
    private val mSocketSync = Any()

    /**
     * With an id, both the normal and the secure socket for that server are closed; with null, the
     * manager's close calls that take no server id are used instead.
     */
    override suspend fun closeConnectMdc(socketId: Int?) {
        SocketConnectManager.getInstance().let {
            socketId?.let { id ->
                it.SocketCloseNormalMDCByServerId(id)
                it.SocketCloseSecureMDCByServerId(id)
            } ?: run {
                it.SocketCloseNormalMDC()
                it.SocketCloseSecureMDC()
            }
        }
    }

    override suspend fun connectMDC(
        param: ConnectMdcParams,
        retry: Boolean
    ): Pair<Boolean, Int> =
        SocketConnectManager.getInstance().let {
            var serverId = -1
            // Retrying gives up to three connection attempts, otherwise one.
            val retryCount = if (retry) 3 else 1
            for (i in 0 until retryCount) {
                if (param.isSecureMode) {
                    // Each secure attempt first closes the existing normal and secure connections
                    // through the null path of closeConnectMdc.
                    closeConnectMdc(null)
                    serverId = it.SocketConnectSecureMDC(
                        param.ip,
                        DEFAULT_PORT,
                        MDC_AUTH,
                        param.ipType
                    )
                } else {
                    serverId = it.SocketConnectNormalMDC(
                        param.ip,
                        DEFAULT_PORT,
                        param.ipType
                    )
                }
                // Only a positive id counts as connected, so a result of 0 or -1 starts another
                // attempt; after the last attempt, the pair holds the success flag and the last id
                // returned.
                if (serverId > 0) break
            }
            (serverId > 0) to serverId
        }

    private fun sendMDC(
        data: ByteArray,
        hasSubCommand: Boolean,
        isMultiDataLength: Boolean,
        isSecureMode: Boolean,
        socketId: Int,
        retry: Boolean = false
    ): Pair<MdcResult, ByteArray> {
        Log.d(TAG, "Command sent: ${data.toHexString(" ")}")
        var received = ByteArray(0)
        val retryCount = if (retry) 3 else 1
        // An empty reply counts as a failed attempt and is retried when retry is set.
        for (i in 0 until retryCount) {
            received = SocketConnectManager.getInstance().let {
                if (!isSecureMode) {
                    it.SocketSendNormalMDC(data, data.size, socketId, TIMEOUT_DURATION)
                } else if (isSecureMode) {
                    synchronized(mSocketSync) {
                        it.SocketSendSecureMDC(data, data.size, socketId, TIMEOUT_DURATION)
                    }
                } else null
            } ?: ByteArray(0)
            if (received.isNotEmpty()) break
        }
        if (received.isNotEmpty()) {
            Log.d(TAG, "Command received: ${received.toHexString(" ")}")
            // A multi-byte data length shifts every following field by one byte
            val dataLengthIndex = if (isMultiDataLength) 7 else 6
            val headerIndex = if (isMultiDataLength) 5 else 4
            val commandClassIndex = if (isMultiDataLength) 6 else 5
            // This is the highest index read below: the sub-command byte when there is one,
            // otherwise the command class byte.
            val lastCheckedIndex = if (hasSubCommand) dataLengthIndex else commandClassIndex
            // For example, a multi-length reply with a sub-command must be at least 8 bytes long,
            // or it fails before any indexing.
            if (received.size <= lastCheckedIndex) {
                Log.d(TAG, "Command received was too short: ${received.size} bytes")
                return MdcResult.FAIL to received
            }
            // The reply header byte must be the ASCII character 'A'.
            val replyHeader = received[headerIndex] == 'A'.code.toByte()
            // Byte 1 of the sent packet is paired with the command class byte of the reply.
            val commandClass = byteArrayOf(data[1], received[commandClassIndex])
            // In the sent packet, the sub-command sits two bytes before the reply's data-length
            // index (at 4 or 5). Without a sub-command, both slots are 0, so that comparison
            // always passes.
            val subCommand = byteArrayOf(
                if (hasSubCommand) data[dataLengthIndex - 2] else 0,
                if (hasSubCommand) received[dataLengthIndex] else 0
            )
            return if (replyHeader && commandClass[0] == commandClass[1] && subCommand[0] == subCommand[1]) {
                MdcResult.SUCCESS to received
            } else {
                Log.d(TAG, "Command sent and received were not matched:")
                MdcResult.FAIL to received
            }
        }
        // Reached only when every attempt returned nothing.
        return MdcResult.FAIL to ByteArray(0)
    }

    private fun sendMDCNoReturn(
        data: ByteArray,
        isSecureMode: Boolean,
        socketId: Int,
        retry: Boolean = false
    ) {
        Log.d(TAG, "No return Command sent: ${data.toHexString(" ")}")
        val retryCount = if (retry) 3 else 1
        for (i in 0 until retryCount) {
            val sent = SocketConnectManager.getInstance().let {
                if (!isSecureMode) {
                    it.SocketSendNormalMDCNoReturn(data, data.size, socketId)
                } else if (isSecureMode) {
                    it.SocketSendSecureMDCNoReturn(data, data.size, socketId)
                } else null
            }
            // Stops as soon as the send call yields a non-null value.
            if (sent != null) break
        }
    }

    /**
     * A sub-command is checked only when subCmd is not "0"; for example, subCmd "0" compares just
     * the reply header and the command class.
     */
    override suspend fun sendCommand(
        data: ArrayList<Int>?,
        command: String,
        subCmd: String,
        id: Int,
        isMultiDataLength: Boolean,
        socketId: Int,
        isSecureMode: Boolean,
        retry: Boolean
    ): Pair<MdcResult, ArrayList<Int>> =
        sendMDC(
            MdcPacket.setMdcPacket(
                    command,
                    subCmd,
                    id,
                    data,
                    isMultiDataLength
                ).toByteArray(),
            subCmd != "0",
            isMultiDataLength,
            isSecureMode,
            socketId,
            retry
        ).let {
            // The reply bytes are converted to an Int list with toArrayInt, and the result flag is
            // kept as it is.
            it.first to it.second.toArrayInt()
        }

    override suspend fun sendCommandNoReturn(
        data: ArrayList<Int>?,
        command: String,
        subCmd: String,
        id: Int,
        isMultiDataLength: Boolean,
        socketId: Int,
        isSecureMode: Boolean,
        retry: Boolean
    ) {
        sendMDCNoReturn(
            MdcPacket.setMdcPacket(
                    command,
                    subCmd,
                    id,
                    data,
                    isMultiDataLength
                ).toByteArray(),
            isSecureMode,
            socketId,
            retry
        )
    }
}
