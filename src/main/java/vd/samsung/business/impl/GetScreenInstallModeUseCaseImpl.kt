/*
 * Queries the LED screen install mode with one repository command and maps the first payload code
 * to a ScreenInstallMode. An empty reply or empty payload is a ResponseError. A FAIL status also
 * gives ResponseError, and any other status gives ConnectionError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.ScreenInstallMode
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetScreenInstallModeUseCaseImpl internal constructor(private val repository: Repository):
    GetScreenInstallModeUseCase {
    override suspend fun run(params: GenericParams): Result<ScreenInstallMode, Error> {
        with(CommandDetail.LED_SCREEN_INSTALL_MODE) {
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
                // Drops the first seven elements and the last one. For example, a 9-element reply
                // leaves only index 7 as the code.
                val payload = dataBuff.slice(7 until dataBuff.size - 1)
                if (payload.isEmpty()) {
                    return Result.Failure(Error.ResponseError)
                }
                val code = payload[0] as Int
                // Code 0 means CABLE and code 1 means PILLAR. Any other value still succeeds with
                // UNKNOWN rather than failing, so callers must check for it.
                return when(code) {
                    0 -> Result.Success(ScreenInstallMode.CABLE)
                    1 -> Result.Success(ScreenInstallMode.PILLAR)
                     else -> Result.Success(ScreenInstallMode.UNKNOWN)
                }
            } else if (resultCommand.first == MdcResult.FAIL) {
                return Result.Failure(Error.ResponseError)
            }else {
                return Result.Failure(Error.ConnectionError())
            }
        }
    }
}
