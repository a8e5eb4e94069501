package com.samsung.android.mobilelsm.core.camera2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
open class AutoFitTextureView : TextureView {

    /**
     * Zero in either dimension means no ratio has been set, and onMeasure then keeps the size the
     * parent offers.
     */
    private var camWidth: Int = 0
    private var camHeight: Int = 0

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Camera Preview width.
     * @param height Camera Preview Height.
     */
    fun setAspectRatio(width: Int, height: Int) {
        Log.d(TAG, "setAspectRatio: Entry")
        Log.d(TAG, "setAspectRatio: width = $width, height = $height")

        // Zero is accepted and clears the ratio, so the view falls back to filling the space it is
        // given.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        camWidth = width
        camHeight = height
        // Forces a new measure pass so the new ratio takes effect without waiting for another
        // layout change.
        requestLayout()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(TAG, "onMeasure: Entry")
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        Log.d(TAG, "onMeasure: camWidth = $camWidth, camHeight = $camHeight")
        Log.d(TAG, "onMeasure: width = $width, height = $height")

        if (0 == camWidth || 0 == camHeight) {
            setMeasuredDimension(width, height)
        } else {
            // Integer math truncates: with height 1000 and a 4:3 ratio the width is 1333. If it
            // fits, height is kept and width shrinks; otherwise width is kept and height follows.
            if (width < height * camWidth / camHeight) {
                setMeasuredDimension(height * camWidth / camHeight, height)
            } else {
                // Here the derived height may be larger than the offered height, so the view can
                // extend past its parent.
                setMeasuredDimension(width, width * camHeight / camWidth)
            }
        }
    }

    companion object {
        private val TAG = AutoFitTextureView::class.simpleName
    }

}
