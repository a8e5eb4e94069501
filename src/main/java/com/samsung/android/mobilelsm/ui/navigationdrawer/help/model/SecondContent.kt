/*
 * Pairs a string resource id with a mutable list of tables for one help entry.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class SecondContent(
    val stringId: Int,
    val tables: MutableList<TableContent>
)
