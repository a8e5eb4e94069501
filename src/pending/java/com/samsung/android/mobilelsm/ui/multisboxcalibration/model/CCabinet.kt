package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import com.samsung.android.mobilelsm.data.model.device.JsonCabinet
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.ProductInfo
import vd.samsung.business.entity.SocketConnection

/**
 * A cabinet keeps the caller's id; its JSON form carries that id with module grid size and
 * dimensions from productInfo.
 */
class CCabinet(connection: SocketConnection, id: Int) : CDevice(connection, id) {

    var productInfo: ProductInfo? = null
    var videoWallPosition: LRRegularVideoWallPosition? = null

    var modules : ArrayList<CModule> = arrayListOf()

    /**
     * Every size field becomes null while productInfo is unset.
     */
    fun toJsonCabinet() = JsonCabinet(
            id,
            productInfo?.moduleColumn,
            productInfo?.moduleRow,
            productInfo?.width,
            productInfo?.height
    )
}
