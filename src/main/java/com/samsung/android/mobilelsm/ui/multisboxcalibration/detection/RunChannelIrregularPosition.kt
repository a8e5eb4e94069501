/*
 * Runs handleAllInOneIrregularPosition as a suspend step on the view model.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

internal suspend fun SboxLayoutDetectionViewModel.runChannelIrregularPosition() {
    handleAllInOneIrregularPosition()
}
