package com.samsung.android.mobilelsm.ui.quickcontrol

/**
 * Names of S-box setting groups that signage devices do not have; QuickControlFragment drops the
 * groups whose name matches.
 */
object SboxSetting {
    /**
     * Compared with group names as written, so the text must match exactly.
     */
    const val TV = "TV"
    const val SIDE_HDMI_EDID = "Side HDMI EDID"
}
