package com.samsung.android.mobilelsm.ui.search

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the default owner. */
class SearchFragmentFragment6(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke(): Fragment = fragment
}
