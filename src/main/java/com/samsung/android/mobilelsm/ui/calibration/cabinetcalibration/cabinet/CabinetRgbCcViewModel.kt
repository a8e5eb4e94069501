/*
 * Holds red, green and blue values as LiveData, each starting at 0. The setters use postValue, so
 * they can be called from any thread, and observers receive the new values on the main thread.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CabinetRgbCcViewModel : ViewModel() {

    /**
     * The initial 0 is posted rather than set, so value reads null until the main thread
     * dispatches it.
     */
    private val _redValue = MutableLiveData<Int>().apply {
        postValue(0)
    }

    private val _greenValue = MutableLiveData<Int>().apply {
        postValue(0)
    }
    private val _blueValue = MutableLiveData<Int>().apply {
        postValue(0)
    }

    val redValue: LiveData<Int>
        get() = _redValue

    val greenValue: LiveData<Int>
        get() = _greenValue

    val blueValue: LiveData<Int>
        get() = _blueValue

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
