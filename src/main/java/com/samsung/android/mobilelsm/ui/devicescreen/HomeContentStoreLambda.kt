/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is created on first use
 * rather than at construction.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

class HomeContentStoreLambda(
    val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
