/*
 * Integer codes for model types, each distinct and running from 1 to 7, with no constant for 0.
 */
package com.samsung.android.mobilelsm.data

class ModelType {
    companion object {
        const val SIGNAGE = 1
        const val IP_2K = 2
        const val IP_4K = 3
        const val IP_8K = 4
        const val IP_4K_PILLAR = 5
        const val All_IN_ONE = 6
        const val LCD_VW = 7
    }
}
