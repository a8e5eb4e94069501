/*
 * Helpers for turning command values into one-byte MDC fields and hex text for logging. Ints are
 * squeezed to bytes by keeping their low 8 bits, and bytes are printed as two uppercase hex
 * digits.
 */
package vd.samsung.business.impl

import android.util.Log
import vd.samsung.data.convertIntToHighLow
import java.util.Locale

/**
 * Milliseconds to wait after a send that reads no reply.
 */
internal const val DEFAULT_DELAY: Long = 500

// Splits 12 RGB blocks into high/low byte pairs (36 values -> 72 bytes)
internal fun convertBlockCCToHighLow(
    blockCC: List<Int>
): List<Int> {
    val mdcData = ArrayList<Int>(36)
    // Reads exactly 36 entries (12 blocks of R, G, B), so a shorter list throws
    // IndexOutOfBoundsException; each value becomes high then low byte.
    for (i in 0..11) {
        val (highIR, lowIR) = convertIntToHighLow(blockCC[i * 3])
        mdcData.add(highIR)
        mdcData.add(lowIR)

        val (highIG, lowIG) = convertIntToHighLow(blockCC[i * 3 + 1])
        mdcData.add(highIG)
        mdcData.add(lowIG)

        val (highIB, lowIB) = convertIntToHighLow(blockCC[i * 3 + 2])
        mdcData.add(highIB)
        mdcData.add(lowIB)
    }
    return mdcData
}

fun ArrayList<Int>.toHexString(separator: String = " "): String {
    return this.toByteArray().toHexString(separator)
}

fun ArrayList<Int>.toHexArray(): ArrayList<String> {
    val hex = ArrayList<String>()
    this.forEach {
        // toByte keeps the low 8 bits, so 255 prints as FF and 256 as 00.
        val plain = String.format("%02x", it.toByte())
        hex.add(plain.uppercase(Locale.getDefault()))
    }
    return hex
}

fun ByteArray.toHexString(separator: String = " "): String {
    return joinToString(separator) { "%02x".format(it) }.uppercase(Locale.getDefault())
}

fun ByteArray.toHexArray(): ArrayList<String> {
    val hex = ArrayList<String>()
    this.forEach {
        val plain = String.format("%02x", it)
        hex.add(plain.uppercase(Locale.getDefault()))
    }
    return hex
}

/**
 * Bytes stay signed, so 0xFF becomes -1, not 255.
 */
fun ByteArray.toArrayInt(): ArrayList<Int> {
    val hex = ArrayList<Int>()
    this.forEach {
        hex.add(it.toInt())
    }
    return hex
}

fun List<Int>.toByteArray(): ByteArray {
    val dataTemp = ByteArray(size)
    Log.d("Repository", "ConvertListToByte: Entry")
    for (i in 0 until size) {
        // Masking keeps values within one byte, e.g. 300 becomes 44 and -1 becomes 0xFF.
        dataTemp[i] = (this[i] and 0xFF).toByte()
    }
    Log.d("Repository", "ConvertListToByte: dataTemp: $dataTemp")
    return dataTemp
}


fun Boolean.toInt() = if (this) 1 else 0
