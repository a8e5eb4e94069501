/*
 * Builds a predicate matching any Sbox with the same ip.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import com.samsung.android.mobilelsm.data.model.device.Sbox

internal fun matchOffPatternSbox(sbox: Sbox): (Sbox) -> Boolean = { it.ip == sbox.ip }
