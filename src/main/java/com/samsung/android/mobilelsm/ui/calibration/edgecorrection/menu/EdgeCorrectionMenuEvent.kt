/*
 * Operations a menu implements to show itself, set its restore button's visibility and enabled
 * state, and show a last-update time.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection.menu

interface EdgeCorrectionMenuEvent {
    fun showDialog()
    fun visibleBackupEdgeData(isVisible: Int)
    fun enableBackupEdgeData(isEnable: Boolean)
    fun updateLastTime(time: Long?)
}
