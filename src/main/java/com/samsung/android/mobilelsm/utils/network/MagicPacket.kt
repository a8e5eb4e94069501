package com.samsung.android.mobilelsm.utils.network

import android.util.Log
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class MagicPacket {
    companion object {
        private val TAG = MagicPacket::class.simpleName
        private const val MAC_LENGTH = 6
        private const val PORT = 9 // Standard Wake-on-LAN port
        private const val MAGIC_LENGTH = 102

        /** System properties that point the two broadcasts at another address (a test host). */
        const val PROP_BROADCAST_IPV4 = "wol.broadcast.ipv4"
        const val PROP_BROADCAST_IPV6 = "wol.broadcast.ipv6"

        // Send a Magic Packet to wake up the device
        fun wakeUp(ipStr: String, macStr: String): Boolean {
            return try {
                // Prepare the Magic Packet
                val macBytes = getMacBytes(macStr)
                // The layout is 6 bytes of header plus 16 copies of the 6-byte MAC: 6 + 16 * 6 =
                // 102 bytes.
                val magicPacket = ByteArray(MAGIC_LENGTH)

                // First 6 bytes should be 0xFF for the Magic Packet header
                for (i in 0 until MAC_LENGTH) {
                    magicPacket[i] = 0xFF.toByte()
                }

                // Append the MAC address 16 times
                for (i in 0 until MAC_LENGTH) {
                    magicPacket[i + MAC_LENGTH] = macBytes[i]
                }

                // Copies 2 through 16 go at offsets (i + 2) * 6, from 12 up to 96, which fills the
                // buffer exactly.
                for (i in 0 until 15) {
                    System.arraycopy(macBytes, 0, magicPacket, (i + 2) *  MAC_LENGTH, MAC_LENGTH)
                }

                // Prepare the datagram packet
                val address = InetAddress.getByName(ipStr)
                val packet = DatagramPacket(magicPacket, magicPacket.size, address, PORT)

                // Send the packet using UDP
                DatagramSocket().use {
                    it.send(packet)
                }

                // Both broadcasts are always sent
                broadcastDataPacketIPv4(magicPacket) or broadcastDataPacketIPv6(magicPacket)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to send Wake-on-LAN packet: ${e.message}")
                false
            }
        }

        private fun broadcastDataPacketIPv4(magicPkt: ByteArray): Boolean {
            return try {
                val socket = DatagramSocket().apply {
                    broadcast = true
                }

                // Broadcast address (255.255.255.255) or your network's broadcast address
                val broadcastAddress = InetAddress.getByName(System.getProperty(PROP_BROADCAST_IPV4) ?: "255.255.255.255")
                val packet = DatagramPacket(magicPkt, magicPkt.size, broadcastAddress, PORT)

                socket.send(packet)
                socket.close()
                true
            } catch (e: Exception) {
                Log.e(TAG, "IPv4 broadcast failed: ${e.message}")
                false
            }
        }

        private fun broadcastDataPacketIPv6(magicPkt: ByteArray): Boolean {
            return try {
                val socket = DatagramSocket()

                // IPv6 multicast address (ff02::1 for local link) or your specific target
                val broadcastAddress = InetAddress.getByName(System.getProperty(PROP_BROADCAST_IPV6) ?: "FF02::1")

                val packet = DatagramPacket(magicPkt, magicPkt.size, broadcastAddress, PORT)

                socket.send(packet)
                socket.close()
                true
            } catch (e: Exception) {
                Log.e(TAG, "IPv6 broadcast failed: ${e.message}")
                false
            }
        }

        // Convert a MAC address string to a byte array
        private fun getMacBytes(macStr: String): ByteArray {
            val bytes = ByteArray(MAC_LENGTH)
            // Accepts ':' or '-' as the separator; any result that is not exactly 6 groups is
            // rejected.
            val hex = macStr.split("(\\:|\\-)".toRegex()).toTypedArray()
            if (hex.size != MAC_LENGTH) {
                throw IllegalArgumentException("Invalid MAC address.")
            }
            try {
                for (i in 0 until MAC_LENGTH) {
                    // Each group is read as base 16 and cut to one byte, so a value above FF keeps
                    // only its low 8 bits.
                    bytes[i] = hex[i].toInt(16).toByte()
                }
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException("Invalid hex digit in MAC address.")
            }
            return bytes
        }
    }
}
