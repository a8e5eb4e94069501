/*
 * Supplies view-model creation extras: the caller's producer is used when one is given, else the
 * host activity's default extras. requireActivity throws when the fragment is detached.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
