/*
 * Sends an on/off value with the block gradation command and treats the call as successful only if
 * the reply carries payload. An empty reply, an empty payload or FAIL gives ResponseError. Any
 * other result gives ConnectionError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.OnOffParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetGradationCCEnableUseCaseImpl(private val repository: Repository) : SetGradationCCEnableUseCase {

    override suspend fun run(params: OnOffParams): Result<Boolean, Error> {
        // The on/off value becomes the single body entry through toInt. The addressing uses
        // params.id and socketId with no secure-mode argument.
        val body = arrayListOf(params.value.toInt())
        val command = CommandDetail.BLOCK_GRADATION_ON_OFF
        val (result, response) = repository.sendCommand(
            body,
            command.first,
            command.second,
            params.id,
            socketId = params.socketId
        )

        return when {
            result == MdcResult.SUCCESS -> {
                with(response) {
                    if (this.isEmpty()) Result.Failure(Error.ResponseError)
                    else this.slice(7..this.size - 2).run {
                        if (this.isEmpty()) Result.Failure(Error.ResponseError)
                        else Result.Success(true)
                    }
                }
            }

            // Only an explicit FAIL counts as a response error. Every other non-success result is
            // reported as a connection error.
            result == MdcResult.FAIL -> Result.Failure(Error.ResponseError)
            else -> Result.Failure(Error.ConnectionError())
        }
    }

}
