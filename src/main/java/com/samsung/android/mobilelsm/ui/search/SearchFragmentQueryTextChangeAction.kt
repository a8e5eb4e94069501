/*
 * Forwards each Boolean it receives unchanged to the fragment's action method.
 */
package com.samsung.android.mobilelsm.ui.search

internal class SearchFragmentQueryTextChangeAction(val fragment: SearchFragment) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        return fragment.action(p1)
    }
}
