/*
 * Asks the repository for the model name and returns it as text or an error. run sends the
 * MODEL_NAME command with no sub-command, trims a successful reply to its payload and decodes that
 * as UTF-8. A FAIL status maps to ResponseError and any other status maps to ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetModelNameUseCaseImpl internal constructor(private val repository: Repository):
    GetModelNameUseCase {
    override suspend fun run(params: GenericParams): Result<String, Error> {
        with(CommandDetail.MODEL_NAME) {
            val resultCommand = repository.sendCommand(
                command = first,
                id = params.id,
                socketId = params.socketConnection.socketId,
                isSecureMode = params.socketConnection.secureMode)

            if (resultCommand.first == MdcResult.SUCCESS) {
                val dataBuff = resultCommand.second
                // An empty reply still counts as success and returns placeholder text instead of
                // an error.
                if (dataBuff.isEmpty()) {
                    return Result.Success("No value")
                }
                // Keeps indices 6 up to but not including the last element, so a 10-element reply
                // yields indices 6 to 8. Any reply shorter than eight elements gives an empty
                // range.
                val payload = dataBuff.slice(6 until dataBuff.size - 1)
                if (payload.isEmpty()) {
                    return Result.Success("Unknown model name")
                }
                Log.d("GetModelNameUseCaseImpl - code", "${payload[0] as Int}")
                return Result.Success(payload.toByteArray().toString(Charsets.UTF_8))
            } else if (resultCommand.first == MdcResult.FAIL) {
                return Result.Failure(Error.ResponseError)
            }else {
                return Result.Failure(Error.ConnectionError())
            }
        }
    }
}
