/*
 * Handles the result of sending a button value. On error it rolls the parameter back to the value
 * captured before the change; otherwise it sets the shared success flag.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import kotlin.jvm.internal.Ref

class ButtonEventSendCoroutine(
    private val companion: MdcDataStore.Companion,
    private val param: Param,
    private val currentValue: Int,
    private val isSuccess: Ref.BooleanRef
) {
    operator fun invoke(error: Boolean) {
        if (error) {
            // Sending failed: restore the previous value
            companion.listParam.setNewValue(param, currentValue)
        } else {
            isSuccess.element = true
            // Only this parameter gets a follow-up command after a successful send.
            if (param.name == "Multi-Link HDR") {
                companion.sendCommandToCheckAfterSentMultiHDR()
            }
        }
    }

}
