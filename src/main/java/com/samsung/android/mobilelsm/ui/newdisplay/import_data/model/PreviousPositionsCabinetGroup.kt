/*
 * Immutable group pairing an id, name and ip string with its cabinets.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.import_data.model

data class PreviousPositionsCabinetGroup (
    val id: Int,
    val name: String,
    val ip: String,
    val list: List<PreviousPositionsCabinet>
)
