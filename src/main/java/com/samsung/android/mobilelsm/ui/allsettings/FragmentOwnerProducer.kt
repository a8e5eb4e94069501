/*
 * Returns the given fragment as the ViewModel owner on each call.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke() = thisViewModels
}
