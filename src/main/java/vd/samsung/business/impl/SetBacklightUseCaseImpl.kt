/*
 * Writes one value with the LED brightness command and maps the outcome to Unit on success or to
 * ResponseError otherwise.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.SetBrightnessParam
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetBacklightUseCaseImpl(private val repository: Repository) : SetBacklightUseCase {

    override suspend fun run(params: SetBrightnessParam): Result<Unit, Error> {
        // The body holds only the requested value. The device id, socket id and secure mode come
        // from genericParams.
        val body = arrayListOf(params.value)
        val command = CommandDetail.LED_BRIGHTNESS
        val (result, response) = repository.sendCommand(
            body,
            command.first,
            command.second,
            params.genericParams.id,
            socketId = params.genericParams.socketConnection.socketId,
            isSecureMode = params.genericParams.socketConnection.secureMode
        )

        // The reply is not inspected, so success rests on the result code alone.
        return if (result == MdcResult.SUCCESS) {
            Result.Success(Unit)
        } else Result.Failure(Error.ResponseError)
    }

}
