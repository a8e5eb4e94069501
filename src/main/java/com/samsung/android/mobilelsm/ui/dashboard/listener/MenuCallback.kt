/*
 * Declares dashboard menu actions as callbacks with empty default bodies, so an implementer
 * overrides only the actions it handles; only onShowCabinetID passes a value, the shown flag.
 */
package com.samsung.android.mobilelsm.ui.dashboard.listener

interface MenuCallback {
    fun onShowCabinetID(isShown : Boolean){}
    fun onCreateGroup(){}
    fun onEditGroup(){}
    fun onEditConnection(){}
    fun onImport(){}
    fun onExport(){}
    fun onApplyToAll(){}
    fun onEditLayout(){}
    fun onCreateReport(){}
    fun onAutoLayoutSetting(){}
    fun onPivot(){}
    fun onDehumidifying(){}
    fun onTestPattern(){}
    fun onRefresh(){}
    fun onDeleteSbox(){}
}
