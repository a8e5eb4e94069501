/*
 * Models a group of cabinets that share one connection, always with device id 254.
 * createMatrixCabinetReality rebuilds a row-major grid of wall positions, which
 * getCabinetPositionReality then reads, so the grid must be built before any lookup or the index
 * goes out of bounds. toJsonGroup serialises the name, ip, each cabinet and the grid size.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.model

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.JsonGroup
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.SocketConnection
import org.opencv.core.Rect

class CCabinetGroup(
    connection: SocketConnection
) : CDevice(connection, 254) {
    var alreadyArranged: Boolean = false
    var numOfCabinets = 0
var index: Int = -1
    var listCabinet: MutableList<CCabinet> = arrayListOf()

    /**
     * Rects detected for the group in the pictures of one auto layout pass.
     */
    var imageRects: MutableSet<Rect> = mutableSetOf()

    var sortedListCabinet: List<CCabinet> = arrayListOf()

    fun getCabinetPositionReality(rowNum: Int, colNum: Int) =
            cabinetMatrixReality[rowNum][colNum]

    private var cabinetMatrixReality = arrayListOf<ArrayList<LRRegularVideoWallPosition>>()

    /**
     * Spaces in the name become underscores, so the name "Group A" gives "Group_A_" followed by
     * the connection ip.
     */
    fun getFileNameCalibration(): String {
        return "${name.replace(" ", "_")}_${connection.ip}"
    }

    /**
     * Takes columns before rows, while getCabinetPositionReality takes row then column. Each
     * cell's position is its index times the cell size: with width 100 and height 50, row 1 col 2
     * sits at (200, 50).
     */
    fun createMatrixCabinetReality(colsNum: Int, rowsNum: Int, width: Int, height: Int) {

        cabinetMatrixReality.clear()

        for (row in 0 until rowsNum) {
            val matrixPusRow = arrayListOf<LRRegularVideoWallPosition>()
            for (col in 0 until colsNum) {
                matrixPusRow.add(
                    col,
                    LRRegularVideoWallPosition(
                        0, 0,
                        width * col, height * row, width, height
                    )
                )
            }
            cabinetMatrixReality.add(row, matrixPusRow)
        }

        // Logs each row's (x,y) positions at error level and leaves the matrix unchanged.
        for (r in cabinetMatrixReality) {
            var str = String()
            for (c in r) {
                str += "(${c.xPosition},${c.yPosition}) "
            }

            Log.e(TAG, str)
        }
    }

    fun toJsonGroup() = JsonGroup(
        name,
        connection.ip,
        listCabinet.map { it.toJsonCabinet() },
        colNum,
        rowNum
    )

    companion object {
        private const val TAG = "CCabinetGroup"
    }
}
