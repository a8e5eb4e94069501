/*
 * Deselects an Sbox and each of its cabinet groups that had a layout set, sends a command for
 * every cabinet on the IO dispatcher, then refreshes the layout only if a command was sent.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import com.samsung.android.mobilelsm.data.model.device.Sbox
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditLayoutViewModel.sendCommandForSboxCoroutine(sbox: Sbox) {
    withContext(Dispatchers.IO) {
        sbox.isSelected = false
        var isSendCommand = false
        val listCabinetGroupConnected =
            Collections.synchronizedList(sbox.listCabinetGroupConnected.filter { it.wasSetLayout })
        for (cgReal in listCabinetGroupConnected) {
            cgReal.isSelected = false
            // Loops over a copy so changes to listCabinet while commands are sent cannot break
            // iteration.
            val listCabinetCopy = ArrayList(cgReal.listCabinet)
            for (cabinet in listCabinetCopy) {
                isSendCommand = true
                sendCommandForEachCabinet(cabinet, cgReal)
            }
        }
        if (isSendCommand)
            sbox.setLayoutAndRefresh()
    }

}
