/*
 * Opens an MDC connection through Repository.connectMDC and turns the pair it returns into a
 * Result. A true first element yields a connected SocketConnection that carries the returned
 * socket id. A false one yields a ConnectionError whose code is the second element and whose
 * message comes from a fixed table.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.ConnectMdcParams
import vd.samsung.business.entity.SocketConnection
import vd.samsung.data.Repository

class ConnectMDCUseCaseImpl(private val repository: Repository) : ConnectMDCUseCase {
    override suspend fun run(params: ConnectMdcParams): Result<SocketConnection, Error> {
        val resultPair = repository.connectMDC(params)
        return when (resultPair.first) {
            true -> {
                val socketConnection = SocketConnection(
                    params.ip, params.ipType, params.isSecureMode
                )
                // On success the second element is the socket id, and the cast throws if it holds
                // any other type. The Get use cases send commands with socketConnection.socketId,
                // so this id must be set before the connection is handed out.
                socketConnection.socketId = resultPair.second as Int
                socketConnection.isConnected = true
                Result.Success(socketConnection)
            }
            false -> {
                // Codes -9 through -1 map to fixed messages. Any other code, for example 0 or -10,
                // gets "Not know", while errorCode still keeps the raw value.
                Result.Failure(
                    Error.ConnectionError(
                        errorCode = resultPair.second as Int,
                        errorMessage = when (resultPair.second.toInt()) {
                            -9 -> "Open, SSL connect fail"
                            -8 -> "Open, Server is a normal MDC, not a secure MDC"
                            -7 -> "Open, CTX create fail"
                            -6 -> "Open, hostname error"
                            -5 -> "Open, PIN response error"
                            -4 -> "Open, entering PIN more than 5times"
                            -3 -> "Open, Testing for invalid PIN"
                            -2 -> "Open, socket open fail"
                            -1 -> "Open, connection timeout"
                            else -> "Not know"
                        }
                    )
                )
            }
        }
    }
}
