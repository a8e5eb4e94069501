/*
 * Sends pattern value 255 to the given Sbox with index 1.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import com.samsung.android.mobilelsm.data.model.device.Sbox

internal fun SboxLayoutDetectionViewModel.stopProcessSbox(sbox: Sbox) {
    setPattern(255, sbox, 1)
}
