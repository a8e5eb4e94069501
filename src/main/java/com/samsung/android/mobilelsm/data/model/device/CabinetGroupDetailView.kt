/*
 * Pairs a cabinet group's IP and index with its drawing rectangle.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.graphics.Rect

data class CabinetGroupDetailView(
    var groupIp: String = "",
    var groupIndex: Int = 0,
    var rect: Rect = Rect()
)
