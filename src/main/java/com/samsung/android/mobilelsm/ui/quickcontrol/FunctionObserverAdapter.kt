/*
 * Wraps a one-argument function as a LiveData Observer and passes each change to that function.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equal to any observer adapter that wraps an equal function, so lifecycle observer lookups
     * treat the two as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
