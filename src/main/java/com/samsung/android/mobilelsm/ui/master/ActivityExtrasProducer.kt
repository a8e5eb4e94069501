/*
 * Supplies view model creation extras by calling the given producer when one is passed, and
 * otherwise falling back to the host activity's default creation extras.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { function ->
            val extras = function.invoke()
            extras
        } ?: run {
            // requireActivity throws while the fragment is not attached, so invoke this only after
            // attachment.
            val extras = fragment.requireActivity().defaultViewModelCreationExtras
            extras
        }
    }
}
