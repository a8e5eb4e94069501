/*
 * Runs the dashboard load in a fixed order: sbox data, connections, data fetch, then the refresh
 * flag.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import android.util.Log

import com.samsung.android.mobilelsm.ui.common.LoadDataState

import kotlinx.coroutines.CoroutineScope

private suspend fun DashboardViewModel.initDataList(scope: CoroutineScope, fromSwipe: Boolean, isRefresh: Boolean) {
    // Swipe-triggered loads leave the data state alone; other loads set LOADING here and DONE only
    // after every step finishes.
    if(!fromSwipe) setDataState(LoadDataState.LOADING)
    initDataSboxs()
    initConnection(scope)
    getData(scope)
    Log.d(DashboardViewModel.TAG, "initDataList: Done")
    setRefreshList(isRefresh)
    if(!fromSwipe) setDataState(LoadDataState.DONE)
}
