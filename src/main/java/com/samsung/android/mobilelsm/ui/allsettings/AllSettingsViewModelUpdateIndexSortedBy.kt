package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.QuickControl

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders quick controls by ascending indexes; the type parameter T is not used.
 */
class AllSettingsViewModelUpdateIndexSortedBy<T> : Comparator<QuickControl> {
    override fun compare(a: QuickControl, b: QuickControl): Int = compareValues(
        a.indexes, b.indexes
    )
}
