/*
 * Keeps the selected Param in LiveData that observers of this ViewModel receive.
 */
package com.samsung.android.mobilelsm.ui.common.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.data.model.features.Param

class SharingViewModel : ViewModel() {
    companion object {
        private var TAG = SharingViewModel::class.simpleName
    }

    private var _param = MutableLiveData<Param>()

    fun setSelectedParam(value: Param) {
        Log.d(TAG, "setSelectedParam: Entry")
        // postValue works from any thread, and when several values are posted before the main
        // thread runs, observers get only the last.
        _param.postValue(value.copy())

    }

    /**
     * The getter returns the mutable LiveData itself, so callers can also set the value.
     */
    val param: MutableLiveData<Param>
        get() = _param
}
