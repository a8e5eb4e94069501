/*
 * A content payload pairing one image id with a table.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class ThirdContent(
    val image:Int,
    val table:TableContent
)
