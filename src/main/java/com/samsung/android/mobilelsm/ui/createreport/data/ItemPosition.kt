package com.samsung.android.mobilelsm.ui.createreport.data

/**
 * Defines three position constants, FIRST, MID and LAST, carrying no data.
 */
enum class ItemPosition {
    FIRST, MID, LAST
}
