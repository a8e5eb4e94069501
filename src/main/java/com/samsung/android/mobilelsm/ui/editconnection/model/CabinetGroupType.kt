/*
 * Pairs a CabinetGroup with an id and a type, and equality compares all three.
 */
package com.samsung.android.mobilelsm.ui.editconnection.model

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

data class CabinetGroupType(var id: Int, var type: Int, var cabinetGroup: CabinetGroup)
