package com.samsung.android.mobilelsm.data.model.device

import kotlinx.coroutines.runBlocking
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
import stubs.device.MdcDeviceStandIn
import vd.samsung.business.entity.ConnectMdcParams
import vd.samsung.data.MdcResult
import vd.samsung.data.RepositoryImpl

/** The app's device code (Sbox, RepositoryImpl over the native socket stand-in) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class SboxConnectionTest {
    private var device: MdcDeviceStandIn? = null

    private fun start(config: MdcDeviceStandIn.Config) = MdcDeviceStandIn.start(config).also { device = it }

    @Before
    fun resources() {
        // MainActivity hands the device code its resources at start
        Network.resources = RuntimeEnvironment.getApplication().resources
    }

    @After
    fun stop() {
        device?.stop()
    }

    @Test
    fun plainConnectReadsModelNameAndLayout() {
        start(MdcDeviceStandIn.config().sbox("127.0.0.1").sboxModelName("SBB-TEST").group("127.0.0.2", 1, 2))
        val sbox = Sbox(ip = "127.0.0.1")
        sbox.connect()
        assertTrue(sbox.isConnected)
        assertFalse(sbox.isSecureMode)
        sbox.getModelName()
        assertEquals("SBB-TEST", sbox.info.modelName)
        // the IG table names the cabinet group's address ("<id>-<ip>")
        assertTrue(sbox.getIGAndDeviceIPConfig().any { it.endsWith("127.0.0.2") })
        sbox.disconnect()
    }

    @Test
    fun secureConnectNeedsTheDevicePin() {
        start(MdcDeviceStandIn.config().sbox("127.0.0.1").sboxPin("1234"))
        val right = Sbox(ip = "127.0.0.1", devicePin = "1234")
        right.connect()
        assertTrue(right.isSecureMode)
        assertTrue(right.isConnected)
        right.disconnect()

        val wrong = Sbox(ip = "127.0.0.1", devicePin = "9999")
        wrong.connect()
        assertFalse(wrong.isConnected)
        assertEquals(-3, wrong.serverId)
    }

    @Test
    fun unreachableDeviceIsMarkedDisconnected() {
        val sbox = Sbox(ip = "127.0.0.9")
        sbox.connect()
        assertFalse(sbox.isConnected)
        assertEquals(2, sbox.status)
    }

    @Test
    fun settingSetThroughRepositoryReadsBack() = runBlocking {
        val dev = start(MdcDeviceStandIn.config().sbox("127.0.0.1"))
        val repository = RepositoryImpl()
        val (ok, socket) = repository.connectMDC(ConnectMdcParams(ip = "127.0.0.1", ipType = 0))
        assertTrue(ok)
        // volume (0x12) set to 30, then read back
        val (setResult, _) = repository.sendCommand(arrayListOf(30), command = "12", socketId = socket)
        assertEquals(MdcResult.SUCCESS, setResult)
        assertEquals(30, dev.sbox().controller().setting(0x12, -1)[0].toInt())
        val (getResult, reply) = repository.sendCommand(command = "12", socketId = socket)
        assertEquals(MdcResult.SUCCESS, getResult)
        assertEquals(30, reply[6])
        repository.closeConnectMdc(socket)
    }
}
