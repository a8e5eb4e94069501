/*
 * Supplies ViewModel creation extras for activity-scoped ViewModels requested from a fragment.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {

    @Suppress("DEPRECATION")
    override fun invoke(): CreationExtras {
        // Only a null producer reaches the fallback, and requireActivity throws if the fragment is
        // not attached.
        return extrasProducer?.invoke()
            ?: (thisActivityViewModels.requireActivity()).defaultViewModelCreationExtras
    }
}
