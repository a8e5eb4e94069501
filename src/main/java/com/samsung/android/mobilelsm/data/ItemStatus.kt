/*
 * Integer codes 0 to 2 for item state: UNSELECTED, SELECTED, DIMMED.
 */
package com.samsung.android.mobilelsm.data

class ItemStatus {
    companion object {
        const val UNSELECTED = 0
        const val SELECTED = 1
        const val DIMMED = 2
    }

}
