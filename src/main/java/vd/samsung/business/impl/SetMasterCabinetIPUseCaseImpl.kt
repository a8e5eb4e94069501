/*
 * Sends a list of IPv4 addresses under the MASTER_CABINET_IP command and parses the reply into
 * dotted strings. The values from Util.convertIpGroup for every address are added, in list order,
 * to one flat payload. In the reply, the value at index 3 fixes how many addresses there are, and
 * these are read four values at a time starting at index 7. A FAIL result maps to ResponseError,
 * and any other non-success result maps to ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.Util
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.SetMasterCabinetIpParams
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class SetMasterCabinetIPUseCaseImpl (
    private val repository: Repository
) : SetMasterCabinetIPUseCase {
    override suspend fun run(params: SetMasterCabinetIpParams): Result<List<String>, Error> {
        val command = CommandDetail.MASTER_CABINET_IP
        val data = ArrayList<Int>()
        params.listIp.forEach { eachIp ->
            Util.convertIpGroup(eachIp).forEach {
                data.add(it.toInt())
            }
        }
        val serviceResponse = repository.sendCommand(
            data,
            command.first,
            command.second,
            id = params.genericParams.id,
            socketId =  params.genericParams.socketConnection.socketId,
            isSecureMode = params.genericParams.socketConnection.secureMode
        )
        if (serviceResponse.first == MdcResult.SUCCESS) {
            val response = (serviceResponse.second as ArrayList<Int>).run {
                // An empty reply returns an empty list straight from run.
                if (isEmpty()) return Result.Success(emptyList())
                this
            }
            val ipList = ArrayList<String>()
            // Each entry holds the four bytes of one IPv4 address
            val totalTableNumber = response[3].toByte().minus(3).div(4)
            // The value at index 3 is read as a signed byte, then reduced by 3 and divided by 4.
            // For example, 11 gives 2 entries. Values above 127 turn negative, so the loop does
            // not run.
            for (index in 0 until totalTableNumber) {
                var ip = ""
                for (i in 7 + index * 4 until 11 + index * 4) {
                    ip += if (i == 10 + index * 4) {
                        response[i].toUByte().toString()
                    } else {
                        "${response[i].toUByte()}."
                    }
                }
                Log.d("Hey", "connect: ip = $ip")
                ipList.add(ip)
            }
            return Result.Success(ipList)
        }
        if (serviceResponse.first == MdcResult.FAIL) return Result.Failure(Error.ResponseError)
        return Result.Failure(Error.ConnectionError())
    }
}
