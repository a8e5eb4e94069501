package com.samsung.android.mobilelsm.utils.network.mdc

import android.util.Log

import com.samsung.android.mobilelsm.utils.Utils

/**
 * [MdcPacket] class is used to build MDC packets.
 * It is used to set the MDC packet.
 */

class MdcPacket {
    companion object {
        private const val TAG = "MdcPacket"
        const val DEFAULT_SUB_CMD = "0"

        /*
         * [setMdcPacket]: Method to form MDC packet request
         * @param : cmd - command
         * @param : subCmd - sub command
         * @param : id - id of the device
         * @param : data - data
         * @param : isMultiDataLength - boolean value to check whether the data length is sent as high and low bytes
         * return : ArrayList<Int> - packet including the check sum
         */

        fun setMdcPacket(
            cmd: String,
            subCmd: String,
            id: Int,
            data: ArrayList<Int>?,
            isMultiDataLength: Boolean = false,
        ): ArrayList<Int> {
            val dataToSend = ArrayList<Int>()
            dataToSend.add(0, 0xAA) //0: header

            dataToSend.add(1, cmd.toInt(16)) // 1: command
            dataToSend.add(2, id) // order id
            // "0" means no sub command: no sub command byte is written and the length counts only
            // the data.
            if (subCmd != "0") {
                if (isMultiDataLength) {
                    // Length counts the data plus the sub command byte, split into two bytes so it
                    // can pass 255.
                    val dataLength = Utils.convertIntToHighLow((data?.size ?: 0) + 1)
                    dataToSend.add(3, dataLength.first) //3: data length byte 1
                    dataToSend.add(4, dataLength.second) //4: data length byte 2
                    dataToSend.add(5, subCmd.toInt(16)) // 5: sub command
                } else {
                    // Single length byte, e.g. three data items give 4 (data plus sub command).
                    dataToSend.add(3, (data?.size ?: 0) + 1) // data length = data size + sub cmd
                    dataToSend.add(4, subCmd.toInt(16)) // 4: sub command
                }
            } else {
                dataToSend.add(3, (data?.size ?: 0)) // data length
            }
            // A null data list adds nothing and its length counts as zero.
            data?.let { dataToSend.addAll(it) } // data
            // Must run after the data is appended, since the checksum covers every byte after the
            // header.
            dataToSend.add(MdcUtil.getMdcCheckSum(dataToSend)) // check sum

            Log.d(TAG, "setMdcPacket: Check request command: $dataToSend")
            return dataToSend
        }
    }
}
