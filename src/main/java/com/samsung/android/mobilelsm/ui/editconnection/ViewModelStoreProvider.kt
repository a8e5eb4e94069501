/*
 * Gives the ViewModelStore of a lazily resolved owner. The first use runs the lazy initializer,
 * and a null owner makes the cast throw.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner?>) :
    Function0<ViewModelStore?> {
    public override operator fun invoke(): ViewModelStore {
        return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }

}
