/*
 * Runs the callback first, then posts false to the existing-setting check flag.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

fun masterCabinetCallbackPost(callback: () -> Unit, model: Step2ViewModel) {
    callback.invoke()
    model._isCheckConnectExistingSetting.postValue(false)
}
