/*
 * Hands back the fragment given at construction, each time it is invoked.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.fragment.app.Fragment

class QuickControlFragmentOwner constructor(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
