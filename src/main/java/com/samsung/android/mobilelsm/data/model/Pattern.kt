/*
 * Ties an id to a drawable resource and a pattern type, with a mutable selected flag.
 */
package com.samsung.android.mobilelsm.data.model

data class Pattern(
    val id: Int = 0,
    val drawableResId: Int = 0,
    val patternType: Int = 0,
    var isSelected: Boolean = false
) {}
