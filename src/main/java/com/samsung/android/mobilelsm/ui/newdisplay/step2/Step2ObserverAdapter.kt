/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value to it and basing
 * identity on that function.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class Step2ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T): Unit = function.invoke(value)

    /**
     * Equality and hash both come from the wrapped function, so two adapters around one function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
