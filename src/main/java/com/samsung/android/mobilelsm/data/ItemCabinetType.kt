/*
 * Integer codes 0 to 3 for cabinet item kinds: MODULE, VER_LINE, HOR_LINE, DOT.
 */
package com.samsung.android.mobilelsm.data

class ItemCabinetType {
    companion object {
        const val MODULE = 0
        const val VER_LINE = 1
        const val HOR_LINE = 2
        const val DOT = 3
    }

}
