/*
 * Wraps a single-argument function as a LiveData Observer, forwarding every changed value, null
 * included, straight to that function.
 */
package com.samsung.android.mobilelsm.ui.search

import androidx.lifecycle.Observer

internal class SearchFragmentObserver(private val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(result : Any?) = function(result)

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is SearchFragmentObserver && function == other.function

    /**
     * Kept consistent with equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
