package com.samsung.android.mobilelsm

import org.junit.After
import org.junit.Before
import stubs.device.MdcDeviceStandIn

/** Base of the job tests: the device stand-in ([startStandIn]) and a fresh database around each test, whose application ends with it. */
abstract class DeviceTest {
    protected lateinit var device: MdcDeviceStandIn

    /** The stand-in the tests of a class run against: AppRun's S-Box and cabinet group unless the class says otherwise. */
    protected open fun startStandIn(): MdcDeviceStandIn = AppRun.startDevice()

    @Before
    fun startDevice() {
        AppRun.freshDatabase()
        device = startStandIn()
    }

    @After
    fun stopDevice() {
        device.stop()
        // The app's scope is cancelled before the database closes, so its log collector cannot
        // write through the closing DAO.
        AppRun.endApp()
        AppRun.freshDatabase()
    }
}
