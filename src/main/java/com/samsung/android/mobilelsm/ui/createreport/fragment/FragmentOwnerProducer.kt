/*
 * Function object that returns, on every call, the fragment it was built with.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
