/*
 * Lifts originalSbox brightness to 50 only when existingBrightness is below 50.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

internal suspend fun raiseBrightness(
    model: NewAutoLayoutViewModel
) {
    if(model.existingBrightness < 50){
        model.setBrightness(model.originalSbox, 50)
    }
}
