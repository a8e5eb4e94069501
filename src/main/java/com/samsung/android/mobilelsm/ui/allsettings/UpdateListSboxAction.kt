/*
 * Asks the fragment to update its sbox list when invoked.
 */
package com.samsung.android.mobilelsm.ui.allsettings

class UpdateListSboxAction(
    private val fragment: AllSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.updateListSbox()
    }
}
