/*
 * Finds hosts on the local network that answer a reachability probe. getReachableIP gets this
 * device's first non-loopback IPv4 address from getLocalIpAddress, keeps its text up to the last
 * dot, probes the suffixes 2 to 254 one at a time, and returns the addresses that answered,
 * leaving out the local address.
 */
package com.example.searching.normal.network

import android.util.Log
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

class NetworkService {
    companion object {
        private const val TAG = "NetworkService"
        /**
         * Blocks for the whole sweep, because the probes run one after another. Returns an empty
         * list when there is no local IPv4 address.
         */
        fun getReachableIP(): ArrayList<String> {
            Log.d(TAG, "getReachableIP: Entry")
            val ips = ArrayList<String>()
            val localIP: String? = getLocalIpAddress()
            if (localIP != null) {
                // For a local address a.b.c.17 the prefix is "a.b.c.", so hosts a.b.c.2 through
                // a.b.c.254 are probed.
                val localIPPrefix = localIP.substring(0, localIP.lastIndexOf(".") + 1) // 마지막 '.' 포함
                for (i in 2..254) { // 1 제외 i 실행, 255 제외 i 멈춤.
                    val host = localIPPrefix + i
                    var status: Boolean
                    try {
                        // The timeout is 5 milliseconds. A host whose lookup or probe throws
                        // IOException is logged and skipped, and the sweep goes on.
                        status = InetAddress.getByName(host).isReachable(5)
                        if (status && localIP.compareTo(localIPPrefix + i) != 0) { // 로컬 IP 주소 제외
                            ips.add(localIPPrefix + i)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return ips
        }

        /**
         * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
         * there is none or listing the interfaces throws SocketException.
         */
        private fun getLocalIpAddress(): String? {
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            if (inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return null
        }
    }
}
