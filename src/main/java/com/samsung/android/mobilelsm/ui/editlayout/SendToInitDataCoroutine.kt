/*
 * Posts the current cabinet group, then calls afterDone synchronously.
 */
package com.samsung.android.mobilelsm.ui.editlayout

fun EditLayoutViewModel.sendToInitDataCoroutine(
    afterDone: () -> Unit
) {
    postValueCurrentCabinetGroup()
    afterDone()
}
