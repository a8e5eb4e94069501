/*
 * Passes the sbox id to the data store's cabinet-group deletion by sbox id.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.MdcDataStore

internal fun deleteCabinetGroup(
    it: MdcDataStore.Companion,
    sboxId: Int,
) = it.deleteCabinetGroupWithSboxId(sboxId)
