/*
 * Sends a gradation control command that carries twelve numbered groups of values for one module,
 * then decodes the reply into 36 integers. The run method converts params.rbgCC with
 * convertBlockCCToHighLow, splits the values into groups of six, puts each group's number in front
 * and the module id in front of everything, and sends the result through the repository. The reply
 * is read as twelve seven-value records.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GradationRGB
import vd.samsung.business.entity.SetGradationRGB
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository
import vd.samsung.data.convertHighLowByteToInt

class SetGradationRGBUseCaseImpl(
    private val repository: Repository
) : SetGradationRGBUseCase {
    override suspend fun run(params: SetGradationRGB): Result<GradationRGB, Error> {
        // Any count other than twelve groups returns ResponseError before any command is sent.
        val requestList = convertBlockCCToHighLow(params.rbgCC).chunked(6)
        if (requestList.size != 12) return Result.Failure(Error.ResponseError)
        // Group i gets i + 1 in front of it, so the groups are numbered 1 to 12 and each one holds
        // seven values.
        requestList.forEachIndexed { index, red ->
            (red as ArrayList<Int>).add(0, index + 1)
        }

        val data = requestList.flatten() as ArrayList<Int>
        // The final payload is the module id followed by 12 × 7 = 84 values, for 85 in all.
        data.add(0, params.moduleId)
        val commandPayload = CommandDetail.GRADATION_CONTROL
        val serviceResponse = repository.sendCommand(
            data,
            commandPayload.first,
            commandPayload.second,
            params.genericParams.id,
            socketId =  params.genericParams.socketConnection.socketId,
            isSecureMode = params.genericParams.socketConnection.secureMode
        )

        return if (serviceResponse.first == MdcResult.SUCCESS) {
            val response = serviceResponse.second as ArrayList<Int>
            // The slice drops the first eight values and the last one, leaving only the record
            // area.
            val keepResponse = response
                .slice(8..response.size - 2) as ArrayList<Int>
            Log.d("Repository", "Request data: ${data.toHexString()}")
            Log.d("Repository", "Response data: ${keepResponse.toHexString()}")
            // 84 = 12 records × 7 values. Record i starts at index i × 7, so record 2 starts at
            // 14. Its status value must be between 1 and 12 and is followed by three high/low
            // pairs.
            if (keepResponse.size < 84) return Result.Failure(Error.ResponseError)
            val results = ArrayList<Int>(36)
            for (i in 0..11) {
                val status = keepResponse[i * 7]
                if (status > 12 || status < 1) return Result.Failure(Error.ResponseError)
                results.add(convertHighLowByteToInt(keepResponse[i * 7 + 1], keepResponse[i * 7 + 2]))
                results.add(convertHighLowByteToInt(keepResponse[i * 7 + 3], keepResponse[i * 7 + 4]))
                results.add(convertHighLowByteToInt(keepResponse[i * 7 + 5], keepResponse[i * 7 + 6]))
            }
            Result.Success(GradationRGB(results))
        } else Result.Failure(Error.ResponseError)
    }
}
