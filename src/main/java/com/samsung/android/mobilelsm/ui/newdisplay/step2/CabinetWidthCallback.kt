/*
 * Serves as a (width, height) callback that pushes data into each cabinet of one group, threading
 * a shared counter through and reporting progress to Step2ViewModel.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import android.util.Log

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

class CabinetWidthCallback(
    private val group: CabinetGroup,
    private val counter: Ref.IntRef,
    private val sbox: Sbox,
    private val model: Step2ViewModel
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        Log.d(Step2ViewModel.Companion.TAG, "handleCabinet: width ,number of group ${width} , ${height}")
        val ind = AtomicInteger(0)
        for (cabinet in group.listCabinet) {
            group.getDataForCabinet(cabinet)
            // The returned value becomes the counter for the next cabinet, and width / height is
            // integer division, so 1920 / 4 gives 480, while a height of 0 throws.
            counter.element = group.setDataForCabinet(
                sbox,
                group,
                cabinet,
                width / height,
                counter.element,
                ind
            )
            model.numOfCabinet += 1
            model.updateConnectionProgress()
        }
    }
}
