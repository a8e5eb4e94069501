/*
 * Draws an outline around the view's bounds in a fixed color, plus thicker L-shaped accents at the
 * four corners. onLayout records the four bounds it receives into the m* fields, and onDraw reads
 * them on every pass, so drawing depends on layout having run first; until then all four are 0 and
 * nothing visible is drawn. Stroke widths and accent length come from dimension resources read
 * once when the view is constructed.
 */
package com.samsung.android.mobilelsm.core.autolayout.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.samsung.android.mobilelsm.R

class DrawBorder(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        val TAG = DrawBorder::class.simpleName
    }

    private val recStrokeWidth = resources.getDimension(R.dimen.dimen_3dp)
    private val lineStrokeWidth = resources.getDimension(R.dimen.dimen_8dp)
    /**
     * Length of each accent arm from its corner, before onDraw adds half a stroke width to it.
     */
    private val lineLength = resources.getDimension(R.dimen.dimen_40dp)

    // Variables which is used to fit line to correct position.
    private val halfLineWidth = lineStrokeWidth/2
    /**
     * Strokes are centered on their geometry, so shifting by half the width keeps the whole stroke
     * inside the bounds; e.g. if recStrokeWidth resolves to 6px on a 0..100 view, the rectangle
     * runs from 3 to 97 and its stroke covers 0 to 100 exactly.
     */
    private val halfRecStrokeWidth = recStrokeWidth/2

    private var mLeft = 0
    private var mTop = 0
    private var mRight = 0
    private var mBottom = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d(TAG, "onLayout called")
        Log.d(TAG, "left : " + left)
        Log.d(TAG, "top : " + top)
        Log.d(TAG, "right : " + right)
        Log.d(TAG, "bottom : " + bottom)
        // These are the positions onLayout receives, and onDraw uses them directly as canvas
        // coordinates.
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
        Log.d(TAG, "onDraw Entry")

        // A new Paint is built on every draw and is reused for the accents after its stroke width
        // is changed.
        val p = Paint()
        p.color = Color.parseColor("#3E91FF")
        p.strokeWidth = recStrokeWidth
        p.style = Paint.Style.STROKE
        Log.d(TAG, "mRight : $mRight")
        Log.d(TAG, "mLeft : $mLeft")
        Log.d(TAG, "mTop : $mTop")
        Log.d(TAG, "mBottom : $mBottom")

        // Draw the frame border
        canvas.drawRect(mLeft + halfRecStrokeWidth,
            mTop + halfRecStrokeWidth,
            mRight - halfRecStrokeWidth,
            mBottom - halfRecStrokeWidth,
            p)

        // Draw accent of the frame
        p.strokeWidth = lineStrokeWidth
        // left-top
        canvas.drawLine(mLeft + halfLineWidth, mTop + lineLength + halfLineWidth,
            mLeft + halfLineWidth, mTop.toFloat(), p)
        // Each corner gets a vertical and a horizontal arm. Each arm is inset by halfLineWidth so
        // the thick stroke lies flush with the view edge, and it is lengthened by halfLineWidth so
        // the two arms fully overlap in the corner square.
        canvas.drawLine(mLeft.toFloat(), mTop + halfLineWidth,
            mLeft + lineLength + halfLineWidth, mTop + halfLineWidth, p)
        // right-top
        canvas.drawLine(mRight - halfLineWidth, mTop.toFloat(),
            mRight - halfLineWidth, mTop + lineLength + halfLineWidth, p)
        // The right-side arms mirror the left ones by subtracting from mRight instead of adding to
        // mLeft.
        canvas.drawLine(mRight - lineLength - halfLineWidth, mTop + halfLineWidth,
            mRight.toFloat(), mTop + halfLineWidth, p)
        // left-bottom
        canvas.drawLine(mLeft + halfLineWidth, mBottom - lineLength - halfLineWidth,
            mLeft + halfLineWidth, mBottom.toFloat(), p)
        canvas.drawLine(mLeft.toFloat(), mBottom - halfLineWidth,
            mLeft + lineLength + halfLineWidth, mBottom - halfLineWidth, p)
        // right-bottom
        canvas.drawLine(mRight - lineLength - halfLineWidth, mBottom - halfLineWidth,
            mRight.toFloat(), mBottom - halfLineWidth, p)
        // The bottom arms mirror the top ones about mBottom. This vertical arm runs from the edge
        // inward, which covers the same pixels as running outward.
        canvas.drawLine(mRight - halfLineWidth, mBottom.toFloat(),
            mRight - halfLineWidth, mBottom - lineLength - halfLineWidth, p)
    }

}
