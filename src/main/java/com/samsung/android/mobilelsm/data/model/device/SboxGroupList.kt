/*
 * Pairs a group count with a mutable list of SboxGroup entries; the count is a separate field, not
 * derived from the list.
 */
package com.samsung.android.mobilelsm.data.model.device

data class SboxGroupList(
    var groupCount: Int = 0,
    var dataGroups: MutableList<SboxGroup> = arrayListOf()
) {
    companion object {
        private var TAG: String? = SboxGroupList::class.simpleName
    }
}
