/*
 * Calls closeSelectedConnection for each sbox in list order; an empty list does nothing.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun DashboardViewModel.resetListSboxConnection(listSbox: MutableList<Sbox>) {
    listSbox.forEach { closeSelectedConnection(it) }
}
