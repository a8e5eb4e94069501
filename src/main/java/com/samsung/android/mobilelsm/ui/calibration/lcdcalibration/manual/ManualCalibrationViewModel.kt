/*
 * Holds manual calibration screen state across configuration changes: plain mutable flags and an
 * item list, plus a clock-screen flag exposed read-only as LiveData.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vd.samsung.mce.Log
import vd.samsung.mobilecalibration.control.Item

class ManualCalibrationViewModel : ViewModel() {

    var selectTest: Boolean = false
    var completedTest: Boolean = false
    var itemApplyTempArr: ArrayList<Item>? = null
    var isEnabledButtonApply = false

    /**
     * Starting at false gives observers a value as soon as they subscribe.
     */
    private val _stateClockScreen = MutableLiveData<Boolean>(false)

    val stateClockScreen: LiveData<Boolean>
        get() {
            return _stateClockScreen
        }

    public fun setStateClockScreen(isClock: Boolean) {
        // postValue accepts calls from any thread and delivers on the main thread later; of
        // several quick posts, observers see only the last.
        _stateClockScreen.postValue(isClock)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("ManualCalibrationViewModel", "onCleared entry")
    }
}
