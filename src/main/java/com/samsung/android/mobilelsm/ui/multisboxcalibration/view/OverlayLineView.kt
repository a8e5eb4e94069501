/*
 * Draws a calibration guide over the view's own area: a green outline with center cross lines,
 * plus blue L-shaped markers about 100 px long at each corner. All shapes are computed from the
 * view's parent-relative bounds and then shifted into local coordinates before drawing.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class OverlayLineView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private var paintG: Paint
    private var paintB: Paint
    /**
     * Length in pixels of each corner marker arm.
     */
    private val edgeWidth = 100

    init {
        paintG = Paint()
        paintG.style = Paint.Style.STROKE
        paintG.color = Color.GREEN
        paintG.strokeWidth = 5f

        paintB = Paint()
        paintB.style = Paint.Style.FILL
        paintB.color = Color.parseColor("#0381FE")
        // Stroke width affects only the drawLine calls here. A 30 px stroke centered on the view
        // edge leaves 15 px inside, which matches the 15 px filled bands drawn with drawRect.
        paintB.strokeWidth = 30f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skips drawing until layout has given the view a nonzero size.
        if (width > 0 && height > 0) {
            canvas.save()
            // left, top, right and bottom are parent coordinates, so translating by their
            // negatives maps them onto this canvas. For example, left 40 and right 240 draw from x
            // 0 to x 200.
            canvas.translate(-left.toFloat(), -top.toFloat())
            // draw basic grid lines
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paintG
            )

            // Integer division places the vertical center line at left plus half the width,
            // rounded down for odd widths.
            canvas.drawLine(
                (left + width / 2).toFloat(),
                top.toFloat(),
                (left + width / 2).toFloat(),
                bottom.toFloat(),
                paintG
            )

            canvas.drawLine(
                left.toFloat(),
                (top + height / 2).toFloat(),
                right.toFloat(),
                (top + height / 2).toFloat(),
                paintG
            )

            // draw edge lines
            // top left
            canvas.drawLine(
                left.toFloat(),
                top.toFloat(),
                (left + edgeWidth).toFloat(),
                top.toFloat(),
                paintB
            )

            canvas.drawLine(
                left.toFloat(),
                top.toFloat(),
                left.toFloat(),
                (top + edgeWidth).toFloat(),
                paintB
            )

            // bottom left
            canvas.drawRect(
                left.toFloat(),
                (bottom - 15).toFloat(),
                (left + edgeWidth).toFloat(),
                bottom.toFloat(),
                paintB
            )

            canvas.drawLine(
                left.toFloat(),
                bottom.toFloat(),
                left.toFloat(),
                (bottom - edgeWidth).toFloat(),
                paintB
            )

            // bottom right
            canvas.drawRect(
                (right).toFloat(),
                (bottom).toFloat(),
                (right - edgeWidth).toFloat(),
                (bottom - 15).toFloat(),
                paintB
            )

            canvas.drawRect(
                (right).toFloat(),
                (bottom).toFloat(),
                (right - 15).toFloat(),
                (bottom - edgeWidth).toFloat(),
                paintB
            )

            // top right
            canvas.drawLine(
                right.toFloat(),
                top.toFloat(),
                (right - edgeWidth).toFloat(),
                top.toFloat(),
                paintB
            )

            canvas.drawRect(
                (right).toFloat(),
                top.toFloat(),
                (right - 15).toFloat(),
                (top + edgeWidth).toFloat(),
                paintB
            )
            // Undoes the translation so that the canvas is back in its original state when onDraw
            // returns.
            canvas.restore()
        }
    }
}
