/*
 * Wraps a fragment as a producer function that returns that same fragment instance on every call.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer<T : Fragment>(
    private val fragment: T,
) : () -> T {
    override fun invoke(): T = fragment
}
