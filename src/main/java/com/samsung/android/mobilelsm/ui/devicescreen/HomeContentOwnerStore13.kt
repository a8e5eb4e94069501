/*
 * Returns the view model store of the lazily supplied owner, creating that owner on the first
 * call.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeContentOwnerStore13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
