/*
 * Forwards a copy of the collected index list to the completion callback.
 */
package com.samsung.android.mobilelsm.ui.search

fun refreshListSboxSettingParamCallback(
    onGetDataComplete: ((data: List<Int>) -> Unit),
    listIndexNotify: ArrayList<Int>,
) {
    onGetDataComplete.invoke(listIndexNotify.toMutableList())
}
