/*
 * Supplies ViewModel creation extras from the given producer, or, when there is none, the host
 * activity's defaults, which needs the fragment attached to an activity.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class HomeContentActivityExtras8(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
