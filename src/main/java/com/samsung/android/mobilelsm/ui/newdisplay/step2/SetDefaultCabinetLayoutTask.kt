/*
 * Gives a default position to every Sbox without existing settings, then runs the layout check and
 * finish on the main thread.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Step2Fragment.setDefaultCabinetLayoutTask(viewModel: NewDisplayViewModel, finish: () -> Unit) {
    for (sbox in viewModel._listSbox) {
        if (!sbox.existSettings) {
            viewModel.setDefaultPosition(sbox) { }
        }
    }

    withContext(Dispatchers.Main) {
        // this@ selects the fragment's own viewModel, not the parameter of the same name.
        this@setDefaultCabinetLayoutTask.viewModel.checkWasSetLayoutForSbox()

        finish()
    }
}
