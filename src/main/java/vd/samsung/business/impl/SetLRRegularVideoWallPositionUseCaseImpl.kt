/*
 * Packs a video wall position into ten bytes and sends it with the command pair from
 * CommandDetail.IRREGULAR_VIDEO_WALL_POSITION. The reply is decoded in the same field order into a
 * new LRRegularVideoWallPosition. The two rotation values go out as single values. The x, y, width
 * and height fields each go out as a high byte followed by a low byte, and only their low 16 bits
 * are kept.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.SetLRRegularVideoWallPosition
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetLRRegularVideoWallPositionUseCaseImpl(
    private val repository: Repository
) : SetLRRegularVideoWallPositionUseCase {
    override suspend fun run(params: SetLRRegularVideoWallPosition): Result<LRRegularVideoWallPosition, Error> {
        val lrRegularVideoWallPosition = params.lrRegularVideoWallPosition
        val genericParams = params.genericParams
        val data = ArrayList<Int>()
        with(lrRegularVideoWallPosition) {
            data.add(rotation)
            data.add(videoWallRotation)
            // The masking and shift run left to right, giving (xPosition and 0xff00) shr 8. For
            // example, 1920 (0x0780) is sent as 7 and then 128.
            data.add(xPosition and 0xff00 shr 8)
            data.add(xPosition and 0x00ff)
            data.add(yPosition and 0xff00 shr 8)
            data.add(yPosition and 0x00ff)
            data.add(width and 0xff00 shr 8)
            data.add(width and 0x00ff)
            data.add(height and 0xff00 shr 8)
            data.add(height and 0x00ff)
        }
        // Inside with, first and second refer to the command and subcommand of the pair.
        val (responseMessage, response) = with(CommandDetail.IRREGULAR_VIDEO_WALL_POSITION) {
            repository.sendCommand(
                data = data,
                command = first,
                subCmd = second,
                id = genericParams.id,
                socketId = genericParams.socketConnection.socketId,
                isSecureMode = genericParams.socketConnection.secureMode
            )
        }
        return if (responseMessage == MdcResult.SUCCESS) {
            // The payload is taken from index 7 up to the second-to-last value, which drops the
            // final value of the reply.
            val result = (response as ArrayList<Int>).slice(7..response.size - 2)
            // Only an empty slice is treated as a failed reply here.
            if (result.isEmpty()) return Result.Failure(Error.ResponseError)
            // Each 16-bit field is rebuilt as (high and 0xFF) shl 8 or low, so 7 and 128 give 1920
            // again.
            Result.Success(
                LRRegularVideoWallPosition(
                    rotation = result[0],
                    videoWallRotation = result[1],
                    xPosition = (result[2] and 0xFF shl 8) or (result[3] and 0xFF),
                    yPosition = (result[4] and 0xFF shl 8) or (result[5] and 0xFF),
                    width = (result[6] and 0xFF shl 8) or (result[7] and 0xFF),
                    height = (result[8] and 0xFF shl 8) or (result[9] and 0xFF)
                )
            )
        } else Result.Failure(Error.ResponseError)
    }
}
