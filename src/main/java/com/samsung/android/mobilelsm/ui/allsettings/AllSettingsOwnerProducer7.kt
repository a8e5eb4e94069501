/*
 * Delegates each invocation to the wrapped producer and returns the owner it produces.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.lifecycle.ViewModelStoreOwner

private class AllSettingsOwnerProducer7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
