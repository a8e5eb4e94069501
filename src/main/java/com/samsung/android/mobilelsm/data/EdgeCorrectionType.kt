/*
 * Integer action codes 0 to 4 for edge correction: TEST, APPLY, CLEAR, DONE, DESELECT_ALL.
 */
package com.samsung.android.mobilelsm.data

class EdgeCorrectionType {
    companion object {
        const val TEST = 0
        const val APPLY = 1
        const val CLEAR = 2
        const val DONE = 3
        const val DESELECT_ALL = 4
    }

}
