/*
 * Returns the host activity's default view-model factory, read again on every call; it throws if
 * the fragment has no activity.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
