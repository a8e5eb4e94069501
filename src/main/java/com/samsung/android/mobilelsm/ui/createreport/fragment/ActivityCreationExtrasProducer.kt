/*
 * Supplies CreationExtras for a view model: the caller's producer when one is given, otherwise the
 * host activity's default extras.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached, so this fallback works only
        // after attachment.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
