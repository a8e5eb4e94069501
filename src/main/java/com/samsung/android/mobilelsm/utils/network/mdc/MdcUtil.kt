/*
 * Provides the checksum, hex formatting and parsing helpers used for MDC packets. The checksum
 * covers every byte after the header at index 0, and the two parsers split ';'-terminated text
 * into items.
 */
package com.samsung.android.mobilelsm.utils.network.mdc

import java.util.Locale

class MdcUtil {

    companion object{
        private const val TAG = "MdcUtil"

        fun getMdcCheckSum(array: ArrayList<Int>): Int {
            var sum = 0
            // Starting at index 1 leaves out the header, so [0xAA, 0x11, 0x01, 0x00] gives 0x12.
            for (i in 1..array.lastIndex) {
                sum += array[i]
            }
            sum =  sum and 0xFF
            return sum
        }

        fun getDecToHex(array: ArrayList<Int>): String{
            var mdcResponse=""
            val responseList = ArrayList<String>()
            for (i in 0 ..  array.lastIndex){
                // Only the low byte is kept, with no zero padding, so 10 becomes "A" and 256
                // becomes "0".
                var data = ((array[i] and 0xFF).toString(16)).uppercase(Locale.getDefault())
                responseList.add(data)
                // The ", " separator is added after every item except the last, so [1, 255] gives
                // "1, FF".
                data = if(i == array.size-1){
                    data
                }  else{
                    "$data, "
                }
                mdcResponse += data
            }
            return mdcResponse
        }


        fun parseString(strName: String?): ArrayList<String> {
            val strResult = ArrayList<String>()
            if (strName == null)
                return strResult
            var str: String = strName

            // Items are separated by ";"
            while (str.isNotEmpty()) {
                // Every item, including the last, must be followed by ';', so "a;b;" gives [a, b].
                val id = str.indexOf(";")
                val temp: String = str.substring(0, id)

                strResult.add(temp)
                str = str.substring(id + 1, str.length)
            }
            return strResult
        }



        fun parseInteger(iName: String): ArrayList<Int> {
            val iResult = ArrayList<Int>()
            var str: String = iName
            // Hex values separated by ";"
            while (str.isNotEmpty()) {
                val id = str.indexOf(";")
                val temp: String = str.substring(0, id)
                // Each item is read as base 16, so "1A;FF;" gives [26, 255].
                iResult.add(temp.toInt(16))
                str = str.substring(id + 1, str.length)
            }
            return iResult
        }
    }

}
