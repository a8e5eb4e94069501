/*
 * Delegates product-info detection for one cabinet to the view model's getProductInfoCabinet.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet

internal suspend fun NewAutoLayoutViewModel.detectGroupProductInfo(cabinet: CCabinet) {
    getProductInfoCabinet(cabinet = cabinet)
}
