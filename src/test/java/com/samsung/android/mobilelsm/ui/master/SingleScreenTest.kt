package com.samsung.android.mobilelsm.ui.master

import com.samsung.android.mobilelsm.AppRun
import org.junit.After
import org.junit.Before
import stubs.device.MdcDeviceStandIn

/** Base of the single-setting screen tests: the stand-in and a fresh database around each test. */
abstract class SingleScreenTest {
    protected lateinit var device: MdcDeviceStandIn

    protected val sbox get() = device.sbox().controller()
    protected val group get() = device.group(AppRun.ip(2))

    @Before
    fun startDevice() {
        AppRun.freshDatabase()
        device = AppRun.startDevice(SingleScreens.config())
    }

    @After
    fun stopDevice() {
        device.stop()
        AppRun.freshDatabase()
    }
}
