package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Returns the same fragment instance every time.
     */
    override fun invoke(): Fragment = fragment
}
