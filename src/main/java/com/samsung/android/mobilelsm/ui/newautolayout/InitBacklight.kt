/*
 * Asks the model for the backlight of its originalSbox.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

internal suspend fun initBacklight(model: NewAutoLayoutViewModel) {
    model.getBacklight(model.originalSbox)
}
