package com.samsung.android.mobilelsm.data.model.device

import android.graphics.Rect

import java.io.Serializable

data class CabinetItem(
    @Transient var isSelected: Boolean = false,// selected state
    @Transient var rect: Rect = Rect(),
    @Transient var type: Int = 0,
    @Transient var left: Float = 0f,// it will store the left x coordinate of the cabinet
    @Transient var top: Float = 0f,// it will store top y coordinate of the cabinet
    @Transient var right: Float = 0f,// it will store the right x coordinate of the cabinet
    @Transient var bottom: Float = 0f,// it will store the bottom y coordinate of the cabinet
    @Transient var indexMatrix: Pair<Int, Int> = Pair(0,0),
    @Transient var position: Int = 0,
) : Serializable
