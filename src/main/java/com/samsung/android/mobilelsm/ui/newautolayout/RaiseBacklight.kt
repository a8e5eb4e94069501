/*
 * Lifts the backlight to 10 only when the stored level is below 10.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import kotlinx.coroutines.CoroutineScope

suspend fun NewAutoLayoutViewModel.raiseBacklight(scope: CoroutineScope) {
    if (existingBacklight < 10) {
        setBacklight(originalSbox, 10, scope)
    }
}
