/*
 * Parses text from a stream into rows of comma-split string tokens, reporting read failures
 * through a callback instead of throwing.
 */
package com.samsung.android.mobilelsm.utils.csv

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream

class CsvReader(private val inputStream: InputStream) {
    private val TAG = "CsvReader"

    fun readData(failed: () -> Unit): List<List<String>> {
        var csvData: List<List<String>> = emptyList()

        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = inputStream.bufferedReader()
            var text = bufferedReader.readLine()
            while (text != null) {
                // Splitting is on every comma, so "a,,b" gives [a, , b] and an empty line gives a
                // single empty token.
                val line = text.split(",")
                if (line.isNotEmpty()) {
                    Log.d(TAG, "Reading CSV tokens: $line")
                    csvData = csvData + listOf(line)
                }
                text = bufferedReader.readLine()
            }
        } catch (e: Exception) {
            Log.d(TAG, "Reading CSV Error!: $e")
            // The callback runs at most once, and rows read before the failure are still returned.
            failed()
        } finally {
            try {
                // Closing the reader also closes the wrapped inputStream, so the stream cannot be
                // read again afterwards.
                bufferedReader?.close()
            } catch (e: IOException) {
                Log.d(TAG, "Closing fileReader Error!: $e")
            }
        }
        return csvData
    }
}
