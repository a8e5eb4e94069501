/*
 * Sends a set-pattern request for one cabinet group and returns the use case's success-or-error
 * result.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.SetPatternParams

suspend fun NewAutoLayoutViewModel.runSetPattern(group: CCabinetGroup): Result<Boolean, Error> {
    // The id and connection come from the group, while coloredData is always 0xFF.
    return setPatternUseCase.run(
        SetPatternParams(
            coloredData = 0xFF,
            id = group.id,
            socketConnection = group.connection
        )
    )
}
