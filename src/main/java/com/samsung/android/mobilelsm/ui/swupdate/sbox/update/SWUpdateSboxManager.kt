/*
 * Runs a firmware update over three socket clients inside one coroutine on the IO dispatcher.
 * updateSBox connects the status and request clients in parallel, then sends the status and
 * connection requests, a keep-alive and the upgrade request, and then opens the firmware-sending
 * client. After that, a status-polling loop and the firmware upload run side by side. Status reads
 * feed onNext, onComplete or getError, which pass the result to UpdateSWCallBack. Both completion
 * and errors go through closeTransferData, which clears isStarted to end polling and shuts every
 * client.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.update

import android.content.Context
import android.util.Log
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.socket.ConnectionRequest
import com.samsung.android.mobilelsm.ui.swupdate.sbox.socket.ConnectionStatusInfo
import com.samsung.android.mobilelsm.ui.swupdate.sbox.socket.SendFWToLFD
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * context is optional and is only handed on to the firmware upload.
 */
class SWUpdateSboxManager(
    private val coroutineScope: CoroutineScope,
    private val callback: UpdateSWCallBack,
    private val context: Context? = null
) {

    private var TAG = SWUpdateSboxManager::class.simpleName

    private val connectionStatusInfo = ConnectionStatusInfo()
    private val connectionRequest: ConnectionRequest by lazy { ConnectionRequest() }
    private val sendFWToLFD: SendFWToLFD by lazy { SendFWToLFD() }
    /**
     * The polling loop and closeTransferData share this flag; updateSBox sets it true on each
     * call, so an earlier close does not stop a new run.
     */
    private val isStarted = AtomicBoolean(true)

    /**
     * Returns the launched job; a null model ends it at once without any callback.
     */
    fun updateSBox(data: SWUpdateModel?): Job = coroutineScope.launch(Dispatchers.IO) {
        data ?: return@launch

        isStarted.set(true)
        val hostConnectionResult = listOf(
            async { connectionStatusInfo.connectHost(data) },
            async { connectionRequest.connectHost(data) }
        ).awaitAll()

        for (result in hostConnectionResult) {
            if (!result) break
        }

        val connectionStatusInfoDeferred = async { connectionStatusInfo.connectionStatusInfo() }.await()
        val connectionRequestDeferred = async { connectionRequest.connectionRequest() }.await()
        // Only the request client's result decides failure here; on false, the error path closes
        // all clients and reports onError.
        if (!connectionRequestDeferred) {
            setSboxError(data)
            return@launch
        }

        // The keep-alive result is not checked
        async { connectionStatusInfo.keepAlive() }.await()

        val firmWareUpgradeRequestDeferred = async { connectionRequest.firmWareUpgradeRequest(data) }.await()
        // Waits 300 ms after the upgrade request before the firmware client connects.
        delay(300)
        val connectHostDeferred = async { sendFWToLFD.connectHost(data) }.await()

        if (!connectHostDeferred) {
            setSboxError(data)
            return@launch
        }

        // Both children run at the same time in this coroutine's scope, so the returned job ends
        // only when polling stops and the upload returns.
        val readStatusDeferred = async {
            while (isStarted.get()) {
                readStatus(data)
            }
        }
        val updateFirmwareDeferred = async {
            // The trailing lambda is the upload's failure hook and uses the same error path as a
            // failed status read.
            sendFWToLFD.upgradeFirmware(this, data, context) {
                setSboxError(data)
            }
        }
    }

    /**
     * All steps share one try block, so an exception skips the later stop calls and is only
     * logged; isStarted is not cleared here.
     */
    fun cancelTransferRequest() {
        try {
            connectionStatusInfo.cancelTransferRequest()
            sendFWToLFD.stopClient()
            connectionStatusInfo.stopClient()
            connectionRequest.disconnect()
        } catch (ex: Exception) {
            Log.e(TAG, "Error --> " + ex.message)
        }
    }


    /**
     * Performs one status read, passing bound handlers that the request client calls back into.
     */
    private fun readStatus(data: SWUpdateModel) {
        connectionRequest.readStatus(
            data, this::getError, this::onNext, this::onComplete
        )
    }

    private fun getError(data: SWUpdateModel) {
        Log.d("Hey", "getError")
        setSboxError(data)
    }

    private fun onNext(data: SWUpdateModel) {
        callback.onProgressUpdate(data)
    }

    private fun onComplete(data: SWUpdateModel) {
        Log.d("Hey", "onComplete")
        closeTransferData()
        callback.onCompleted(data)
    }

    /**
     * Clearing isStarted first lets the polling loop exit after its current readStatus call.
     */
    private fun closeTransferData() {
        isStarted.set(false)
        sendFWToLFD.stopClient()
        connectionStatusInfo.cancelTransferRequest()
        connectionStatusInfo.stopClient()
        connectionRequest.disconnect()
    }

    /**
     * Marks the model as failed before closing and passing it to onError, so the callback sees the
     * error state.
     */
    private fun setSboxError(data: SWUpdateModel) {
        data.setError()
        closeTransferData()
        callback.onError(data)
    }

}
