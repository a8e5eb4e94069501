/*
 * No-argument callback that signals a full data change on the fragment's search params adapter.
 */
package com.samsung.android.mobilelsm.ui.search

internal class SearchFragmentRefreshAdapter(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.searchParamsAdapter.notifyDataSetChanged()
    }
}
