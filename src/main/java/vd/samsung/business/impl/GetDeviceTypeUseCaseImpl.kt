/*
 * Reads the device type with the DEVICE_TYPE command and sub-command and converts the response to
 * hex strings with toHexArray. It then looks up the code at index 7 in DT.DEVICE_TYPE. SUCCESS
 * yields a type name or a placeholder, FAIL yields ResponseError, and any other MdcResult gives a
 * default ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.DT
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetDeviceTypeUseCaseImpl(private val repository: Repository) : GetDeviceTypeUseCase {
    override suspend fun run(params: GenericParams): Result<String, Error> {
        val pair = repository.sendCommand(
            command =  CommandDetail.DEVICE_TYPE.first,
            subCmd =  CommandDetail.DEVICE_TYPE.second,
            id =  params.id,
            socketId = params.socketConnection.socketId,
            isSecureMode = params.socketConnection.secureMode
        )
        return if (pair.first == MdcResult.SUCCESS){
            val data = pair.second as ArrayList<Int>?
            val buildHex = data?.toHexArray()
            // A null or empty response is a success with "No value", unlike a too-short response
            // below.
            if (buildHex.isNullOrEmpty()) {
                Result.Success("No value")
            } else {
                // Device code starts at index 7; the last byte is the checksum
                val values = buildHex.slice(7..buildHex.size-2)
                // With nine elements the slice keeps only index 7. Eight or fewer give an empty
                // slice, which here becomes a ResponseError rather than a placeholder.
                val value = values.takeIf { it.isNotEmpty() }
                if (value == null){
                    Result.Failure(Error.ResponseError)
                }else{
                    Log.d("GetDeviceTypeUseCaseImpl - device code", value[0])
                    // A code missing from the DT.DEVICE_TYPE map returns "Unknown device type"
                    // instead of failing.
                    Result.Success(DT.DEVICE_TYPE[value[0]] ?: "Unknown device type")
                }
            }
        }else if (pair.first == MdcResult.FAIL)
            Result.Failure(Error.ResponseError)
        else{
            Result.Failure(Error.ConnectionError())
        }
    }
}
