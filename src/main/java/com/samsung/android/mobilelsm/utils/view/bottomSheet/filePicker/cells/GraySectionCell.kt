/*
 * Draws a fixed-height band in which the greydivider drawable is combined with a gray_e5 color and
 * set to full size. Its height is s run through Utils.dp, which is 2 with the one-argument
 * constructor. Its width is whatever size the parent's spec offers.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.CombinedDrawable

class GraySectionCell(context: Context, s: Int) : View(context) {
    constructor(context: Context) : this(context, 2)

    private var size = 0
    init {
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.greydivider)
        val drawable = CombinedDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.gray_e5)), dividerDrawable, 0, 0)
        drawable.setFullSize(true)
        background = drawable
        // size is declared above init, so its 0 initializer runs first and this assignment keeps
        // s.
        size = s

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(Utils.dp(size.toFloat()), MeasureSpec.EXACTLY)
        )
    }
}
