/*
 * Hands the shared power-change success flag to the UI callback.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import kotlin.jvm.internal.Ref

fun powerResultNotifier(updateUI: (Boolean) -> Unit, isSuccess: Ref.BooleanRef) {
    updateUI(isSuccess.element)
}
