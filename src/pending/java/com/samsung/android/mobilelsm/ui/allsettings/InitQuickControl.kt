package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.MdcDataStore

/**
 * Initializes the quick control settings for the device.
 *
 * This function delegates quick control initialization to the [MdcDataStore].
 */
internal fun initQuickControl() {
    // Takes no Sbox argument, so it works on whatever state MdcDataStore holds when called.
    MdcDataStore.initQuickControlData()
}
