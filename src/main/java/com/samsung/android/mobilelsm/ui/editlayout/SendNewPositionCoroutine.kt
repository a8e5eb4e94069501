/*
 * Sends commands for every standalone Sbox, then for every Sbox inside each Sbox group, and
 * finally runs afterDone on the main thread.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditLayoutViewModel.sendNewPositionCoroutine(afterDone: () -> Unit) {
    // Both lists are copied first, so changes to them while commands go out do not affect this
    // pass.
    val listSboxCopy = ArrayList(listSbox)
    val listSboxGroupCopy = ArrayList(listSboxGroup)
    listSboxCopy.forEach { sbox ->
        sendCommandForSbox(sbox)
    }
    val listSboxMergedFromGroup = arrayListOf<Sbox>()
    listSboxGroupCopy.forEach {
        val listSboxCopyFromGroup = ArrayList(it.listSbox)
        listSboxMergedFromGroup.addAll(listSboxCopyFromGroup)
    }
    listSboxMergedFromGroup.forEach {
        sendCommandForSbox(it)
    }
    withContext(Dispatchers.Main) {
        Log.d(EditLayoutViewModel.TAG, "sendNewPosition: Done")
        afterDone.invoke()
    }
}
