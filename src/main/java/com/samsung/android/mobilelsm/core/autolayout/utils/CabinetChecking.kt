/*
 * Finds the bright rectangle in a camera frame, chooses how many cabinet columns and rows it
 * holds, and later reports which grid cell is lit. imageProcessing turns a frame into a binary
 * mask. setPosition uses that mask to find the rectangle's edges with setRectPosition, picks
 * column and row in setCabinet, and builds both CabinetMatrix grids. findCabinet reads the image
 * grid and tests each cell centre in a fresh mask. All results live in this object's mutable
 * fields, so setPosition must succeed before findCabinet can index the grid.
 */
package com.samsung.android.mobilelsm.core.autolayout.utils

import android.content.res.Configuration
import android.util.Log

import com.samsung.android.mobilelsm.core.autolayout.data.model.CabinetPosition
import com.samsung.android.mobilelsm.data.AutoLayoutImage

import java.util.Vector

import kotlin.math.abs

import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

object CabinetChecking {
    private val TAG = CabinetChecking::class.simpleName
    /**
     * On the single-channel inputs used here, inRange takes only the first component, so the band
     * is 200..255.
     */
    val mLowerScalar = Scalar(200.0, 200.0, 200.0)
    val mUpperScalar = Scalar(255.0, 255.0, 255.0)
    var mCabinetWidth = 0
    var mCabinetHeight = 0
    private var mRealCols = 0
    private var mRealRows = 0
    var mRatio = 0f
    /**
     * A mask pixel counts as lit when above this value and as dark when below it. inRange masks
     * hold only 0 or 255.
     */
    private var mConfirmValue = 200
    /**
     * These hold -1 until setRectPosition finds an edge. A scan that finds no edge leaves the
     * value from an earlier call.
     */
    var mStartX = -1
    var mStartY = -1
    var mEndX = -1
    var mEndY = -1
    private const val mKBlur = 45
    /**
     * Written by setCabinet. When the frame centre is dark, setPosition returns these unchanged (1
     * or a prior result).
     */
    var column = 1
    var row = 1
    var mImageWidth = 1080
    var mImageHeight = 1080
    var isChange = true

    /**
     * Index 2 of the HSV split is the value channel, sized like the possibly rotated frame.
     * isException runs when the centre is dark or when any exception is thrown, and the pair is
     * still returned.
     */
    fun setPosition(mat: Mat, numOfCabinets: Int, width: Int, height: Int, orientation: Int, isException: () -> Unit): Pair<Int, Int> {
        val (array, mask) = imageProcessing(mat, orientation)
        try {
            if (!setRectPosition(array[2].cols(), array[2].rows(), mask)) {
                Log.e(TAG, "setPosition: centre of the image is not bright")
                isException()
                return Pair(column, row)
            }
            setCabinet(numOfCabinets, width, height)
            // The reality grid must be built first, because it sets mColNum and mRowNum, which the
            // image grid reads next.
            CabinetMatrix.createMatrixCabinetReality(column, row, mCabinetWidth, mCabinetHeight)
            CabinetMatrix.createMatrixCabinetBaseOnImage(CabinetMatrix.mColNum, CabinetMatrix.mRowNum)
        } catch (e: Exception) {
            Log.e(TAG, "setPosition: Exception: ${e.message}")
            isException()
        }

        return Pair(column, row)
    }

    /**
     * A cell matches when its centre is lit and confirmPosition agrees. cur.xPos receives the row
     * index i and yPos the column j. With no match, cur is returned as constructed.
     */
    fun findCabinet(col: Int, row: Int, mat: Mat, orientation: Int): CabinetPosition {
        Log.d(TAG, "findCabinet: Entry")
        val cur = CabinetPosition()
        val (_, mask) = imageProcessing(mat, orientation)
        Log.d(TAG, "findCabinet: $row - $col")

        for (i in 0 until row) {
            for (j in 0 until col) {
                val tmp = CabinetMatrix.getCabinetPositionImage(i, j)
                Log.d(TAG, "findCabinet: ${mask.get(tmp.yMidPos, tmp.xMidPos)[0]} - i: $i - j: $j")
                if (mask.get(tmp.yMidPos, tmp.xMidPos)[0] > mConfirmValue) {
                    Log.e(TAG, "findCabinet:- i: $i - j: $j")
                    // The x coordinate is passed as `row` and y as `col`, so inside
                    // confirmPosition `col` indexes image rows.
                    if (confirmPosition(mask, tmp.xMidPos, tmp.yMidPos)) {
                        cur.xPos = i
                        cur.yPos = j
                        Log.d(TAG, "Find x = ${cur.xPos}, y = ${cur.yPos}")
                        break
                    }
                }
            }
        }
        return cur
    }

    /**
     * Both shared masks are released first because inRange writes into them again below.
     */
    private fun imageProcessing(mat: Mat, orientation: Int): Pair<Vector<Mat>, Mat> {
        var mat = mat
        AutoLayoutImage.currentMaskImg.release()
        AutoLayoutImage.currentMaskImgAnd.release()

        val calibratedMat = Mat()
        val transformed = Mat()
        // Rotating portrait frames gives them the layout that bitwise_and needs, since both
        // operands must match in size and type.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Core.rotate(mat, transformed, Core.ROTATE_90_CLOCKWISE)
            mat = transformed
        }
        Core.bitwise_and(AutoLayoutImage.rotateBlackImg, mat, calibratedMat)

        val imgYUV = Mat()
        val array = Vector<Mat>()
        val calibratedYUV = Mat()
        val calibratedArray = Vector<Mat>()
        // Full-range HSV puts hue in 0..255. Channel 2 (value) is the only one thresholded.
        Imgproc.cvtColor(mat, imgYUV, Imgproc.COLOR_BGR2HSV_FULL)
        Core.split(imgYUV, array)
        Imgproc.cvtColor(calibratedMat, calibratedYUV, Imgproc.COLOR_BGR2HSV_FULL)
        Core.split(calibratedYUV, calibratedArray)
        Core.inRange(array[2], mLowerScalar, mUpperScalar, AutoLayoutImage.currentMaskImg)
        Core.inRange(calibratedArray[2], mLowerScalar, mUpperScalar, AutoLayoutImage.currentMaskImgAnd)

        val con7 = Mat()
        val con8 = Mat()
        val mask = Mat()
        // XOR keeps pixels that are bright in the frame but zeroed by rotateBlackImg. For example,
        // V=230 where rotateBlackImg is 0 gives 255 in the first mask and 0 in the second, so the
        // XOR is 255.
        Core.bitwise_xor(AutoLayoutImage.currentMaskImg, AutoLayoutImage.currentMaskImgAnd, con8)
        // A 45x45 median removes lit or dark specks much smaller than the window. The output stays
        // 0/255, so the final inRange keeps exactly the 255 pixels.
        Imgproc.medianBlur(con8, con7, mKBlur)
        Core.inRange(con7, mLowerScalar, mUpperScalar, mask)

        return Pair(array, mask)
    }

    /**
     * Checks 3 pixels in each of the four directions from the point. Any pixel below 200 rejects
     * it.
     */
    private fun confirmPosition(mat: Mat, row: Int, col: Int): Boolean {
        Log.d(TAG, "confirmPosition called")
        for (i in 1 until 4) {
            if (mat.get(col + i, row)[0] < mConfirmValue) {
                Log.d(TAG, "Fail row + i called : $i, value : ${mat.get(col + i, row)[0]}")
                return false
            }
            if (mat.get(col, row + i)[0] < mConfirmValue) {
                Log.d(TAG, "Fail col+i called : $i, value : ${mat.get(col, row + i)[0]}")
                return false
            }
            if (mat.get(col - i, row)[0] < mConfirmValue) {
                Log.d(TAG, "Fail row-i called : $i, value : ${mat.get(col - i, row)[0]}")
                return false
            }
            if (mat.get(col, row - i)[0] < mConfirmValue) {
                Log.d(TAG, "Fail col-i called : $i, value : ${mat.get(col, row - i)[0]}")
                return false
            }
        }

        Log.d(TAG, "confirmPosition success called")
        return true
    }

    /**
     * Here `mid` is the centre row index and `midRow` the centre column index. Each scan runs
     * outward from the centre. An edge is the first dark pixel whose two diagonal neighbours, one
     * step further out, are also dark, so a one-pixel gap does not end the scan.
     */
    private fun setRectPosition(cols: Int, rows: Int, mask: Mat): Boolean {
        val mid = rows / 2
        val midRow = cols / 2

        if (mask[mid, midRow][0] > mConfirmValue) {
            // left to right
            loop@ for (i in midRow downTo 0) {
                if (mask[mid, i][0] < mConfirmValue) {
                    if (mask[mid + 1, i - 1][0] < mConfirmValue && mask[mid - 1, i - 1][0] < mConfirmValue) {
                        mStartX = i
                        break@loop
                    }
                }
            }
            loop@ for (i in midRow..cols) {
                if (mask[mid, i][0] < mConfirmValue) {
                    if (mask[mid + 1, i + 1][0] < mConfirmValue && mask[mid - 1, i + 1][0] < mConfirmValue) {
                        mEndX = i
                        break@loop
                    }
                }
            }
            // up to down
            loop@ for (i in mid downTo 0) {
                if (mask[i, midRow][0] < mConfirmValue) {
                    if (mask[i - 1, midRow + 1][0] < mConfirmValue && mask[i - 1, midRow - 1][0] < mConfirmValue) {
                        mStartY = i
                        break@loop
                    }
                }
            }
            loop@ for (i in mid..rows) {
                if (mask[i, midRow][0] < mConfirmValue) {
                    if (mask[i + 1, midRow + 1][0] < mConfirmValue && mask[i + 1, midRow - 1][0] < mConfirmValue) {
                        mEndY = i
                        break@loop
                    }
                }
            }

            // Example: X 100..900 and Y 200..650 give 800/450, about 1.78.
            mRealCols = mEndX - mStartX
            mRealRows = mEndY - mStartY
            mRatio = (mRealCols.toFloat() / mRealRows.toFloat())

            Log.d(TAG, "setRectPosition: mStartXY : $mStartX , $mStartY")
            Log.d(TAG, "setRectPosition: mEndXY : $mEndX , $mEndY")
            Log.d(TAG, "setRectPosition: mRealCols : $mRealCols")
            Log.d(TAG, "setRectPosition: mRealRows : $mRealRows")

            return true
        }
        Log.d(TAG, "setRectPosition: return >>>")
        return false
    }

    /**
     * Index i-1 of calc holds the width/height ratio of i columns by numOfCabinets/i rows.
     * Non-divisors get 255 so they lose. Example: 6 cabinets of 1x1 with mRatio 1.78 give 0.17,
     * 0.67, 1.5, 255, 255, 6. The smallest gap is 0.28 at index 2, so column 3 and row 2.
     */
    private fun setCabinet(numOfCabinets: Int, width: Int, height: Int) {
        val calc = ArrayList<Float>()
        val calcA = ArrayList<Float>()
        val ratio = mRatio

        for (i in 1..numOfCabinets) {
            if (numOfCabinets % i == 0) {
                val tmpWidth = i * width
                val tmpHeight = numOfCabinets / i * height
                calc.add(tmpWidth.toFloat() / tmpHeight.toFloat())
            } else {
                calc.add(255.00f)
            }
        }

        for (i in calc.indices) {
            calcA.add(abs(ratio - calc[i]))
        }

        // indexOf returns the first minimum, so a tie goes to fewer columns.
        column = calcA.indexOf(calcA.min()) + 1
        row = numOfCabinets / column
    }
}
