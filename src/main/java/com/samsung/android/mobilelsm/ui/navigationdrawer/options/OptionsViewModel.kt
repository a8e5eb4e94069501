/*
 * Keeps the options screen's temperature settings as LiveData, each seeded from DataStore when the
 * view model is created. Setters only post new values and never write DataStore. The minimum and
 * maximum labels are derived from the current scale.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore

class OptionsViewModel : ViewModel() {

    /**
     * Each initial value is read from DataStore once, at construction, so later DataStore changes
     * are not seen here.
     */
    private val _temperatureScale = MutableLiveData(DataStore.temperatureScale)
    val temperatureScale: LiveData<Int> = _temperatureScale

    private val _temperatureAlert = MutableLiveData(DataStore.temperatureAlert)
    val temperatureAlert:LiveData<Int> = _temperatureAlert

    private val _seekbarProgress = MutableLiveData(DataStore.seekbarProgress)
    val seekbarProgress:LiveData<Int> = _seekbarProgress

    private val _tempAlertToggle = MutableLiveData(DataStore.tempAlertToggle)
    val tempAlertToggle:LiveData<Boolean> = _tempAlertToggle

    /**
     * A scale of 0 gives a lower bound of "0"; any other scale, for example 1, gives "32".
     */
    val minTemperature: LiveData<String> = temperatureScale.map {
        if (it == 0) "0" else "32"
    }

    /**
     * Same test for the upper bound: 0 gives "100", anything else "212".
     */
    val maxTemperature: LiveData<String> = temperatureScale.map {
        if (it == 0) "100" else "212"
    }

    /**
     * postValue applies the value on the main thread later, so reading temperatureScale right
     * after this call may still return the old value.
     */
    fun setTemperatureScale(temperatureEnum:Int){
        _temperatureScale.postValue(temperatureEnum)
    }

    fun setSeekbarProgress(progress: Int){
        _seekbarProgress.postValue(progress)
    }

    fun setTempAlertToggle(toggle:Boolean){
        _tempAlertToggle.postValue(toggle)
    }

    fun setTemperatureAlert(temperatureValue:Int){
        _temperatureAlert.postValue(temperatureValue)
    }

    companion object{
        private val TAG = "OptionsViewModel"
    }
}
