/*
 * Passes each list of Param objects it receives, unchanged, to the fragment's updateParams.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.model.features.Param

internal class SearchFragmentGetDataCallback(private val fragment: SearchFragment) : (List<Param>) -> Unit {
    override fun invoke(params: List<Param>) {
        fragment.updateParams(params)
    }
}
