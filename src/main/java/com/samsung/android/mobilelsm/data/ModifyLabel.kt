/*
 * Holds one label pair whose second string, "InputSource", has no space, unlike
 * ParamName.INPUT_SOURCE.
 */
package com.samsung.android.mobilelsm.data

class ModifyLabel {
    companion object {
        val Input = Pair("Input","InputSource")
    }
}
