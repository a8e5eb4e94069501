package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Named lambda for activityViewModels() delegate (stores Fragment receiver directly)
class HomeContentFragmentActivityViewModelFactoryProducer6(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Uses the activity's factory so the view model is shared at activity scope; this throws when
     * the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
