/*
 * Function object that returns the fragment captured at construction, unchanged, on each call.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.fragment.app.Fragment

class HomeContentFragmentOwner16(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment

}
