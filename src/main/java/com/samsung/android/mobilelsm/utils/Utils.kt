/*
 * Collects stateless helpers shared across the app: unit and pixel conversions, decoding of device
 * responses held as lists of unsigned byte values, network reachability checks, report and export
 * file creation under the external download folder, timestamped file-name builders, CSV cabinet
 * parsing and a few view helpers. Most response decoders read fixed positions, with variable
 * payload starting at index 7. Export goes createXmlReport → convertStringToDocument →
 * writeXmlDocumentToXmlFile, while createFile tries the MediaStore route on API 30+ and otherwise
 * writes directly through checkExistsAndAddSuffix. The only mutable shared state is lastClickTime,
 * used by isDebounceClick, and density, used by dp and its getter and setter.
 */
package com.samsung.android.mobilelsm.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.google.gson.Gson
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.InputSourceData
import com.samsung.android.mobilelsm.data.model.SupportedModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.LedFunctionData
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.UHDColorData
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.phone.PhoneModel
import com.samsung.android.mobilelsm.ui.base.MyApplication
import com.samsung.android.mobilelsm.ui.homecontent.export.data.SboxData
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.ImportCabinetData
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.utils.converter.csv.EasyCsv
import com.samsung.android.mobilelsm.utils.converter.csv.FileCallback
import com.samsung.android.mobilelsm.utils.converter.csv.utility.CsvGeneratorHelper
import com.samsung.android.mobilelsm.utils.converter.xml.XmlSerializer
import com.samsung.android.mobilelsm.utils.ext.getBit
import com.samsung.android.mobilelsm.utils.ext.isNumber
import com.samsung.android.mobilelsm.utils.ext.readJsonAsset

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import kotlin.math.sqrt

import kotlinx.coroutines.delay

import org.w3c.dom.Document
import org.xml.sax.InputSource

/**
 * Singleton object, so density below is initialised on first access to any member, which calls
 * MyApplication.getInstance(); the application instance must already exist by then.
 */
object Utils {

    /**
     * Log tag used by every Log call in this object.
     */
    val TAG: String = Utils::class.java.simpleName

    private val SSA_FOLDER_NAME = ""
    /**
     * Four thumbnail drawables; getThumbForNameOrMime always returns one of them, so every colour
     * index it computes must stay in 0..3.
     */
    private val documentIcons = intArrayOf(
        R.drawable.media_doc_blue,
        R.drawable.media_doc_green,
        R.drawable.media_doc_red,
        R.drawable.media_doc_yellow
    )

    /**
     * Euclidean distance between two screen points, converted from pixels to dp; e.g. (0,0) to
     * (3,4) is 5 px, which at density 2.0 gives 2.5 dp.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float, context: Context): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        val distanceInPx: Float = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        return pxToDp(distanceInPx, context)
    }

    /**
     * Divides by the display density factor, the inverse of convertDpToPixel's scaling.
     */
    private fun pxToDp(px: Float, context: Context): Float {
        return px / context.resources.displayMetrics.density
    }


    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT); at densityDpi 480 the factor is 3, so 10 dp
     * becomes 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

    /**
     * Same dp-to-px scaling done by the framework, but toInt truncates, so 10.5 px becomes 10.
     */
    fun convertDimen(value: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Masking with 0xff turns signed bytes into 0..255, so byte -1 becomes 255; the inverse is
     * convertArrayIntToByteArray.
     */
    fun convertByteArrayToArrayInt(data: ByteArray): ArrayList<Int> {
        val result = ArrayList<Int>()
        data.forEach {
            result.add(it.toInt() and 0xff)
        }
        return result
    }

    /**
     * Input is milliseconds; e.g. 3,723,000 ms gives hours 1, remain 123,000, minutes 2, seconds
     * 3.
     */
    fun calculateHourMinSecond(time: Long): Triple<Int, Int, Int> {
        val hours = (time / 3600000).toInt()
        val remain = time - 3600000 * hours
        val minutes = remain.toInt() / 60000
        val seconds = (remain - 60000 * minutes).toInt() / 1000
        return Triple(hours, minutes, seconds)
    }

    /**
     * Keeps only the low 8 bits of each value, so 255 becomes byte -1 and 256 becomes 0.
     */
    fun convertArrayIntToByteArray(sendData: ArrayList<Int>): ByteArray {
        val dataTemp = ByteArray(sendData.size)
        Log.d(TAG, "ConvertListToByte: Entry")

        sendData.forEachIndexed { i, value ->
            dataTemp[i] = (value and 0xFF).toByte()
        }
        Log.d(TAG, "ConvertListToByte: dataTemp: $dataTemp")

        return dataTemp
    }

    /**
     * Splits the low 16 bits into (high, low); 0x1234 gives (0x12, 0x34), and higher bits are
     * dropped, so 0x12345 gives (0x23, 0x45).
     */
    fun convertIntToHighLow(value: Int): Pair<Int, Int> {
        return Pair((value shr 8) and 0xFF, value and 0xFF)
    }

    /**
     * Returns seven flags: index 0 is bit 0 (0x01) and indices 1..6 are bits 6 down to 1; bit 7 is
     * ignored. For 0x41 the result is [true, true, false, false, false, false, false].
     */
    fun convertValueToByteArray(value: Int): ArrayList<Boolean> {
        val result = arrayListOf(false, false, false, false, false, false, false)
        if (value and 0x01 != 0) result[0] = true
        if (value and 0x40 != 0) result[1] = true
        if (value and 0x20 != 0) result[2] = true
        if (value and 0x10 != 0) result[3] = true
        if (value and 0x08 != 0) result[4] = true
        if (value and 0x04 != 0) result[5] = true
        if (value and 0x02 != 0) result[6] = true
        return result
    }

    /**
     * Inverse of convertIntToHighLow; only low is masked, so a high above 255 spills into higher
     * bits. (0x12, 0x34) gives 0x1234.
     */
    fun convertHighLowByteToInt(high: Int, low: Int): Int {
        return (high shl 8) or (low and 0xff)
    }


    /**
     * Replaces chunk[groupNumber] with the group's values converted to Int; groupNumber must be a
     * valid index of chunk, and an empty ipGroup leaves chunk untouched.
     */
    fun convertIpGroup(ipGroup: String, groupNumber: Int, chunk: MutableList<List<Int>>) {
        Log.i(TAG, "convertIpGroup: Entry ipGroup $ipGroup -- group Number $groupNumber - chunk $chunk")
        if (ipGroup.isEmpty()) return

        val repeatGroup = ipGroup.split(*charArrayOf())
        val subGroup = mutableListOf<Int>()
        repeatGroup.forEach {
            subGroup.add(it.toInt())
        }

        chunk[groupNumber] = subGroup
        Log.i(TAG, "convertIpGroup: End")
    }

    /**
     * Like convertIpGroup, but the stored list starts with the device id from
     * getDeviceIdForIgMode; e.g. groupNumber 2 with isIg true stores 195 followed by the group
     * values.
     */
    fun convertIpGroupForIgMode(
        ipGroup: String, groupNumber: Int, chunk: MutableList<List<Int>>, isIg: Boolean
    ) {
        Log.i(TAG, "convertIpGroup: Entry ipGroup $ipGroup -- group Number $groupNumber - chunk $chunk")

        val repeatGroup = ipGroup.split(*charArrayOf())
        val deviceId = getDeviceIdForIgMode(groupNumber, isIg)
        val subGroup = mutableListOf<Int>()

        // The split and the device id are computed before this check, but chunk is only modified
        // when ipGroup has content.
        if (ipGroup.isEmpty()) return

        subGroup.add(deviceId)
        repeatGroup.forEach {
            subGroup.add(it.toInt())
        }
        chunk[groupNumber] = subGroup
        Log.i(TAG, "convertIpGroup: End")
    }

    /**
     * Groups 0..2 map to ids 1..3 normally and 193..195 in IG mode; any other groupNumber,
     * including negative ones, falls to 4 or 196.
     */
    private fun getDeviceIdForIgMode(groupNumber: Int, isIg: Boolean): Int {

        return if (!isIg) {
            when (groupNumber) {
                0 -> 1

                1 -> 2

                2 -> 3

                else -> 4
            }
        } else {
            when (groupNumber) {
                0 -> 193

                1 -> 194

                2 -> 195

                else -> 196
            }
        }

    }

    /**
     * Returns the text after the last '/' and then after the last '.', i.e. the extension, not a
     * full MIME type: "a/b/report.v1.csv" gives "csv", and "a/b/README" gives "README" because no
     * dot is found.
     */
    fun getMimeType(url: String): String {
        return url.substringAfterLast("/").substringAfterLast(".")
    }

    fun Int.toHexString(): String {
        return String.format("", this.toByte()).uppercase(Locale.getDefault())
    }

     fun Int.toHexStringCaseSensitive(): String {
        return String.format("", this.toByte())
    }

     /**
      * Truncates each Int to its low 8 bits like convertArrayIntToByteArray, without logging; 300
      * becomes 44.
      */
     fun ArrayList<Int>.toByteArray(): ByteArray {
        val result = ByteArray(this.size)
        this.forEachIndexed { index, c -> result[index] = c.toByte() }
        return result
    }


     fun ByteArray.toHexString(separator: String = " "): String {
        return joinToString(separator = separator) { String.format("", it) }.uppercase()
    }

    /**
     * True only when the value equals the code of 'A' (65); null gives false.
     */
    fun checkingResult(result: Int?): Boolean {
        return result == 'A'.code
    }

    /**
     * The ack byte is at index 4, so a non-empty response must have at least 5 elements or the
     * read throws IndexOutOfBoundsException.
     */
    fun isAckSignal(result: ArrayList<Int>): Boolean {
        if (result.isNotEmpty()) {
            if (result[4] == 'A'.code) return true
        }
        return false
    }

     /**
      * Reads index 6 and treats only the value 1 as on; a non-empty list needs at least 7
      * elements.
      */
     fun isVWallOn(result: ArrayList<Int>): Boolean {
        if (result.isNotEmpty()) {
            if (result[6] == 1) return true
        }
        return false
    }

     /**
      * Index 7 of the response, or null for an empty list; a shorter non-empty list throws.
      */
     fun getSourceContentOrientation(result: ArrayList<Int>): Int? {
        return if (result.isNotEmpty()) {
            result[7]
        } else null
    }

    /**
     * Index 6 of the response, or null for an empty list.
     */
    fun getInputSourceData(result: ArrayList<Int>): Int? {
        return if (result.isNotEmpty()) {
            result[6]
        } else null
    }

    /**
     * Returns -1 when the response has no payload (8 elements or fewer), when the payload can't be
     * split into pairs, or when no pair's name equals paramName; otherwise returns the value of
     * the first matching pair.
     */
    fun getInputSourceValue(result: ArrayList<Int>, paramName: String): Int {
        if (result.size <= 7) return -1

        getSourceData(result)?.let { source ->
            return if (source.isNotEmpty()) {
                source.find { it.sourceName == paramName }?.sourceValue ?: -1
            } else -1
        } ?: return -1

    }

    /**
     * Payload runs from index 7 to the element before the last, which is excluded. It must hold an
     * even count of (source code, value) pairs; e.g. a 12-element list gives subList(7, 11), four
     * values, two pairs. An odd count returns null.
     */
    private fun getSourceData(data: ArrayList<Int>): ArrayList<UHDColorData>? {
        val sourceData = arrayListOf<UHDColorData>()
        val rawSourceData =
            data.subList(7, data.size - 1)
        if (rawSourceData.size % 2 != 0) return null

        // Iterating to size - 1 and keeping even indices visits each pair's first element once;
        // with a 4-value payload, indices 0 and 2 start pairs.
        repeat(rawSourceData.size - 1) {
            if (it % 2 == 0) {
                val sourceName = getSourceName(rawSourceData[it])
                val sourceValue = rawSourceData[it + 1]
                sourceData.add(UHDColorData(sourceName, sourceValue))
            }
        }
        return sourceData
    }

    /**
     * Looks up each branch's code in InputSourceData.inputSources by its second (name) element;
     * branches are checked top to bottom, and any lookup that finds no entry throws
     * NullPointerException through !!.
     */
    private fun getSourceName(inputSource: Int): String {
        return when (inputSource) {
            InputSourceData.inputSources.find { it.second == "" }!!.first -> {
                ""
            }

            InputSourceData.inputSources.find { it.second == "" }!!.first -> {
                ""
            }

            InputSourceData.inputSources.find { it.second == "DisplayPort" }!!.first -> {
                ""
            }

            InputSourceData.inputSources.find { it.second == "" }!!.first -> {
                ""
            }

            InputSourceData.inputSources.find { it.second == "" }!!.first -> {
                ""
            }

            else -> ""
        }
    }

     /**
      * Turns each Int into the character with that code and inserts ':' after every second
      * character except at the end; codes for "0","0","1","A" give "00:1A".
      */
     fun getMACAddress(arrayInt: List<Int>): String {
        var result = ""
        arrayInt.forEachIndexed { i, value ->
            var c = value.toChar().toString()
            result += c
            if ((i + 1) % 2 == 0 && (i + 1) < arrayInt.size) {
                result += ":"
            }
        }
        return result
    }

    /**
     * Index 6 holds the LED function size; with fewer than 2 entries brightness is unsupported,
     * otherwise the answer is whether getBit(7) of the value at index 8 equals 1.
     */
    fun getLEDBrightnessSupportedSBox(result: ArrayList<Int>): Boolean {
        val ledFunctionSize = result[6]
        return if (ledFunctionSize < 2) false
        else {
            val brightnessFlag = result[8]
            val reversedBrightnessFlag = brightnessFlag.getBit(7)
            reversedBrightnessFlag == 1
        }
    }

    /**
     * Uses the first parsed LED group whose type is 3 and needs at least two data values; the
     * answer comes from getBit(6) of the second value. No type-3 group means an empty list and
     * false.
     */
    fun getLEDBrightnessSupportedCabinet(result: ArrayList<Int>): Boolean {
        val ledGroup = getListLedFunctionDataGroup(result)
        val ledFunctionCabinetData = ledGroup.find { it.dataType == 3 }
        val groupData = ledFunctionCabinetData?.data ?: arrayListOf()

        if (groupData.size < 2) return false

        val byte1 = groupData[1]
        return byte1.getBit(6) != 0

    }

    /**
     * Loop starts at the payload index 7 and stops before the last two elements. Example: values
     * 3, 2, 0x10, 0x40 at indices 7..10 give a type-3 group with data [0x10, 0x40], and i moves on
     * to 11. A length byte that runs past the end makes subList throw.
     */
    private fun getListLedFunctionDataGroup(data: ArrayList<Int>): ArrayList<LedFunctionData> {
        val result = arrayListOf<LedFunctionData>()
        val sum = data.size - 2
        var i = 7
        // Each group is stored as a type byte, a length byte and then the data bytes
        while (i < sum) {
            val typeId = data[i]
            val dataLength = data[i + 1]
            val dataIndexTo = i + 2 + dataLength
            result.add(
                LedFunctionData(
                    typeId, dataLength, ArrayList(data.subList(i + 2, dataIndexTo).distinct())
                )
            )
            i = dataIndexTo
        }
        return result
    }

    /**
     * @param ip: ip address want to check,
     * @param retry
     * @return true if the address is reachable within 3 seconds in any of the retry + 1 attempts
     */
    fun checkReachableDevice(ip: String, retry: Int = 0): Boolean {
        // Makes retry + 1 attempts back to back, each allowing 3000 ms; an IOException on an
        // earlier attempt moves on to the next one.
        for (i in 0..retry) {
            try {
                Log.e(TAG, "checkReachableDevice: Entry $ip")
                // Name resolution and isReachable block the calling thread, so Android requires
                // this to run off the main thread.
                if (InetAddress.getByName(ip).isReachable(3000)) {
                    return true
                }
            } catch (e: IOException) {
                if (i == retry) return false
            }
            if (i == retry) break
        }
        return false
    }

    /**
     * @param ip: ip address want to check,
     * @param port
     * @param timeout
     * @param retry
     * @return true nếu kết nối đến Device với thời gian nhỏ hơn timeout(Millisecond)
     */
    fun pingDevice(ip: String, port: Int = 1515, timeout: Int = 2000, retry: Int = 0): Boolean {
        // Success means a TCP connect to ip:port finishing within timeout ms; every IOException is
        // swallowed, and retry + 1 attempts run with no pause between them. use closes the socket
        // on every path.
        for (i in 0..retry) {
            try {
                Log.d(TAG, "pingDevice: Entry $ip")
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(ip, port), timeout)
                    socket.close()
                }
                return true
            } catch (e: IOException) {
            }

            if (i == retry) break
        }
        return false
    }

    fun isValidIPAddress(ip: String, isCheckedIPv6: Boolean = false): Boolean {
        return if (isCheckedIPv6) Pattern.compile("").matcher(ip)
            .matches() else Pattern.compile("").matcher(ip).matches()
    }

    /**
     * Uses the shared lastClickTime: a call within debounceTime ms of the last accepted click
     * returns true and leaves the timestamp unchanged, so rejected taps don't extend the window.
     * With 500 ms, clicks at 1000, 1300 and 1600 are accepted, rejected and accepted.
     */
    fun isDebounceClick(debounceTime: Long): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            Log.d(TAG, "isDebounceClick true")
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        Log.d(TAG, "isDebounceClick false")
        return false
    }

    /**
     * Reified T lets the function branch on the runtime class. Only Param is keyed (by cmdId), and
     * any other type yields an empty result. Ids missing from listObject are skipped, repeated ids
     * in listOrder repeat the object, and for duplicate cmdIds associateBy keeps the last one.
     */
    inline fun <reified T> sortedAListObjectByListOrdered(
        listOrder: List<Int>,
        listObject: List<T>,
    ): List<T> {
        val listResult = mutableListOf<T>()
        val listObjMap: Map<Int, T> = when (T::class) {
            Param::class -> listObject.associateBy { (it as Param?)!!.cmdId }
            else -> mapOf()
        }

        listOrder.forEach {
            listObjMap[it]?.let { objMap -> listResult.add(objMap) }
        }
        return listResult
    }

    /**
     * Order-sensitive element-wise equals; [1, 2] vs [2, 1] is false.
     */
    fun <T> isEqual(first: List<T>, second: List<T>): Boolean {
        if (first.size != second.size) return false
        return first.zip(second).all { (i1, i2) -> i1 == i2 }
    }

    /**
     * Mutates the caller's cabinets: absPos = xPos * maxCol + yPos, then the list is sorted in
     * place. The result has one slot per grid cell. Example maxCol 2, maxRow 2 with cabinets at
     * (0,1) and (1,0): absPos 1 and 2, result [empty, c1, c2, empty]. Cabinets with absPos at or
     * past maxCol * maxRow are not placed.
     */
    fun sortCabinetPosition(data: MutableList<Cabinet>, maxCol: Int, maxRow: Int): ArrayList<Cabinet> {
        data.forEach {
            it.absPos = it.xPos * maxCol + it.yPos
        }
        if (data.size > 1) data.sortBy { it.absPos }
        val sum = maxCol * maxRow

        var pointerData = 0
        val result = arrayListOf<Cabinet>()

        if (sum >= 0) {
            (0 until sum).forEach { iterator ->
                if (iterator == data.getOrNull(pointerData)?.absPos) {
                    result.add(data[pointerData])
                    // The pointer only advances on a match and stops at the last cabinet, so once
                    // every cabinet is placed, later cells no longer match and become empty
                    // Cabinet() entries.
                    if (pointerData < data.size - 1) pointerData++
                } else {
                    val emptyCabinet = Cabinet()
                    result.add(emptyCabinet)
                }
            }
        }
        return result
    }

    /**
     * Compares sizes before and after distinct(), so equality is by equals().
     */
    fun <T> hasDuplicates(list: List<T>): Boolean {
        return list.size != list.distinct().size
    }

    /**
     * Create an xml report file named [fileName].xml in [parentFolderDir]
     * **/
    fun createXmlReport(data: Sbox, parentFolderDir: String, fileName: String) {
        val sboxData = SboxData()
        val serialization = XmlSerializer()
        var xmlDoc = ""
        try {
            xmlDoc = serialization.serialize(sboxData)
            Log.i(TAG, "Create xml report successfully!")
            Log.d(TAG, xmlDoc)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Error --> ${e.message}}")
        }
        convertStringToDocument(xmlDoc)?.let { writeXmlDocumentToXmlFile(parentFolderDir, it, fileName) }

    }

    /**
     * Any exception from factory setup, parsing or I/O is logged and turned into null.
     */
    private fun convertStringToDocument(xmlStr: String): Document? {
        val factory = DocumentBuilderFactory.newInstance()
        val builder: DocumentBuilder
        try {
            builder = factory.newDocumentBuilder()
            return builder.parse(InputSource(StringReader(xmlStr)))
        } catch (e: Exception) {
            Log.e(TAG, "Error --> ${e.message}}")
        }
        return null
    }

    /**
     * An identity Transformer copies the DOM to parentFolderDir/fileName.xml, overwriting any
     * existing file. The folder must already exist, otherwise opening the stream throws and the
     * error is logged. finally closes the stream whether or not the transform succeeds.
     */
    private fun writeXmlDocumentToXmlFile(
        parentFolderDir: String,
        xmlDocument: Document,
        fileName: String,
    ) {

        val tFactory = TransformerFactory.newInstance()
        var outputStream: FileOutputStream? = null
        try {
            val transformer = tFactory
                .newTransformer()

            val xmlFile = File(parentFolderDir, "$fileName.xml")
            outputStream = xmlFile.outputStream()
            val source = DOMSource(xmlDocument)
            val result = StreamResult(outputStream)
            transformer.transform(source, result)

        } catch (e: TransformerException) {
            Log.e(TAG, "Error --> ${e.message}}")
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Error --> ${e.message}}")
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Builds the header row and content rows from the sbox through CsvGeneratorHelper and hands
     * them to EasyCsv with "," as the column separator and "`" as the line separator. Only the
     * failure callback reaches the caller, through failed(); success is only logged.
     */
    fun createCsvExport(
        context: Context,
        sbox: Sbox,
        parentFolderDir: String,
        fileName: String,
        failed: (() -> Unit),
    ) {

        val csvGeneratorHelper = CsvGeneratorHelper(sbox)
        val easyCSV = EasyCsv()
        easyCSV.setSeparatorColumn(",")
        easyCSV.setSeparatorLine("`")
        easyCSV.createCsvFile(
            context,
            parentFolderDir,
            fileName,
            csvGeneratorHelper.getFirstRowData(),
            csvGeneratorHelper.getRowDataContent(),
            object : FileCallback {
                override fun onSuccess(file: File) {
                    Log.d(TAG, "Create csv file successfully!")
                }

                override fun onFail(err: String) {
                    Log.d(TAG, "Create csv file failed!: $err")
                    failed()
                }
            })
    }

    /**
     * Writes only the sbox name, overwriting any existing file; I/O errors are logged, not thrown.
     */
    fun createTxtFile(data: Sbox, parentFolderDir: String, fileName: String) {
        try {
            Log.d(TAG, "createTxtFile: --> parentFolderDir = $parentFolderDir")
            File(parentFolderDir, "$fileName.txt").writeText(data.name)
        } catch (e: IOException) {
            Log.e(TAG, "createTxtFile --> File write failed: $e")
        }
    }

    /**
     * On API 30+ the MediaStore route is tried first and ends the call when it returns true.
     * Otherwise the file is written directly, under a suffixed name if one exists, with missing
     * parent folders created. Write errors are only logged.
     */
    fun createFile(context: Context, data: String, name: String, path: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val retVal = createFileFromSDK30(context, data, name, path)
            if (retVal) return
        }

        // Fall back to writing the file directly
        Log.d(TAG, "createFile name $name")
        Log.d(TAG, "createFile path $path")
        val file = checkExistsAndAddSuffix(File(path, name), name, path)
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }

        try {
            file.writeText(data)
            Log.d(TAG, "createTxtFile: --> parentFolderDir = $path")
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "Error --> ${e.message}}")
            Log.e(TAG, "createTxtFile --> File write failed: $e")
        } catch (e: IOException) {
            Log.e(TAG, "Error --> ${e.message}}")
            Log.e(TAG, "createTxtFile --> File write failed: $e")
        }
    }

    /**
     * Picks a MIME type by the first matching substring in the order .xml, .csv, .json, so
     * "a.json.xml" gets text/xml. The row goes under Downloads plus whatever follows the first
     * "download" in path; e.g. ".../0/download/Reports" gives "Download/Reports". Returns false
     * when the insert or the stream yields null, or on an IOException or IllegalStateException.
     */
    fun createFileFromSDK30(context: Context, data: String, fileName: String, path: String): Boolean {
        var outString: OutputStream? = null
        val resolver = context.contentResolver
        val contentValues = ContentValues()
        val fileType = when {
            fileName.contains(".xml") -> {
                "text/xml"
            }

            fileName.contains(".csv") -> {
                "text/comma-separated-values"
            }

            fileName.contains(".json") -> {
                "application/json"
            }

            else -> {
                "text/plain"
            }
        }
        Log.e(TAG, "createFileFromSDK30 $fileType, $fileName")
        // substringAfter is case-sensitive and returns the whole path when "download" is absent,
        // in which case the full path is appended to Downloads.
        val filePathDirSDK30 = path.substringAfter("download")
        contentValues.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, fileType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + filePathDirSDK30)
        }

        return try {
            val uri = resolver?.insert(MediaStore.Files.getContentUri("external"), contentValues)
            if (uri != null) {
                outString = resolver.openOutputStream(uri)
            }
            val outputStreamWriter = OutputStreamWriter(outString ?: return false)
            outputStreamWriter.write(data)
            outputStreamWriter.close()
            true
        } catch (e: IOException) {
            Log.e(TAG, "createTxtFile --> File write failed: $e")
            Log.e(TAG, "Error --> ${e.message}}")
            false
        } catch (e: IllegalStateException) {
            Log.e(TAG, "createTxtFile --> File write failed: $e")
            Log.e(TAG, "Error --> ${e.message}}")
            false
        }
    }

    /**
     * Keeps numbering "base (n).ext" from 1 until a name not present in path is found; if
     * "report.txt" and "report (1).txt" exist, it returns "report (2).txt". It only picks the name
     * and never creates the file.
     */
    fun checkExistsAndAddSuffix(file: File, name: String, path: String): File {
        Log.d(TAG, "checkExistsAndAddSuffix name $name")
        Log.d(TAG, "checkExistsAndAddSuffix path $path")
        if (file.exists()) {
            var index = 1
            var newFileName: String
            do {
                newFileName = file.nameWithoutExtension + " ($index)." + file.extension
                // break infinite loop if can not create file any more
                if (File(path, newFileName).exists() && index < Int.MAX_VALUE) {
                    index++
                } else {
                    break
                }
            } while (true)
            Log.d(TAG, "newFileName = $newFileName")
            return File(path, newFileName)
        }

        return file
    }

    /**
     * Path layout: download path, SSA_FOLDER_NAME, "SSA_REPORT_" plus the current date, then
     * "<modelName>_<ip>" with a trailing separator. Only the File object is returned; no folder is
     * created.
     */
    fun getLSMReportFile(context: Context, sbox: Sbox): File {
        val path = getExternalDownloadPath(context) + File.separator + SSA_FOLDER_NAME + File.separator + "SSA_REPORT_" + Utils.getSafeDateFormat("").format(Date()) + File.separator + sbox.info.modelName + "_" + sbox.ip + File.separator
        return File(path)
    }

    /**
     * Cuts the app's external files path at the first '0' and re-adds "0/download";
     * "/storage/emulated/0/Android/data/pkg/files" becomes "/storage/emulated/0/download". If
     * external storage is unavailable the nullable concatenation yields "null0/download".
     */
    fun getExternalDownloadPath(context: Context): String {
        val path = context.getExternalFilesDir(null)?.absolutePath?.substringBefore("0")
        return path + "0/download"
    }

    /**
     * mkdir creates only the last level, so it fails silently when the parent is missing; the File
     * is returned either way.
     */
    fun getLSMFile(context: Context): File {
        val mPath = getExternalDownloadPath(context) + SSA_FOLDER_NAME
        val dir = File(mPath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir

    }

    /**
     * Same path as getLSMFile, but as a string and without creating anything.
     */
    fun getLSMLogFolderPath(context: Context): String {
        return getExternalDownloadPath(context) + SSA_FOLDER_NAME
    }

    /**
     * folderName is appended right after SSA_FOLDER_NAME with no separator added; mkdirs creates
     * every missing level.
     */
    fun getDocumentDirPath(context: Context, folderName: String): File {
        val path = getExternalDownloadPath(context) + SSA_FOLDER_NAME + folderName
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Builds a display path by dropping the first four '/'-separated segments;
     * ".../storage/emulated/0/Android/data/pkg/files/Documents" shows as "Internal
     * Storage/Android/data/pkg/files/Documents". An unavailable directory shows as "Internal
     * Storage/null".
     */
    fun getPackageDocumentsDir(context: Context): String {
        val path = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS).toString()
        return "Internal Storage" + java.io.File.separator + path.substringAfter('/').substringAfter('/').substringAfter('/').substringAfter('/')
    }

    /**
     * Raw app Documents directory path; "null" as text when external storage is unavailable.
     */
    fun getInternalDocumentsDir(context: Context): String {
        return context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS).toString()
    }

    /**
     * Produces "SSA_Setting_<model>_<ip>[_<id>]_<date>" with no extension; e.g. id 2 adds "_2"
     * before the date.
     */
    fun createFileName(sbox: Sbox, id: Int? = null): String {
        val dateString: String = getSafeDateFormat("").format(Date())
        return "SSA_Setting_${sbox.info.modelName}_${sbox.ip}" + (if (id != null) "_$id" else "") + "_$dateString"
    }

    fun createFileNameForLCDVW(sbox: Sbox, cabinetGroup: CabinetGroup? = null, id: Int? = null): String {
        val dateString: String = getSafeDateFormat("").format(Date())
        return "SSA_Setting_${sbox.info.modelName}_${cabinetGroup?.ip
            ?: (sbox.ip + (if (id != null) "$id" else "") + "_$dateString")
        }"
    }

    /**
     * Appends the sbox calibration name, then each cabinet group's name in list order, each
     * followed by "_", and ends with the date and ".xml".
     */
    fun createFileNameVersion(sbox: Sbox): String {
        val versionStringBuilder: StringBuilder = StringBuilder("SSA_Version_")
        val dateString: String = getSafeDateFormat("").format(Date())
        versionStringBuilder.append("${sbox.fileNameCalibration}_")
        sbox.cabinetGroups.forEach {
            versionStringBuilder.append("${it.getFileNameCalibration()}_")
        }
        versionStringBuilder.append("${dateString}.xml")
        return versionStringBuilder.toString()
    }

    /**
     * Same layout as createFileNameVersion, with the "SSA_Calibration_" prefix and ".txt".
     */
    fun createFileNameCalibration(sbox: Sbox): String {
        val calibrationStringBuilder: StringBuilder = StringBuilder("SSA_Calibration_")
        val dateString: String = getSafeDateFormat("").format(Date())
        calibrationStringBuilder.append("${sbox.fileNameCalibration}_")
        sbox.cabinetGroups.forEach {
            calibrationStringBuilder.append("${it.getFileNameCalibration()}_")
        }
        calibrationStringBuilder.append("$dateString.txt")
        return calibrationStringBuilder.toString()
    }

    /**
     * One segment per CSbox in list order; an empty list gives "LSM_layout_<date>.json".
     */
    fun createFileNameSboxListLayout(sboxs: List<CSbox>): String {
        val calibrationStringBuilder: StringBuilder = StringBuilder("LSM_layout_")
        val dateString: String = getSafeDateFormat("").format(Date())
        sboxs.forEach {
            calibrationStringBuilder.append("${it.getFileNameCalibration()}_")
        }
        calibrationStringBuilder.append("$dateString.json")
        return calibrationStringBuilder.toString()
    }

    /**
     * Two-part variant: the CSbox name, then the group name, then the date and ".txt".
     */
    fun createFileNameCalibration(sbox: CSbox, group: CCabinetGroup): String {
        val calibrationStringBuilder: StringBuilder = StringBuilder("LSM_Calibration_")
        val dateString: String = getSafeDateFormat("").format(Date())
        calibrationStringBuilder.append("${sbox.getFileNameCalibration()}_")
        calibrationStringBuilder.append("${group.getFileNameCalibration()}_")
        calibrationStringBuilder.append("$dateString.txt")
        return calibrationStringBuilder.toString()
    }

    /**
     * Makes times - 1 guarded attempts, waiting after each failure with a delay that grows by
     * factor up to maxDelay, then one final unguarded attempt whose exception reaches the caller.
     * With the defaults: try, wait 100 ms, try, wait 200 ms, final try. times = 1 runs only the
     * final call.
     */
    suspend fun <T> retryIO(
        times: Int = 3, initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000, // 1 second
        factor: Double = 2.0, block: suspend () -> T,
    ): T {
        var currentDelay = initialDelay
        var retryTimes = 0
        repeat(times - 1) {
            try {
                Log.e(TAG, "Retry times: ${retryTimes++}")
                return block() // run the block you want
            } catch (e: Exception) {
                Log.e(TAG, "Retry got error: ${e.message}")
            }

            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        return block()
    }

    /**
     * Bounds-checked read: a negative or too-large index gives null instead of throwing.
     */
    fun <E> haveDataOrNull(list: List<E>, index: Int): E? {
        return if (index < list.size && index >= 0) {
            list[index]
        } else null
    }

    /**
     * Returns a new SimpleDateFormat with the default locale on each call, so callers never share
     * an instance.
     */
    fun getSafeDateFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern)
    }

    /**
     * Integer division truncates: 37 gives 333 / 5 = 66, plus 32 = 98.
     */
    fun convertCelciusToFahrenheit(celciusValue: Int): Int {
        return celciusValue * 9 / 5 + 32
    }

    /**
     * Truncates too: 100 gives 68 * 5 / 9 = 37, and -40 maps to -40. Round trips lose precision:
     * 37 °C → 98 °F → 36 °C.
     */
    fun convertFahrenheitToCelcius(fahrenheitValue: Int): Int {
        return (fahrenheitValue  - 32) * 5 / 9
    }

    /**
     * Only spaces and '/' become '-'; "A B/C" gives "A-B-C", and every other character is kept.
     */
    fun getValidFileName(fileName: String): String {
        return fileName.replace(" ", "-").replace("/", "-")
    }

    /**
     * Row 0, column 6 must hold the cabinet count, otherwise failed() runs and an empty list is
     * returned. Data rows start two rows after the last row with a cell equal to the marker; e.g.
     * count 3 with the marker at row 4 reads rows 6, 7 and 8. A missing marker also calls
     * failed().
     */
    fun parseCsvCabinet(list: List<List<String>>, failed: (() -> Unit)): List<ImportCabinetData> {
        val result = arrayListOf<ImportCabinetData>()
        val cabinetCountDescription = haveDataOrNull(list, 0)?.let { haveDataOrNull(it, 6) }
        var cabinetCount: Int? = null
        if (cabinetCountDescription?.isNumber() == true) {
            cabinetCount = cabinetCountDescription.toInt()
        }
        if (cabinetCount == null) {
            failed()
            return emptyList()
        }

        var cabinetDataStartIndex = -1
        // forEachIndexed visits every row and overwrites the index, so the last row holding the
        // marker wins.
        list.forEachIndexed { index, it ->
            if (it.contains(START_CABINET_DATA_STRING)) cabinetDataStartIndex = index + 2
        }

        if (cabinetDataStartIndex == -1) {
            failed()
        }

        // Rows past the end of the list are skipped silently. Each row with a blank name or a
        // non-numeric field in columns 6..12 calls failed() and is left out, so failed() can run
        // once per bad row.
        repeat(cabinetCount) {
            haveDataOrNull(list, cabinetDataStartIndex + it)?.let {
                val cabinetName = haveDataOrNull(it, 5)
                val xIndex = haveDataOrNull(it, 6)
                val yIndex = haveDataOrNull(it, 7)
                val xRes = haveDataOrNull(it, 8)
                val yRes = haveDataOrNull(it, 9)
                val xPos = haveDataOrNull(it, 10)
                val yPos = haveDataOrNull(it, 11)
                val connectionInfo = haveDataOrNull(it, 12)

                if (cabinetName == null
                    || cabinetName.isEmpty()
                    || !xIndex.isNumber()
                    || !yIndex.isNumber()
                    || !xRes.isNumber()
                    || !yRes.isNumber()
                    || !xPos.isNumber()
                    || !yPos.isNumber()
                    || !connectionInfo.isNumber()
                ) {
                    failed()
                } else {
                    val data = ImportCabinetData(
                        cabinetName,
                        xIndex!!.toInt(),
                        yIndex!!.toInt(),
                        xRes!!.toInt(),
                        yRes!!.toInt(),
                        xPos!!.toInt(),
                        yPos!!.toInt(),
                        connectionInfo!!.toInt(),
                    )
                    result.add(data)
                }
            }
        }

        return result
    }

    /**
     * Rebuilds the Downloads path the same way as getExternalDownloadPath and asks the media
     * scanner to scan it on API levels above 29; on older levels nothing happens.
     */
    fun refreshFile(context: Context) {
        var path = context.getExternalFilesDir(null)?.absolutePath?.substringBefore("0")
        path += "0/" + Environment.DIRECTORY_DOWNLOADS
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val scanner = MediaScannerConnection(context, null)
            scanner.connect()
            scanner.scanFile(File(path).absolutePath, null)
            scanner.disconnect()
        }
    }

    /**
     * Returns the density used by dp(), which setDensity can override.
     */
    fun getDensity(): Float {
        return density
    }

    /**
     * Changes the density used by every later dp() call.
     */
    fun setDensity(density: Float) {
        Utils.density = density
    }

    /**
     * Marker cell text that parseCsvCabinet looks for before the cabinet rows.
     */
    private const val START_CABINET_DATA_STRING = "CabinetDescriptionList"
    /**
     * Taken from the application's display metrics when the object is first initialised.
     */
    private var density = MyApplication.getInstance().resources.displayMetrics.density
    const val RETRY_PING_DEVICE = 30
    private const val EXTEND_XML_FILE = ".xml"
    private const val EXTEND_TEXT_FILE = ".txt"
    private const val EXTEND_JSON_FILE = ".json"

    /**
     * Rounds up: density 2.75 and value 10 give ceil(27.5) = 28; zero returns 0 without touching
     * density.
     */
    fun dp(value: Float): Int {
        if (value == 0f) {
            return 0
        }
        return Math.ceil((density * value).toDouble()).toInt()
    }

    /**
     * Keeps the fractional form, removeZero = false.
     */
    fun formatFileSize(size: Long): String {
        return formatFileSize(size, false)
    }

    /**
     * Picks a unit band at 1024, 1024² and 1024³ bytes. The top band divides the whole-megabyte
     * count by 1000, so 2 GiB = 2048 MB becomes 2.048. With removeZero, a value whose float
     * fraction is exactly zero, such as 2048 bytes → 2.0, is formatted as an integer.
     */
    fun formatFileSize(size: Long, removeZero: Boolean): String {
        val result: String
        if (size < 1024) {
            result = String.format("", size)
        } else if (size < 1024 * 1024) {
            val value = (size / 1024.0f)
            if (removeZero && (value - value.toInt()) * 10 == 0f) {
                result = String.format("", value.toInt())
            } else {
                result = String.format("", value)
            }
        } else if (size < 1024 * 1024 * 1024) {
            val value = (size / 1024.0f / 1024.0f)
            if (removeZero && (value - value.toInt()) * 10 == 0f) {
                result = String.format("", value.toInt())
            } else {
                result = String.format("", value)
            }
        } else {
            val value = (size / 1024 / 1024).toInt() / 1000f
            if (removeZero && (value - value.toInt()) * 10 == 0f) {
                result = String.format("", value.toInt())
            } else {
                result = String.format("", value)
            }
        }
        return result
    }

    /**
     * Null does nothing; a ListView gets only its selector reset; any other view gets its
     * background reset to the empty state, and jumpToCurrentState ends running transition
     * animations.
     */
    fun clearDrawableAnimation(view: View?) {
        if (view == null) {
            return
        }
        if (view is ListView) {
            view.selector?.setState(StateSet.NOTHING)
        } else {
            val background = view.background
            if (background != null) {
                background.setState(StateSet.NOTHING)
                background.jumpToCurrentState()
            }
        }
    }

    /**
     * Known extension substrings choose index 0..3; when no group matches, the code of the
     * extension's first character modulo documentIcons.size is used, or the name's first character
     * when there is no extension (e.g. 'b' = 98 gives 98 % 4 = 2). A null or empty name uses index
     * 0.
     */
    fun getThumbForNameOrMime(name: String?): Int {
        var color = -1
        if (name != null && name.isNotEmpty()) {
            if (name.contains(".doc") || name.contains(".txt") || name.contains("")) {
                color = 0
            } else if (name.contains("") || name.contains(".csv")) {
                color = 1
            } else if (name.contains(".pdf") || name.contains("") || name.contains(".key") || name.contains(
                    ".xml"
                )
            ) {
                color = 2
            } else if (name.contains(".zip") || name.contains("") || name.contains("") || name.contains(
                    ""
                ) || name.contains("") || name.contains(".avi")
            ) {
                color = 3
            }
            if (color == -1) {
                val dotIndex = name.lastIndexOf('.')
                val ext = if (dotIndex == -1) "" else name.substring(dotIndex + 1)
                color = if (ext.isNotEmpty()) {
                    ext[0].code % documentIcons.size
                } else {
                    name[0].code % documentIcons.size
                }
            }
        } else {
            color = 0
        }
        return documentIcons[color]
    }

    /**
     * Timestamp from elapsedRealtime of the last accepted click; only isDebounceClick reads or
     * writes it.
     */
    private var lastClickTime: Long = 0

    /**
     * Every digit becomes '*' and runs collapse to one, so "AB12C" becomes "AB*C"; the name
     * matches when the list holds either the exact name or that pattern.
     */
    fun checkNameMatchRegex(name: String, listPatternName: List<String>): Boolean {
        val regex = "[0-9]".toRegex()
        val cleanedName = name.let { regex.replace(it, "*") }
        val cleanedModelName = cleanedName.replace("\\*+".toRegex(), "*")
        return listPatternName.contains(name) || listPatternName.contains(cleanedModelName)
    }

    /**
     * Parses supported_devices.json from assets and returns the names of the first entry whose
     * modelType matches. No match makes first() throw NoSuchElementException, which, like any read
     * or parse error, is logged and returned as an empty list.
     */
    fun getListModelNameWithModelType(context: Context, modelType: Int): List<String> {
        try {
            val parsedData =  Gson().fromJson(
                context.readJsonAsset("supported_devices.json"),
                Array<SupportedModelType>::class.java
            ) ?: arrayOf()

            return parsedData.first { it.modelType == modelType }.supportedListModelName
        } catch (e: Exception) {
            Log.e(TAG, "getListModelNameWithModelType: error --> ${e.message}")
            return listOf()
        }
    }


    /**
     * An index at or past the end gives 0; a negative index is not guarded and throws.
     */
    fun ArrayList<Int>.getSafeValue(value: Int): Int {
        if (this.size <= value) return 0

        return this[value]
    }

    /**
     * Reduces the element to a flag: 1 only when it equals 0x01, otherwise 0, including out of
     * range.
     */
    fun ArrayList<Int>.getCC(value: Int): Int {
        if (this.size <= value) return 0

        return when (this[value]) {
            0x01 -> 0x01
            else -> 0x00
        }
    }

    /**
     * Integer.parseInt accepts an optional sign and no surrounding spaces; any parse failure
     * returns -1, which is the same as a real "-1" input, e.g. "12a" gives -1.
     */
    fun CharSequence.toInt(): Int {
        return try {
            Integer.parseInt(this.toString())
        } catch (nfe: NumberFormatException) {
            Log.e(TAG, nfe.message.toString())
            -1
        }
    }

    fun getBuildVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * The string must start with optional digits and a '-', and contain a second '-' later;
     * "12-3-4" matches, while "1-2" and "a-b-c" do not.
     */
    fun hasDashesInNumber(numberString: String): Boolean {
        val dashPattern = "^[0-9]*-.*-.*[0-9]*$".toRegex()
        return dashPattern.containsMatchIn(numberString)
    }

    fun isValidSignedNumber(numberString: String): Boolean {
        val signedNumberRegex = "".toRegex()
        return signedNumberRegex.containsMatchIn(numberString)
    }

    /**
     * Loads the string and puts the drawable, at its intrinsic size, over the first six-character
     * "_icon_" placeholder. A null imgSrc or a drawable that fails to load shows the plain text.
     * The string must contain the placeholder, otherwise setSpan gets start -1 and throws.
     */
    fun TextView.addDrawableAt(stringId: Int, @DrawableRes imgSrc: Int?, ) {
        val arlanStatus = context.getString(stringId)
        if (imgSrc == null) {
            text = arlanStatus
            return
        }

        val iconSplitIndex = arlanStatus.indexOf("_icon_")
        val ssb = SpannableString(arlanStatus)
        val drawable = AppCompatResources.getDrawable(context, imgSrc) ?: kotlin.run {
            text = arlanStatus
            return
        }
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        ssb.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
            iconSplitIndex,
            iconSplitIndex + 6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        text = ssb
    }

    /**
     * True when inputSource equals one of four codes looked up by name in
     * InputSourceData.inputSources; any name missing from that list makes the !! lookup throw
     * NullPointerException.
     */
    fun isPictureSizeAvailable(inputSource: Int): Boolean {
        return inputSource in listOf(
            InputSourceData.inputSources.find { it.second == "" }!!.first,
            InputSourceData.inputSources.find { it.second == "" }!!.first,
            InputSourceData.inputSources.find { it.second == "" }!!.first,
            InputSourceData.inputSources.find { it.second == "DisplayPort" }!!.first,
        )
    }

    /**
     * Checks the running device's Build.MODEL through isModelSupported.
     */
    fun checkPhoneModelSupport(): Boolean {
        return isModelSupported(Build.MODEL)
    }

    /**
     * Support is decided solely by PhoneModel.PREMIUM_MODELS_REGEX against the given model string.
     */
    fun isModelSupported(model: String): Boolean {
        return PhoneModel.PREMIUM_MODELS_REGEX.matches(model)
    }

}
