/*
 * Overlays a cabinet area, given in image coordinates, on this view as a rectangle with an inner
 * grid of the cabinet matrix's rows and columns. drawCabinetFrame copies the area's corners from
 * CabinetChecking into local fields and requests a redraw only when they differ; clearFrame zeroes
 * them and redraws. onDraw skips drawing while CabinetChecking's start values are -1. Otherwise it
 * scales the local corners by the view's right and bottom over CabinetChecking's image size,
 * strokes the outline, and passes the scaled corners to drawCabinetArea for the grid.
 */
package com.samsung.android.mobilelsm.core.autolayout.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.samsung.android.mobilelsm.core.autolayout.utils.CabinetChecking
import com.samsung.android.mobilelsm.core.autolayout.utils.CabinetMatrix

class DrawFrame(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        val TAG = DrawFrame::class.simpleName
    }

    /**
     * Filled by onLayout; only mRight and mBottom feed the scaling in onDraw.
     */
    private var mLeft = 0
    private var mTop = 0
    private var mRight = 0
    private var mBottom = 0

   /********************************* The Cabinet Area  *********************************************/
    // Frame line location
    private var mStartX = -1
    /**
     * Together with mStartX, these hold the area in image coordinates; -1 means nothing has been
     * copied yet.
     */
    private var mStartY = -1
    private var mEndX = -1
    private var mEndY = -1

    /**
     * Compare with the cabinet area in CabinetChecking; if it changed, redraw.
     * Stores the values of the last time.
     */
    fun drawCabinetFrame() {
        Log.d(TAG, "drawCabinetFrame: Entry")
        // Repeated calls with an unchanged area skip invalidate, so they cause no extra onDraw
        // pass.
        if (mStartX != CabinetChecking.mStartX || mStartY != CabinetChecking.mStartY ||
            mEndX != CabinetChecking.mEndX || mEndY != CabinetChecking.mEndY) {
            mStartX = CabinetChecking.mStartX
            mStartY = CabinetChecking.mStartY
            mEndX = CabinetChecking.mEndX
            mEndY = CabinetChecking.mEndY
            invalidate()
        }
    }

    /**
     * onDraw's check reads CabinetChecking, not these fields. So after this, it still draws as
     * long as CabinetChecking's start values are not -1, with every scaled corner at 0, collapsing
     * the outline and grid to the origin.
     */
    fun clearFrame() {
        mStartX = 0
        mStartY = 0
        mEndX = 0
        mEndY = 0
        invalidate()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d(TAG, "onLayout called")
        Log.d(TAG, "left : " + left)
        Log.d(TAG, "top : " + top)
        Log.d(TAG, "right : " + right)
        Log.d(TAG, "bottom : " + bottom)
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
    }

    /*
    * Override the onDraw() function in order to display a rectangle.
    * @param canvas The canvas on which the background will be drawn
    * */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw called")
        // Whether to draw is decided by CabinetChecking's current values, while the drawn geometry
        // comes from the local copy.
        if (CabinetChecking.mStartX != -1 && CabinetChecking.mStartY != -1) {
            val p = Paint()
            val path = Path()
            var startX: Float
            var startY: Float
            var endX: Float
            var endY: Float

            p.color = Color.BLUE
            p.strokeWidth = 10f
            p.style = Paint.Style.STROKE
            // Float divided by Int gives a Float; e.g. mRight 1080 and mImageWidth 1920 give
            // 0.5625, so an image x of 400 maps to 225. A zero image size yields Infinity or NaN
            // instead of throwing.
            var widthRatio: Float = mRight.toFloat()/CabinetChecking.mImageWidth
            var HeightRatio: Float = mBottom.toFloat()/CabinetChecking.mImageHeight
            Log.d(TAG, "mRight : " + mRight)
            Log.d(TAG, "mLeft : " + mLeft)
            Log.d(TAG, "mTop : " + mTop)
            Log.d(TAG, "mBottom : " + mBottom)
            Log.d(TAG, "ScreenSize.mImageWidth : ${CabinetChecking.mImageWidth}")
            Log.d(TAG, "ScreenSize.mImageHeight : ${CabinetChecking.mImageHeight}")
            Log.d(TAG, "widthRatio : $widthRatio")
            Log.d(TAG, "HeightRatio : $HeightRatio")

            startX = mStartX * widthRatio
            startY = mStartY * HeightRatio
            endX = mEndX * widthRatio
            endY = mEndY * HeightRatio
            Log.d(TAG, "startX : $startX")
            Log.d(TAG, "startY : $startY")
            Log.d(TAG, "endX : $endX")
            Log.d(TAG, "endY : $endY")

            // Draw the frame of the cabinet area
            path.moveTo(startX, startY)
            // Each side starts its own subpath with moveTo, so the close() below only retraces the
            // last side.
            path.lineTo(endX, startY)
            path.moveTo(endX, startY)
            path.lineTo(endX, endY)
            path.moveTo(endX, endY)
            path.lineTo(startX, endY)
            path.moveTo(startX, endY)
            path.lineTo(startX, startY)
            path.close()
            canvas.drawPath(path, p)

            // Draw the grid of the cabinet matrix inside the cabinet area
            drawCabinetArea(canvas, startX, startY, endX, endY)
        }
    }

    private fun drawCabinetArea(canvas: Canvas?, startX: Float, startY: Float, endX: Float, endY: Float) {
        val p = Paint()
        val path = Path()

        p.color = Color.BLUE
        p.strokeWidth = 5f
        p.style = Paint.Style.STROKE

        // The scaled span is split evenly into cells; e.g. a 300px tall area with mRowNum 3 gives
        // 100px rows and horizontal lines at startY+100 and startY+200.
        var width: Float = (endX - startX) / CabinetMatrix.mColNum
        var height: Float = (endY - startY) / CabinetMatrix.mRowNum
        // Both loops run from 1 to one below the count, so they draw only interior lines, since
        // the outline already covers the edges. A count of 1 or less draws no lines in that
        // direction.
        for (i in 1 until CabinetMatrix.mRowNum) {
            val y = startY + i * height
            path.moveTo(startX, y)
            path.lineTo(endX, y)

        }
        for (i in 1 until CabinetMatrix.mColNum) {
            val x = startX + i * width
            path.moveTo(x, startY)
            path.lineTo(x, endY)
        }

        // close() only joins the last subpath back to its own start, retracing the last grid line.
        path.close()
        // The parameter is nullable, but onDraw always passes its non-null canvas.
        canvas?.drawPath(path, p)
    }
}
