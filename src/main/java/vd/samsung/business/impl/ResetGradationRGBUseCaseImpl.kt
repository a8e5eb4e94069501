/*
 * Sends the gradation control command for one module through the repository and reports only
 * whether the exchange succeeded, without reading the reply bytes.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class ResetGradationRGBUseCaseImpl(private val repository: Repository) : ResetGradationRGBUseCase {

    override suspend fun run(params: GetModuleParams): Result<Boolean, Error> {
        // The body is the module id followed by a fixed 255. The command's first and second parts
        // come from the CommandDetail pair.
        val body = arrayListOf(params.moduleId, 255)
        val command = CommandDetail.GRADATION_CONTROL
        val (result, response) = repository.sendCommand(
            body,
            command.first,
            command.second,
            params.genericParams.id,
            socketId = params.genericParams.socketConnection.socketId,
            isSecureMode = params.genericParams.socketConnection.secureMode
        )

        // Any result other than SUCCESS, including non-FAIL outcomes, becomes the same
        // ResponseError.
        return when (result) {
            MdcResult.SUCCESS -> Result.Success(true)
            else -> Result.Failure(Error.ResponseError)
        }
    }

}
