/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.fragment.app.Fragment

private class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
