/*
 * Holds byte codes for cabinet and controller types. The values are not declared in numeric order
 * and fall into two ranges: 0x02 to 0x11, and 0xb0 to 0xc4. Every code is distinct, so a reported
 * type byte matches at most one constant.
 */
package com.samsung.android.mobilelsm.data

class CabinetType {
    companion object {
        const val CABINET_IFH = 0x02

        const val CABINET_IWJ = 0x04

        const val CABINET_IWR = 0x05

        const val CABINET_IER = 0x06

        const val CABINET_IWA = 0x08

        const val CABINET_IFA = 0x09

        const val CABINET_IAB = 0x0b

        const val CABINET_IFJ = 0x03

        const val CABINET_XHB = 0x0c

        const val CABINET_IWC = 0x0e

        const val CABINET_IAC = 0x0f

        const val CABINET_MMF = 0x10

        const val CABINET_MMFA = 0x11

        const val ALL_IN_ONE_SLED = 0xc4

        const val I_G_BOARD = 0xb0

        const val M_BOX = 0xc3

        const val S_BOX = 0xc0

        const val CABINET_IVC = 0x0d

        const val CABINET_IWB = 0x0a

        const val M_LED = 0x07

        const val WALL_20 = 0xc1

        const val U_LED = 0xc2
    }
}
