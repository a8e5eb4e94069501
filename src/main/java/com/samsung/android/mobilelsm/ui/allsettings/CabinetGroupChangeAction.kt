/*
 * Switches the all-settings screen to a newly chosen cabinet group and reloads its data.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.util.Log

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

class CabinetGroupChangeAction(
    private val cabinetGroup: CabinetGroup,
    private val sbox: Sbox,
    private val fragment: AllSettingsFragment,
    private val isChangeSbox: Boolean
) : () -> Unit {

    override fun invoke() {
        Log.d(AllSettingsFragment.TAG, "onChangeCabinetGroup: cabinet group ip ${cabinetGroup.ip} - sbox ip : ${sbox.ip}")

        // The shared list is cleared first, so the chosen group becomes its only entry.
        MdcDataStore.getListIpCabinetGroup().run {
            clear()
            add(cabinetGroup)
        }

        fragment.mViewModel.apply {
            // A changed sbox needs all data reloaded; otherwise only cabinet and calibration
            // category data are fetched.
            if (isChangeSbox) fragment.getAllData()
            else {
                fragment.getCabinetData()
                fragment.getCalibrationCategoryData()
            }
        }
    }
}
