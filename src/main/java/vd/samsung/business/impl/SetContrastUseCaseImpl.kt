/*
 * Sends a contrast value with the CONTRAST command. On SUCCESS it returns entry 6 of the device
 * reply as the Int result, and any other result becomes ResponseError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.SetBrightnessParam
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetContrastUseCaseImpl(private val repository: Repository) : SetContrastUseCase {

    override suspend fun run(params: SetBrightnessParam): Result<Int, Error> {
        // The body is the single value, and the addressing is taken from genericParams.
        val body = arrayListOf(params.value)
        val command = CommandDetail.CONTRAST
        val (result, response) = repository.sendCommand(
            body,
            command.first,
            command.second,
            params.genericParams.id,
            socketId = params.genericParams.socketConnection.socketId,
            isSecureMode = params.genericParams.socketConnection.secureMode
        )

        return if (result == MdcResult.SUCCESS) {
            // The reply must hold at least seven entries when the result is SUCCESS, because index
            // 6 is read directly.
            with(response) {
                Result.Success(this[6])
            }
        } else Result.Failure(Error.ResponseError)
    }

}
