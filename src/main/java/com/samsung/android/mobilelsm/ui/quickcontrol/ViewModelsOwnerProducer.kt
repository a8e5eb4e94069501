/*
 * Calls the wrapped owner function on every invocation and returns whatever it gives, without
 * caching.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
