/*
 * Adapts a plain Kotlin function to a LiveData Observer, forwarding each change to it, so lookups
 * such as removeObserver find the observer by the lambda it wraps.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function : (t : Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter is compared by its delegate, not only
        // FunctionObserver instances.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Uses the same delegate as equals, so equal observers hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
