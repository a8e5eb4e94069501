/*
 * Three states of loading a pattern: in progress, finished, or failed.
 */
package com.samsung.android.mobilelsm.ui.homecontent.testpattern.data

enum class LoadPatternState {
    LOADING, DONE, ERROR
}
