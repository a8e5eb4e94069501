/*
 * Holds the LCD calibration screen's state as six LiveData streams of Message plus three flags.
 * Each setter posts from any thread, and observers get the value later on the main thread.
 * resetState puts five streams and the flags back to their start values, and it runs again when
 * the view model is cleared.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LCDCalibrationViewModel : ViewModel() {

    /**
     * A sentinel with both what and obj set to -1 serves as the start value of every stream. It is
     * one shared instance, so a change to its fields shows in every stream that holds it.
     */
    val initialState: Message by lazy {
        Message().apply {
            obj = -1
            what = -1
        }
    }

    private val _stateMdc = MutableLiveData<Message>(initialState)
    val stateMdc = _stateMdc as LiveData<Message>

    private val _stateCalibration = MutableLiveData<Message>(initialState)
    val stateCalibration = _stateCalibration as LiveData<Message>

    private val _stateMDCReset = MutableLiveData<Message>(initialState)
    val stateMDCReset = _stateMDCReset as LiveData<Message>

    private val _statePinInput = MutableLiveData<Message>(initialState)
    val statePinInput = _statePinInput as LiveData<Message>

    private val _stateMdcFinish = MutableLiveData<Message>(initialState)
    val stateMdcFinish = _stateMdcFinish as LiveData<Message>

    private val _stateTest = MutableLiveData<Message>(initialState)
    val stateTest = _stateTest as LiveData<Message>

    var isConnected = false
    var isRotation = false
    var isExit = false

    /**
     * postValue coalesces: if several posts arrive before the main thread runs, observers receive
     * only the last one.
     */
    fun setStateMdc(msg: Message) {
        _stateMdc.postValue(msg)
    }

    fun setStateMdcReset(msg: Message) {
        _stateMDCReset.postValue(msg)
    }

    fun setStatePinInput(msg: Message) {
        _statePinInput.postValue(msg)
    }

    fun setStateMdcFinish(msg: Message) {
        _stateMdcFinish.postValue(msg)
    }

    fun setStateTest(msg: Message) {
        _stateTest.postValue(msg)
    }

    fun setStateCalibration(msg: Message) {
        _stateCalibration.postValue(msg)
    }

    fun resetState() {
        setStateMdc(initialState)
        setStateMdcReset(initialState)
        setStateTest(initialState)
        setStatePinInput(initialState)
        setStateMdcFinish(initialState)
        isConnected = false
        isRotation = false
        isExit = false
    }

    override fun onCleared() {
        super.onCleared()
        resetState()
    }
}
