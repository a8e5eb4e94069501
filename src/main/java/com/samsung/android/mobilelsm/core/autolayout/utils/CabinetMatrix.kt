/*
 * Keeps two grids of CabinetPosition indexed [row][column]. One is in physical units, built from
 * cabinet width and height. The other is in image pixels and splits the rectangle CabinetChecking
 * found. The getters read whichever grid was built last and throw for indices outside it.
 */
package com.samsung.android.mobilelsm.core.autolayout.utils

import android.util.Log

import com.samsung.android.mobilelsm.core.autolayout.data.model.CabinetPosition

object CabinetMatrix {
    val TAG = CabinetMatrix::class.simpleName
    private var cabinetMatrixReality = ArrayList<ArrayList<CabinetPosition>>()
    private var cabinetMatrixImage = ArrayList<ArrayList<CabinetPosition>>()
    private var mCabinetWidth = 0
    private var mCabinetHeight = 0
    var mColNum: Int = 0
    var mRowNum: Int = 0
    fun getCabinetPositionReality(rows: Int, cols: Int): CabinetPosition {
        return cabinetMatrixReality[rows][cols]
    }

    fun getCabinetPositionImage(rows: Int, cols: Int): CabinetPosition {
        return cabinetMatrixImage[rows][cols]
    }

    fun createMatrixCabinetBaseOnImage(colNum: Int, rowNum: Int) {
        cabinetMatrixImage.clear()
        // Integer division leaves the remainder outside the last cell. Example: X 100..900 split
        // into 3 columns gives a width of 266, so cells end at 366, 632 and 898, leaving pixels
        // 898..900 outside.
        val wMargin = (CabinetChecking.mEndX - CabinetChecking.mStartX) / colNum
        val hMargin = (CabinetChecking.mEndY - CabinetChecking.mStartY) / rowNum

        Log.d(TAG, "setCabinetValue: wMargin = $wMargin, hMargin = $hMargin")
        for (i in 0 until rowNum) {
            val rowTmp = ArrayList<CabinetPosition>()
            for (j in 0 until colNum) {
                val tmp = CabinetPosition()
                tmp.setPos(
                        wMargin * j + CabinetChecking.mStartX,
                        hMargin * i + CabinetChecking.mStartY,
                        wMargin * (j + 1) + CabinetChecking.mStartX,
                        hMargin * (i + 1) + CabinetChecking.mStartY,
                        i,
                        j
                )
                rowTmp.add(j, tmp)
            }
            cabinetMatrixImage.add(i, rowTmp)
        }
    }

    fun createMatrixCabinetReality(colsNum: Int, rowsNum: Int, width: Int, height: Int) {
        // Rebuilding from scratch also stores the counts and sizes that later calls read,
        // including CabinetChecking passing mColNum and mRowNum on.
        cabinetMatrixReality.clear()
        Log.d("HeyHey", "createMatrixCabinetReality: $colsNum - $rowsNum")
        mRowNum = rowsNum
        mColNum = colsNum
        mCabinetWidth = width
        mCabinetHeight = height
        for (i in 0 until rowsNum) {
            val rowTmp = ArrayList<CabinetPosition>()
            // mColNum was just set from colsNum, so both bounds agree.
            for (j in 0 until mColNum) {
                val tmp = CabinetPosition()
                // Example: width 500 and j=2 give startX 1000 and endX 1500.
                tmp.startX = j * mCabinetWidth
                tmp.startY = i * mCabinetHeight
                tmp.endX = (j + 1) * mCabinetWidth
                tmp.endY = (i + 1) * mCabinetHeight
                rowTmp.add(j, tmp)
            }
            cabinetMatrixReality.add(i, rowTmp)
        }
        Log.d(TAG, "mCabinetWidth : " + mCabinetWidth)
        Log.d(TAG, "mCabinetHeight: " + mCabinetHeight)
        Log.d(TAG, "mColNum : " + mColNum)
        Log.d(TAG, "mRowNum : " + mRowNum)
    }
}
