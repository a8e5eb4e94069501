/*
 * Has the same shape as CommandDataCabinet, plus isMultiDataLength, which is false when not given.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import java.util.ArrayList

data class CommandDataSBox(
    var data: ArrayList<Int>? = null,
    var command: String,
    var subCmd: String,
    var isMultiDataLength: Boolean = false,
    var name: String
)
