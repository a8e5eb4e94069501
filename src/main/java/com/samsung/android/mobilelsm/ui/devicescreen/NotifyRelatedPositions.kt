package com.samsung.android.mobilelsm.ui.devicescreen

private fun notifyRelatedPositions(
    updateUI: ((List<Int>) -> Unit)?,
    listPositions: ArrayList<Int>
) {
    // Positions of -1 are dropped. Nothing happens when updateUI is null.
    updateUI?.invoke(listPositions.filter { it != -1 })
}
