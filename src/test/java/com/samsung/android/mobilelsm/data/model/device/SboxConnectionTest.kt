/*
 * Drives Sbox over its socket connection against MdcDeviceStandIn. It covers a plain connect that
 * reads the model name and IG table, a connect to an address nothing answers, and an Sbox written
 * to a Parcel inside a Bundle and read back as a serializable. Network.resources is set before
 * every test, and afterwards any started device is stopped and the app is ended.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.os.Looper
import android.os.Parcel
import androidx.core.os.bundleOf
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.utils.network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn

/** The app's device code (Sbox over the native socket stand-in) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class SboxConnectionTest {
    /**
     * Only the first test starts a device; otherwise the field stays null and stop skips it.
     */
    private var device: MdcDeviceStandIn? = null

    @Before
    fun resources() {
        // MainActivity hands the device code its resources at start
        Network.resources = RuntimeEnvironment.getApplication().resources
    }

    @After
    fun stop() {
        device?.stop()
        AppRun.endApp()
    }

    @Test
    fun plainConnectReadsModelNameAndLayout() {
        // The model name given to the device config is what getModelName must report into
        // info.modelName.
        device = AppRun.startDevice(AppRun.deviceConfig().sboxModelName("SBB-TEST"))
        val sbox = Sbox(ip = AppRun.ip(1))
        sbox.connect()
        assertTrue(sbox.isConnected)
        assertFalse(sbox.isSecureMode)
        sbox.getModelName()
        assertEquals("SBB-TEST", sbox.info.modelName)
        // the IG table names the cabinet group's address ("<id>-<ip>")
        assertTrue(sbox.getIGAndDeviceIPConfig().any { it.endsWith(AppRun.ip(2)) })
        sbox.disconnect()
    }

    @Test
    fun connectToAHostThatDoesNotAnswerReportsTheLinkLost() {
        val sbox = Sbox(ip = AppRun.ip(9))
        sbox.connect()
        // Runs the tasks queued on the main looper, so the lost-link flag set by the failed
        // connect is visible before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sbox.isConnected)
        assertEquals(true, sbox.isDeviceLostConnect.value)
    }

    @Test
    fun sboxRoundTripsThroughASavedBundle() {
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundleOf("sboxKey" to Sbox(ip = AppRun.ip(1))))
        // Rewinds the parcel so readBundle starts at the bundle just written. The test class
        // loader lets the Sbox class be resolved when the serializable is read back.
        parcel.setDataPosition(0)
        val restored = parcel.readBundle(javaClass.classLoader)!!.getSerializable("sboxKey") as Sbox
        assertEquals(AppRun.ip(1), restored.ip)
    }
}
