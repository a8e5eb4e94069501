/*
 * Requests the backlight reading for originalSbox through the view model.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

suspend fun NewAutoLayoutViewModel.readBacklight() {
    getBacklight(originalSbox)
}
