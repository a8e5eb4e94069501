/*
 * Once the user confirms, starts the view model's dehumidifying progress. Its callback clears the
 * stored selection and navigates up.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal class DehumidifyingConfirmed(
    private val fragment: HomeContentFragment,
) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            fragment.mViewModel.startProgressDehumidifying(
                ResetSelectionAndNavigateUp(fragment)
            )
        }
    }
}
