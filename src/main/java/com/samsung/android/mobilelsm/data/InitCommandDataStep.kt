/*
 * A suspending step that only delegates to MdcDataStore.initCommandData and returns nothing.
 */
package com.samsung.android.mobilelsm.data

suspend fun initCommandDataStep() {
    MdcDataStore.initCommandData()
}
