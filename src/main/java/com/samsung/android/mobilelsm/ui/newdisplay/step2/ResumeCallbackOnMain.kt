/*
 * Runs a callback on the main dispatcher and suspends until it returns.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resumeCallbackOnMain(callback: () -> Unit) {
    withContext(Dispatchers.Main) {
        callback()
    }
}
