/*
 * Disconnects every cabinet group under each Sbox without calling disconnect on the Sboxes
 * themselves.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

suspend fun resetAllSboxCabinets(model: Step2ViewModel) {
    for (sbox in model.listSbox) { for (cabinetGroup in sbox.cabinetGroups) { cabinetGroup.disconnect() } }
}
