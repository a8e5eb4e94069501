/*
 * Passes the positions, minus every -1, to the optional UI callback.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal fun notifyRelatedPositions(
    updateUI: ((List<Int>) -> Unit)?,
    listPositions: List<Int>
) {
    updateUI?.invoke(listPositions.filter { it != -1 })
}
