/*
 * Holds red, green and blue integers that observers read as LiveData, while only this class's
 * setters can change them. Every write uses postValue, so new values reach observers later on the
 * main thread.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ModuleRgbCcViewModel : ViewModel() {
    /**
     * The zero is posted rather than set, so value reads null until the main thread runs that
     * post.
     */
    private val _redValue = MutableLiveData<Int>().apply { postValue(0) }
    private val _greenValue = MutableLiveData<Int>().apply { postValue(0) }
    private val _blueValue = MutableLiveData<Int>().apply { postValue(0) }

    val redValue: LiveData<Int>
        get() = _redValue
    val greenValue: LiveData<Int>
        get() = _greenValue
    val blueValue: LiveData<Int>
        get() = _blueValue

    /**
     * Safe to call off the main thread; if several posts arrive before dispatch, observers get
     * only the last.
     */
    fun setRedValue(value: Int) {
        _redValue.postValue(value)
    }

    fun setGreenValue(value: Int) {
        _greenValue.postValue(value)
    }

    fun setBlueValue(value: Int) {
        _blueValue.postValue(value)
    }

}
