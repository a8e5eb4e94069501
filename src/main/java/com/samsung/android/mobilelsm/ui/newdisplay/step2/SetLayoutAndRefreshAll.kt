/*
 * Calls setLayoutAndRefresh(false) on each Sbox in listSbox, then runs the callback on the main
 * thread.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

suspend fun Step2ViewModel.setLayoutAndRefreshAll(callback: () -> Unit) {
    listSbox.forEach {
        it.setLayoutAndRefresh(false)
    }
    resumeCallbackOnMain(callback)
}
