/*
 * Holds one IP address string and whether its row is checked.
 */
package com.samsung.android.mobilelsm.ui.ipfilter.model

data class IPItem(val ip: String, var isSelected: Boolean)
