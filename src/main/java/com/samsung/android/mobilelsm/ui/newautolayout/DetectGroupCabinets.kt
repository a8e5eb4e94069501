/*
 * Runs a RetryCabinetAction through RetryHelper on the IO dispatcher for each group cabinet
 * lacking productInfo or having a zero width or height.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.utils.RetryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun detectGroupCabinets(
    group: CCabinetGroup,
    model: NewAutoLayoutViewModel
) {
    for (cab in group.listCabinet) {
        // Cabinets whose size is already known are skipped
        if(cab.productInfo!= null && (cab.productInfo?.width != 0 && cab.productInfo?.height != 0))
            continue
        // withContext suspends until the retries end, so cabinets are handled one at a time, in
        // list order.
        withContext(Dispatchers.IO) {
            RetryHelper(
                1,
                initialDelayMillis = 200
            ).retry(
                RetryCabinetAction(model, cab)
            )
        }
    }
}
