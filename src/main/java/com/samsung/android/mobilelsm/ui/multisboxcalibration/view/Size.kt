/*
 * Holds an immutable width-height pair with value equality and a natural order by area, then by
 * width.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

class Size(val width: Int, val height: Int) : Comparable<Size> {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        return if (other is Size) {
            width == other.width && height == other.height
        } else false
    }

    override fun toString(): String {
        return width.toString() + "x" + height
    }

    override fun hashCode(): Int {
        return height xor ((width ushr Int.SIZE_BITS or (width shl Int.SIZE_BITS / 2)) / 2)
    }

    /**
     * For example, 4x3 and 2x6 share area 12, so width decides, and 4 - 2 = 2 ranks 4x3 higher.
     */
    override fun compareTo(other: Size): Int {
        return if (areaSize != other.areaSize) areaSize - other.areaSize else width - other.width
    }

    val areaSize: Int
        get() = width * height
}
