/*
 * Puts groups with an odd trailing name number first: "Group 3" scores 1, "Group 4" scores 0.
 */
package com.samsung.android.mobilelsm.data.model.device

import java.util.Comparator

class CabinetGroupParityComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b as CabinetGroup, a as CabinetGroup){ it.name.split(" ").last().toInt() % 2 }
    }
}
