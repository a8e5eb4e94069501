/*
 * Private suspending shortcut that hands the sbox to the view model's checkingDehumidifying.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun DashboardViewModel.checkDehumidifying(sbox: Sbox) = checkingDehumidifying(sbox)
