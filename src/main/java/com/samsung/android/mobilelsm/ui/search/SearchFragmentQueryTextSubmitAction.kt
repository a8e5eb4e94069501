/*
 * Forwards each Boolean to fragment.action, exactly as the text-change action does.
 */
package com.samsung.android.mobilelsm.ui.search

internal class SearchFragmentQueryTextSubmitAction(val fragment: SearchFragment) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        return fragment.action(p1)
    }
}
