package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Notifies any listeners that related commands require a UI update.
 *
 * This function invokes the provided [updateUI] callback with the list of parameters
 * that need to be updated.
 *
 * @param updateUI A callback function that accepts a list of [Param] items, each with two integer values.
 * @param dataNeedUpdateUI The list of related parameters that need to be refreshed in the UI.
 */
internal fun notifyRelatedCommandUpdate(
    updateUI: ((List<Triple<Param, Int, Int>>) -> Unit)?,
    dataNeedUpdateUI: List<Triple<Param, Int, Int>>
) {
    // A null callback makes this a no-op; the list is passed as is, so a later change to it is
    // seen by the callback.
    updateUI?.invoke(dataNeedUpdateUI)
}
