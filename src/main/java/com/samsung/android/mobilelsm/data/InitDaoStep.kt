/*
 * A suspending step that only delegates to MdcDataStore.initDao and returns nothing.
 */
package com.samsung.android.mobilelsm.data

suspend fun initDaoStep() {
    MdcDataStore.initDao()
}
