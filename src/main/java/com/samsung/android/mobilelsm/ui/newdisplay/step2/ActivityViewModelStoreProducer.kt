/*
 * Yields the host activity's ViewModelStore, so ViewModels resolved through it can be shared
 * across that activity's fragments.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
