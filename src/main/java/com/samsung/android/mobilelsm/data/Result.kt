/*
 * Fixed label strings for a group IP result and a finished connection.
 */
package com.samsung.android.mobilelsm.data

class Result {
    companion object {
        const val GROUP_IP: String = "Group IP"
        const val CONNECTION_DONE: String = "Connection Done"
    }
}
