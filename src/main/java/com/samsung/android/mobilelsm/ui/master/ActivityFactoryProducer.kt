/*
 * Returns the host activity's default view model factory on each call; requireActivity throws
 * while the fragment is detached.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val fragment: Fragment
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
