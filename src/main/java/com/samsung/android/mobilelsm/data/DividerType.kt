/*
 * Distinct integer codes from 1 to 10, starting at 1 rather than 0, for divider kinds, from PARAM
 * and DEVICE to the SBOX variants.
 */
package com.samsung.android.mobilelsm.data

class DividerType {
    companion object {
        const val PARAM = 1
        const val DEVICE = 2
        const val ALIGN = 3
        const val CREATE_SBOX = 4
        const val CHOOSE_SBOX = 5
        const val CHOOSE_SBOX_WITH_ID = 6
        const val GROUP_SBOX = 7
        const val SBOX = 8
        const val CABINET_GROUP = 9
        const val SBOX_CHECKABLE = 10
    }
}
