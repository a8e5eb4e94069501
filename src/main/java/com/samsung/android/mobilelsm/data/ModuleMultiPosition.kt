/*
 * The position flags are distinct powers of two, so any set of them ORs into a unique value; for
 * example, TOP or LEFT gives 3.
 */
package com.samsung.android.mobilelsm.data

class ModuleMultiPosition {
    companion object {
        const val TOP = 1
        const val LEFT = 2
        const val RIGHT = 4
        const val BOTTOM = 8
    }
}
