package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import com.samsung.android.mobilelsm.data.model.device.JsonCabinet
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.ProductInfo
import vd.samsung.business.entity.SocketConnection
import org.opencv.core.Point
import org.opencv.core.Size

/**
 * A cabinet keeps the caller's id; its JSON form carries that id with module grid size and
 * dimensions from productInfo.
 */
class CCabinet(connection: SocketConnection, id: Int) : CDevice(connection, id) {

    var productInfo: ProductInfo? = null
    var videoWallPosition: LRRegularVideoWallPosition? = null

    var modules : ArrayList<CModule> = arrayListOf()

    /**
     * Auto layout: set once the cabinet's position in its group is settled; imageLoc is the
     * centre of the rect detected in the picture, null while nothing was detected.
     */
    var alreadyArranged = false
    val imageLoc: Point?
        get() = if (imageRect.width > 0 && imageRect.height > 0)
            Point(imageRect.x + imageRect.width / 2.0, imageRect.y + imageRect.height / 2.0) else null

    /**
     * Centre of the grid cell assigned to the cabinet in the picture, that centre as a multiple of
     * the cell size, the position on the wall and the cell size.
     */
    var srcX = 0
    var srcY = 0
    var rationDstX = 0.0
    var rationDstY = 0.0
    var destX = 0
    var destY = 0
    var size = Size()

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
