/*
 * Disconnects each Sbox in the view model's list, one at a time.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

suspend fun disconnectAllSbox(model: Step2ViewModel) { for (sbox in model.listSbox) sbox.disconnect() }
