/*
 * Locates a touched item by cabinet index and item index, both defaulting to -1.
 */
package com.samsung.android.mobilelsm.data.model.device

data class TouchingItemDetail(val cabinetIndex: Int = -1, val itemIndex: Int = -1)
