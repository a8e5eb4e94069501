package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arrow.core.raise.either
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

class NewAutoLayoutViewModel : ViewModel() {


    private lateinit var originalSbox: Sbox
    /**
     * -1 means not read yet. The reads in makeMoreSboxBright run only while the value is still
     * negative.
     */
    private var existingBrightness: Int = -1
    private var existingContrast: Int = -1
    private var existingBacklight: Int = -1

    /**
     * Channel() is a rendezvous channel, so send suspends until a receiver takes the Step.
     */
    private val channel = Channel<Step>()

    private val _infoState = MutableLiveData<MessageInfoState>()


    private val sbox: LiveData<Sbox> = MutableLiveData()

    private var error = ""

    // Reads the brightness, contrast and backlight values not yet known, sets the sbox
    // brighter in parallel and then checks the connected sbox and map.
    private suspend fun makeMoreSboxBright(scope: CoroutineScope) = if (!scope.isActive) {

    } else if (!originalSbox.isConnected) {
        // A disconnected sbox reports ERROR before any value is read or set.
        error = "Sbox can't be connect. Please double check device or network"
        channel.send(Step.ERROR)
    } else {
        _infoState.postValue(MessageInfoState.OtherInfo("Processing ... Please wait"))

        Log.e(TAG, "current sbox socket: ${originalSbox.ip} - ${originalSbox.serverId}")

        for (group in originalSbox.cabinetGroups) {
            Log.e(TAG, "current group socket: ${group.ip} - ${group.serverId}")
        }

        val startTimeMeasureSbox = System.currentTimeMillis()

        // The three reads run concurrently. awaitAll resumes only when all finish, and throws if
        // any of them fails.
        awaitAll(
            scope.async {
                if (existingBrightness < 0) getBrightness(originalSbox)
            },
            scope.async {
                if (existingContrast < 0) getContrast(originalSbox)
            },
            scope.async {
                if (existingBacklight < 0) getBacklight(originalSbox)
            },
        )

        val elapsedTimeMeasureSbox = System.currentTimeMillis() - startTimeMeasureSbox
        Log.e(TAG, " - The whole get 3 bright values took $elapsedTimeMeasureSbox milliseconds")

        val startTime = System.currentTimeMillis()
        // either catches a raised failure as a Left string, so a failed set is kept in error
        // instead of throwing. With three concurrent jobs, error holds whichever failure was
        // written last.
        val jobSubSetupLayout1 = scope.async<Unit> {
            // BACKLIGHT
            either {
                setBacklight(originalSbox, 50.toByte())
            }.onLeft {
                if (!isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        val jobSubSetupLayout2 = scope.async<Unit> {
            // BRIGHTNESS
            either {
                setBrightness(originalSbox, 100.toByte())
            }.onLeft {
                if (!isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        val jobSubSetupLayout3 = scope.async<Unit> {
            // TEMPERATURE
            either {
                setTemp(originalSbox, 6500L)
            }.onLeft {
                if (!scope.isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        // Awaiting all three jobs here makes mSetTiming cover every set. Each await yields Unit.
        Log.e(TAG, "do: ${jobSubSetupLayout1.await()} + ${jobSubSetupLayout2.await()} + ${jobSubSetupLayout3.await()}")

        val mSetTiming = System.currentTimeMillis() - startTime
        Log.e(TAG, " - The whole set 3 bright values took $mSetTiming milliseconds")

        // Runs only after all three set jobs have completed.
        checkConnectedSboxAndMap(scope)
    }


    private enum class Step {
        IDLE, CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX, SET_GROUP_PATTERN_COLOR, SET_GROUP_PATTERN_SECOND_COLOR,
        DETECT_GROUP, SET_CABINET_PATTERN_COLOR, SET_CABINET_PATTERN_OFF, DETECT_CABINET,
        GO_NEXT_CABINET, CALCULATE_CABINET_POS_AND_UPDATE, SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP, CHECK_RESULT, DONE,ERROR
    }

    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    private var currentTimeMillis: Long = 0

}
