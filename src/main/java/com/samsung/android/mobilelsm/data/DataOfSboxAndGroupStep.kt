/*
 * A suspending step that only delegates to MdcDataStore.getDataOfSboxAndGroup and returns nothing.
 */
package com.samsung.android.mobilelsm.data

suspend fun dataOfSboxAndGroupStep() {
    MdcDataStore.getDataOfSboxAndGroup()
}
