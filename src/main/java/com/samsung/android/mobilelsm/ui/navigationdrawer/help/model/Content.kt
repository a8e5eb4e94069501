/*
 * Holds an Int type tag beside an untyped payload, so readers must check and cast subContent
 * themselves.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class Content(
    val type: Int,
    val subContent: Any
)
