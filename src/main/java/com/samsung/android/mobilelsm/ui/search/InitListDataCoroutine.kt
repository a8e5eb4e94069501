/*
 * Wraps SearchViewModel.initListData behind a single invoke call.
 */
package com.samsung.android.mobilelsm.ui.search

class InitListDataCoroutine(private val model: SearchViewModel) {
    fun invoke() {
        model.initListData()
    }
}
