/*
 * Gives the hosting activity's defaultViewModelProviderFactory each time it is called, and throws
 * if the fragment has no activity.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactorySupplier(
    private val fragment: Fragment
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
