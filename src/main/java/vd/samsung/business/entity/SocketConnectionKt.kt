/*
 * Builds a new SocketConnection from the same constructor values, then copies socketId and
 * isConnected, which the constructor does not take.
 */
@file:JvmName("SocketConnectionKt")

package vd.samsung.business.entity

fun SocketConnection.clone(): SocketConnection {
    return SocketConnection(this.ip, this.ipType, this.secureMode).also {
        it.socketId = this.socketId
        it.isConnected = this.isConnected
    }
}
