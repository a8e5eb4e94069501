/*
 * Integer codes 0 to 2 for back-stack targets: GROUP, SBOX, HOME.
 */
package com.samsung.android.mobilelsm.data

class HomeScreenBackStack {
    companion object {
        const val GROUP = 0
        const val SBOX = 1
        const val HOME = 2
    }

}
