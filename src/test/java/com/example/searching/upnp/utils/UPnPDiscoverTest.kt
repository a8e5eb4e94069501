package com.example.searching.upnp.utils

import android.app.Application
import com.example.searching.upnp.interface_.DiscoveryListener
import com.example.searching.upnp.model.UPnPDevice
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.device.SsdpResponder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UPnPDiscoverTest {
    private var responder: SsdpResponder? = null

    @Before
    fun setUp() {
        UPnPDiscover.searchTimeMs = 1500L
    }

    @After
    fun tearDown() {
        responder?.close()
        System.clearProperty(UPnPDiscover.PROP_HOST)
        System.clearProperty(UPnPDiscover.PROP_PORT)
    }

    private fun freeUdpPort(): Int = DatagramSocket(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0)).use { it.localPort }

    @Test
    fun findsTheStandInSboxOnLoopbackAndReadsItsDescription() {
        val port = freeUdpPort()
        responder = SsdpResponder(
            "127.0.0.1", port,
            listOf(SsdpResponder.Announced("127.0.0.1", "S-Box Lobby", "SBOX-1000", "SB0001"))
        )
        System.setProperty(UPnPDiscover.PROP_HOST, "127.0.0.1")
        System.setProperty(UPnPDiscover.PROP_PORT, port.toString())

        val found = mutableListOf<UPnPDevice>()
        var finished: HashSet<UPnPDevice>? = null
        var error: Exception? = null
        UPnPDiscover().discoveryDevices(RuntimeEnvironment.getApplication(), object : DiscoveryListener {
            override fun onFoundNewDevice(device: UPnPDevice) {
                found.add(device)
            }

            override fun onFinish(devices: HashSet<UPnPDevice>) {
                finished = devices
            }

            override fun onError(e: Exception) {
                error = e
            }
        })

        assertNull(error)
        assertEquals(1, found.size)
        val device = found.first()
        assertEquals("127.0.0.1", device.hostAddress)
        assertEquals("S-Box Lobby", device.friendlyName)
        assertEquals("SBOX-1000", device.modelName)
        assertEquals("SB0001", device.serialNumber)
        assertEquals(SsdpResponder.DEVICE_TYPE, device.deviceType)
        assertTrue(device.udn.startsWith("uuid:"))
        assertEquals(responder!!.location("127.0.0.1"), device.location)
        assertEquals(setOf(device), finished)
        assertTrue(responder!!.answered() >= 1)
    }

    @Test
    fun noAnswerEndsInAnEmptyFinish() {
        System.setProperty(UPnPDiscover.PROP_HOST, "127.0.0.1")
        System.setProperty(UPnPDiscover.PROP_PORT, freeUdpPort().toString())
        UPnPDiscover.searchTimeMs = 600L

        var finished: HashSet<UPnPDevice>? = null
        var foundAny = false
        UPnPDiscover().discoveryDevices(RuntimeEnvironment.getApplication(), object : DiscoveryListener {
            override fun onFoundNewDevice(device: UPnPDevice) {
                foundAny = true
            }

            override fun onFinish(devices: HashSet<UPnPDevice>) {
                finished = devices
            }
        })

        assertTrue(!foundAny)
        assertEquals(emptySet<UPnPDevice>(), finished)
    }
}
