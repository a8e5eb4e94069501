/*
 * Two model name strings that differ only in one letter, V versus S.
 */
package com.samsung.android.mobilelsm.data

class SBoxModelName {
    companion object {
        const val SBOX_SNOWCV4B = "SBB-SNOWCV4B"
        const val SBOX_SNOWCS4B = "SBB-SNOWCS4B"
    }
}
