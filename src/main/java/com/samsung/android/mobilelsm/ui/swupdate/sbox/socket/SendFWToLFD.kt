/*
 * Opens a TCP connection to the address held in the update model and then streams a firmware file
 * over it. connectHost must succeed first, because it creates the shared output stream that
 * upgradeFirmware writes to. upgradeFirmware copies the file in chunks inside a coroutine on the
 * IO dispatcher, and stopClient closes both streams and the socket.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.socket

import android.content.Context
import android.util.Log
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendFWToLFD {
    private var socket: Socket? = null
    private var inputStream: DataInputStream? = null
    private var outputStream: DataOutputStream? = null

    fun connectHost(data: SWUpdateModel): Boolean {
        val port = 48485
        try {
            // This constructor connects while it runs and throws if the host cannot be reached, so
            // a refused or unreachable host goes to the catch block.
            socket = Socket(data.ip, port)

            if (socket!!.isConnected) {
                this.outputStream = DataOutputStream(socket!!.getOutputStream())
                this.inputStream = DataInputStream(socket!!.getInputStream())
            }
            Log.d("Hey", "SendFWToLFD>>> connectionStatus: " + socket!!.isConnected)
            return socket!!.isConnected

        } catch (ex: Exception) {
            Log.d("Hey", "SendFWToLFD>>> error: " + ex.message)
            // Releases whatever was opened before the failure; the calls are null-safe, so a
            // socket that was never created is skipped.
            stopClient()
            return false
        }
    }

    fun upgradeFirmware(
        scope: CoroutineScope,
        data: SWUpdateModel,
        context: Context? = null,
        throwException: (invalid: String) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                // A local file is read directly when present; otherwise the document's URI is
                // opened through the content resolver, which then needs a non-null context.
                val inputStream  = data.file?.let { FileInputStream(it) } ?:
                        context!!.contentResolver.openInputStream(data.fileByDocument!!.uri)

                // Each read takes at most 2 MiB (2048 × 1024 bytes), and each chunk is written as
                // soon as it is read.
                val buffer = ByteArray(2048 * 1024)
                var bytesRead = 0
                while (inputStream?.read(buffer).also { bytesRead = it ?: 0 } != -1) {
                    outputStream?.write(buffer, 0, bytesRead)
                    // Pauses 100 ms after every chunk, so a 10 MiB file sent in five full chunks
                    // waits at least 500 ms in total.
                    delay(100)
                }
                inputStream?.close()
            } catch (ex: java.lang.Exception) {
                Log.d("Hey", "upgradeFirmware>>> error: " + ex.message)
                // Any failure while opening, reading or writing reaches the caller through this
                // callback with the exception's message.
                throwException(ex.message ?: "")
            }
        }
    }

    fun stopClient() {
        outputStream?.close()
        inputStream?.close()
        socket?.close()
    }
}
