/*
 * Suspends until the given cabinet group finishes its disconnect call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

suspend fun disconnectCabinetGroup(cabinet: CabinetGroup) { cabinet.disconnect() }
