/*
 * Returns the fragment it was given each time it is invoked, as a no-argument function.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    public override operator fun invoke(): Fragment {
        return this.fragment
    }

}
