/*
 * Reads the video-wall position of the addressed device by sending the
 * IRREGULAR_VIDEO_WALL_POSITION command with no module list, then decodes the reply. The payload
 * is the reply without its first seven elements and its last one. Its first two values become
 * rotation and videoWallRotation, and the next eight form four big-endian 16-bit numbers. SUCCESS
 * with a long-enough payload gives Success. FAIL or a short reply gives ResponseError, and any
 * other result gives ConnectionError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

internal class GetLRRegularVideoWallPositionUseCaseImpl(private val repository: Repository) :
    GetLRRegularVideoWallPositionUseCase {
    override suspend fun run(params: GenericParams): Result<LRRegularVideoWallPosition, Error> {
        val value = CommandDetail.IRREGULAR_VIDEO_WALL_POSITION
        val (result, content) = repository.sendCommand(
            null,
            value.first,
            value.second,
            params.id,
            false,
            params.socketConnection.socketId,
            params.socketConnection.secureMode
        )
        if (result == MdcResult.SUCCESS) {
            content as ArrayList<*>
            if (content.isEmpty()) {
                return Result.Failure(Error.ResponseError)
            }
            // An 18-element reply gives indices 7..16, exactly the 10 values needed. Any extra
            // trailing values are ignored.
            val subData = content.slice(7..content.size - 2)
            if (subData.size < 10) {
                return Result.Failure(Error.ResponseError)
            }

            // subData contains 10 values = 1(id) + 1(moduleId) + 4(upper left coor x,y) + 4(lower right coor x,y)
            // x, y are 2 bytes value

            val xLeftUpperStart: Int = (subData[2] as Int) and 0xFF
            val xLeftUpperEnd: Int = subData[3] as Int
            // Both bytes are masked to 0..255 before joining, so negative byte values decode
            // correctly: high 0x01 and low -128 (0x80) give 0x0180 = 384.
            val xLeftUpper: Int = (xLeftUpperStart shl 8) or (xLeftUpperEnd and 0xFF)

            val yLeftUpperStart: Int = (subData[4] as Int) and 0xFF
            val yLeftUpperEnd: Int = subData[5] as Int
            val yLeftUpper: Int = (yLeftUpperStart shl 8) or (yLeftUpperEnd and 0xFF)

            val xRightLowerStart: Int = (subData[6] as Int) and 0xFF
            val xRightLowerEnd: Int = subData[7] as Int
            val xRightLower: Int = (xRightLowerStart shl 8) or (xRightLowerEnd and 0xFF)

            val yRightLowerStart: Int = (subData[8] as Int) and 0xFF
            val yRightLowerEnd: Int = subData[9] as Int
            val yRightLower: Int = (yRightLowerStart shl 8) or (yRightLowerEnd and 0xFF)

            // width and height receive the decoded lower-right x and y values directly, exactly as
            // read from the reply.
            return Result.Success(
                LRRegularVideoWallPosition(
                    rotation = subData[0] as Int,
                    videoWallRotation = subData[1] as Int,
                    xPosition = xLeftUpper,
                    yPosition = yLeftUpper,
                    width = xRightLower,
                    height = yRightLower
                )
            )
        } else if (result == MdcResult.FAIL) {
            return Result.Failure(Error.ResponseError)
        } else {
            // Reached for any result other than SUCCESS or FAIL.
            return Result.Failure(Error.ConnectionError())
        }
    }
}
