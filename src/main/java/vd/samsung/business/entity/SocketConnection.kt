/*
 * Fixes IP, IP type and secure mode at construction, while socketId (starting at -1) and
 * isConnected (starting false) are mutable; instances are Serializable.
 */
package vd.samsung.business.entity

import java.io.Serializable

class SocketConnection(
    val ip: String,
    val ipType: Int = 0,
    val secureMode: Boolean = false
) : Serializable {
    var socketId: Int = -1
    var isConnected: Boolean = false
}
