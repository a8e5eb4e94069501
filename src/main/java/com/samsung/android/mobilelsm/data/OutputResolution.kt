/*
 * String labels for output resolutions, kept apart from the numeric codes in
 * OutputResolutionValue.
 */
package com.samsung.android.mobilelsm.data

class OutputResolution {
    companion object {
        const val FHD = "FHD"
        const val UHD = "UHD"
        const val RES_4K = "4K"
        const val RES_8K = "8K"
    }
}
