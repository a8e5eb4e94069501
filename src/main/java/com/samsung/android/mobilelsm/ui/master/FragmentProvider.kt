/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
