/*
 * A callable that returns the fragment it was constructed with.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment

internal class MasterFragmentFragmentProducer(
    private val thisViewModels: Fragment,
) : (() -> Fragment) {

    override fun invoke(): Fragment = thisViewModels
}
