/*
 * Lifts originalSbox contrast to 100 only when existingContrast is below 100.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

internal suspend fun raiseContrast(
    model: NewAutoLayoutViewModel
) {
    if(model.existingContrast < 100){
        model.setContrast(model.originalSbox, 100)
    }
}
