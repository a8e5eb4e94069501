package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the view model store of the fragment's activity. */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Resolved on each call; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
