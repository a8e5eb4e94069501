/*
 * Returns true when originalSbox, cast to Device, reports no active socket; originalSbox must be
 * non-null.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.data.model.device.Device

internal suspend fun NewAutoLayoutViewModel.isOriginalSboxInactive(): Boolean {
        return !(originalSbox!! as Device).checkSocketActive()
}
