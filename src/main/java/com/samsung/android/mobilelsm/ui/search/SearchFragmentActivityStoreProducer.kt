package com.samsung.android.mobilelsm.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the `ViewModelStore` of the activity hosting the fragment.
 */
class SearchFragmentActivityStoreProducer(private val fragment : Fragment) : () -> ViewModelStore {
    /**
     * Because the activity's store is used, the view model is shared with the activity, and the
     * fragment must be attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
