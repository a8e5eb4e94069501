/*
 * Shows a short toast, built from the fragment's context and string resource, saying that
 * apply-to-all has completed.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.widget.Toast
import com.samsung.android.mobilelsm.R

internal class ShowApplyToAllToast(
    private val fragment: HomeContentFragment,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(fragment.context, fragment.getString(R.string.apply_to_all_completed), Toast.LENGTH_SHORT).show()
    }
}
