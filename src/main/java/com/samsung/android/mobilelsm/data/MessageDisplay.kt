/*
 * Holds a code and a separate index for each message type, and the two differ, for example
 * SOURCE_INFO is 0 while SOURCE_INFO_INDEX is 7.
 */
package com.samsung.android.mobilelsm.data

class MessageDisplay {
    companion object {
        const val SOURCE_INFO = 0
        const val NO_SIGNAL_MESSAGE = 2
        const val MDC_MESSAGE = 3

        const val MDC_MESSAGE_INDEX = 4
        const val NO_SIGNAL_MESSAGE_INDEX = 5
        const val SOURCE_INFO_INDEX = 7
    }
}
