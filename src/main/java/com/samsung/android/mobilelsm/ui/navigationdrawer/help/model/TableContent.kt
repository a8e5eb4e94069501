/*
 * Five integer ids for a titled table of two rows, each row a title and a description, kept as
 * Serializable.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

import java.io.Serializable

data class TableContent(
    val titleId:Int,
    val firstRowTitleId:Int,
    val firstRowDescriptionId:Int,
    val secondRowTitleId:Int,
    val secondRowDescriptionId:Int
    ) : Serializable
