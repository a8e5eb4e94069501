package com.samsung.android.mobilelsm

import com.samsung.android.mobilelsm.ui.base.MyApplication
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import stubs.device.MdcDeviceStandIn

/** Base of the job tests: the device stand-in ([startStandIn]) and a fresh database around each test; the test's
 *  application ends with it, as its process would (its log collector would otherwise outlive it on the shared log flow). */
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
        (RuntimeEnvironment.getApplication() as MyApplication).myCoroutineScope.cancel()
        AppRun.freshDatabase()
    }
}
