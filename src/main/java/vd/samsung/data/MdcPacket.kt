/*
 * Builds MDC request frames as lists of byte values: header 0xAA, command, display id, length, an
 * optional sub-command, the data, then a checksum. The frame is assembled in order and the
 * checksum is computed last over everything after the header.
 */
package vd.samsung.data

import android.util.Log
import vd.samsung.business.impl.toHexArray

object MdcPacket {
    private val TAG = "MdcPacket"
    private const val DEFAULT_SUB_CMD = "0"

    fun setMdcPacket(
        cmd: String,
        subCmd: String,
        id: Int,
        data: ArrayList<Int>?,
        isMultiDataLength: Boolean = false
    ): ArrayList<Int> {
        val command = ArrayList<Int>()
        var dataSize = 0

        command.add(0, 0xAA)
        command.add(1, cmd.toInt(16))
        command.add(2, id)

        if (data != null)
            dataSize = data.size

        // Sub-command "0" means no sub byte, so length is just the data size; otherwise the length
        // counts the sub byte too. E.g. cmd "12", id 1, sub "0", data [5] gives AA 12 01 01 05 19,
        // since 0x12+1+1+5 = 0x19.
        if (subCmd != DEFAULT_SUB_CMD) {
            if (isMultiDataLength) {
                // Multi-length frames use two length bytes (high, low), shifting the sub-command
                // to index 5.
                val dataByte = convertIntToHighLow(dataSize + 1)
                command.add(3, dataByte.first)
                command.add(4, dataByte.second)
                command.add(5, subCmd.toInt(16))
            } else {
                command.add(3, dataSize + 1)
                command.add(4, subCmd.toInt(16))
            }
        } else
            command.add(3, dataSize)

        if (data != null)
            command.addAll(data)

        command.add(getMdcCheckSum(command))

        Log.d(TAG, "setMdcPacket: Check request command: ${command.toHexArray()}")

        return command
    }
}

fun convertIntToHighLow(value: Int): Pair<Int, Int> {
    // Takes the two lowest bytes, e.g. 0x1234 gives (0x12, 0x34); bits above 16 are dropped.
    return Pair((0xFF00 and value) shr 8, value and 0xFF)
}

// Sum of all bytes after the header byte, truncated to one byte
fun getMdcCheckSum(array: ArrayList<Int>): Int {
    var sum = 0
    for (i in 1 until array.size) {
        sum += array[i]
    }
    return sum and 0xFF
}

/**
 * Only the low part is masked, so high is used as given.
 */
fun convertHighLowByteToInt(high: Int, low: Int): Int {
    return (high shl 8) or (low and 0xFF)
}
