/*
 * Sends the gradation-control command for one module through the repository and, on success,
 * unpacks the reply into twelve R/G/B entries. The payload is read in 7-element blocks: an entry
 * index, then high/low pairs for R, G and B, each pair joined into one Int by
 * convertHighLowByteToInt. The resulting flat list of 36 values is wrapped in GradationRGB. A
 * non-success result, a short payload or an entry index outside 1..12 all yield
 * Result.Failure(Error.ResponseError).
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.business.entity.GradationRGB
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository
import vd.samsung.data.convertHighLowByteToInt

internal class GetGradationRGBUseCaseImpl(private val repository: Repository) :
    GetGradationRGBUseCase {
    override suspend fun run(params: GetModuleParams): Result<GradationRGB, Error> {
        val value = CommandDetail.GRADATION_CONTROL

        // The repository takes a list of module ids; here it holds only the one requested module.
        val moduleIdList = arrayListOf(params.moduleId)
        val (result, content) = repository.sendCommand(
            moduleIdList,
            value.first,
            value.second,
            params.genericParams.id,
            false,
            params.genericParams.socketConnection.socketId,
            params.genericParams.socketConnection.secureMode
        )
        if (result == MdcResult.SUCCESS) {
            content as ArrayList<*>
            // Drops the first eight elements and the last one, so a 93-element reply gives indices
            // 8..91, exactly 84 values. A reply under ten elements gives an empty range, which the
            // size check below rejects.
            val dataBytes = content.slice(8..content.size - 2)

            // Gradation RGB should contain 84 values = 7 bytes(index, R, G, B as high/low bytes) * 12 entries
            if (dataBytes.size < 84) return Result.Failure(Error.ResponseError)
            val rgbList = ArrayList<Int>(36)
            for (idx in 0 until 12) {
                // Entry idx starts at idx * 7, so entry 3 spans dataBytes[21..27].
                val valuesIndex = idx * 7
                // Check entry index
                val xAnd = dataBytes.get(valuesIndex) as Int
                // The entry index is only range-checked and is not stored, and neither its order
                // nor duplicates are checked.
                if (xAnd !in 1..12) return Result.Failure(Error.ResponseError)
                // Read R value
                rgbList.add(
                    convertHighLowByteToInt(
                        dataBytes[valuesIndex + 1] as Int,
                        dataBytes[valuesIndex + 2] as Int
                    )
                )
                // Read G value
                rgbList.add(
                    convertHighLowByteToInt(
                        dataBytes[valuesIndex + 3] as Int,
                        dataBytes[valuesIndex + 4] as Int
                    )
                )
                // Read B value
                rgbList.add(
                    convertHighLowByteToInt(
                        dataBytes[valuesIndex + 5] as Int,
                        dataBytes[valuesIndex + 6] as Int
                    )
                )
            }
            // rgbList holds R, G, B for each entry in reply order, 36 values in all.
            val gradationRGB = GradationRGB(rgbList)
            return Result.Success(gradationRGB)
        } else {
            // Every non-SUCCESS result, connection problems included, is reported as ResponseError
            // here.
            return Result.Failure(Error.ResponseError)
        }
    }
}
