/*
 * Contract for the MDC connection layer: open and close socket connections, then send commands on
 * a socket either awaiting a reply or not.
 */
package vd.samsung.data

import vd.samsung.business.entity.ConnectMdcParams

interface Repository {
    suspend fun connectMDC(param: ConnectMdcParams, retry: Boolean = true): Pair<Boolean, Int>
    suspend fun closeConnectMdc(socketId: Int? = null)
    /**
     * Returns the result together with the reply bytes; by default it does not retry.
     */
    suspend fun sendCommand(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String = "0",
        id: Int = 1,
        isMultiDataLength: Boolean = false,
        socketId: Int,
        isSecureMode: Boolean = false,
        retry: Boolean = false
    ): Pair<MdcResult, ArrayList<Int>>

    /**
     * Sends without reading a reply, and unlike sendCommand defaults retry to true.
     */
    suspend fun sendCommandNoReturn(
        data: ArrayList<Int>? = null,
        command: String,
        subCmd: String = "0",
        id: Int = 1,
        isMultiDataLength: Boolean = false,
        socketId: Int,
        isSecureMode: Boolean = false,
        retry: Boolean = true
    )
}
