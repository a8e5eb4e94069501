package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class NewAutoLayoutViewModel : ViewModel() {
    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    enum class Step {
        IDLE,
        CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX,
        SET_GROUP_PATTERN_COLOR,
        SET_GROUP_PATTERN_SECOND_COLOR,
        DETECT_GROUP,
        SET_CABINET_PATTERN_COLOR,
        SET_CABINET_PATTERN_OFF,
        DETECT_CABINET,
        GO_NEXT_CABINET,
        CALCULATE_CABINET_POS_AND_UPDATE,
        SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP,
        CHECK_RESULT,
        DONE,
        ERROR
    }

    private val jobArr = mutableListOf<Job>()

    lateinit var originalSbox: Sbox

    val channel = Channel<Step>()

    val _infoState = MutableLiveData<MessageInfoState>()

    private val _canStart = MutableLiveData<Boolean>()

    private val sbox: LiveData<Sbox> = MutableLiveData()

    private val _currentProgress = MutableLiveData<Int>()

    private var currentTimeMillis = 0L

    private var error: String? = null

    suspend fun startProcess() {
        // The launch is tracked in jobArr so it can be cancelled; startProcess returns before the
        // first step is sent.
        val job = viewModelScope.launch {
            _canStart.postValue(false)
            _currentProgress.postValue(0)
            resetData()
            // Channel is a rendezvous channel, so this send suspends until a receiver takes
            // CREATE_GROUP_CONNECTION.
            channel.send(Step.CREATE_GROUP_CONNECTION)
        }
        jobArr.add(job)
    }

    private suspend fun throwError(error: String) {
        this.error = error
        // resetData() runs before the ERROR step is sent, so the receiver sees the cleared state
        // and this.error.
        resetData()
        channel.send(Step.ERROR)
    }

    private suspend fun createAllGroupsConnection() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            // Skips all connection work if the scope was cancelled before this IO coroutine
            // started.
            if (!isActive) return@launch
            currentTimeMillis = System.currentTimeMillis()
            _infoState.postValue(MessageInfoState.OtherInfo("Checking connection..."))

            val time = System.currentTimeMillis()
            Log.e(TAG, "original sbox socket: ${originalSbox.ip} - ${originalSbox.serverId}")
            var needReConnect = !originalSbox.isConnected
            // A socket that reports itself connected is still checked before it is trusted
            if (!needReConnect) {
                // connectOriginalSboxTime() returns whether a reconnect is needed; when true, the
                // cabinet groups below are connected again too.
                needReConnect = async { connectOriginalSboxTime() }.await()
            }
            if (needReConnect) {
                Log.e(TAG, "Need connect sbox again: ${originalSbox.ip}")
                originalSbox.connect()
                _infoState.postValue(MessageInfoState.OtherInfo("Reconnecting Sbox..."))
            }
            //Get cabinet groups
            val jobList = originalSbox.cabinetGroups
                .map { cabinetGroup ->
                    async {
                        // Each cabinet group connects in its own async child, so groups proceed in
                        // parallel and the slowest group bounds the total time.
                        connectCabinetGroupTime(cabinetGroup, needReConnect)
                    }
                }
            // awaitAll fails as soon as any group's connection throws, cancelling the remaining
            // children.
            jobList.awaitAll()

            // Runs only after every group has connected, since brightening targets the already
            // connected groups.
            makeMoreSboxBright(this)

            val time2 = System.currentTimeMillis()
            Log.e(TAG, "Time connect: ${time2 - time} ms")
        }
        jobArr.add(job)
    }

}
