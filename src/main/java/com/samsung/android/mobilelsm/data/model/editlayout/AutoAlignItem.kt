/*
 * Describes an auto-align option by id, with selected, unselected and optional dim resources, and
 * a status defaulting to 0.
 */
package com.samsung.android.mobilelsm.data.model.editlayout

data class AutoAlignItem(var id: Int = 0,
                         val selectedRes: Int, val unselectedRes: Int,
                         val dimRes: Int? = null,
                         var status: Int = 0
)
