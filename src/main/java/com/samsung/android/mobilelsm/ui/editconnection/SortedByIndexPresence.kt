package com.samsung.android.mobilelsm.ui.editconnection

import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB

import java.util.Comparator

import kotlin.comparisons.compareValues

// Entries without an index (-1) sort before entries that have one
class SortedByIndexPresence<T> : Comparator<T> {
    /**
     * false sorts before true, so index -1 comes first; entries with equal presence compare as 0.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as TypeForB).index != -1,
            (o2 as TypeForB).index != -1
        )
    }
}
