/*
 * Three-constant enum with no behavior; declaration order gives START, REFRESH and CANCEL the
 * ordinals 0, 1 and 2.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step1.data

enum class SearchState {
    START, REFRESH, CANCEL
}
