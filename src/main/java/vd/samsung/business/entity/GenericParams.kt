/*
 * Bundles a socket connection with an id that defaults to 1.
 */
package vd.samsung.business.entity

data class GenericParams(val socketConnection: SocketConnection, val id: Int = 1)
