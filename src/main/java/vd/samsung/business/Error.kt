/*
 * Closed set of failure kinds; connection and command errors also carry codes.
 */
package vd.samsung.business

sealed class Error {
    object GenericError : Error()
    object ResponseError : Error()
    object PersistenceError : Error()
    data class ConnectionError(val errorCode: Int = 0, val errorMessage: String = "") : Error()
    data class CommandError(val errorCode: Int = 78) : Error()
}
