/*
 * Exports the layout of the first selected sbox to the given path, and posts LOADING before and
 * DONE after on the main dispatcher.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import android.content.Context
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.exportDataBlock(
    model: NewDisplayViewModel,
    path: String,
    context: Context,
): Job = run {
    launch(Dispatchers.Main) { model.setState(State.LOADING) }
    model.parentFolderDir = path
    model.sboxsSelected.value?.apply {
        model.exportLayoutSboxDevice(context, this.first())
    }
    // The function returns this DONE launch's Job, not a job for the export.
    launch(Dispatchers.Main) { model.setState(State.DONE) }
}
