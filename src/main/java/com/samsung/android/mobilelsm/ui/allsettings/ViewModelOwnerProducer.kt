/*
 * Forwards each owner request to the given producer, calling it anew every time.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
