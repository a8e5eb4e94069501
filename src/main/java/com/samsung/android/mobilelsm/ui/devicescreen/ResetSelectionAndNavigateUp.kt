/*
 * Clears the globally stored sbox and cabinet-group selection by putting empty instances in their
 * place, then navigates up one level from the fragment.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

internal class ResetSelectionAndNavigateUp(private val fragment: HomeContentFragment) : () -> Unit {
    override fun invoke() {
        // The reset comes before navigating, so the previous screen sees empty selections.
        MdcDataStore.selectedSbox = Sbox()
        MdcDataStore.selectedCabinetGroup = CabinetGroup()
        fragment.findNavController().navigateUp()
    }
}
