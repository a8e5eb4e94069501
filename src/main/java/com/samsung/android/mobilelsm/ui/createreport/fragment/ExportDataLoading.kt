/*
 * Sets the report view model's state to LOADING, nothing else.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState

internal suspend fun CreateReportFragment.exportDataLoading() {
    viewModel.setState(CreateReportState.LOADING)
}
