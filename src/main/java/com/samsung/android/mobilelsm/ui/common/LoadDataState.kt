/*
 * The three states a data load can report: loading, done or failed.
 */
package com.samsung.android.mobilelsm.ui.common

enum class LoadDataState {
    LOADING,
    DONE,
    ERROR
}
