/*
 * Pairs an sbox count with a mutable list of Sbox entries; the count is set separately from the
 * list.
 */
package com.samsung.android.mobilelsm.data.model.device

data class SboxList(
    var sboxCount: Int = 0, var dataSboxes: MutableList<Sbox> = arrayListOf()
) {
    companion object {
        private var TAG: String? = SboxList::class.simpleName
    }
}
