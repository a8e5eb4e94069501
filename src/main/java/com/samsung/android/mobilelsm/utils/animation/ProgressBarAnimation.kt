/*
 * Animates a progress bar from one integer to another and updates an optional label on every
 * frame, in a format chosen by type.
 */
package com.samsung.android.mobilelsm.utils.animation

import android.content.Context
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import com.samsung.android.mobilelsm.R

class ProgressBarAnimation(
    private val context: Context, private val progressBar: ProgressBar, private val textView: TextView? = null,
    private val from: Int, private val to: Int, private val type: String = "AutoLayout", private val total: Int = 0
) : Animation() {

    companion object {
        private const val TAG = "ProgressBarAnimation"
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // The value is linear in interpolated time: from 0 to 80 at 0.25 gives 20.
        val value = from + (to - from) * interpolatedTime
        // type is matched exactly, so any string other than "AutoLayout" or "Step2" uses the reset
        // format, which also shows total (0 unless given).
        textView?.text = when (type) {
            "AutoLayout" -> context.resources.getString(R.string.auto_layout_progress_display, value.toInt())
            "Step2" -> context.resources.getString(R.string.porgress_step_2, value.toInt())
            else -> context.resources.getString(R.string.reset_cabinet_progress, value.toInt(), total)
        }
        progressBar.progress = value.toInt()
    }
}
