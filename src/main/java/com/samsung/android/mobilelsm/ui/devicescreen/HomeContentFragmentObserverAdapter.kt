/*
 * Wraps a function as a LiveData Observer that forwards each value to it.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapter to convert lambda to LiveData Observer
internal class HomeContentFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function as kotlin.Function<*>

    /**
     * Adapters are equal when they wrap the same function, and hashCode uses that function too, so
     * a new wrapper matches an existing registration.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
