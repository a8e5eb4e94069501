package com.samsung.android.mobilelsm.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies `CreationExtras` from the given producer, falling back to the hosting activity's
 * default creation extras.
 */
class SearchFragmentActivityExtrasProducer(private val extrasProducer : (() -> CreationExtras)?, private val fragment : Fragment) : () -> CreationExtras {
    /**
     * An explicit producer takes priority; the activity's defaults are used only if that producer
     * is null or not given.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
