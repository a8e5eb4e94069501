/*
 * Asks the model for the contrast of its originalSbox.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

internal suspend fun initContrast(model: NewAutoLayoutViewModel) {
    model.getContrast(model.originalSbox)
}
