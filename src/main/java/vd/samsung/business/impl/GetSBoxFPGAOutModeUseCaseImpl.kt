/*
 * Queries the out mode with one repository command and maps the first payload code to an
 * SboxFPGAOutMode. Unlike the product-info reader, an empty reply or empty payload is a
 * ResponseError, not a default success. FAIL gives ResponseError and any other status gives
 * ConnectionError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.SboxFPGAOutMode
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetSBoxFPGAOutModeUseCaseImpl internal constructor(private val repository: Repository):
    GetSBoxFPGAOutModeUseCase {
    override suspend fun run(params: GenericParams): Result<SboxFPGAOutMode, Error> {
        with(CommandDetail.OUT_MODE_CONTROL) {
            val resultCommand = repository.sendCommand(
                command = first,
                subCmd = second,
                id = params.id,
                socketId = params.socketConnection.socketId,
                isSecureMode = params.socketConnection.secureMode)

            if (resultCommand.first == MdcResult.SUCCESS) {
                val dataBuff = resultCommand.second as ArrayList<*>
                if (dataBuff.isEmpty()) {
                    return Result.Failure(Error.ResponseError)
                }
                // Skips the first seven elements and the last one. A reply of eight or fewer
                // elements leaves nothing here, and the next check rejects that.
                val payload = dataBuff.slice(7 until dataBuff.size - 1)
                if (payload.isEmpty()) {
                    return Result.Failure(Error.ResponseError)
                }
                val code = payload[0] as Int
                // Only codes 0 and 1 map to an order. Any other code, such as 2, still succeeds
                // with UNKNOWN, so callers must handle that value as well as failures.
                return when(code) {
                    0 -> Result.Success(SboxFPGAOutMode.HORIZONTAL_ORDER)
                    1 -> Result.Success(SboxFPGAOutMode.VERTICAL_ORDER)
                     else -> Result.Success(SboxFPGAOutMode.UNKNOWN)
                }
            } else if (resultCommand.first == MdcResult.FAIL) {
                return Result.Failure(Error.ResponseError)
            }else {
                return Result.Failure(Error.ConnectionError())
            }
        }
    }
}
