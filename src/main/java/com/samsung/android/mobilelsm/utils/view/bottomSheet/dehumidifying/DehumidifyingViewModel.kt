/*
 * Counts the minutes of a dehumidification run on an Sbox and stops the run. getStartTime parses
 * an "H:M:S" string and seeds the minute counter. Each updateCount call that brings a new minute
 * value adds one to that counter and posts it to countTime. stopProgress sends a dehumidification
 * command to every cabinet group at once on the IO dispatcher and calls onDone on the main thread
 * once all sends finish. currentSBox must be assigned before stopProgress.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.dehumidifying

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DehumidifyingViewModel : ViewModel() {
    companion object {
        private val TAG = DehumidifyingViewModel::class.simpleName
    }
    lateinit var currentSBox: Sbox
    private var currentCountTime = 0L
    var oldCountTime = 0L
    var currentMin = 0L
    val totalTime = 1440

    /**
     * postValue delivers later on the main thread, so countTime reads null until the 0 arrives.
     */
    private val _countTime: MutableLiveData<Long> = MutableLiveData<Long>().apply {
        postValue(0L)
    }
    val countTime: LiveData<Long> get() = _countTime

    fun getStartTime(currentTime: String): Long {
        Log.d(TAG, "getRemainingTime: current time $currentTime")
        // Fewer than three fields throws IndexOutOfBoundsException, and a non-numeric field throws
        // NumberFormatException.
        val timeList = currentTime.split(":")
        val h = timeList[0].toLong()
        val m = timeList[1].toLong()
        val s = timeList[2].toLong()
        // "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms, and the counter becomes 62, with
        // the seconds dropped.
        val current = h * 3600000 + m * 60000 + s * 1000
        currentCountTime = TimeUnit.MILLISECONDS.toMinutes(current)
        return current
    }

    fun updateCount(min: Long) {
        // The counter moves once for each change of min, not once per call. Because currentMin
        // starts at 0, the first call with a nonzero min counts.
        if (currentMin != min) {
            oldCountTime = currentCountTime
            Log.d(TAG, "updateCount: ${oldCountTime + 1}")
            currentCountTime++
            _countTime.postValue(currentCountTime)
        }
        currentMin = min
    }

    fun stopProgress(onDone: () -> Unit) {
        // Model types 1 and 7 are skipped
        if (currentSBox.modelType != ModelType.SIGNAGE && currentSBox.modelType != ModelType.LCD_VW) {
            viewModelScope.launch(Dispatchers.IO) {
                currentSBox.cabinetGroups.map {
                    async {
                        it.sendCommand(
                            arrayListOf(0),
                            CommandDetail.DEHUMIDIFICATION.first,
                            CommandDetail.DEHUMIDIFICATION.second,
                            254,
                            true
                        )
                    }
                }.awaitAll()
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
        }
    }

    fun postCurrentCountTime() {
        _countTime.postValue(currentCountTime)
    }
}
