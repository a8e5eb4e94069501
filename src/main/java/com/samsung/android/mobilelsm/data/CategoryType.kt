/*
 * Holds category labels for MDC commands, crashes and communications.
 */
package com.samsung.android.mobilelsm.data

class CategoryType {
    companion object {
        const val MDC = "MDC Commands"
        const val CRASH = "Crash"
        const val COMMUNICATIONS = "Communications"
    }
}
