/*
 * Nests callbacks so setDefaultCabinetLayout finishes first, then setLayoutAndFreshDevice runs,
 * then updateUIAfterDone.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment

import kotlinx.coroutines.CoroutineScope

fun Step2Fragment.initObserversLayout(coroutineScope: CoroutineScope) {
    setDefaultCabinetLayout(coroutineScope) {
        step2ViewModel.setLayoutAndFreshDevice(coroutineScope) {
            // The cast throws if the parent fragment is not a NewDisplayFragment.
            updateUIAfterDone(parentFragment as NewDisplayFragment)
        }
    }
}
