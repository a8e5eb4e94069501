/*
 * Holds mutable start and stop x/y coordinates, each defaulting to zero.
 */
package com.samsung.android.mobilelsm.data.model.editlayout

data class PathPosition(var startX: Float = 0f, var startY: Float = 0f,
                        var stopX: Float = 0f, var stopY: Float = 0f)
