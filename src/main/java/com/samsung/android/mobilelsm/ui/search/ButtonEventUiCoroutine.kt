/*
 * Passes the shared flag to the UI callback, so false means failure.
 */
package com.samsung.android.mobilelsm.ui.search

import kotlin.jvm.internal.Ref

class ButtonEventUiCoroutine(
    private val update: (Boolean) -> Unit,
    private val isSuccess: Ref.BooleanRef
) {
    fun invoke() {
        update(isSuccess.element)
    }

}
