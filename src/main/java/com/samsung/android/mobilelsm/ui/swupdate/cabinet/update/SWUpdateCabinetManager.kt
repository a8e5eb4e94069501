/*
 * Runs a firmware upgrade of cabinet boxes through several socket helpers and reports the outcome
 * through an UpdateSWCallBack. updateSBox starts one IO coroutine that opens the status-info and
 * request connections in parallel, then runs the status, keep-alive and upgrade-request steps
 * before handing the firmware to sendFWToLFD. Opening the receive connection and reading progress
 * both run on a one-thread executor. cancelTransferRequest shuts that executor down, so
 * reinitExecutor must be called before a later update can queue that work again. Each checked step
 * that fails ends in setSboxError.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.update

import android.content.Context
import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket.CabinetConnectionRequest
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket.CabinetConnectionStatusInfo
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.socket.CabinetSendFWToLFD
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.update.UpdateSWCallBack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SWUpdateCabinetManager constructor(
    private val coroutineScope: CoroutineScope,
    private val callback: UpdateSWCallBack,
    private val context: Context) {

    private var TAG = SWUpdateCabinetManager::class.java.simpleName

    private val connectionStatusInfo: CabinetConnectionStatusInfo by lazy { CabinetConnectionStatusInfo() }
    private val connectionRequest: CabinetConnectionRequest by lazy { CabinetConnectionRequest() }

    private val sendFWToLFD: CabinetSendFWToLFD by lazy { CabinetSendFWToLFD(coroutineScope) }
    private var executor: ExecutorService = Executors.newFixedThreadPool(1)

    private val receiveResponse: CabinetConnectionRequest by lazy { CabinetConnectionRequest() }

    /**
     * Returns the launched Job at once rather than waiting for the upgrade to finish. The two
     * connectHost calls run concurrently, and the status-info result is checked first.
     */
    suspend fun updateSBox(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>, type: SWUpdateModel.UpgradeType): Job {
        return coroutineScope.launch(Dispatchers.IO) {
            val connectionStatusInfoHost = async { connectionStatusInfo.connectHost(data) }
            val connectionRequestHost = async { connectionRequest.connectHost(data) }

            if (!connectionStatusInfoHost.await()) {
                return@launch setSboxError(data, cabinetGroups)
            }

            if (!connectionRequestHost.await()) {
                return@launch setSboxError(data, cabinetGroups)
            }

            val isConnectionStatusInfo = async { connectionStatusInfo.connectionStatusInfo() }

            // Fails only when both the status-info check and a direct connection request fail.
            // Because && short-circuits, connectionRequest() runs only when the status-info check
            // returns false.
            if (!isConnectionStatusInfo.await() && !connectionRequest.connectionRequest()) {
                return@launch setSboxError(data, cabinetGroups)
            }

            if (!connectionStatusInfo.keepAlive()) {
                return@launch setSboxError(data, cabinetGroups)
            }

            val fireWareRequest = async { connectionRequest.firmWareUpgradeRequest(data, type) }
            fireWareRequest.await()


            delay(500)

            val sendClientMsg = async { sendFWToLFD.connectHost(data) }
            if (!sendClientMsg.await()) {
                return@launch setSboxError(data, cabinetGroups)
            }

            // Clears the cancel flag that setSboxError, onComplete and cancelTransferRequest set,
            // so an earlier run's cancellation doesn't stop this transfer.
            sendFWToLFD.setCancelSboxListener(false)
              // Passes three callbacks: one opens the receive connection, one queues status
              // reading on the executor, and one reports an error. The isShutdown checks skip work
              // once the executor has been shut down, where submit would otherwise reject it.
              sendFWToLFD.upgradeFirmware(
                this@SWUpdateCabinetManager::initReceiveConnection,
                data,
                context,
                { if (!executor.isShutdown) executor.submit(Thread { readStatus(data, cabinetGroups) }) },
                { setSboxError(data, cabinetGroups) })
        }
    }

    private fun initReceiveConnection(data: SWUpdateModel) {
        if (!this.executor.isShutdown) this.executor.submit(Thread { this.receiveResponse.connectHost(data) })
    }

    /**
     * Replaces an executor shut down by cancelTransferRequest; like the first pool of one, it runs
     * one task at a time.
     */
    fun reinitExecutor() {
        this.executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Raises the cancel flag and interrupts executor tasks before closing the connections. An
     * exception from any step is logged, and the steps after it are skipped.
     */
    fun cancelTransferRequest() {
        try {
            sendFWToLFD.setCancelSboxListener(true)
            executor.shutdownNow()
            connectionStatusInfo.cancelTransferRequest()
            connectionRequest.disconnect()
            receiveResponse.disconnect()
        } catch (e: Exception){
            Log.e(TAG, "Error --> ${e.message}}")
        }
    }

    private fun readStatus(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        // receiveResponse reports back through getError, onNext and onComplete, which map to the
        // callback's error, progress and completion methods.
        this.receiveResponse.readStatus(data, cabinetGroups, ::getError, ::onNext, ::onComplete)
    }

    private fun getError(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        setSboxError(data, cabinetGroups)
    }

    private fun onNext(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        this.callback.onProgressUpdate(data, cabinetGroups)
    }

    private fun onComplete(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        sendFWToLFD.setCancelSboxListener(true)
        this.callback.onCompleted(data, cabinetGroups)
    }

    /**
     * Marks the model as failed and raises the cancel flag before notifying the callback.
     */
    private fun setSboxError(data: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        data.setError()
        sendFWToLFD.setCancelSboxListener(true)
        this.callback.onError(data, cabinetGroups)
    }
}
