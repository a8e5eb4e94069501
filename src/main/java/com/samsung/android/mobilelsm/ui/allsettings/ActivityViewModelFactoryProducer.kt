/*
 * Supplies the hosting activity's default ViewModel factory for activity-scoped ViewModels
 * requested from a fragment.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {

    @Suppress("DEPRECATION")
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return (thisActivityViewModels.requireActivity()).defaultViewModelProviderFactory
    }
}
