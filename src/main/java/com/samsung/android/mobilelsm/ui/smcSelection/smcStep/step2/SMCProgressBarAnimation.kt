/*
 * Animates a ProgressBar, and an optional percent label, between two progress values; each
 * animation frame interpolates linearly and writes the truncated integer to both views.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.step2

import android.content.Context
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import com.samsung.android.mobilelsm.R

class SMCProgressBarAnimation(
    private val context: Context,
    private val progressBar: ProgressBar,
    private val tvPercent: TextView? = null,
    private val progress: Pair<Int, Int>
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // With progress (20, 80) and interpolatedTime 0.5, value is 50.0, shown and set as 50;
        // fractions are truncated by toInt.
        val value = progress.first + (progress.second - progress.first) * interpolatedTime
        tvPercent?.text = context.resources.getString(R.string.porgress_step_2, value.toInt())
        progressBar.progress = value.toInt()
    }
}
