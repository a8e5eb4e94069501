/*
 * Asks the model for the brightness of its originalSbox.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

internal suspend fun initBrightness(model: NewAutoLayoutViewModel) {
    model.getBrightness(model.originalSbox)
}
