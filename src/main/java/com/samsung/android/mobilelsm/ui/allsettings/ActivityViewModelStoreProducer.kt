/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels requested from a fragment are kept
 * by its activity.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return  (thisActivityViewModels.requireActivity()).viewModelStore
    }
}
