/*
 * Suspending wrapper that passes the sbox's id to the data store's sbox deletion.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox

internal suspend fun deleteSbox(it: MdcDataStore.Companion, sbox: Sbox) = it.deleteSbox(sbox.id)
