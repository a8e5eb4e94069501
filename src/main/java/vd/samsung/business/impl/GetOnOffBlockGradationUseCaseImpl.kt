/*
 * Reads the block gradation on/off value with one repository command and returns the raw element
 * at index 7 of the reply. Inside with, first and second come from the CommandDetail entry, while
 * resultCommand.first is the repository status.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetOnOffBlockGradationUseCaseImpl internal constructor(private val repository: Repository):
    GetOnOffBlockGradationUseCase {
    override suspend fun run(params: GenericParams): Result<Int, Error> {
        with(CommandDetail.BLOCK_GRADATION_ON_OFF) {
            val resultCommand = repository.sendCommand(
                command = first,
                subCmd = second,
                id = params.id,
                socketId = params.socketConnection.socketId,
                isSecureMode = params.socketConnection.secureMode)

            if (resultCommand.first == MdcResult.SUCCESS) {
                val dataBuff = resultCommand.second as ArrayList<*>
                // Uses the element at index 7 when the response holds at least eight elements.
                if (dataBuff.size > 7) return Result.Success(dataBuff[7] as Int)
            }

            // Reached on a FAIL status, on any other status and on replies of seven or fewer
            // elements. All of these give ResponseError, so this use case never reports
            // ConnectionError.
            return Result.Failure(Error.ResponseError)
        }
    }
}
