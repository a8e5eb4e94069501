/*
 * Sends the AUTO_ID command with the single data value 1 and returns the first payload value of
 * the reply. A non-success result becomes a ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetLastDeviceIdUseCaseImpl (
    private val repository: Repository,
) : SetLastDeviceIdUseCase {
    override suspend fun run(params: GenericParams): Result<Int, Error> {
        val data = ArrayList<Int>()
        data.add(1)
        val commandPayload = CommandDetail.AUTO_ID
        val serviceResponse = repository.sendCommand(
            data,
            commandPayload.first,
            commandPayload.second,
            id = params.id,
            socketId =  params.socketConnection.socketId,
            isSecureMode = params.socketConnection.secureMode
        )
        if (serviceResponse.first == MdcResult.SUCCESS) {
            val response = (serviceResponse.second as ArrayList<Int>).run {
                // An empty reply returns 0 straight from run, because this return leaves the whole
                // function and not just the run block.
                if (isEmpty()) return Result.Success(0)
                // A reply of one to eight values gives an empty range and so an empty slice, which
                // leads to -1 below. A reply of nine values yields only index 7.
                return@run slice(7..this.size - 2)
            }
            if (response.isEmpty()) return Result.Success(-1)
            Log.d("SetLastDeviceIdUseCaseImpl - code", "${response[0]}")
            return Result.Success(response[0])
        }
        return Result.Failure(Error.ConnectionError())
    }
}
