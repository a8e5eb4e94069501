/*
 * Applies an edited S-box name by storing it on the sbox. It rebinds the sbox so the layout shows
 * the new name, then rechecks whether Next is enabled.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import com.samsung.android.mobilelsm.data.model.device.Sbox

class EditSboxNameHandler(private val sbox: Sbox, private val fragment: EditConnectionFragment) :
    (String) -> Unit {
    override fun invoke(nameEdited: String) {
        sbox.name = nameEdited
        fragment.binding.sbox = sbox
        fragment.viewModel.setEnableNextButton(fragment.isAbleNext)
    }
}
