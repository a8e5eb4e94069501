/*
 * Width and height pairs for IWB, 2K, 4K and 8K. Each step doubles both sides, for example widths
 * 1920 to 3840 to 7680.
 */
package com.samsung.android.mobilelsm.data

class ProductInfo {
    companion object {
        const val WIDTH_OF_CABINET_IWB = 1280
        const val HEIGHT_OF_CABINET_IWB = 720
        const val WIDTH_OF_2K = 1920
        const val HEIGHT_OF_2K = 1080
        const val HEIGHT_OF_4K = 2160
        const val WIDTH_OF_4K = 3840
        const val HEIGHT_OF_8K = 4320
        const val WIDTH_OF_8K = 7680
    }
}
