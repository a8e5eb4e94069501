/*
 * Compares two quick controls only by their indexes, so any two with equal indexes compare as 0
 * and count as equal.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.QuickControl

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders quick controls by ascending indexes.
 */
class UpdateIndexComparator : Comparator<QuickControl> {
    override fun compare(a: QuickControl, b: QuickControl): Int = compareValues(
        a.indexes, b.indexes
    )
}
