/*
 * Creates SWUpdateCabinetViewModel instances that need a HomeContentViewModel and an Application
 * passed to their constructor, and rejects every other requested class.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWUpdateCabinetViewModel

class SWCabinetViewModelFactory(
        private val homeContentViewModel: HomeContentViewModel,
        private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when the requested class is SWUpdateCabinetViewModel or one of
        // its supertypes. For example, a request for ViewModel itself also gets this model, and
        // any unrelated class throws.
        return if (modelClass.isAssignableFrom(
                SWUpdateCabinetViewModel::class.java
                )
        )
            SWUpdateCabinetViewModel(
                homeContentViewModel, application
            ) as T
        else throw IllegalArgumentException("Unknown View Model Class")
    }
}
