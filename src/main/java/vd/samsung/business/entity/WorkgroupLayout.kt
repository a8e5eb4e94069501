/*
 * Keeps a workgroup's cabinet grid as rows of columns and places each cabinet by a flat row-major
 * index, linking it back to this workgroup.
 */
package vd.samsung.business.entity

import android.graphics.Rect
import android.util.Log

class WorkgroupLayout(
    val id: Int,
    var sBoxLayout: SBoxLayout? = null,
    var cabinets: Array<Array<CabinetLayout>>,
    var rectInSBox: Rect = Rect()
) {
    companion object {
        private const val TAG = "WorkgroupLayout"
    }

    fun setCabinet(index: Int, cabinet: CabinetLayout) {
        if (cabinets.count() == 0 || cabinets[0].count() == 0) {
            Log.e(TAG, "setCabinet(), Cabinet null reference")
            return
        }

        val xcnt = cabinets[0].size
        // Every row is taken to be as wide as row 0, so 3 rows of 4 accept indices 0 to 11.
        if (cabinets.count() * xcnt <= index) {
            Log.e(
                TAG,
                "setCabinet(), Over range Cabinet index, size: $xcnt * ycnt, select: $index"
            )
            return
        }

        // With 4 columns, index 6 lands in row 1, column 2.
        val xidx: Int = index % xcnt
        val yidx: Int = index / xcnt

        cabinet.parentWorkgroup = this
        cabinets[yidx][xidx] = cabinet
    }
}
