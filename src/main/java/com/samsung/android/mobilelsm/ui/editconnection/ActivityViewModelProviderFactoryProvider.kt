package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the default view model factory of the fragment's activity. */
class ActivityViewModelProviderFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Looked up on each call, so the fragment must be attached to an activity by then.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
