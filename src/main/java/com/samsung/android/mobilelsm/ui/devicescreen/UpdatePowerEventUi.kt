/*
 * Passes the current value held in isSuccess on to updateUI.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import kotlin.jvm.internal.Ref

fun updatePowerEventUi(updateUI: (Boolean) -> Unit, isSuccess: Ref.BooleanRef) {
    updateUI(isSuccess.element)
}
