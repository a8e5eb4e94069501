/*
 * Orders Param objects by their sequence value, lowest first, using compareValues.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import com.samsung.android.mobilelsm.data.model.features.Param

class LEDPictureSizeViewModelSpecialComparator<T> : Comparator<Param> {
    override fun compare(o1: Param, o2: Param): Int = compareValues(o1.sequence, o2.sequence)
}
