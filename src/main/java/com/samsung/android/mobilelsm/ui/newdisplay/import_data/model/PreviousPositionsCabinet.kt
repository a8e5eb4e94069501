/*
 * Mutable record of one cabinet's id, horizontal and vertical position, width and height.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.import_data.model

data class PreviousPositionsCabinet (
    var id: Int,
    var horPosition: Int,
    var verPosition: Int,
    var width: Int,
    var height: Int
)
