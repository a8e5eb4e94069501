/*
 * Orders cabinet groups by ascending id; each compared item must be a CabinetGroup.
 */
package com.samsung.android.mobilelsm.data.model.device

import java.util.Comparator

class CabinetGroupIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a as CabinetGroup, b as CabinetGroup, { it.id })
    }
}
