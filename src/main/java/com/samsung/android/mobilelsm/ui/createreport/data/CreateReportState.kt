/*
 * Enumerates four report-creation states: START, LOADING, DONE and ERROR, with no behavior.
 */
package com.samsung.android.mobilelsm.ui.createreport.data

enum class CreateReportState {
    START, LOADING, DONE, ERROR
}
