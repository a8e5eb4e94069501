/*
 * Holds a lambda that takes no arguments and does nothing.
 */
package com.samsung.android.mobilelsm.ui.editconnection

private val showSetupDialogNoOp: () -> Unit = {}
