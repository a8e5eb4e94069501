/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner, so a null or other-typed
 * result throws.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.ViewModelStoreOwner

internal class MasterFragmentOwnerProducer(
    private val ownerProducer: () -> Any?,
) : (() -> ViewModelStoreOwner) {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
