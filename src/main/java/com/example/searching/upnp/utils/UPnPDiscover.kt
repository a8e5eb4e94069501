/*
 * Runs one SSDP search from discoveryDevices, which holds a multicast lock, builds the request
 * with searchRequest and fetches each answer's description with fetchDescription. The listener
 * gets onStart first, then one onFoundNewDevice per parsed device, then either onFinish with the
 * collected set or onError. The companion's searchTimeMs is shared by all instances.
 */
package com.example.searching.upnp.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import com.example.searching.upnp.interface_.DiscoveryListener
import com.example.searching.upnp.model.UPnPDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.URL

/**
 * SSDP discovery: sends one M-SEARCH to the SSDP group, collects the answers until the search
 * window closes, fetches each answer's description XML (LOCATION) and reports the devices.
 * Blocks the calling thread for up to [searchTimeMs]; call it off the main thread.
 *
 * The target address is read from the system properties [PROP_HOST] and [PROP_PORT] (default the
 * standard group 239.255.255.250:1900), so a test or the start command can point it at loopback.
 */
class UPnPDiscover {

    /**
     * A device whose description can't be fetched or parsed is dropped and not reported. An
     * exception from the socket or from a listener callback ends the search through onError
     * instead of onFinish.
     */
    fun discoveryDevices(context: Context, listener: DiscoveryListener) {
        Log.d(TAG, "discoveryDevices: Entry")
        listener.onStart()
        val devices = HashSet<UPnPDevice>()
        val lock = acquireMulticastLock(context)
        try {
            // The socket is created unbound so that reuseAddress is set before bind.
            DatagramSocket(null).use { socket ->
                socket.reuseAddress = true
                // Port 0 binds an ephemeral port, and answers are sent back to it.
                socket.bind(InetSocketAddress(0))
                // With a 250 ms receive timeout the deadline is checked again after each quiet
                // wait. The window can still run over by one wait plus any description fetches.
                socket.soTimeout = RECEIVE_TIMEOUT_MS
                val target = InetSocketAddress(ssdpHost(), ssdpPort())
                val request = searchRequest(target).toByteArray(Charsets.UTF_8)
                socket.send(DatagramPacket(request, request.size, target))

                // The deadline counts from after the send. With the default 4000 ms and MX of 3,
                // devices that delay up to 3 s still fit in the window.
                val deadline = System.currentTimeMillis() + searchTimeMs
                // One buffer is reused. An answer longer than 2048 bytes is cut off.
                val buffer = ByteArray(BUFFER_SIZE)
                while (System.currentTimeMillis() < deadline) {
                    val packet = DatagramPacket(buffer, buffer.size)
                    try {
                        socket.receive(packet)
                    } catch (e: SocketTimeoutException) {
                        continue
                    } catch (e: PortUnreachableException) {
                        // Nobody listens at the target; keep waiting out the window.
                        continue
                    }
                    // Using packet.length keeps leftover bytes from an earlier, longer answer out
                    // of the header.
                    val header = String(packet.data, packet.offset, packet.length, Charsets.UTF_8)
                    val hostAddress = packet.address?.hostAddress ?: continue
                    val device = UPnPDevice(hostAddress, header)
                    // Skips answers with no LOCATION and repeats of a device already in the set.
                    if (device.location.isEmpty() || !devices.add(device)) continue
                    try {
                        device.xmlParse(fetchDescription(device.location))
                    } catch (e: Exception) {
                        Log.e(TAG, "discoveryDevices: description of $hostAddress failed", e)
                        // Removing the device lets a later answer from it try again.
                        devices.remove(device)
                        continue
                    }
                    Log.d(TAG, "discoveryDevices: found ${device.friendlyName} at $hostAddress")
                    listener.onFoundNewDevice(device)
                }
            }
            listener.onFinish(devices)
        } catch (e: Exception) {
            Log.e(TAG, "discoveryDevices: ", e)
            listener.onError(e)
        } finally {
            try {
                lock?.release()
            } catch (e: RuntimeException) {
                Log.e(TAG, "discoveryDevices: release lock", e)
            }
        }
    }

    /**
     * Returns null when no WifiManager is available or creating the lock throws. Discovery then
     * goes on without a lock.
     */
    private fun acquireMulticastLock(context: Context): WifiManager.MulticastLock? = try {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifi?.createMulticastLock(TAG)?.apply {
            setReferenceCounted(true)
            acquire()
        }
    } catch (e: RuntimeException) {
        Log.e(TAG, "acquireMulticastLock: ", e)
        null
    }

    /**
     * Each connect and read may take up to 3000 ms, and the connection is disconnected even when
     * reading throws.
     */
    private fun fetchDescription(location: String): String {
        val connection = URL(location).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = HTTP_TIMEOUT_MS
            connection.readTimeout = HTTP_TIMEOUT_MS
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private fun searchRequest(target: InetSocketAddress): String =
        "M-SEARCH * HTTP/1.1" + LINE_END +
            "HOST: " + target.hostString + ":" + target.port + LINE_END +
            "MAN: \"ssdp:discover\"" + LINE_END +
            "MX: " + MX + LINE_END +
            "ST: " + SEARCH_TARGET + LINE_END +
            LINE_END

    companion object {
        private val TAG = UPnPDiscover::class.simpleName
        const val PROP_HOST = "upnp.ssdp.host"
        const val PROP_PORT = "upnp.ssdp.port"
        private const val DEFAULT_HOST = "239.255.255.250"
        private const val DEFAULT_PORT = 1900
        private const val SEARCH_TARGET = "upnp:rootdevice"
        private const val MX = 3
        private const val LINE_END = "\r\n"
        private const val BUFFER_SIZE = 2048
        private const val RECEIVE_TIMEOUT_MS = 250
        private const val HTTP_TIMEOUT_MS = 3000

        /** Length of the window in which answers are collected. */
        var searchTimeMs = 4000L

        private fun ssdpHost(): String = System.getProperty(PROP_HOST) ?: DEFAULT_HOST

        /**
         * A port property that isn't a number falls back to 1900.
         */
        private fun ssdpPort(): Int = System.getProperty(PROP_PORT)?.toIntOrNull() ?: DEFAULT_PORT
    }
}
