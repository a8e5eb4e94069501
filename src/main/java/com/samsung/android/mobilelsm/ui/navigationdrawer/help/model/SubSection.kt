/*
 * Describes a subsection with ids, a Float subIndex, a title id and a content list that must be
 * given.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class SubSection(
    val subId: Int,
    val subIndex: Float,
    val subTitleId: Int,
    val content: MutableList<Content>
)
