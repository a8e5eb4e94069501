/*
 * Integer codes 0 to 2 for the device kinds GROUP, SBOX and CABINET.
 */
package com.samsung.android.mobilelsm.data

class DeviceType {
    companion object {
        const val GROUP = 0
        const val SBOX = 1
        const val CABINET = 2
    }

}
