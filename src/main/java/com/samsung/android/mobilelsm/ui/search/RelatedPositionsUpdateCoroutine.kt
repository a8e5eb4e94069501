/*
 * Runs the optional action on the stored list and returns null when there is no action.
 */
package com.samsung.android.mobilelsm.ui.search

class RelatedPositionsUpdateCoroutine(
    private val param: ArrayList<Int>,
    private val action: ((ArrayList<Int>) -> Unit)?
) {
    fun invoke(): Unit? {
        return action?.invoke(param)
    }
}
