/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Equality and hash
 * follow the wrapped function, so two wrappers of one function count as the same observer.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
