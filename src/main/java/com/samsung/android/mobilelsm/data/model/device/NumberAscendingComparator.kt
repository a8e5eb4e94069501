/*
 * Orders Number values ascending after truncating each to Int, so 2.9 and 2 compare equal.
 */
package com.samsung.android.mobilelsm.data.model.device

import java.util.Comparator
import kotlin.comparisons.compareValues

class NumberAscendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Number).toInt(), (b as Number).toInt())
    }
}
