/*
 * A zero-argument function that returns the fragment it was given, for use as an owner producer in
 * view-model lookup.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

internal class FragmentOwnerProducer(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
