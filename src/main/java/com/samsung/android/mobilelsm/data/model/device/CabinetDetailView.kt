/*
 * Pairs one cabinet's ID and group identity with its drawing rectangle.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.graphics.Rect

data class CabinetDetailView(
    var groupID: Int = 0,
    var groupIP: String = "",
    var cabinetID: Int = 0,
    var rect: Rect = Rect()
)
