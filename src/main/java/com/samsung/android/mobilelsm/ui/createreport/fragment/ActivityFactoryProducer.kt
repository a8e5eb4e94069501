/*
 * Hands out the host activity's default ViewModelProvider.Factory on every call.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment has no activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
