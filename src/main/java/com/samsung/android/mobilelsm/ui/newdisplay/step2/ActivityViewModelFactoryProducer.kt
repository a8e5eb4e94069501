/*
 * Yields the host activity's default ViewModel factory, read afresh on each call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
