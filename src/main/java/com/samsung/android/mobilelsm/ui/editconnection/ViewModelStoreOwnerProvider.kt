/*
 * Casts an untyped producer's result to ViewModelStoreOwner, and the cast throws on null or on any
 * other type.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner?> {
    public override operator fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }

}
