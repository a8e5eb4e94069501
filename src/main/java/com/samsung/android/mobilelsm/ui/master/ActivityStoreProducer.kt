/*
 * Hands out the host activity's view model store, so view models looked up through it are scoped
 * to that activity.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
