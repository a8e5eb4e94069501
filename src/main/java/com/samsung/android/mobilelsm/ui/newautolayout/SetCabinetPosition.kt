/*
 * Sends one cabinet's computed video-wall position to that cabinet through its connection and id.
 * On success it records the device-returned position via updateCabinetWasSetLayoutSuccess.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup

import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.SetLRRegularVideoWallPosition

internal suspend fun NewAutoLayoutViewModel.setCabinetPosition(
    cabinet: CCabinet,
    group: CCabinetGroup,
) {
    // Cabinets without a computed position are skipped, and nothing is sent for them.
    val videoWallPosition = cabinet.videoWallPosition ?: return
    val params = SetLRRegularVideoWallPosition(
        GenericParams(
            cabinet.connection,
            cabinet.id
        ),
        videoWallPosition
    )
    // Any non-success result is ignored, so the cabinet is simply not marked as set.
    when (val result = setLRRegularVideoWallPositionUseCase.run(params)) {
        is Result.Success -> {
            // The success payload is cast to LRRegularVideoWallPosition; a different type would
            // throw ClassCastException here.
            this.updateCabinetWasSetLayoutSuccess(
                cabinet,
                group,
                result.successData as LRRegularVideoWallPosition
            )
        }

        else -> {
        }
    }
}
