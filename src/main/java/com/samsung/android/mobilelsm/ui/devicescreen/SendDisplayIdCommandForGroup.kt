/*
 * Forwards one cabinet group's show or hide request for display IDs to the view model's
 * sendDisplayIdCommand, passing isShow as enable.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun sendDisplayIdCommandForGroup(
    homeContentViewModel: HomeContentViewModel,
    isShow: Boolean,
    cg: CabinetGroup,
) {
    homeContentViewModel.sendDisplayIdCommand(
        enable = isShow,
        cg = cg,
    )
}
