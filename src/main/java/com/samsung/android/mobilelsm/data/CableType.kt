/*
 * Selects the connection kind: 0 for RS232 and 1 for RJ45.
 */
package com.samsung.android.mobilelsm.data

class CableType {
    companion object {
        const val RS232 = 0
        const val RJ45 = 1
    }
}
