package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vd.samsung.business.Error
import vd.samsung.business.Result

class StopGroupWorker(private val model: NewAutoLayoutViewModel, private val group: CCabinetGroup) {
    suspend fun execute(): Result<Boolean, Error> {
        // Runs runSetPattern (pattern 0xFF, normal) on the IO dispatcher so the caller's thread is not blocked, and
        // returns its result unchanged.
        return withContext(Dispatchers.IO){
            model.runSetPattern(group)
        }
    }


}
