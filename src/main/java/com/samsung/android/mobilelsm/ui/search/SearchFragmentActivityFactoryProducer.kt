package com.samsung.android.mobilelsm.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default `ViewModelProvider.Factory` of the activity hosting the fragment.
 */
class SearchFragmentActivityFactoryProducer(private val fragment : Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
