/*
 * Default values held as name-to-value pairs; Eco Image Enhancer defaults to off.
 */
package com.samsung.android.mobilelsm.data

class ParamTypeDefault {
    companion object {
        val ECO_IMAGE_ENHANCER = Pair("Eco Image Enhancer", "off")
    }
}
