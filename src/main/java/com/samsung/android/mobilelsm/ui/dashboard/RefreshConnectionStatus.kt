/*
 * Queries the sbox's connection status again unless its status is already 3.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun DashboardViewModel.refreshConnectionStatus(sbox: Sbox) {
    if (sbox.status != 3) getConnectionStatus(sbox)
}
