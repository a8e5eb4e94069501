package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default creation extras of the
 * fragment's activity.
 */
class ActivityCreationExtrasProvider (
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {

    /**
     * A producer returning extras wins; only when it is absent does the activity's default apply.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
