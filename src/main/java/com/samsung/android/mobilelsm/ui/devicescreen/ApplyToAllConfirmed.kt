/*
 * Once the user confirms, runs the view model's apply-to-all step with the fragment's resources
 * and hands it a toast callback. A false answer does nothing.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal class ApplyToAllConfirmed(
    private val fragment: HomeContentFragment,
) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            fragment.mViewModel.applyToAll(
                fragment.resources,
                ShowApplyToAllToast(fragment),
            )
        }
    }
}
