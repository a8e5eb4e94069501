/*
 * Adapts a Kotlin function into a LiveData Observer and hands each changed value to that function.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LCDCalibrationFragmentSamObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = function(t)
}
