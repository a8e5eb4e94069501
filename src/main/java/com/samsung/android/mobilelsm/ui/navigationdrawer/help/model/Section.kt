/*
 * Describes one help section with an id, a title id and an expandable flag. Its content and
 * subSections lists are both optional and null unless given.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

data class Section(
    val sectionId: Int,
    val sectionTitleId: Int,
    val isExpandable: Boolean,
    val content: MutableList<Content>? = null,
    val subSections: MutableList<SubSection>? = null
)
