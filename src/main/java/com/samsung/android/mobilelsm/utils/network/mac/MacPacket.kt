package com.samsung.android.mobilelsm.utils.network.mac

import android.util.Log

internal const val TAG = "MacPacket"

class MacPacket {

    companion object{
        //MAC Header byte
        private const val MAC_HEADER: Int = 0xAD // 173

        private const val DEFAULT_VALUE: Int = 0xAF //175

        /**
         * [setMacPacketReq] : This method is used to build the MAC packet.
         * @param : The cmd and subCmd are of integer type.
         * @param : data of integer type.
         * Returns the packet as a list of integers, ending with the check sum.
         */
        fun setMacPacketReq(cmd: Int, subCmd: Int, data: ArrayList<Int>): ArrayList<Int> {
            // Layout is header, cmd, subCmd, a fixed length byte, the data, then one checksum over
            // everything after the header.
            val dataToSend = ArrayList<Int>()

            //Header
            dataToSend.add(0, MAC_HEADER)

            // Command
            dataToSend.add(1, cmd)

            //Sub command
            dataToSend.add(2, subCmd)

            //DataLength
            dataToSend.add(3, DEFAULT_VALUE)

            //data
            dataToSend.addAll(data)

            // check sum
            dataToSend.add(getMacCheckSum(dataToSend))

            return dataToSend
        }


        /**
         * [getMacCheckSum] : This method is used to get the MAC  check sum.
         * @param : The array is of integer type.
         * Return Integer type.
         */
        private fun getMacCheckSum(array: ArrayList<Int>): Int {
            Log.d(TAG, "getMacCheckSum: Entry - check array: ${array.size}")
            var sum = 0
            // Index 0 is the header and is left out of the sum; the range is empty only if the
            // array has one item.
            for (i in 1..array.lastIndex) {
                sum += array[i]
                Log.d(TAG, "getMacCheckSum: i: $i temp: $sum")
            }
            // Keeps the low 8 bits, e.g. a sum of 0x1A3 gives 0xA3.
            sum =  sum and 0xFF
            Log.d(TAG, "getMacCheckSum: check sum: $sum")
            return sum
        }
    }
}
