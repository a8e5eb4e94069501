/*
 * Codes 1 and 2, starting at 1, selecting Z_ORDER or REVERSED_N_ORDER.
 */
package com.samsung.android.mobilelsm.data

class IGOrderType {
    companion object {
        const val Z_ORDER = 1
        const val REVERSED_N_ORDER = 2
    }

}
