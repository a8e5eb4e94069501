/*
 * Groups an integer coloredData and an id with a SocketConnection.
 */
package vd.samsung.business.entity

data class SetPatternParams(
    val coloredData: Int,
    val id: Int,
    val socketConnection: SocketConnection
)
