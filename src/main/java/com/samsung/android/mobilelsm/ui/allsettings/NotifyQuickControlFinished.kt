package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Notify UI that quick control has finished.
 *
 * @param onQuickControlFinished Callback to invoke
 */
fun notifyQuickControlFinished(onQuickControlFinished: () -> Unit) {
    // Runs the callback on the caller's thread; initQuickControl calls this from the Main
    // dispatcher so UI work inside is allowed.
    onQuickControlFinished.invoke()
}
