/*
 * Passes the sbox's ip, not its id, to the data store's sbox-info deletion.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox

internal fun deleteSboxInfo(it: MdcDataStore.Companion, sbox: Sbox) = it.deleteSboxInfoWithIp(sbox.ip)
