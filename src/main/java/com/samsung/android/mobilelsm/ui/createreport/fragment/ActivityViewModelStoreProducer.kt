/*
 * Yields the host activity's ViewModelStore, shared by every fragment of that activity.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws before the fragment is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
