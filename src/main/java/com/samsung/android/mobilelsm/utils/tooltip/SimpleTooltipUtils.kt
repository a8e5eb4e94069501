package com.samsung.android.mobilelsm.utils.tooltip

import android.content.res.Resources

object SimpleTooltipUtils {

    /** Converts dp to pixels with the display density. */
    @JvmStatic
    fun pxFromDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
