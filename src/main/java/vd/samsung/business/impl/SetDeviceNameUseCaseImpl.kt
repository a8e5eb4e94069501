/*
 * Sends a new device name as the bytes of its string and decodes the name carried in the reply. An
 * empty reply or an empty payload gives placeholder text. FAIL gives ResponseError, and any other
 * result gives ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.SetGenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetDeviceNameUseCaseImpl(private val repository: Repository) : SetDeviceNameUseCase {

    override suspend fun run(params: SetGenericParams): Result<String, Error> {
        // Kotlin's toByteArray encodes the string as UTF-8, and toArrayInt turns those bytes into
        // the integer body.
        val body = params.value.toByteArray().toArrayInt()
        val command = CommandDetail.DEVICE_NAME

        // Only the command's first part is passed and no secure-mode flag is given, so the
        // parameter defaults of sendCommand apply.
        val (result, response) = repository.sendCommand(
            body,
            command.first,
            id = params.id,
            socketId = params.socketId
        )

        return when {
            result == MdcResult.SUCCESS -> {
                with(response) {
                    if (this.isEmpty()) Result.Success("No value")
                    else this.slice(6..this.size - 2).run {
                        if (this.isEmpty()) Result.Success("Unknown device name")
                        else {
                            Log.d("GetDeviceNameUseCaseImpl - code", this[0].toString())
                            val toByteArray = this.toByteArray()
                            Result.Success(String(bytes = toByteArray))
                        }
                    }
                }
            }

            result == MdcResult.FAIL -> Result.Failure(Error.ResponseError)
            else -> {
                Result.Failure(Error.ConnectionError())
            }
        }
    }

}
