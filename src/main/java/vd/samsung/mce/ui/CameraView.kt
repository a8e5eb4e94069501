/*
 * Shows a camera preview with a guide overlay: a FrameLayout stacks an AutoFitTextureView under a
 * PlusLineView, and the overlay draws a green frame with crosshair lines and blue corner marks
 * over the texture's bounds. The overlay learns those bounds through a global layout listener that
 * fires once, then removes itself and requests a new layout. onMeasure then reduces this view to
 * the texture's laid-out size. Touches go to an optional ScaleGestureDetector, and every touch is
 * consumed.
 */
package vd.samsung.mce.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Exposed so callers can attach the camera preview to this view.
     */
    var textureView: AutoFitTextureView
    private lateinit var drawView: PlusLineView
    /**
     * Stays null until setScaleGestureListener is called, so pinch gestures are ignored before
     * then.
     */
    private var listener: ScaleGestureDetector? = null

    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (drawView != null) {
                    drawPlusLines()
                    // The listener is removed after its first run, so later size changes of the
                    // texture reach the overlay only through explicit calls to drawPlusLines.
                    removeOnGlobalLayoutListener(textureView.viewTreeObserver, this)
                    // Triggers onMeasure again now that the texture has a real size.
                    requestLayout()
                }
            }
        }

    init {
        textureView = AutoFitTextureView(context)
        // -1 is MATCH_PARENT. The texture is added before the overlay so that the overlay is drawn
        // on top of it.
        addView(textureView, ViewGroup.LayoutParams(-1, -1))
        drawView = PlusLineView(context)
        addView(drawView, ViewGroup.LayoutParams(-1, -1))

        textureView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeOnGlobalLayoutListener(
        observer: ViewTreeObserver?,
        victim: ViewTreeObserver.OnGlobalLayoutListener?,
    ) {
        if (observer === null) return
        observer.removeOnGlobalLayoutListener(victim)
    }

    /**
     * Copies the texture's bounds in this layout's coordinates into the overlay and schedules a
     * redraw; it can be called again after the texture resizes.
     */
    fun drawPlusLines() {
        drawView.rectView =
            Rect(
                textureView.left,
                textureView.top,
                textureView.right,
                textureView.bottom,
            )
        drawView.invalidate()
    }

    private class PlusLineView(context: Context) : View(context) {

        private var paintG: Paint
        private var paintB: Paint
        var rectView: Rect? = null
        /**
         * Length in pixels of each blue corner mark.
         */
        private val edgeWidth = 100

        init {
            paintG = Paint().apply {
                this.style = Paint.Style.STROKE
                this.color = Color.GREEN
                this.strokeWidth = 5F
            }

            /*blue*/
            paintB = Paint().apply {
                this.style = Paint.Style.FILL
                this.color = Color.parseColor("#0381FE")
                this.strokeWidth = 30F
            }
        }

        /**
         * Nothing is drawn until rectView has been set by drawPlusLines.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            rectView?.also {
                canvas.drawRect(
                    it.left.toFloat(),
                    it.top.toFloat(),
                    it.right.toFloat(),
                    it.bottom.toFloat(),
                    paintG,
                )
                // Vertical center line; for example, a rect spanning x 0 to 1080 puts it at x 540.
                canvas.drawLine(
                    ((it.left + it.width() / 2)).toFloat(),
                    it.top.toFloat(),
                    ((it.left + it.width() / 2)).toFloat(),
                    it.bottom.toFloat(),
                    paintG,
                )
                // Horizontal center line at the rect's vertical midpoint.
                canvas.drawLine(
                    it.left.toFloat(),
                    ((it.top + it.height() / 2)).toFloat(),
                    it.right.toFloat(),
                    ((it.top + it.height() / 2)).toFloat(),
                    paintG,
                )
                // Blue corner marks follow, each edgeWidth long and built from a mix of wide lines
                // and filled rectangles.
                canvas.drawLine(
                    it.left.toFloat(),
                    it.left.toFloat(),
                    (it.left + edgeWidth).toFloat(),
                    it.left.toFloat(),
                    paintB,
                )
                canvas.drawLine(
                    it.left.toFloat(),
                    it.left.toFloat(),
                    it.left.toFloat(),
                    (it.left + edgeWidth).toFloat(),
                    paintB,
                )
                canvas.drawRect(
                    it.left.toFloat(),
                    (it.bottom - 15).toFloat(),
                    (it.left + edgeWidth).toFloat(),
                    it.bottom.toFloat(),
                    paintB,
                )
                canvas.drawLine(
                    it.left.toFloat(),
                    (it.bottom).toFloat(),
                    it.left.toFloat(),
                    (it.bottom - edgeWidth).toFloat(),
                    paintB,
                )
                canvas.drawRect(
                    it.right.toFloat(),
                    (it.bottom).toFloat(),
                    (it.right - edgeWidth).toFloat(),
                    (it.bottom - 15).toFloat(),
                    paintB,
                )
                canvas.drawRect(
                    it.right.toFloat(),
                    (it.bottom).toFloat(),
                    (it.right - 15).toFloat(),
                    (it.bottom - edgeWidth).toFloat(),
                    paintB,
                )
                canvas.drawLine(
                    it.right.toFloat(),
                    it.left.toFloat(),
                    (it.right - edgeWidth).toFloat(),
                    it.left.toFloat(),
                    paintB,
                )
                canvas.drawRect(
                    it.right.toFloat(),
                    it.left.toFloat(),
                    (it.right - 15).toFloat(),
                    (it.left + edgeWidth).toFloat(),
                    paintB,
                )
            }
        }
    }

    /**
     * If the spec already matches the texture, the size from super stays. Otherwise, once both
     * views have been laid out, this view takes the texture's size; for example, a 1080x2000 spec
     * with a 1080x1440 texture measures as 1080x1440. On the first pass, width and height are
     * still 0, so super's size is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getSize(heightMeasureSpec) == textureView.height &&
            MeasureSpec.getSize(
                widthMeasureSpec,
            ) == textureView.width
        ) return

        if (height > 0 && width > 0 && textureView.height > 0 && textureView.width > 0) {
            setMeasuredDimension(textureView.width, textureView.height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces any earlier detector with a new one wrapping the given listener.
     */
    fun setScaleGestureListener(listener: ScaleGestureDetector.SimpleOnScaleGestureListener) {
        this.listener = ScaleGestureDetector(context, listener)
    }

    /**
     * Returning true keeps the rest of each gesture coming to this view, even when no detector is
     * set.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        listener?.onTouchEvent(event)
        return true
    }
}
