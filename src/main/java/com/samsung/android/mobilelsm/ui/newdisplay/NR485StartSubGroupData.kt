package com.samsung.android.mobilelsm.ui.newdisplay

/**
 * Start of an RS485 sub-group of a cabinet group: the first cabinet address, the number of
 * cabinets on it and the open ports it reports.
 */
data class NR485StartSubGroupData(
    var startAddress: Int = 0,
    var countCabinet: Int = 0,
    var openPortInfoList: List<Int> = emptyList()
)
