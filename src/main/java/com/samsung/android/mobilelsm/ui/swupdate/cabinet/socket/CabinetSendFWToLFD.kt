/*
 * Streams a firmware file to a display device over TCP. connectHost opens the socket and its data
 * streams and must succeed before upgradeFirmware, whose writes go to the stored output stream.
 * upgradeFirmware runs on the IO dispatcher, polls device status alongside the transfer, and sends
 * the file in fixed-size chunks. The poller stops on the flag that setCancelSboxListener sets.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket

import android.content.Context
import android.util.Log
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CabinetSendFWToLFD(private val coroutineScope: CoroutineScope) {
    private var socket: Socket? = null
    private var outputStream: DataOutputStream? = null
    private var inputStream: DataInputStream? = null

    private var isCancelSboxListener: Boolean = false

    fun connectHost(data: SWUpdateModel): Boolean {
        try {
            socket = Socket(data.ip, 48485)
            if (socket!!.isConnected) {
                outputStream = DataOutputStream(socket!!.getOutputStream())
                inputStream = DataInputStream(socket!!.getInputStream())
            }
            Log.d("Hey", "SendFWToLFD>>> connectionStatus: ${socket!!.isConnected}")
            return socket!!.isConnected
        } catch (e: Exception) {
            Log.d("Hey", "SendFWToLFD>>> error: " + e.message)
            // A failed connect closes any socket or streams already opened, then returns false.
            stopClient()
        }
        return false
    }

    fun upgradeFirmware(
        initRequestConnection: (SWUpdateModel) -> Unit,
        data: SWUpdateModel,
        context: Context,
        readStatusAndError: () -> Unit,
        throwException: (String) -> Unit,
    ) = coroutineScope.launch(Dispatchers.IO) {
        try {
            // Polls the device status until the listener is cancelled
            async {
                // Runs every 100 ms until setCancelSboxListener(true) is called or the scope is
                // cancelled, so it keeps running after the transfer ends.
                while (!isCancelSboxListener) {
                    readStatusAndError()
                    delay(100)
                }
            }
            initRequestConnection(data)
            // A plain file takes precedence, and the document URI is opened through the content
            // resolver only when there is none.
            val inputStream = data.file?.let {
                FileInputStream(it)
            } ?: context.contentResolver.openInputStream(data.fileByDocument!!.uri)

            // Chunks are 1,048,576 bytes, so a 2.5 MiB file goes out in three writes, each
            // followed by a 300 ms pause.
            val buffer = ByteArray(1 * 1024 * 1024)
            var length = inputStream?.read(buffer)
            var totalLength = 0
            while (length != -1) {
                totalLength += length!!
                Log.d("Hey", "Length>>> wrote: $totalLength")
                outputStream?.write(buffer, 0, length)
                delay(300)
                length = inputStream?.read(buffer)
            }
            Log.d("Hey", "Length>>> Total: $totalLength")
            inputStream?.close()
        } catch (e: Exception) {
            // Any failure marks the model as errored and passes the message, or an empty string,
            // to the caller.
            data.setError()
            Log.d("Hey", "SendFWToLFD>>> error: ${e.message}")
            throwException(e.message ?: "")
        }
    }

    private fun stopClient() {
        Log.d("Hey", "CabinetSendFW StopClient")
        outputStream?.close()
        inputStream?.close()
        socket?.close()
    }

    fun setCancelSboxListener(isCancel: Boolean) {
        isCancelSboxListener = isCancel
    }
}
