package com.samsung.android.mobilelsm.ui.newdisplay

/**
 * Result of NewDisplayViewModel.updateDisplay: one reachability flag per connected S-Box, and
 * whether the device list has to be set up again in step 2.
 */
data class UpdateDisplayFlow(
    val requiredStatus: List<Boolean>,
    val needToInitFlag: Boolean
)
