/*
 * Reads the CONTRAST setting with its command and sub-command through the repository, using the
 * socket id and secure mode from params. A SUCCESS reply returns index 6 of the response list as
 * an Int. Anything else returns Error.ResponseError.
 */
package vd.samsung.business.impl

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetContrastUseCaseImpl(private val repository: Repository) : GetContrastUseCase {
    override suspend fun run(params: GenericParams): Result<Int, Error> {
        val pair = repository.sendCommand(
            command =  CommandDetail.CONTRAST.first,
            subCmd =  CommandDetail.CONTRAST.second,
            id =  params.id,
            socketId = params.socketConnection.socketId,
            isSecureMode = params.socketConnection.secureMode
        )
        return if(pair.first == MdcResult.SUCCESS){
            // The reply must have at least seven elements and an Int at index 6, or reading the
            // value throws.
            val data = pair.second as ArrayList<*>
            Result.Success(data[6] as Int)
        }else{
            Result.Failure(Error.ResponseError)
        }
    }
}
