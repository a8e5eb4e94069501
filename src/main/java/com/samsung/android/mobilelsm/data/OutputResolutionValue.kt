/*
 * UHD and OR4k both equal 1, so a stored 1 matches either name.
 */
package com.samsung.android.mobilelsm.data

class OutputResolutionValue {
    companion object {
        const val FHD = 0
        const val UHD = 1
        const val OR4k = 1
        const val OR8k = 2
    }
}
