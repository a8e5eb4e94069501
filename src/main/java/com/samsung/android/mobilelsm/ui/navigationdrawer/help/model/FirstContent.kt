/*
 * Holds optional help entry fields: all nullable, null by default except fromScreenShot, which
 * defaults to false.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class FirstContent(
    val stringId: Int? = null,
    val image: Int? = null,
    val hintIcon: Int? = null,
    val fromScreenShot: Boolean? = false
)
