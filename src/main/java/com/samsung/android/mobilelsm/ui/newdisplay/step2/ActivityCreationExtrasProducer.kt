/*
 * Supplies ViewModel creation extras, using the given producer when present and otherwise the host
 * activity's defaults.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
