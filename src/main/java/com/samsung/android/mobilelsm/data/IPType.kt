/*
 * Codes 0 and 1 selecting IPv4 or IPv6 addressing.
 */
package com.samsung.android.mobilelsm.data

class IPType {
    companion object {
        const val IPv4 = 0
        const val IPv6 = 1
    }
}
