package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Named lambda for activityViewModels() delegate (stores Fragment receiver directly)
class HomeContentFragmentActivityViewModelStore1(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached, so call this only after attachment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
