/*
 * Runs one device discovery against a loopback host and a port nobody listens on, and checks that
 * it finds nothing and finishes with an empty set.
 */
package com.example.searching.upnp.utils

import com.example.searching.upnp.interface_.DiscoveryListener
import com.example.searching.upnp.model.UPnPDevice
import com.samsung.android.mobilelsm.AppRun
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The found path is the wizard's (NewDisplayTest, through Step1ViewModel.searchDevice); here: nobody answers. */
@RunWith(RobolectricTestRunner::class)
class UPnPDiscoverTest {
    @After
    fun tearDown() {
        // Discovery reads its target from these properties, so clearing them keeps this one from
        // reaching later tests.
        System.clearProperty(UPnPDiscover.PROP_HOST)
        System.clearProperty(UPnPDiscover.PROP_PORT)
        AppRun.endApp()
    }

    /** A UDP port on this run's loopback net that nobody listens on. */
    private fun freeUdpPort(): Int = DatagramSocket(InetSocketAddress(InetAddress.getByName(AppRun.ip(1)), 0)).use { it.localPort }

    @Test
    fun noAnswerEndsInAnEmptyFinish() {
        System.setProperty(UPnPDiscover.PROP_HOST, AppRun.ip(1))
        // The port is bound and released at once, so nothing answers there.
        System.setProperty(UPnPDiscover.PROP_PORT, freeUdpPort().toString())
        // Shortens the search window so the test ends quickly.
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
        // This holds only if onFinish has run by the time discoveryDevices returns; a null here
        // fails.
        assertEquals(emptySet<UPnPDevice>(), finished)
    }
}
