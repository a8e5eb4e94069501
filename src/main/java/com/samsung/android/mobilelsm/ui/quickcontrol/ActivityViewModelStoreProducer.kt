/*
 * Returns the host activity's view-model store, so view models kept there can outlive this
 * fragment.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
