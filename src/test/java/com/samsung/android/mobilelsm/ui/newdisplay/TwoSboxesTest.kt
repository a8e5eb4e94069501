package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.data.model.device.Sbox
import org.junit.After
import org.junit.Before
import stubs.device.MdcDeviceStandIn

/** Base of the tests with two stored S-Boxes: "Lobby" (the DeviceTest stand-in) and "Hall" (WizardSteps.secondDeviceConfig). */
abstract class TwoSboxesTest : DeviceTest() {
    protected val lobby get() = device
    protected lateinit var hall: MdcDeviceStandIn
    /** The two S-Boxes as stored, Lobby first. */
    protected lateinit var stored: List<Sbox>

    @Before
    fun startHall() {
        hall = AppRun.startDevice(WizardSteps.secondDeviceConfig())
        // Seeded only after Hall is running; the list order is the Lobby-first order documented on
        // stored.
        stored = listOf(AppRun.seedSbox(lobby, "Lobby"), AppRun.seedSbox(hall, "Hall"))
    }

    @After
    fun stopHall() {
        // Hall is started in this class, so it is stopped here.
        hall.stop()
    }
}
