/*
 * Supplies the CreationExtras for an activity-scoped ViewModel, preferring the caller's producer
 * over the host activity's defaults.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Named lambda for activityViewModels() delegate (stores Fragment receiver directly)
class HomeContentFragmentActivityViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity fallback runs only when extrasProducer is null, and requireActivity throws
        // if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
