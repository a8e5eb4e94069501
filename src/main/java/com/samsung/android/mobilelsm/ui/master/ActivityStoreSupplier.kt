/*
 * Returns the activity's viewModelStore on every call, so lookups through it use activity scope
 * rather than fragment scope.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreSupplier(
    private val fragment: Fragment
): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
