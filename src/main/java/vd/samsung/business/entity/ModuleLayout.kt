package vd.samsung.business.entity

import android.graphics.Point
import android.graphics.Rect
import com.google.gson.GsonBuilder

class ModuleLayout(val id: Int = 0) {

    /**
     * Null until the module is placed in a cabinet; position and rect stay null too. Left out of
     * the JSON, as the cabinet holds this module again.
     */
    @Transient
    var parentCabinet: CabinetLayout? = null
    var pointInCabinet: Point? = null
    var rectInCabinet: Rect? = null
    var spotAdjust: SpotAdjustType = SpotAdjustType.None
    var spotActive: SpotActiveType = SpotActiveType.OFF

    companion object {
        private val TAG = ModuleLayout::class.simpleName

        fun toJson(layout: ModuleLayout): String = GsonBuilder().create().toJson(layout)

        /**
         * Gson builds the instance through the no-argument constructor, so the spot types keep
         * their defaults when the JSON omits them.
         */
        fun fromJson(json: String): ModuleLayout = GsonBuilder().create()
            .fromJson(json, ModuleLayout::class.java)
    }
}
