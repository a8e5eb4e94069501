/*
 * Gives the ViewModelStore of the owner held behind the Lazy, resolving that owner on first use.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
