/*
 * Requests the contrast reading for originalSbox through the view model.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

suspend fun NewAutoLayoutViewModel.readContrast() {
    getContrast(originalSbox)
}
