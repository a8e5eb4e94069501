/*
 * Requests the brightness reading for originalSbox through the view model.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

suspend fun NewAutoLayoutViewModel.readBrightness() {
    getBrightness(originalSbox)
}
