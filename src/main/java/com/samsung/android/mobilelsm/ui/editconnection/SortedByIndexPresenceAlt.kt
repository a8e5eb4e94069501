package com.samsung.android.mobilelsm.ui.editconnection

import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB

import java.util.Comparator

import kotlin.comparisons.compareValues

// Entries without an index (-1) sort before entries that have one
class SortedByIndexPresenceAlt<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Same ordering as SortedByIndexPresence; casts fail for non-TypeForB elements.
        return compareValues((o1 as TypeForB).index != -1, (o2 as TypeForB).index != -1)
    }
}
