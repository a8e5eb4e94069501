package com.samsung.android.mobilelsm.data.model.features

/**
 *  A data class for quick control, storing data of sboxID, paramID and indexes
 * */
data class QuickControl(
        var id: Int = 0,

        var sboxID: Int = 0,

        var paramId: Int = 0,

        var indexes: Int = 0
)
