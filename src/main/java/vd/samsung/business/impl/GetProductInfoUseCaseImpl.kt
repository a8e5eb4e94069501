/*
 * Reads product information with one repository command and builds a ProductInfo from codes in the
 * reply. run trims the reply to its payload and looks its codes up in the DT tables for pitch,
 * resolution and module grid. An empty reply or payload succeeds with a default ProductInfo. FAIL
 * maps to ResponseError and any other status to ConnectionError.
 */
package vd.samsung.business.impl

import android.util.Size
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.DT
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.ProductInfo
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class GetProductInfoUseCaseImpl internal constructor(private val repository: Repository):
    GetProductInfoUseCase {
    override suspend fun run(params: GenericParams): Result<ProductInfo, Error> {
        with(CommandDetail.PRODUCT_INFORMATION) {
            val resultCommand = repository.sendCommand(
                command = first,
                subCmd = second,
                id = params.id,
                socketId = params.socketConnection.socketId,
                isSecureMode = params.socketConnection.secureMode)

            if (resultCommand.first == MdcResult.SUCCESS) {
                val dataBuff = resultCommand.second as ArrayList<*>
                if (dataBuff.isEmpty()) {
                    return Result.Success(ProductInfo())
                }
                // Drops the first seven elements and the last one, so a 12-element reply gives
                // indices 7 to 10. A reply of eight or fewer elements leaves the payload empty.
                val payload = dataBuff.slice(7 until dataBuff.size - 1)
                if (payload.isEmpty()) {
                    return Result.Success(ProductInfo())
                }
                val code = payload[0] as Int
                // The later codes are optional. With a two-element payload, resolution comes from
                // index 1 and module stays null.
                val resolution = if (payload.size > 1) payload[1] as Int else null
                val module = if (payload.size > 4) payload[4] as Int else null

                // When a lookup gives null, the field falls back to Size(0, 0) or 0.0. An unmapped
                // code therefore still produces a successful result, just with zero width, height,
                // columns, rows or pitch.
                val output = DT.RESOLUTON[resolution] ?: Size(0, 0)
                val module_value = DT.MODULES[module] ?: Size(0, 0)
                val sixp = DT.PITCH[code] ?: 0.0

                val info = ProductInfo(
                            pitch = sixp,
                            width = output.width,
                            height = output.height,
                            moduleColumn = module_value.width,
                            moduleRow = module_value.height)

                return Result.Success(info)
            } else if (resultCommand.first == MdcResult.FAIL) {
                return Result.Failure(Error.ResponseError)
            }else {
                return Result.Failure(Error.ConnectionError())
            }
        }
    }
}
