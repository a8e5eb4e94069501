/*
 * Holds whether an app update is available, starting at false.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {

    private val _hasUpdate = MutableLiveData(false)
    val hasUpdate: MutableLiveData<Boolean> = _hasUpdate

    fun setHasUpdate(hasUpdate: Boolean) {
        // postValue can be called off the main thread, and observers receive the value later on
        // the main thread.
        _hasUpdate.postValue(hasUpdate)
    }

    companion object {
        val TAG: String = AboutViewModel::class.java.simpleName
    }
}
