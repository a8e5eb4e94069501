/*
 * A predicate that is true when the cabinet group fails isValidIPAddress.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal val isInvalidCabinetGroup = { cg: CabinetGroup -> !cg.isValidIPAddress() }
