/*
 * Hides the picture-mode params that conflict with the device's current picture mode, reading that
 * mode from the selected SBox only when it is not an LCD_VW model. Each known mode hides the other
 * two mode params, looked up by display name. A mode value matching none of the branches leaves
 * the list unchanged, and nothing here sets isHidden back to false.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PictureMode
import com.samsung.android.mobilelsm.data.model.device.Device

suspend fun refreshPictureModeParams() {
    if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
        val pictureMode = (MdcDataStore.selectedSbox as Device).getPictureMode()
        // Each branch compares against the first element of a PictureMode pair, and there is no
        // else branch.
        when (pictureMode) {
            PictureMode.DICOM_SIMULATION_MODE.first -> {
                MdcDataStore.listParam.getParamByName("Director Mode")?.isHidden = true
                MdcDataStore.listParam.getParamByName("Adaptive Picture")?.isHidden = true
            }
            // Director mode hides the other two params, same as the other modes.
            PictureMode.DIRECTOR_MODE.first -> {
                MdcDataStore.listParam.getParamByName("DICOM Simulation Mode")?.isHidden = true
                MdcDataStore.listParam.getParamByName("Adaptive Picture")?.isHidden = true
            }
            PictureMode.ADAPTIVE_PICTURE.first -> {
                MdcDataStore.listParam.getParamByName("DICOM Simulation Mode")?.isHidden = true
                MdcDataStore.listParam.getParamByName("Director Mode")?.isHidden = true
            }
        }
    }
}
