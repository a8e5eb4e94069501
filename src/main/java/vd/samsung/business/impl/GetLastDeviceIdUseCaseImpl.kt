/*
 * Sends the AUTO_ID command to the device and turns the reply into an Int. An empty reply gives 0,
 * a payload of fewer than two values gives -1, and otherwise the second payload value is returned.
 * Any non-SUCCESS result becomes a ConnectionError instead of a coded value.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

/**
 * Use case to check the last device id of screen list
 */
internal class GetLastDeviceIdUseCaseImpl(private val repository: Repository) :
    GetLastDeviceIdUseCase {
    override suspend fun run(params: GenericParams): Result<Int, Error> {
        val value = CommandDetail.AUTO_ID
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
            val returnValue = content as ArrayList<*>
            // -1 = failed
            // 0 = can't retrieve auto id
            // other values = last auto id
            if (returnValue.isEmpty()) {
                return Result.Success(0)
            }
            // Drops the first seven elements and the last one. For example, a 9-element reply
            // yields only index 7, one value, so -1 is returned.
            val subData = returnValue.slice(7..returnValue.size - 2)
            if (subData.isEmpty() || subData.size < 2) {
                return Result.Success(-1)
            }

            // Read here only for logging; the returned value is read again from the same element.
            val lastId: Int = subData[1] as Int
            Log.d("GetLastDeviceIdUseCaseImpl - code", lastId.toString())

            return Result.Success(subData[1] as Int)
        } else {
            // FAIL and every other non-SUCCESS result alike become ConnectionError.
            return Result.Failure(Error.ConnectionError())
        }
    }
}
