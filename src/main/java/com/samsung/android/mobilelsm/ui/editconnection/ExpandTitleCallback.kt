/*
 * Forwards the expanded state of a title to the fragment's updateExpandTitle.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class ExpandTitleCallback(private val fragment: EditConnectionFragment) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        return fragment.updateExpandTitle(expanded)
    }
}
