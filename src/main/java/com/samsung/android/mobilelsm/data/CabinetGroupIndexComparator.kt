/*
 * Orders CabinetGroup objects by ascending index using compareValues, and groups with equal index
 * compare as zero.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import kotlin.comparisons.compareValues

class CabinetGroupIndexComparator : Comparator<CabinetGroup> {
    override fun compare(o1: CabinetGroup, o2: CabinetGroup): Int = compareValues(o1.index, o2.index)

}
