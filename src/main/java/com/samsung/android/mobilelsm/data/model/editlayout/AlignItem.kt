/*
 * Describes an align option with three resource ids and a mutable status defaulting to 2.
 */
package com.samsung.android.mobilelsm.data.model.editlayout

data class AlignItem(var name: String = "",
                     val selectedRes: Int, val unselectedRes: Int,
                     val dimRes: Int,
                     var status: Int = 2

)
