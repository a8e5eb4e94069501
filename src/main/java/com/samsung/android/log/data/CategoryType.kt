/*
 * Holds string constants for the categoryType argument of SLog.addLogMonitoring.
 */
package com.samsung.android.log.data

class CategoryType{
    companion object {
        const val COMMUNICATIONS = "Communications"
        const val MDC = "MDC Commands"
    }
}
