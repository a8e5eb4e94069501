/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MasterFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
