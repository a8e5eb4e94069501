/*
 * Companion-object helpers for device traffic: UDP sends and multicast receives, a fixed TCP
 * command frame with a checksum, and parsing of text replies. The helpers share state: sendUdp
 * sets group and receiveUdp joins it, so sendUdp must run first. The reply readers without a
 * parameter use the lateinit inputStream, which must be assigned beforehand. Each reader takes a
 * single read of at most 256 bytes and turns values into characters up to the first zero. Unfilled
 * buffer bytes stay zero, so they end the scan.
 */
package com.samsung.android.mobilelsm.utils.network

import android.content.res.Resources
import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Locale

class Network {
    companion object {
        private var TAG = Network::class.simpleName

        lateinit var resources: Resources

        const val AUTO_DISCOVERY_MULTICAST_GROUP_PORT = 58581

        private lateinit var group: InetAddress
        private var multicastSocket: MulticastSocket? = null
        private var socket: Socket? = null
        private var cabinetSocket: Socket? = null
        private var isConnected = false
        private var isConnectedCabinet = false

        private var sboxIP: String = ""


        lateinit var inputStream: DataInputStream
        lateinit var outputStream: DataOutputStream

        const val SBOX_ID = 1
        const val CABINET_ID_DEFAULT = 2

        const val EXCEPTION_SOCKET = -10

        /**
         * Resolves the address into the shared group and sends data.size bytes from one fresh
         * socket. An IOException is only logged, so callers get no signal that the send failed.
         */
        fun sendUdp(multicastIp: String, port: Int, data: ArrayList<Int>) {
            Log.d(TAG, "sendUdp: Entry")
            try {
                group = InetAddress.getByName(multicastIp)
                val socket = DatagramSocket()
                val packet = DatagramPacket(Utils.convertArrayIntToByteArray(data),
                    data.size, group, port)
                socket.send(packet)
                socket.close()
            }
            catch(e: IOException){
                Log.d(TAG, "sendUdp --> exception: $e")
                Log.e(TAG, "Error --> " + e.message + "}")
            }
        }

        /**
         * Joins the group stored by the last sendUdp and waits up to 3000 ms for one datagram of
         * at most 256 bytes. It returns null on a timeout or any other IOException.
         */
        fun receiveUdp(port: Int): DatagramPacket? {
            Log.d(TAG, "receiveUdp: Entry")
            val buffer = ByteArray(256)
            try{
                val socket = MulticastSocket(port)
                socket.soTimeout = 3000 //3000ms
                socket.joinGroup(group)
                try {
                    val receivePacket = DatagramPacket(buffer, buffer.size)
                    socket.receive(receivePacket)
                    socket.leaveGroup(group)
                    socket.close()
                    return receivePacket
                }
                catch (e: SocketTimeoutException){
                    Log.e(TAG, "Socket Error --> " + e.message)
                    return null
                }
            }
            catch(e: IOException){
                Log.e(TAG, "Error --> " + e.message + "}")
                return null
            }
        }

        /**
         * Builds nine fixed values and then appends the checksum that MdcUtil computes over those
         * nine, giving a ten-element frame.
         */
        fun getBaseCommandTCP(cmdId1: Int, cmdId2: Int): ArrayList<Int> {
            val list = ArrayList<Int>()
            list.add(173)
            list.add(cmdId1)
            list.add(cmdId2)
            list.add(175)

            list.add(0xFF)
            list.add(0)
            list.add(0)
            list.add(0)
            list.add(0)
            val resultChecksum = MdcUtil.getMdcCheckSum(
                list
            )
            list.add(resultChecksum)
            return list
        }

        /**
         * Joining with "," and then stripping every comma concatenates the elements. For example,
         * ["T","r","u","e"] becomes "True", which lowercases to "true" and returns true. Any other
         * text returns false.
         */
        fun responseConnectionStatusInfo(array: List<String>): Boolean {

            return try {
                val string = array.joinToString(",")
                val result = string.replace(",", "")
                result.lowercase(Locale.getDefault()) == "true"
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Skips the first 11 received values and collects the rest up to the first zero. The text
         * is only logged and nothing is returned. All exceptions, including an unassigned
         * inputStream, are logged and swallowed.
         */
        fun responseFirmwareInfo() {
            try {
                val buffer = ByteArray(256)
                inputStream.read(buffer)

                val listReceive = Utils.convertByteArrayToArrayInt(buffer)
                val mess = ArrayList<Int>()
                Log.d("Hey", String(buffer, 0, 256))
                for (i in 11 until listReceive.size) {
                    if (listReceive[i] == 0) break

                    mess.add(listReceive[i])
                }

                val resultMess = Utils.convertArrayIntToByteArray(mess)

                Log.d("Hey", String(resultMess))
            } catch (e: Exception) {
                Log.d("Hey", e.message.toString())
            }

        }


        /**
         * Each non-zero value from findIdx onward becomes a one-character string. For example, [9,
         * 67, 79, 75, 0] starts at index 2 and yields ["O","K"]. IOException from the read
         * propagates to the caller.
         */
        @Throws(IOException::class)
        fun getArrayStringResponse(): List<String> {
            val listString = ArrayList<String>()
            val buffer = ByteArray(256)
            inputStream.read(buffer)

            val listReceive = Utils.convertByteArrayToArrayInt(buffer)

            for (id in findIdx(listReceive) until listReceive.size) {
                if (listReceive[id] == 0) {
                    break
                }

                listString.add(listReceive[id].toChar().toString())
            }
            return listString
        }


        /**
         * Same parsing as the version above, but it reads from the stream passed in instead of the
         * shared one.
         */
        @Throws(IOException::class)
        fun getArrayStringResponse(inputStream: DataInputStream): List<String> {
            val listString = ArrayList<String>()
            val buffer = ByteArray(256)
            inputStream.read(buffer)

            val listReceive = Utils.convertByteArrayToArrayInt(buffer)

            for (id in findIdx(listReceive) until listReceive.size) {
                if (listReceive[id] == 0) {
                    break
                }

                listString.add(listReceive[id].toChar().toString())
            }
            return listString
        }

        /**
         * Keeps only the low 8 bits of each value. For example, 300 becomes 44 and 256 becomes 0.
         */
        fun convertListToByte(sendData: ArrayList<Int>): ByteArray {
            val tcpMess = ByteArray(sendData.size)
            for (position in sendData.indices) {
                tcpMess[position] = (sendData[position] and 0xFF).toByte()
            }
            return tcpMess
        }


        // Returns the position right after the first 67 ('C'), or 1 if there is none
        fun findIdx(array: ArrayList<Int>): Int {

            // For example, [5, 67, 1] returns 2. A 67 at index 0 and no 67 at all both return 1.
            var index = 0
            for (i in array.indices) {
                if(array[i] == 67) {
                    index = i
                    break
                }
            }

            return index + 1
        }

        /**
         * Disconnects every cabinet group of each sbox before the sbox itself.
         */
        fun closeConnection(listSbox: List<Sbox>) {
            listSbox.forEach { sbox ->
                sbox.cabinetGroups.forEach {
                    it.disconnect()
                }
                sbox.disconnect()
            }
        }

        fun setSboxIP(value: String) {
            sboxIP = value
        }
    }
}
