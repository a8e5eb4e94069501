/*
 * Sends MASTER_CABINET_IP with a fixed id of 0 rather than params.id, and decodes the reply into
 * dotted IPv4 strings. Element 3 of the reply is a payload length. Subtracting 3 and dividing by 4
 * gives the address count, and each address is read as four elements starting at index 7. An empty
 * reply gives an empty list, FAIL gives ResponseError and any other non-success gives
 * ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

internal class GetMasterCabinetIPUseCaseImpl(private val repository: Repository) :
    GetMasterCabinetIPUseCase {
    override suspend fun run(params: GenericParams): Result<List<String>, Error> {
        val value = CommandDetail.MASTER_CABINET_IP
        val (result, content) = repository.sendCommand(
            null,
            value.first,
            value.second,
            0,
            false,
            params.socketConnection.socketId,
            params.socketConnection.secureMode
        )
        return if (result == MdcResult.SUCCESS) {
            val returnValue = content as ArrayList<*>
            // An empty reply counts as success with no addresses.
            if (returnValue.isEmpty()) {
                Result.Success(listOf())
            } else {
                val masterCabinetIPList: MutableList<String> = mutableListOf()

                // Converting to Byte wraps values above 127 to negatives. For example, 131 becomes
                // -125, so devicesLength is (-128) / 4 = -32 and the loop runs zero times.
                val extraPayloadLength = (returnValue[3] as Int).toByte()
                // Integer division drops any remainder: a length of 11 gives 2 addresses, and so
                // does 12.
                val devicesLength: Int = (extraPayloadLength - 3) / 4

                // extraPayloadLength = devices * 4 + 3 (bytes)
                for (i in 0 until devicesLength) {
                    // Address i occupies elements idx+7..idx+10, so the second address is at
                    // 11..14.
                    val idx = i * 4
                    // toUByte prints each element as 0..255, so an element of -64 appears as 192.
                    val ip = "${(returnValue[idx + 7] as Int).toUByte() and 0xFF.toUByte()}" +
                            ".${(returnValue[idx + 8] as Int).toUByte() and 0xFF.toUByte()}" +
                            ".${(returnValue[idx + 9] as Int).toUByte() and 0xFF.toUByte()}" +
                            ".${(returnValue[idx + 10] as Int).toUByte() and 0xFF.toUByte()}"

                    Log.d("Hey", "connect: ip = $ip")
                    masterCabinetIPList.add(ip)
                }
                Result.Success(masterCabinetIPList)
            }
        } else if (result == MdcResult.FAIL) {
            Result.Failure(Error.ResponseError)
        } else {
            Result.Failure(Error.ConnectionError())
        }
    }

}
