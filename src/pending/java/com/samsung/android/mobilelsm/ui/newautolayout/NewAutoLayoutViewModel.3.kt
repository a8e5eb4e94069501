package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * Drives the auto-layout flow as a state machine: each Step sent into the channel is handled one
 * at a time by a single consumer coroutine, so steps never run in parallel.
 */
class NewAutoLayoutViewModel : ViewModel() {
    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    enum class DoneStatus {
        IDLE,
        SUCCESS,
        FAIL,
        ERROR
    }

    private enum class Step {
        IDLE, // do nothing
        CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX, // Set sbox pattern off
        SET_GROUP_PATTERN_COLOR, // set group pattern color and capture
        SET_GROUP_PATTERN_SECOND_COLOR, // set group pattern second color and capture
        DETECT_GROUP, // detect group
        SET_CABINET_PATTERN_COLOR, // Set cabinet pattern color
        SET_CABINET_PATTERN_OFF, // set cabinet pattern off
        DETECT_CABINET,
        GO_NEXT_CABINET,
        CALCULATE_CABINET_POS_AND_UPDATE,
        SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP,
        CHECK_RESULT,
        DONE,
        ERROR
    }

    /**
     * Rendezvous channel with no buffer: a sender suspends until the consumer loop takes the step,
     * so at most one step is handed over at a time.
     */
    private val channel = Channel<Step>()

    /**
     * Wrapped in Event so an observer can tell a posted status apart from a value already handled;
     * postValue is used because the consumer runs off the main thread.
     */
    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()

    // Reads the steps from the channel and runs each one of them in the background.
    private fun runChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            // consume cancels the channel when this block exits, including when the coroutine is
            // cancelled with viewModelScope, after which no further steps can be sent.
            channel.consume {
                for (msg in this) {
                    // The try sits inside the loop so one failing step is logged and the loop
                    // keeps reading; catching Exception here also catches the coroutine
                    // CancellationException.
                    try {
                        when (msg) {
                            Step.CREATE_GROUP_CONNECTION -> {
                                // Data is reset before connections are created, so a restarted
                                // flow starts from an empty state.
                                resetData()
                                createAllGroupsConnection()
                            }
                            Step.CAPTURE_SBOX -> {
                                setOffPatternSbox()
                            }
                            Step.SET_GROUP_PATTERN_COLOR -> {
                                getCurrentGroup()?.let {
                                    setGroupPatternToColorAndCapture(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_GROUP_PATTERN_SECOND_COLOR -> {
                                getCurrentGroup()?.let {
                                    setGroupPatternToSecondColorAndCapture(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.DETECT_GROUP -> {
                                getCurrentGroup()?.let {
                                    detectGroup(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            // Cabinet steps need both a current group and a current cabinet; the
                            // group is checked first, so a missing group reports "There is no
                            // group" even if the cabinet is also missing.
                            Step.SET_CABINET_PATTERN_COLOR -> {
                                getCurrentGroup()?.let { group ->
                                    getCurrentCabinet()?.let {
                                        setCabinetOnPatternColor(group, it)
                                    } ?: run {
                                        throwError("There is no cabinet")
                                    }
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_CABINET_PATTERN_OFF -> {
                                getCurrentGroup()?.let { group ->
                                    getCurrentCabinet()?.let {
                                        setCabinetOnPatternOff(group, it)
                                    } ?: run {
                                        throwError("There is no cabinet")
                                    }
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.DETECT_CABINET -> {
                                getCurrentCabinet()?.let {
                                    detectCabinet(it)
                                } ?: run {
                                    throwError("There is no cabinet")
                                }
                            }
                            Step.GO_NEXT_CABINET -> {
                                checkNextCabinet()
                            }
                            Step.CALCULATE_CABINET_POS_AND_UPDATE -> {
                                getCurrentGroup()?.let {
                                    calculateCabinetPositionAndUpdate(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_GROUP_PATTERN_OFF -> {
                                getCurrentGroup()?.let {
                                    setGroupPatternOff(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.GO_NEXT_GROUP -> {
                                checkNextGroup()
                            }
                            Step.CHECK_RESULT -> {
                                checkResultAndTryAgainIfFailed()
                            }
                            Step.DONE -> {
                                showResult()
                            }
                            // Only this step publishes ERROR directly; other steps report their
                            // outcome from the functions they call.
                            Step.ERROR -> _doneStatus.postValue((Event(DoneStatus.ERROR)))
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "runChannel Loi ne: " + e.message)
                    }
                }
            }
        }
    }
}
