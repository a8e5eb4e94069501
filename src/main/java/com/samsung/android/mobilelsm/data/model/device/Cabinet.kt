/*
 * Models one cabinet in an on-screen layout. It holds its float edges, an integer Rect built from
 * them, scaled positions, a module list and a software-update status. The changePosBy* methods
 * move one pair of edges. setOtherDetail or setOtherDetailCenter then copies the edges into rect
 * and scales left/top into horPosition/verPosition. cabinetDescription joins id, positions, size
 * and per-module size into one comma-separated string. Every constructor property is @Transient,
 * so Java serialization skips them.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.graphics.Rect
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import java.io.Serializable
import kotlin.math.roundToInt

data class Cabinet(
    @Transient var id: Int = 0,
    @Transient val xPos: Int = -1,
    @Transient val yPos: Int = -1,
    @Transient var absPos: Int = -1,
    @Transient var rotation: Int = 0,
    @Transient var vdRotation: Int = 0,
    @Transient var horPosition: Int = -1,
    @Transient var verPosition: Int = -1,
    @Transient var width: Int = 0,
    @Transient var height: Int = 0,
    @Transient var left: Float = 0F,
    @Transient var right: Float = 0F,
    @Transient var top: Float = 0F,
    @Transient var bottom: Float = 0F,
    @Transient var itemWidthSize: Float = 0F,
    @Transient var itemHeightSize: Float = 0F,
    @Transient var rect: Rect = Rect(),
    @Transient var numberRowItem: Int = 0,
    @Transient var numberColItem: Int = 0,
    @Transient var listItem: MutableList<CabinetItem> = mutableListOf(),
    @Transient var listSelectedEdge: MutableList<Int> = mutableListOf(),
    @Transient var isSelected: Boolean = false,
    @Transient var cabinetGroupIp: String = "",
    @Transient var red: Int = 0,
    @Transient var green: Int = 0,
    @Transient var blue: Int = 0,
    @Transient var modules: ArrayList<ModuleItem> = ArrayList(),
    @Transient var moduleType: Pair<Int, String> = Pair(0, ""),
    @Transient var listUnSupportCommand: MutableList<Pair<String, String>> = mutableListOf(),
    @Transient var isCabinetSelected: Boolean? = null,
    @Transient var swUpdateStatus: SWUpdateStatus? = null,
    @Transient var cabinetInfo: CabinetInfo? = null,
    @Transient var isChangedColor: Boolean = false,
    @Transient var imageRect: org.opencv.core.Rect = org.opencv.core.Rect()
) : Serializable {
    // The only property not marked @Transient, so it is the one field Java serialization writes.
    var drawRect: org.opencv.core.Rect = org.opencv.core.Rect()

    companion object {
        private val TAG = Cabinet::class.simpleName
    }

    fun setLastVersion() {
        swUpdateStatus = SWUpdateStatus.LASTEST_VERSION
    }

    fun setUpgradeFirmWare() {
        swUpdateStatus = SWUpdateStatus.START
    }

    fun setDisableCabinet() {
        swUpdateStatus = SWUpdateStatus.DISABLE
    }

    // Toggles the position in the list, so repeated calls alternate. For example, with [2,5],
    // handleList(5) leaves [2] and handleList(3) then gives [2,3].
    fun handleList(itemPosition: Int) {
        if (listSelectedEdge.contains(itemPosition)) {
            listSelectedEdge.remove(itemPosition)
        } else {
            listSelectedEdge.add(itemPosition)
        }
    }

    // rect is refreshed first, but the positions are scaled from the float left/top, not from
    // rect.
    fun setOtherDetail(ratioWidth: Float, ratioHeight: Float) {
        setRectDetail()
        setPosition(ratioWidth, ratioHeight)
    }

    fun setOtherDetailCenter(ratioWidth: Float) {
        setRectDetail()
        setPosition(ratioWidth)
    }

    private fun setPosition(ratioWidth: Float, ratioHeight: Float) {
        horPosition = (left * ratioWidth).roundToInt()
        verPosition = (top * ratioHeight).roundToInt()
    }

    // Only top is scaled; horizontal position is fixed at 0. For example, top 40.4 with ratio 2.5
    // rounds to 101.
    private fun setPosition(ratioHeight: Float) {
        horPosition = 0
        verPosition = (top * ratioHeight).roundToInt()
    }

    // toInt truncates toward zero, so 10.9 becomes 10, unlike the roundToInt used for positions.
    fun setRectDetail() {
        rect.apply {
            this.left = this@Cabinet.left.toInt()
            this.right = this@Cabinet.right.toInt()
            this.top = this@Cabinet.top.toInt()
            this.bottom = this@Cabinet.bottom.toInt()
        }
    }

    // Returns true for an empty module list as well.
    fun isAllModuleUnSelect(): Boolean {
        modules.forEach { module ->
            if (module.isSelected) return false
        }
        return true
    }

    // For example, id 3 at (120,45) sized 960x540 gives "3,120,45,960,540," followed by the module
    // size part.
    val cabinetDescription: String get() {
        return "$id,$horPosition,$verPosition,$width,$height,${getModuleWidthHeight()}"
    }

    // Module width and height from the cabinet size and the "WxH" module layout
    private fun getModuleWidthHeight(): String {
        var moduleWidth: Int = 0
        var moduleHeight: Int = 0
        // Throws if cabinetInfo is null. If no entry matches, or its string is empty, both sizes
        // stay 0.
        val moduleStr = Modules.listModule.find { it.first == cabinetInfo!!.module }?.second
        moduleStr?.let {
            if (moduleStr.length > 0) {
                // For example, "4x3" with a 960x540 cabinet gives 240 and 180 by integer division.
                // A string without "x" makes arr[1] throw.
                val arr: List<String> = moduleStr.split("x")
                moduleWidth = width / arr.first().toInt()
                moduleHeight = height / arr[1].toInt()
            }
        }
        return "$moduleWidth,$moduleHeight`"
    }

    // Anchors the bottom edge and keeps the height at itemHeightSize. For example, bottomValue 300
    // with height 100 gives top 200.
    fun changePosByBottom(bottomValue: Float) {
        top = bottomValue - itemHeightSize
        bottom = bottomValue
    }

    fun changePosByLeft(leftValue: Float) {
        left = leftValue
        right = leftValue + itemWidthSize
    }

    // For example, leftValue 0 with itemWidthSize 90 gives left 30 and right 60, a band one third
    // of the width.
    fun changePosByLeftCenter(leftValue: Float) {
        left = leftValue + (itemWidthSize + leftValue) / 3
        right = (leftValue + itemWidthSize) / 1.5F
    }

    // Anchors the right edge and keeps the width at itemWidthSize.
    fun changePosByRight(rightValue: Float) {
        right = rightValue
        left = rightValue - itemWidthSize
    }

    fun changePosByTop(topValue: Float) {
        top = topValue
        bottom = topValue + itemHeightSize
    }

    // With isHigh the cabinet spans two item heights below top; otherwise it spans one.
    fun changePosByTopForAllInOneModel110B(topValue: Float, isHigh: Boolean = false) {
        top = topValue
        if (isHigh) {
            bottom = topValue + itemHeightSize + itemHeightSize
        } else {
            bottom = topValue + itemHeightSize
        }
    }


}
