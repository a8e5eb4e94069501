package com.samsung.android.mobilelsm.ui.master

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import stubs.device.MdcDeviceStandIn

/** Base of the single-setting screen tests: the stand-in with SingleScreens' S-Box model. */
abstract class SingleScreenTest : DeviceTest() {
    override fun startStandIn(): MdcDeviceStandIn = AppRun.startDevice(SingleScreens.config())

    protected val sbox get() = device.sbox().controller()
    protected val group get() = device.group(AppRun.ip(2))
}
