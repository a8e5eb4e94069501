/*
 * Optional callbacks, all empty by default, for expand/collapse, reset, checkbox and selection
 * events.
 */
package com.samsung.android.mobilelsm.listener

interface ExpandCollapseListener {
    fun onExpandCollapse(status: Boolean, type: String) {}
    fun onDoneDehumidification() {}
    fun onReset(type: String) {}
    fun onCheckboxListener(){}
    fun onSelectedItem(){}
}
