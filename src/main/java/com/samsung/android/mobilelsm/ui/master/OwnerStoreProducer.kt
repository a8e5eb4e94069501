/*
 * Returns the view model store of the owner held by the Lazy, which is resolved on the first call.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
