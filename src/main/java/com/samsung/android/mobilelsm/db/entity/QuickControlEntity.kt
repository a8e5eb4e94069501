/*
 * Pairs an sboxID with a paramId at an index; only quickControlID defaults to 0.
 */
package com.samsung.android.mobilelsm.db.entity

data class QuickControlEntity (
    var quickControlID: Int = 0,
    var sboxID: Int,
    var paramId: Int,
    var index: Int
)
