/*
 * Orientation codes for source content: landscape 0, portrait 1, automatic 2.
 */
package com.samsung.android.mobilelsm.data

class SourceContentOrientation {
    companion object {
        const val LANDSCAPE = 0x00
        const val PORTRAIT = 0x01
        const val AUTO = 0x02
    }
}
