/*
 * Asks the device for its name with the DEVICE_NAME command and decodes the returned list into a
 * string. Only DEVICE_NAME.first is sent, with no subCmd argument. SUCCESS yields a name or a
 * placeholder text, FAIL yields ResponseError, and every other MdcResult yields a default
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

class GetDeviceNameUseCaseImpl(private val repository: Repository) : GetDeviceNameUseCase {
    override suspend fun run(params: GenericParams): Result<String, Error> {
        val pair = repository.sendCommand(
            command =  CommandDetail.DEVICE_NAME.first,
            id =  params.id,
            socketId = params.socketConnection.socketId,
            isSecureMode = params.socketConnection.secureMode
        )
        return if(pair.first == MdcResult.SUCCESS){
            val data = pair.second as ArrayList<*>
            // An empty response still counts as success and returns the text "No value".
            if (data.isEmpty()) {
                Result.Success("No value")
            } else {
                // Name bytes start at index 6; the last byte is the checksum
                val names = data.slice(6..data.size-2)
                // The range 6..size-2 is empty when the list has seven or fewer elements: size 7
                // gives 6..5, so a short answer returns "Unknown device name". A size of 10 keeps
                // indices 6 to 8.
                if (names.isEmpty()) {
                    Result.Success("Unknown device name")
                } else {
                    Log.d("GetDeviceNameUseCaseImpl - code", (names[0] as Int).toString())
                    val charCodes = names.map { it as Int }
                    // The Int codes are turned into bytes by toByteArray and decoded as UTF-8.
                    Result.Success(
                        charCodes.toByteArray().toString(Charsets.UTF_8)
                    )
                }
            }
        }else if (pair.first == MdcResult.FAIL)
            Result.Failure(Error.ResponseError)
        else{
            Result.Failure(Error.ConnectionError())
        }
    }
}
