/*
 * Adapts a one-argument function into an Observer whose equality and hash follow that function, so
 * two wrappers of one function compare equal.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals, which also compares delegates.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
