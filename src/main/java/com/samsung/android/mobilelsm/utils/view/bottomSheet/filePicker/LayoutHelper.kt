/*
 * Builds FrameLayout.LayoutParams, running positive sizes and every margin through Utils.dp while
 * passing the negative MATCH_PARENT and WRAP_CONTENT constants through untouched. All three
 * createFrame overloads send width and height through getSize, so callers can mix these constants
 * with numeric sizes.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker

import android.widget.FrameLayout

import com.samsung.android.mobilelsm.utils.Utils

class LayoutHelper {
    companion object{
        val WRAP_CONTENT = FrameLayout.LayoutParams.WRAP_CONTENT
        val MATCH_PARENT = FrameLayout.LayoutParams.MATCH_PARENT

        /**
         * Height is a Float here and width an Int, but both end up in getSize. Margins bypass
         * getSize and always go through Utils.dp, so a negative margin is not passed through.
         */
        fun createFrame(width: Int, height: Float, gravity: Int, leftMargin: Float,
                        topMargin: Float, rightMargin: Float, bottomMargin: Float): FrameLayout.LayoutParams {
            val layoutParams = FrameLayout.LayoutParams(getSize(width.toFloat()), getSize(height), gravity)
            layoutParams.setMargins(Utils.dp(leftMargin), Utils.dp(topMargin), Utils.dp(rightMargin), Utils.dp(bottomMargin))
            return layoutParams
        }

        // Negative sizes (MATCH_PARENT / WRAP_CONTENT) are passed through unscaled
        private fun getSize(size: Float): Int {
            return if(size < 0) size.toInt() else Utils.dp(size)
        }

        fun createFrame(width: Int, height: Int, gravity: Int): FrameLayout.LayoutParams{
            return FrameLayout.LayoutParams(getSize(width.toFloat()), getSize(height.toFloat()), gravity)
        }

        fun createFrame(width: Int, height: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(getSize(width.toFloat()), getSize(height.toFloat()))
        }
    }
}
