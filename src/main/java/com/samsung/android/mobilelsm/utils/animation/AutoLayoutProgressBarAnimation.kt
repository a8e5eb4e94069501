/*
 * Animates a progress bar between two percentages and refreshes optional labels that name the
 * cabinet being processed on every frame. The Android animation framework calls
 * applyTransformation with interpolated time from 0 to 1. The bar and the percent label follow the
 * interpolated value, while the group and cabinet labels depend only on cabinetID.
 */
package com.samsung.android.mobilelsm.utils.animation

import android.content.Context
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import com.samsung.android.mobilelsm.R

class AutoLayoutProgressBarAnimation(private val context: Context, private val progressBar: ProgressBar,
                                     private val tvCabinetGroup: TextView? = null,
                                     private val tvCabinetID: TextView? = null,
                                     private val tvPercent: TextView? = null,
                                     private val cabinetGroupID: Int,
                                     private val cabinetID: Int,
                                     private val progress: Pair<Int, Int> // Pair<from, to>
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // Example: progress (20, 60) at interpolatedTime 0.5 gives 40.0, shown as 40; toInt
        // truncates any fraction.
        val value = progress.first  + ((progress.second - progress.first) * interpolatedTime)
        // cabinetID 0 and 1 act as status codes rather than real cabinets, so the group label is
        // blanked for them.
        tvCabinetGroup?.text = when (cabinetID) {
            0, 1 -> ""
            else -> context.resources.getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_CABINET_GROUP_NUM, cabinetGroupID)
        }
        // 0 and 1 pick fixed status messages; any other ID is formatted into the cabinet-number
        // string.
        tvCabinetID?.text = when (cabinetID) {
            0 -> context.resources.getString(R.string.refreshing_layout)
            1 -> context.resources.getString(R.string.get_cabinet_info)
            else -> context.resources.getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_CABINET_NUM, cabinetID)
        }
        tvPercent?.text = context.resources.getString(R.string.porgress_step_2, value.toInt())
        progressBar.progress = value.toInt()
    }
}
