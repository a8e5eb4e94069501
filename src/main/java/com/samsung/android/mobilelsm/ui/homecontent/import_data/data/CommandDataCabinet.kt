/*
 * Groups a required command, sub-command and name with an optional list of integer data.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import java.util.ArrayList

data class CommandDataCabinet(
    var data: ArrayList<Int>? = null,
    var command: String,
    var subCmd: String,
    var name: String
)
