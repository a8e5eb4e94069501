/*
 * Holds one cabinet's grid of module layouts with its pitch, resolution and module size, and
 * converts it to and from JSON with Gson. The grid is indexed row first, as modules[row][column].
 * Reads return null and writes only log an error when the grid is empty or an index runs past its
 * end. Each successful setModule links the module back to this cabinet through parentCabinet,
 * while the cabinet's own parentWorkgroup link stays out of the JSON.
 */
package vd.samsung.business.entity

import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.util.Size

import com.google.gson.GsonBuilder

class CabinetLayout(
    val id: Int,
    val pitch: Double = 0.0,
    val resolution: Size,
    val modulesSize: Size,
    val modules: Array<Array<ModuleLayout>>
) {

    companion object {
        private val TAG = CabinetLayout::class.simpleName

        /**
         * Gson fills fields reflectively, so the spot types are reset to their defaults when
         * missing after parsing.
         */
        @Suppress("SENSELESS_COMPARISON")
        fun fromJson(json: String): CabinetLayout {
            val layout = GsonBuilder().create().fromJson(json, CabinetLayout::class.java)
            if (layout.spotAdjust == null) layout.spotAdjust = SpotAdjustType.None
            if (layout.spotActive == null) layout.spotActive = SpotActiveType.OFF
            return layout
        }

        fun toJson(layout: CabinetLayout): String {
            return GsonBuilder().create().toJson(layout)
        }
    }

    // Left out of the JSON, as the workgroup holds this cabinet again.
    @Transient
    var parentWorkgroup: WorkgroupLayout? = null
    var rectInWorkgroup: Rect? = null
    val rectInSBox: Rect
        get() {
            parentWorkgroup?.rectInSBox ?: Rect()
            return Rect()
        }
    var pointInWorkgroup: Point? = null
    var spotAdjust: SpotAdjustType = SpotAdjustType.None
    var spotActive: SpotActiveType = SpotActiveType.OFF




    /**
     * Reads the module at column posX of row posY; posY is checked against the row count and posX
     * against that row's own length, so rows of different lengths are each checked separately.
     */
    fun getModule(posX: Int, posY: Int): ModuleLayout? {
        if (modules.isEmpty()) {
            return null
        }

        if (modules.size > posY && modules[posY].size > posX) {
            return modules[posY][posX]
        }
        return null
    }

    /**
     * Rejects an empty grid or an empty first row before the range test; for an out-of-range slot
     * the grid is unchanged and the module's parentCabinet is not set.
     */
    fun setModule(rowIndex: Int, colIndex: Int, module: ModuleLayout) {
        if (modules.isEmpty() || modules[0].isEmpty()) {
            Log.e(TAG, "Module null reference")
            return
        }

        if (modules.size > rowIndex && modules[rowIndex].size > colIndex) {
            module.parentCabinet = this
            modules[rowIndex][colIndex] = module
        } else {
            Log.e(TAG, "Over range Module index")
        }
    }

    /**
     * Fills the grid row by row, using the first row's length as the row length: with 2 rows of 3
     * modules, index 4 goes to row 4 / 3 = 1 and column 4 % 3 = 1, and index 6 reaches the 2 * 3
     * limit and is only logged.
     */
    fun setModule(index: Int, module: ModuleLayout) {
        if (modules.isEmpty() || modules[0].isEmpty()) {
            Log.e(TAG, "setModule(), Module null reference")
            return
        }

        val moduleHeight = modules[0].size
        val moduleWidth = modules.size
        if (moduleHeight * moduleWidth <= index) {
            Log.e(
                TAG,
                "setModule(), Over range Module index, size: $moduleHeight * $moduleWidth + , select: " + " + $index"
            )
        } else {
            val h = index % moduleHeight
            val w = index / moduleHeight
            module.parentCabinet = this
            modules[w][h] = module
        }
    }

}
