/*
 * Adapts a plain function to a LiveData Observer that passes each changed value to it. Equality
 * accepts any Observer that is also a FunctionAdapter, and hashCode uses the same delegate, so
 * hash-based observer collections stay consistent.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // 같은 함수를 감싼 옵저버끼리는 동일하게 취급
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
