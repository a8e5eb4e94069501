package com.samsung.android.mobilelsm.utils.converter.xml

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader

object StringUtils {
    /**
     * Return if a string is null or has zero length
     *
     * @param str string to be checked
     * @return true if String is null or has zero length
     */
    fun isEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }

    /**
     * Removes whitespace and control characters from both sides of each line
     * of the passed String and joins the lines
     *
     * @param input text to trim
     * @return trimmed lines joined without separators
     */
    fun trim(input: String): String {
        try {
            val reader = BufferedReader(StringReader(input))
            val stringBuilder = StringBuilder()
            var line: String? = null
            // readLine strips line terminators, so they never reach the output.
            while ((reader.readLine().also { line = it }) != null) {
                var start = 0
                var end = line!!.length - 1
                var startFound = false
                // Scans forward for the first non-space char, then backward from the end; an
                // all-space line ends with start past end and appends nothing.
                while (start <= end) {
                    val c = line[if (startFound) end else start]

                    // Every char at or below 0x20 counts as trimmable, covering spaces, tabs and
                    // control characters.
                    val isSpace = c.code <= 0x20
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isSpace) break
                        end--
                    }
                }
                // Lines are joined with no separator, so "a\n b" becomes "ab".
                stringBuilder.append(line.subSequence(start, end + 1).toString())
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            // StringReader itself does not fail here; any IOException is rethrown as
            // IllegalArgumentException.
            throw IllegalArgumentException("There was a problem reading input: $input", e)
        }
    }

    /**
     * Compare two strings

     * @param str1 first string, null is allowed
     * *
     * @param str2 second string, null is allowed
     * *
     * @return true if strings are identical (or both null)
     */
    fun equals(str1: String?, str2: String?): Boolean {
        // Two nulls compare equal; one null against a non-null is false.
        return if (str1 != null && str2 != null) str1 == str2 else str1 == null && str2 == null
    }
}
