package com.samsung.android.mobilelsm.ui.navigationdrawer.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the support screen's log day limit, starting at 0, and keep-log flag, starting false.
 */
class SupportViewModel : ViewModel() {

    var limitDayLog:MutableLiveData<Int> = MutableLiveData( 0 )
    var isKeepLog:MutableLiveData<Boolean> = MutableLiveData(false)

}
