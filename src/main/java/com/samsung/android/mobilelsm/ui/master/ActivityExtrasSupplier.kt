/*
 * Yields creation extras from the supplied producer if present, else from the hosting activity's
 * defaultViewModelCreationExtras.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { function ->
            val extras = function.invoke()
            extras
        } ?: run {
            // This fallback needs an attached fragment, because requireActivity throws otherwise.
            val extras = fragment.requireActivity().defaultViewModelCreationExtras
            extras
        }
    }
}
