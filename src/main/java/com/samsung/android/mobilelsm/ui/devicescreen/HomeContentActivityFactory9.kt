/*
 * Returns the host activity's default ViewModel factory, read again on each call; fails if the
 * fragment has no activity yet.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeContentActivityFactory9(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
