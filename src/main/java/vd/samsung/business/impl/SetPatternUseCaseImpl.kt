/*
 * Sends a pattern display command carrying the caller's colored data to a display over the given
 * socket and maps the outcome to a Boolean result. Display id 254 takes a send-without-reply path
 * followed by a fixed pause; every other id waits for the repository's reply and reports whether
 * it succeeded.
 */
package vd.samsung.business.impl

import kotlinx.coroutines.delay
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetPatternUseCaseImpl(
    private val repository: Repository,
) : SetPatternUseCase {

    override suspend fun run(params: SetPatternParams): Result<Boolean, Error> {
        val data = params.coloredData
        val id = params.id

        val (cmdRemoteLCDCode, cmdRemoteLCDSubCode) = CommandDetail.PATTERN_DISPLAY
        val socketId = params.socketConnection.socketId
        val secureMode = params.socketConnection.secureMode
        // For id 254 no reply is read, so success is always reported after DEFAULT_DELAY rather
        // than checked against the device.
        if (id == 254) {
            repository.sendCommandNoReturn(
                arrayListOf(data),
                cmdRemoteLCDCode,
                cmdRemoteLCDSubCode,
                id,
                socketId = socketId,
                isSecureMode = secureMode
            )
            // The pause before returning gives the fire-and-forget command time to go out before
            // the caller continues.
            delay(DEFAULT_DELAY)
            return Result.Success(true)
        } else {
            val (rs) = repository.sendCommand(
                arrayListOf(data),
                cmdRemoteLCDCode,
                cmdRemoteLCDSubCode,
                id,
                socketId = socketId,
                isSecureMode = secureMode
            )
            // Only the MdcResult is checked; the reply bytes in the second pair element are
            // discarded.
            return Result.Success(rs == MdcResult.SUCCESS)
        }

    }
}
