package com.samsung.android.mobilelsm.ui.search

// Re-applies the last search text to the parameter list and refreshes the recent history.
internal fun SearchFragment.updateParamsSearch() {
        // An empty last search skips filtering, leaving the current list as it is.
        mViewModel.lastStringSearch.takeIf(CharSequence::isNotEmpty)?.let {
            searchParamsAdapter.getFilter(this::action).filter(it)
        }
        // Runs whether or not a filter was applied.
        updateRecentlyHistory(mViewModel.listStringSearch)
    }
