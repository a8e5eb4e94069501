/*
 * Draws a table's outer frame and its row and column grid over this view, scaling coordinates
 * given in image pixels to the view's current size. drawFrame stores the table bounds, image size
 * and grid counts, then calls invalidate so onDraw can redraw. onDraw scales the stored values,
 * strokes the border and hands the scaled bounds to drawCabinetArea, which adds grid lines to the
 * same shared path. clearFrame puts the fields back to their "no frame" values so the next onDraw
 * draws nothing.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.samsung.android.mobilelsm.R

class TableDrawFrame(context: Context, attrs: AttributeSet) : View(context, attrs) {
    companion object {
        private val TAG = TableDrawFrame::class.simpleName
        private const val strokeWidthDefault = 10.0f
        private const val strokeLineWidthDefault = 5.0f

    }

    /**
     * -1 means no frame has been set; onDraw skips drawing while any of these four is -1.
     */
    private var mStartX = -1
    private var mStartY = -1
    private var mEndX = -1
    private var mEndY = -1
    private var imageWidth = -1
    private var imageHeight = -1
    private var rows = 0
    private var cols = 0
    private var mLeft: Int = 0
    private var mTop: Int = 0
    private var mRight: Int = 0
    private var mBottom: Int = 0


    private val borderPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_blue) 
            strokeWidth = strokeWidthDefault
            style = Paint.Style.STROKE
        }
    }

    private val linePaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_blue) 
            strokeWidth = strokeLineWidthDefault
            style = Paint.Style.STROKE
        }
    }

    private val path by lazy {
        Path()
    }
    private val clearPaint by lazy {
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    fun drawFrame(
        startX: Int,
        startY: Int,
        tableWidth: Int,
        tableHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        rows: Int,
        cols: Int
    ) {
        mStartX = startX
        mStartY = startY
        // End corners are stored as start plus size in image pixels, so startX 100 with tableWidth
        // 400 gives mEndX 500.
        mEndX = startX + tableWidth
        mEndY = startY + tableHeight
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.rows = rows
        this.cols = cols

        invalidate()
    }

    fun clearFrame() {
        mStartX = -1
        mStartY = -1
        mEndX = -1
        mEndY = -1
        imageWidth = -1
        imageHeight = -1
        rows = 0
        cols = 0
        path.reset()

        invalidate()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // These bounds are only stored and logged; onDraw scales with width and height instead.
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
        Log.e(TAG, "left: $left - top: $top - right: $right - bottom: $bottom")
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw called")
        // When no frame is set, or rows or cols is 0, the path is drawn with the CLEAR paint and
        // drawing stops. After clearFrame the path is empty, so nothing is painted.
        if (mStartX == -1 || mStartY == -1 || mEndX == -1 || mEndY == -1 || rows == 0 || cols == 0) {
            canvas.drawPath(path, clearPaint)
            return
        }
        // Scale image coordinates to view coordinates
        var leftRatio: Float
        var topRatio: Float
        // For example, a 1080-pixel-wide view over a 1920-pixel-wide image gives a ratio of
        // 0.5625, so image x 500 maps to view x 281.25.
        leftRatio = width.toFloat() / imageWidth
        topRatio = height.toFloat() / imageHeight

        var startX = mStartX * leftRatio
        var startY = mStartY * topRatio
        var endX = mEndX * leftRatio
        var endY = mEndY * topRatio
        path.apply {
            reset()
            moveTo(startX, startY)
            lineTo(endX, startY)
            moveTo(endX, startY)
            lineTo(endX, endY)
            moveTo(endX, endY)
            lineTo(startX, endY)
            moveTo(startX, endY)
            lineTo(startX, startY)
            close()
        }

        // The border is stroked here at 10 pixels. drawCabinetArea then adds the grid to this same
        // path and strokes the whole path again at 5 pixels, which draws the border a second time.
        canvas.drawPath(path, borderPaint)
        drawCabinetArea(canvas, startX, startY, endX, endY)
    }


    private fun drawCabinetArea(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ) {
        // For example, a 400-pixel span with cols 4 gives 100-pixel cells. The loops run from 1 up
        // to, but not including, rows or cols, so they draw only the inner lines, such as
        // startX+100, +200 and +300, and never redraw the outer edges.
        val hCabinetSize = (endX - startX) / cols
        val vCabinetSize = (endY - startY) / rows

        for (i in 1 until rows) {
            path.apply {
                moveTo(startX, startY + i * vCabinetSize)
                lineTo(endX, startY + i * vCabinetSize)
            }
        }
        for (i in 1 until cols) {
            path.apply {
                moveTo((startX + i * hCabinetSize), startY)
                lineTo((startX + i * hCabinetSize), endY)
            }
        }
        path.close()
        canvas.drawPath(path, linePaint)
    }
}
