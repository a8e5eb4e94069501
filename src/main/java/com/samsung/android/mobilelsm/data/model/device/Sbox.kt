/*
 * Models one S-Box display controller and drives it over MDC commands. The data class holds the
 * connection state, the model and cable type, the cabinet groups behind the box, and feature flags
 * read from the device. Most methods build a list of data bytes, send it with a command and
 * subcommand pair from CommandDetail through sendCommand, then read fixed positions of the
 * returned integer list back into fields. connect sets the serverId, isConnected and status that
 * connectCabinetWithoutIp later copies into cabinet groups. For LCD video walls, queries go
 * through the first cabinet group, and the layout and IP setup payloads are sized by a slot count
 * derived from modelType.
 */
package com.samsung.android.mobilelsm.data.model.device

import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.ModelType
import vd.samsung.business.impl.toHexString
import android.util.Log
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.InputSourceData
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.PatternDisplay
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.convertListIntToString
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.ext.toBinary
import com.samsung.android.mobilelsm.utils.ext.toOneComplementValue
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vd.samsung.socket.SocketConnectManager

data class Sbox(
    override var id: Int = 0,
    override var name: String = "",
    override var ip: String = "",
    override var isSelected: Boolean = false,
    override var status: Int = -1,
    override var isConnected: Boolean = false,
    override var serverId: Int = 0,
    override var isSecureMode: Boolean = false,
    override var isTarget: Boolean = false,
    override var ipv6: Boolean = false,
    var igResolution: String = "",

    var cabinetGroups: MutableList<CabinetGroup> = mutableListOf(),
    var rotation: Int = 2,
    var existSettings: Boolean = false,
    var enableIgIP: Boolean = false,
    var matrixRows: Int = 0,
    var matrixCols: Int = 0,
    var row: Int = matrixRows,
    var col: Int = matrixCols,
    var hasError: Boolean = false,
    var masterIP: String = "",
    var isAssignId: Boolean = false,
    var modelType: Int = 0,
    var cableType: Int = 0,
    var isAutoId: Boolean = false,
    var startingId: Int = 0,
    var standardId: Int? = null,
    var isPictureSizeAvailable: Boolean = false,
    var idRange: Int = 0,
    var sourceName: String = "",
    var isSBoxBrightnessSupported: Boolean = false,
    var remainingHour: Int = -1,
    var remainingMin: Int = -1,
    var igOrderType: Int = 1,
    var startTime: Long = -1,
    @Transient var numOfCabinets: Int = 0,
    @Transient var wasSetLayout: Boolean = false,
    var devicePin: String = "",
    @Transient var textGuide: String = "",
    @Transient var macAddress: String = "",
    @Transient var groupID: Int? = 0,
    @Transient var isExpanded: Boolean = false,
    @Transient var resolutionWidth: Int = 0,
    @Transient var resolutionHeight: Int = 0,
    @Transient var selectedIndex: Int = 0,
    @Transient var isLiveModeSupport: Boolean = false,
    @Transient var isOutputResolutionSupport: Boolean = false,
    @Transient var isEcoSensorSupport: Boolean = false,
    @Transient var isOrientationSupport: Boolean = false,
    @Transient var isPartialCabinetUpdateSupport: Boolean = false,
    @Transient var isLedBrightnessSupport: Boolean = false,
    @Transient var isSboxIGSupport: Boolean = false,
    @Transient var deviceFunctionality: Int = 99999,
) : Device() {
    // For an LCD video wall the size is the per-screen resolution times the matrix. For example, 2
    // columns of 1920 and 2 rows of 1080 give "3840x2160". Every other model reports the single
    // resolution as it is.
    val resolution: String
        get() = if (isLcdVw) {
            "${matrixCols * resolutionWidth}x${matrixRows * resolutionHeight}"
        } else {
            "${resolutionWidth}x${resolutionHeight}"
        }

    val activeIcon: Int
        get() {
            // The cases are tested in this order, so signage is checked before all-in-one and
            // video wall, and anything that matches none of them gets the S-Box icon. dimIcon
            // below follows the same order.
            return when {
                isSignage -> R.drawable.ic_signage_nor
                isAllInOne() -> R.drawable.ic_all_in_one_nor
                isLcdVw -> R.drawable.ic_video_wall_nor
                else -> R.drawable.ic_sbox_nor
            }
        }

    val dimIcon: Int
        get() {
            return when {
                isSignage -> R.drawable.ic_signage_dim
                isAllInOne() -> R.drawable.ic_all_in_one_dim
                isLcdVw -> R.drawable.ic_video_wall_dim
                else -> R.drawable.ic_sbox_dim
            }
        }

    val ipPlaceHolder: String
        get() {
            // Keeps everything up to and including the last dot, so "a.b.c.d" becomes "a.b.c.".
            // When ip has no dot, lastIndexOf gives -1, the end index becomes 0 and the result is
            // an empty string.
            val subStringEndIndex = ip.lastIndexOf(".") + 1
            return ip.substring(0, subStringEndIndex)
        }

    val folderNameExported: String
        get() {
            // The name and ip are joined with an underscore before being passed through
            // getValidFileName.
            return Utils.getValidFileName(name + "_" + ip)
        }

    val fileNameCalibration: String
        get() {
            return "${info.modelName}_${ip}"
        }

    override val nameForDisplay: String
        get() {
            // LCD types show the bare name. Other models add the number of cabinet groups, for
            // example "name (3)" for three groups.
            return if (isLCDType) name else "$name (${cabinetGroups.size})"
        }

    companion object {
        /**
         * These 0 and 1 values are the same bytes that setOutModeControl sends for igOrderType 1
         * and 2.
         */
        const val OUT_MODE_HOR = 0
        const val OUT_MODE_VER = 1
        internal val TAG = Sbox::class.simpleName
    }

    fun unSelectedSbox() {
        this.isSelected = false
    }

    // The status codes used in this class are 0 off, 1 on, 2 disconnected and 3 dehumidifying.
    // connect and getStatusPower write 2 when the box cannot be reached.
    fun isOff() = this.status == 0
    val isDisconnected get() = this.status == 2
    val isDehumidifying get() = this.status == 3

    val iconStatus: Int get() {
        Log.d(TAG, "getIconStatus --> status = $status")
        // Dehumidifying (3) shares the off icon. Every value other than 0, 1 and 3, including the
        // default -1 and 2, shows the disconnect icon.
        return when (status) {
            0, 3 -> R.drawable.ic_baseline_status_off
            1 -> R.drawable.ic_baseline_status_on
            else -> R.drawable.ic_baseline_status_disconnect
        }
    }

    val iconSbox: Int get() {
        // Only status 1 picks the active icon. Off, dehumidifying and disconnected boxes all get
        // the dimmed one.
        return if (status == 1) {
            activeIcon
        } else {
            dimIcon
        }
    }

    // Both times are parsed with an "HH:mm" pattern in lenient mode, so the result is the offset
    // of 24:00 from the remaining hour:minute in milliseconds. When either parse returns null, the
    // result is 0.
    fun calculateRemainingTime(): Long {
        Log.d(TAG, "calculateRemainingTime: $remainingHour - $remainingMin")
        val pattern = "HH:mm"
        val simpleDateFormat: DateFormat = SimpleDateFormat(pattern)
        val date1 = simpleDateFormat.parse("24:00")
        // For example, remainingHour 1 and remainingMin 30 format as "1:30". The offset from 24:00
        // is then 22 h 30 min, which is 81,000,000 ms.
        val date2 = simpleDateFormat.parse("$remainingHour:$remainingMin")

        return if (date1 != null && date2 != null) {
            date1.time - date2.time
        } else {
            0L
        }
    }

    fun resetData() {
        // Clears the per-group progress and error, and deselects every cabinet. A cabinet that
        // reported a main SW version only has its update status cleared. A cabinet without one is
        // disabled, so it cannot be picked for the next update.
        cabinetGroups.forEach { cabinetGroup ->
            cabinetGroup.percent = 0
            cabinetGroup.errorMessage = null
            cabinetGroup.listCabinet.forEach { cabinet ->
                cabinet.isSelected = false
                if (cabinet.cabinetInfo?.swMainVersion != null) {
                    cabinet.swUpdateStatus = null
                } else {
                    cabinet.setDisableCabinet()
                }
            }
        }
    }

    fun removeExtraInfo() {
        info.softwareInfo?.extraInfo = null
    }

    // Every cabinet in every group must be both selected and in START state. A box with no groups,
    // or only empty groups, counts as all selected.
    fun isAllCabinetSelected() = cabinetGroups.all { cabinetGroup ->
        cabinetGroup.listCabinet.all { cabinet -> cabinet.swUpdateStatus == SWUpdateStatus.START && cabinet.isSelected }
    }

    val isAllCabinetUnSelected get() = cabinetGroups.all { it.isAllUnSelected() }

    fun convertCabinetsToExtraInfo() {
        val data = StringBuilder()
        // Only groups with at least one selected cabinet in START state are encoded. Within such a
        // group, every cabinet contributes a bit from isSelected alone, whatever its update
        // status.
        val listSelectedCabinetGroups = cabinetGroups.filter { group ->
            group.listCabinet.any { cabinet ->
                cabinet.isSelected && cabinet.swUpdateStatus == SWUpdateStatus.START
            }
        }
        // Each group becomes a hex mask. For example, selections [1,1,0,0,0,1] reversed are
        // [1,0,0,0,1,1]. Chunked into fours from the front this gives [[1,0,0,0],[1,1]], and
        // reversing the chunks gives [[1,1],[1,0,0,0]]. Those parse to 3 and 8, so the mask is
        // "38". A group at index 0 is written as slot 1, giving "1:38".
        listSelectedCabinetGroups.onEachIndexed { index, group ->
            val chunked = group.listCabinet.map { cabinet ->
                if (cabinet.isSelected) 1 else 0
            }.reversed().chunked(4).reversed()
            val extraInfoHexList = chunked.map { chunk ->
                Integer.parseInt(chunk.joinToString(""), 2).toString(16)
            }
            val extraInfoHex = extraInfoHexList.joinToString("")
            val slot = group.index + 1
            // Entries are comma-separated, with no comma after the last selected group.
            val s = if (index != listSelectedCabinetGroups.size - 1) "," else ""
            data.append("$slot:$extraInfoHex$s")
            Log.d("Hey", "CHUNKED: $chunked EXTRA_INFO_HEX $extraInfoHexList DATA $data")
        }
        // The result reads like "CABINET:{1:38,3:F}", uppercased so that hex letters are capitals.
        // With no qualifying group the braces are empty.
        info.softwareInfo?.extraInfo = "CABINET:{${data}}".uppercase(Locale.getDefault())
    }

    // Groups without a valid IP address are ignored. If no group has one, all() over the empty
    // list returns true.
    fun allCabinetGroupSelected() = cabinetGroups.filter { it.isValidIPAddress() }.all { it.isSelected }

    fun getStatusPower(id: Int = 1) {
        Log.i(TAG, "getStatus: Entry")
        CommandDetail.STATUS.named { command, subCmd ->
            val result = sendCommand(null, command, subCmd, id)
            Log.d(TAG, "getStatusPower: Checking result $result")
            // An empty response is taken as unreachable (2). Otherwise byte 6 of the response is
            // the power status. The value is then copied into every cabinet group, so the groups
            // always show the box's status.
            status =
                if (result.isEmpty()) 2 else result[6]
            cabinetGroups.forEach { cabinetGroup ->
                cabinetGroup.status = status
            }
        }
        Log.i(TAG, "getStatus: End")
    }

    fun getFeatureInfo() {
        Log.i(TAG, "getFeatureInfo: Entry")
        CommandDetail.GET_LIST_FEATURE.named { command, subCmd ->
            val result = sendCommand(arrayListOf(), command, subCmd)
            Log.i(TAG, "getFeatureInfo result ${MdcUtil.getDecToHex(result)}")
            if (Utils.isAckSignal(result)) {
                // Byte 6 counts how many feature bytes follow. Byte 7 is read only when it is at
                // least 1, and byte 8 only when it is at least 2.
                val numFeatureData = result[6]

                if (numFeatureData < 1) {
                    Log.i(TAG, "getFeatureInfo error -- featureInfoData1 not found")
                } else {
                    val binary1 = Integer.toBinaryString(result[7] and 0xff)
                    // The space replacement runs before the padding, so "%8s" still pads with
                    // spaces. The map below turns those spaces into 0, which yields eight digits
                    // in every case.
                    val binaryString1 = String.format("%8s", binary1.replace(' ', '0'))
                    // Reversing puts the least significant bit at index 0. For example, 0x13 gives
                    // "   10011", which becomes [1,1,0,0,1,0,0,0]. That enables live mode, output
                    // resolution and partial cabinet update.
                    val featureInfoData1 = binaryString1.map {
                        if (it.isDigit()) Character.getNumericValue(it) else 0
                    }.reversed()
                    isLiveModeSupport = featureInfoData1[0] == 1
                    isOutputResolutionSupport = featureInfoData1[1] == 1
                    isEcoSensorSupport = featureInfoData1[2] == 1
                    isOrientationSupport = featureInfoData1[3] == 1
                    isPartialCabinetUpdateSupport = featureInfoData1[4] == 1

                    // Bits 5 to 7 are checked in that order, so a lower bit wins when several are
                    // set. With none set, 99999 is stored.
                    deviceFunctionality = when {
                        featureInfoData1[5] == 1 -> 5
                        featureInfoData1[6] == 1 -> 6
                        featureInfoData1[7] == 1 -> 7
                        else -> 99999
                    }

                    if (numFeatureData < 2) {
                        Log.i(TAG, "getFeatureInfo error -- featureInfoData2 not found")
                        isLedBrightnessSupport = true // Treat LED Brightness as available as default
                        Log.d(TAG, "featureInfoData1: $featureInfoData1")
                    } else {
                        // The second byte is decoded the same way: bit 0 is LED brightness and bit
                        // 3 is the S-Box IG flag. When this byte is absent, isSboxIGSupport keeps
                        // its previous value.
                        val binary2 = Integer.toBinaryString(result[8] and 0xff)
                        val binaryString2 = String.format("%8s", binary2.replace(' ', '0'))
                        val featureInfoData2 = binaryString2.map {
                            if (it.isDigit()) Character.getNumericValue(it) else 0
                        }.reversed()
                        isLedBrightnessSupport = featureInfoData2[0] == 1
                        isSboxIGSupport = featureInfoData2[3] == 1
                        Log.d(TAG, "featureInfoData1: $featureInfoData1, featureInfoData2: $featureInfoData2")
                    }
                }
            } else {
                Log.i(TAG, "getFeatureInfo error result ${MdcUtil.getDecToHex(result)}")
            }
        }
    }

    /**
     * Reads the identity fields kept in info: model name, serial number, SW version, the FPGA and
     * valens versions (S-Boxes with cabinets only) and the MAC address.
     */
    fun loadInfo() {
        Log.i(TAG, "loadInfo: Entry")
        // info.ip is copied first so that info carries the address together with the values read
        // below. The queries then run one after another on the calling thread.
        info.ip = ip
        getModelName()
        getSerialNumber()
        getSWVersionControl()
        if (!isLCDType) getSWVersion()
        getMACAddress()
        Log.i(TAG, "loadInfo: End")
    }

    fun getSWVersion(id: Int = 1) {
        Log.i(TAG, "getSWVersion: Entry")
        CommandDetail.SW_VERSION.named { command, subCmd ->
            val result = sendCommand(null, command, subCmd, id)
            if (result.isNotEmpty()) {
                Log.d(TAG, "getSWVersion: Checking result ${MdcUtil.getDecToHex(result)}")
                if (9 < result.size) {
                    // Byte 9 gives the FPGA length. For example, if toOneComplementValue yields 5,
                    // lengthHeader is 14 and the FPGA bytes are positions 8 to 14 inclusive (7
                    // values). The valens field starts at 15, its length comes from byte 16, and a
                    // length of 4 gives positions 15 to 20. Each bounds check skips a field,
                    // instead of failing, when the response is too short.
                    val dataOffset = result[9]
                    val lengthHeader = dataOffset.toOneComplementValue() + 9
                    if (lengthHeader < result.size) {
                        Log.d(TAG, "getSWVersion SW_VERSION: $result")
                        val fpga = result.slice(8..lengthHeader)
                        // The first two characters of the converted string are dropped before
                        // storing.
                        info.fpga = fpga.convertListIntToString().substring(2)
                        val valenIndex = fpga.size + 8
                        if (valenIndex + 1 < result.size) {
                            val lengthValen = result[valenIndex + 1].toOneComplementValue()
                            val endLen = valenIndex + 1 + lengthValen
                            if (endLen < result.size) {
                                val valen = result.slice(valenIndex..endLen)
                                info.valens = valen.convertListIntToString().substring(2)
                            }
                        }
                    }
                }
            }
        }
        Log.i(TAG, "getSWVersion: End")
    }

    fun getPatternDisplay(): ArrayList<Int> {
        // A video wall is queried through its first cabinet group, so cabinetGroups must not be
        // empty (first() throws otherwise). RJ45 addresses that group by its id; other cables use
        // the first entry of listVWDeviceIds, which must also exist.
        return if (isLcdVw) {
            if (cableType == CableType.RJ45) {
                cabinetGroups.first().sendCommand(
                    null,
                    command = CommandDetail.PATTERN_DISPLAY.first,
                    subCmd = CommandDetail.PATTERN_DISPLAY.second,
                    id = cabinetGroups.first().id,
                )
            } else {
                cabinetGroups.first().sendCommand(
                    null,
                    command = CommandDetail.PATTERN_DISPLAY.first,
                    subCmd = CommandDetail.PATTERN_DISPLAY.second,
                    id = cabinetGroups.first().listVWDeviceIds[0],
                )
            }
        } else {
            sendCommand(command = CommandDetail.PATTERN_DISPLAY.first, subCmd = CommandDetail.PATTERN_DISPLAY.second)
        }
    }

    // Runs on the IO dispatcher and awaits the result, so callers suspend rather than block while
    // the socket exchange happens.
    suspend fun setPatternDisplay(pattern: PatternDisplay) = CoroutineScope(Dispatchers.IO).async {
        var response: ArrayList<Int>
        if (modelType == ModelType.LCD_VW) {
            if (cableType == CableType.RJ45) {
                response = arrayListOf()
                // Over RJ45 every cabinet group gets the pattern, but only the first group's
                // response is returned. Responses from the other groups are discarded.
                cabinetGroups.forEach { cabinetGroup ->
                    if (cabinetGroup == cabinetGroups.first()) {
                        response = cabinetGroup.setPatternForRJ45(pattern)
                    } else {
                        cabinetGroup.setPatternForRJ45(pattern)
                    }
                }
            } else {
                response = cabinetGroups.first().setPatternForRS232(pattern)
            }
        } else {
            // Non video-wall models send the pattern type as the single data byte straight to the
            // box.
            response = sendCommand(arrayListOf(pattern.patternType), CommandDetail.PATTERN_DISPLAY.first, CommandDetail.PATTERN_DISPLAY.second)
        }
        response
    }.await()

    fun setIgIpResolution(value: Int) {
        Log.i(TAG, "setIgIpResolution: Entry")
        CommandDetail.SET_RESOLUTION_IG_IP.named { command, subCmd ->
            val result = sendCommand(arrayListOf(value), command, subCmd)
            if (Utils.isAckSignal(result)) {
                Log.d(TAG, "setIgIpResolution: Checking result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setIgIpResolution: End")
    }

    fun getDataCabinetAndModule(
        scope: CoroutineScope,
        callback: (MutableList<CabinetGroup>) -> Unit,
    ) {
        val listCabinetGroups = arrayListOf<CabinetGroup>()
        // Returns at once. The coroutine queries each group with a valid IP in list order, and the
        // callback runs only after all of them are done. Groups without a valid IP are left out of
        // the list it receives.
        scope.launch {
            Log.i(TAG, "dataCabinetAndModuleJob: Start socket com")
            cabinetGroups.forEach { cabinetGroup ->
                Log.d(TAG, "dataCabinetAndModuleJob: Checking cabinet group ip ${cabinetGroup.ip}")
                if (cabinetGroup.isValidIPAddress()) {
                    cabinetGroup.getNumberOfCabinetAndModuleType()
                    listCabinetGroups.add(cabinetGroup)
                }
            }
            Log.i(TAG, "dataCabinetAndModuleJob: End")
            callback(listCabinetGroups)
        }
    }

    /**
     * Set refresh device
     */
    private fun setRefreshDevice() {
        Log.i(TAG, "setRefreshDevice: Entry")
        CommandDetail.REFRESH_DEVICE.named { command, subCmd ->
            val result = sendCommand(arrayListOf(128), command, subCmd)
            if (Utils.isAckSignal(result)) {
                Log.d(TAG, "setRefreshDevice: Checking result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setRefreshDevice: End")
    }

    fun setRebootSBox() {
        Log.i(TAG, "setRebootSBox: Entry")
        CommandDetail.POWER.named { command, subCmd ->
            val result = sendCommand(arrayListOf(2), command, subCmd)
            if (Utils.isAckSignal(result)) {
                Log.d(TAG, "setRebootSBox: Checking result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setRebootSBox: End")
    }

    /**
     * Set Layout for cabinet SBox
     */
    private fun setLayoutCabinetInfo() {
        Log.i(TAG, "setLayoutCabinetInfo: Entry")
        // Expands the groups to one entry per slot of the model, adding empty groups for missing
        // slots. Each slot is then sent as its own CABINET_LAYOUT_INFO command, with index + 1 as
        // the IG port, so ports are 1-based.
        val listCabinetGroups = createGroupsWithChanelList(
            cabinetGroups,
            getNumberOfCabinetGroupByModel(),
        )
        CommandDetail.CABINET_LAYOUT_INFO.named { command, subCmd ->
            listCabinetGroups.forEachIndexed { index, cabinetGroup ->
                val result = sendCommand(prepareDataCabinetLayoutInfo(index + 1, cabinetGroup), command, subCmd)
                if (result.isNotEmpty()) {
                    Log.d(TAG, "setLayoutCabinetInfo: Checking result ${MdcUtil.getDecToHex(result)}")
                }
            }
        }
        Log.i(TAG, "setLayoutCabinetInfo: End - Checking cabinet group list ${cabinetGroups.map { it.ip }}")
    }

    /**
     * Prepare data set for CABINET_LAYOUT_INFO
     * @param index IG port
     * @return ArrayList<Int> of bytes value representing for cabinet information and positions
     */
    internal fun prepareDataCabinetLayoutInfo(index: Int, cabinetGroup: CabinetGroup): ArrayList<Int> {
        Log.i(TAG, "prepareDataCabinetLayoutInfo: Entry - cabinet group Ip ${cabinetGroup.ip}")
        val data = arrayListOf<Int>()
        // Payload layout: the port, then the cabinet count as a high and low pair, then five
        // values per cabinet. A placeholder group with an empty ip sends only this three-value
        // header.
        data.add(index)
        Utils.convertIntToHighLow(cabinetGroup.numOfCabinets).run {
            data.add(first)
            data.add(second)
        }

        // Just filling data for created cabinet groups which will be transferred via MDC command
        if (cabinetGroup.ip != "") {
            // Each cabinet adds its id and the high and low bytes of its X word, then of its Y
            // word. For example, two cabinets give 3 + 2 × 5 = 13 values.
            cabinetGroup.listCabinet.forEach { cabinet ->
                Log.d(
                    TAG, "prepareDataCabinetLayoutInfo: Handling for cabinet ID ${cabinet.id}, " +
                            "horPosition: ${cabinet.horPosition}, verPosition: ${cabinet.verPosition}",
                )
                val (cabinetInfoHigh, cabinetInfoLow) = prepareLayoutPosition(
                    cabinet = cabinet,
                    isPositionX = true,
                )
                val (cabinetInfoHighY, cabinetInfoLowY) = prepareLayoutPosition(
                    cabinet = cabinet,
                    isPositionX = false,
                )

                data.run {
                    add(cabinet.id)
                    add(cabinetInfoHigh)
                    add(cabinetInfoLow)
                    add(cabinetInfoHighY)
                    add(cabinetInfoLowY)
                }
            }
        }
        Log.i(TAG, "prepareDataCabinetLayoutInfo: End - Result $data")
        return data
    }

    /**
     * Prepare layout position for X or Y based on requested cabinet
     * @param cabinet for building X, Y layout
     * @param isPositionX true if calculate layout X, false if calculate for Y
     * @return Pair<Int, Int> of high and low bytes of the cabinet layout position
     */
    private fun prepareLayoutPosition(
        cabinet: Cabinet,
        isPositionX: Boolean,
    ): Pair<Int, Int> {
        Log.i(TAG, "prepareLayoutPositionY: Entry")
        val valueFor16bitIfOneBlock = "000000000000"
        // The X word is "1", then three bits of module - 1 ("000" when cabinetInfo is null), then
        // 12 bits of horPosition. The Y word is four zeros, then 12 bits of verPosition. A
        // position of 0 or less uses twelve zeros, so both words are 16 characters.
        var binary16bitData = if (isPositionX) {
            // Calculate binary 16 bit data for position X
            "1${cabinet.cabinetInfo?.run { (module - 1).toBinary(3) } ?: "000"}" +
                    if (cabinet.horPosition > 0) {
                        cabinet.horPosition.toBinary(12)
                    } else {
                        valueFor16bitIfOneBlock
                    }
        } else {
            "0000" + if (cabinet.verPosition > 0) {
                cabinet.verPosition.toBinary(12)
            } else {
                valueFor16bitIfOneBlock
            }
        }
        // Any "-1" text in the built string is replaced by "0" before it is parsed as binary.
        binary16bitData =
            binary16bitData.replace("-1", "0").trim()
        Log.d(
            TAG, "prepareLayoutPosition: Checking binary 16 bit data " +
                    "position $binary16bitData",
        )
        // The string is split into halves: the first half is the high byte and the second the low
        // byte. For example, module 2 with horPosition 3 gives "1001000000000011", so high is
        // 0b10010000 = 144 and low is 3.
        val cabinetLayoutHight = Integer.parseInt(
            binary16bitData
                .take(
                    binary16bitData.length / 2,
                ),
            2,
        )
        val cabinetLayoutLow = Integer.parseInt(
            binary16bitData
                .takeLast(
                    binary16bitData.length / 2,
                ),
            2,
        )
        return Pair(cabinetLayoutHight, cabinetLayoutLow)
    }

    /**
     * Set IP for Group Master Cabinet
     */
    fun setMasterCabinetIP() {
        Log.i(TAG, "setMasterCabinetIP: Entry")
        // Four bytes per slot. For example, modelType 3 has 4 slots, giving a 16-byte payload that
        // starts as all zeros, so slots without a valid group send 0.0.0.0.
        val totalBytesValue = getNumberOfCabinetGroupByModel() * 4
        val data = arrayListOf<Int>().apply {
            addAll(MutableList(totalBytesValue) { 0 })
        }
        val ipGroups = data.chunked(4).toMutableList()

        Log.d(TAG, "setMasterCabinetIP: Checking ${cabinetGroups.map { it.ip }}")
        cabinetGroups.filter { it.isValidIPAddress() }.forEach { cabinetGroup ->
            Utils.convertIpGroup(cabinetGroup.ip, cabinetGroup.index, ipGroups)
        }

        // chunked made separate lists, so what convertIpGroup left in ipGroups does not reach data
        // by itself. This loop flattens the groups and writes them back into data position by
        // position.
        var i = 0
        ipGroups.flatten().forEach { byte ->
            data[i] = byte
            i++
        }
        Log.d(TAG, "setMasterCabinetIP: checking data $data")
        CommandDetail.MASTER_CABINET_IP.named { command, subCmd ->
            val result = sendCommand(
                data,
                command,
                subCmd,
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "setMasterCabinetIP: Checking result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setMasterCabinetIP: End")
    }

    /**
     * Set Cabinet IP and IG IP for Group Master Cabinet
     * 5 bytes per IP and IG IP
     * Normally = numberCabinetGroup * 5 (un-assigned IP cases) + numberCabinetGroup * 5 (IG IP cases)
     */
    fun setCabinetWithIgIp() {
        Log.i(TAG, "setCabinetIgIp: Entry")
        val poolBytesPerCabinet = 5
        val numberOfCabinetGroupByModel = getNumberOfCabinetGroupByModel()
        // Five bytes per record: a key byte followed by four address bytes. Both the cabinet list
        // and the IG list below have one record per slot. For example, modelType 4 has 16 slots,
        // which gives 80 + 80 = 160 bytes in total.
        val totalBytesValue = numberOfCabinetGroupByModel * poolBytesPerCabinet
        val bytesListPerCabinet = arrayListOf<Int>().apply {
            addAll(MutableList(totalBytesValue) { 0 })
        }
        val cabinetIpList =
            bytesListPerCabinet.chunked(poolBytesPerCabinet).toMutableList()
        Log.d(TAG, "setCabinetWithIgIp: Checking ${cabinetGroups.map { it.ip }}")

        cabinetGroups.filter { it.isValidIPAddress() }.forEach { cabinetGroup ->
            Utils.convertIpGroupForIgMode(cabinetGroup.ip, cabinetGroup.index, cabinetIpList, false)
        }

        // The first byte of every record is overwritten with its 1-based record number (1, 2,
        // ...), whatever convertIpGroupForIgMode put there. The other four bytes are copied over
        // from cabinetIpList.
        var i = 0
        cabinetIpList.flatten().forEach { byteIndex ->
            if (i % poolBytesPerCabinet == 0) {
                bytesListPerCabinet[i] = i / poolBytesPerCabinet + 1
            } else {
                bytesListPerCabinet[i] = byteIndex
            }
            i++
        }
        Log.d(TAG, "setCabinetWithIgIp: checking data $cabinetIpList")

        val poolBytesPerIgIP = 5
        val totalIGBytesValue = numberOfCabinetGroupByModel * poolBytesPerIgIP
        val bytesListPerIgIP = arrayListOf<Int>().apply {
            addAll(MutableList(totalIGBytesValue) { 0 })
        }
        val igIpList = bytesListPerIgIP.chunked(poolBytesPerIgIP).toMutableList()
        var j = 0
        cabinetGroups.filter { it.isValidIGIPAddress() }.forEach { cabinetGroup ->
            Utils.convertIpGroupForIgMode(cabinetGroup.igIp, cabinetGroup.index, igIpList, true)
        }
        igIpList.flatten().forEach { byteIndex ->
            if (j % poolBytesPerIgIP == 0) {
                // IG IP entries are keyed 0xC1, 0xC2, ...
                bytesListPerIgIP[j] = 0xC0 + j / poolBytesPerIgIP + 1
            } else {
                bytesListPerIgIP[j] = byteIndex
            }
            j++
        }
        Log.d(TAG, "setCabinetWithIgIp: checking data $igIpList")

        // The cabinet records come first, followed by the IG records, in a single
        // SET_CABINET_IG_IP payload.
        val data = arrayListOf<Int>().apply {
            addAll(bytesListPerCabinet + bytesListPerIgIP)
        }
        CommandDetail.SET_CABINET_IG_IP.named { command, subCmd ->
            val result = sendCommand(
                data,
                command,
                subCmd,
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "setCabinetWithIgIp: Checking result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setCabinetWithIgIp: End")
    }

    // Slot count per model type. Types 1 and 2 have one slot, 3 and 6 have four, and 4 and 5 have
    // sixteen. Type 7 uses the current number of groups, and any other type gives 0, which makes
    // the layout and IP payloads empty.
    private fun getNumberOfCabinetGroupByModel() = when (modelType) {
        1, 2 -> {
            1
        }

        3, 6 -> {
            4
        }

        4, 5 -> {
            16
        }

        7 -> {
            cabinetGroups.size
        }

        else -> {
            0
        }
    }

    private fun createGroupsWithChanelList(
        existGroups: List<CabinetGroup>,
        numberOfCabinetGroupByModel: Int
    ): MutableList<CabinetGroup> {
        val listCabinetGroups = mutableListOf<CabinetGroup>()
        // Builds exactly one entry per slot 0 until numberOfCabinetGroupByModel, in slot order.
        // Existing groups whose index is outside that range are left out.
        for (i in 0 until numberOfCabinetGroupByModel) {
            var found = false
            existGroups.forEach { cabinetGroup ->
                if (cabinetGroup.index == i) {
                    found = true
                    listCabinetGroups.add(cabinetGroup)
                    // return@forEach ends only the current lambda call, so the scan continues. Two
                    // groups with the same index are therefore both added.
                    return@forEach
                }
            }
            if (!found) {
                val cabinetGroup = CabinetGroup().apply { index = i }
                listCabinetGroups.add(cabinetGroup)
            }
        }
        return listCabinetGroups
    }

    /**
     * Set the cabinet layout, optionally waiting afterwards
     */
    suspend fun setLayoutAndRefresh(delayNeeded: Boolean = true) {
        Log.i(TAG, "handleSboxAfterHandleCabinetGroup: Entry")
        // The layout command and the 5-second delay apply only to models other than LCD video wall
        // and signage. For those two, the method does nothing.
        if (modelType != ModelType.LCD_VW &&
            modelType != ModelType.SIGNAGE
        ) {
            // The layout is not set for these model types
            setLayoutCabinetInfo()
            if (delayNeeded) {
                delay(5000)
            }
        }
        Log.i(TAG, "handleSboxAfterHandleCabinetGroup: End")
    }

    /**
     * Set information for cabinet SBox
     */
    fun setInformationForSbox(modelType: Int) {
        Log.i(TAG, "handleSboxBeforeHandleCabinetGroup: Entry")
        // Output mode is sent before the install mode. The modelType parameter, not the property,
        // decides the install mode.
        setOutModeControl()
        setLEDScreenInstallMode(modelType)
        Log.i(TAG, "handleSboxBeforeHandleCabinetGroup: End")
    }

    private fun setLEDScreenInstallMode(modelType: Int) {
        Log.i(TAG, "setLEDScreenInstallMode: Entry")
        // Type 4 sends 0x00 and type 5 sends 0x01. For every other type, no install-mode command
        // is sent.
        when (modelType) {
            4 -> {
                CommandDetail.LED_SCREEN_INSTALL_MODE.named { command, subCmd ->
                    val result = sendCommand(arrayListOf(0x00), command, subCmd)
                    if (result.isNotEmpty()) {
                        Log.d(TAG, "setLEDScreenInstallMode: Checking Result ${MdcUtil.getDecToHex(result)}")
                    }
                }
            }
            5 -> {
                CommandDetail.LED_SCREEN_INSTALL_MODE.named { command, subCmd ->
                    val result = sendCommand(arrayListOf(0x01), command, subCmd)
                    if (result.isNotEmpty()) {
                        Log.d(TAG, "setLEDScreenInstallMode: Checking Result ${MdcUtil.getDecToHex(result)}")
                    }
                }
            }
        }
        Log.i(TAG, "setLEDScreenInstallMode: End")
    }

    private fun setOutModeControl() {
        Log.i(TAG, "setOutModeControl: Entry")
        // igOrderType 1 sends 0 and 2 sends 1. Any other value sends null data, the same form that
        // getOutModeControl uses to read the mode.
        val dataSetValue = when (igOrderType) {
            1 -> arrayListOf(0)
            2 -> arrayListOf(1)
            else -> null
        }
        CommandDetail.OUT_MODE_CONTROL.named { command, subCmd ->
            val result = sendCommand(dataSetValue, command, subCmd)
            if (result.isNotEmpty()) {
                Log.d(TAG, "setOutModeControl: Checking Result ${MdcUtil.getDecToHex(result)}")
            }
        }
        Log.i(TAG, "setOutModeControl: End")
    }

    fun getOutModeControl() {
        Log.i(TAG, "getOutModeControl: Entry")
        CommandDetail.OUT_MODE_CONTROL.named { command, subCmd ->
            val result = sendCommand(null, command, subCmd)
            if (result.isNotEmpty()) {
                Log.d(TAG, "getOutModeControl: Checking Result ${MdcUtil.getDecToHex(result)}")
                // Reverses the mapping used by setOutModeControl: a nonzero byte 7 becomes order
                // type 2 and zero becomes 1. A non-empty response shorter than 8 values makes the
                // index throw.
                igOrderType = if (result[7] != 0) {
                    2
                } else {
                    1
                }
            }
        }
        Log.i(TAG, "getOutModeControl: End")
    }

    val listCabinetGroupConnected: MutableList<CabinetGroup>
        get() = cabinetGroups.filter { it.isConnected }
            .toMutableList()

    fun getMultiLinkHDR() = sendCommand(
        null,
        CommandDetail.MULTI_LINK_HDR.first,
        CommandDetail.MULTI_LINK_HDR.second,
    ).let {
        if (it.isNotEmpty()) {
            Log.d(TAG, "getMultiLinkHDR: Checking Result ${MdcUtil.getDecToHex(it)}")
            // Byte 8 is the active monitor count and byte 9 the successful count. When a byte is
            // missing, or the response is empty, the defaults 2 and 1 are returned.
            val activeMonitors = Utils.haveDataOrNull(it, 8) ?: 2
            val successfulMonitors = Utils.haveDataOrNull(it, 9) ?: 1
            listOf(activeMonitors, successfulMonitors)
        } else {
            listOf(2, 1)
        }
    }

    override fun connect() {
        Log.d(TAG, "connect sbox: Entry isConnected $isConnected, ip = $ip")
        // When the host check fails, no socket is attempted and the method returns early with the
        // failure state set below.
        val isValidIP = connectHost(ip)
        if (!isValidIP) {
            SLog.addLogMonitoring(
                "Communications",
                Network.resources.getString(R.string.failed_to_connect_socket),
                ip,
            )
            // -10 marks a host that failed the check before any socket was opened. status 2 is the
            // same value that isDisconnected tests for.
            serverId = -10
            isConnected = false
            status = 2
            Log.d(TAG, "connect sbox: serverId error: $serverId")
            return
        }
        Log.d(TAG, "connect sbox: devicePin set: ${devicePin.isNotEmpty()}")
        Log.d(TAG, "connect sbox: isSecureMode: $isSecureMode")
        Log.d(TAG, "connection status: isConnected: $isConnected")
        val isIpV6 = if (ipv6) 1 else 0
        // Secure mode sends the device PIN wrapped as "MDCAUTH<<pin>>". Both modes connect to port
        // 1515, and ipv6 is passed as 1 or 0.
        serverId = when {
            isSecureMode -> SocketConnectManager.getInstance().SocketConnectSecureMDC(
                ip, 1515, "MDCAUTH<<$devicePin>>", isIpV6,
            )
            else -> SocketConnectManager.getInstance().SocketConnectNormalMDC(ip, 1515, isIpV6)
        }
        // A positive serverId means the socket opened. On success the status becomes 1, the
        // lost-connection flag is cleared and the connection start and end are logged.
        isConnected = serverId > 0
        if (isConnected) {
            status = 1
            postLostConnection(false)
            getLogMonitoring()
            SLog.addLogMonitoring(
                "Communications",
                Network.resources.getString(
                    if (isSecureMode) {
                        R.string.secure_socket_connected
                    } else {
                        R.string.socket_connected
                    },
                ),
                ip,
            )
        } else {
            // On socket failure, status and the earlier values are left as they were. A failure
            // entry is logged for each address in MdcDataStore.listIpCabinetGroup, not for this
            // box's own ip.
            MdcDataStore.listIpCabinetGroup.forEach {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(R.string.failed_to_connect_socket),
                    it.ip,
                )
            }
        }
        Log.d(TAG, "connect sbox: serverId: $serverId")
        Log.d(TAG, "connect sbox: Done")
    }

    private fun getLogMonitoring() {
        // Model types 1 to 7 each log a start entry naming their connection kind. Other types log
        // only the end entry below.
        when (modelType) {
            1 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.withoutIP),
                    ),
                    ip,
                )
            }
            2 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_2K),
                    ),
                    ip,
                )
            }
            3 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_4K),
                    ),
                    ip,
                )
            }
            4 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.withIP8K),
                    ),
                    ip,
                )
            }
            5 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.withIP4KPillar),
                    ),
                    ip,
                )
            }
            6 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.LFD_SID_PCSW_CCAPR_ALL_IN_ONE),
                    ),
                    ip,
                )
            }
            7 -> {
                SLog.addLogMonitoring(
                    "Communications",
                    Network.resources.getString(
                        R.string.load_connection_start,
                        Network.resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M),
                    ),
                    ip,
                )
            }
        }
        SLog.addLogMonitoring(
            "Communications",
            Network.resources.getString(R.string.load_connection_end),
            ip,
        )
    }

    fun getCabinetGroupsSort(isNOrder: Boolean): MutableList<CabinetGroup> {
        // For the 4K pillar in non-N order with more than one group, cabinetGroups is sorted in
        // place by descending index. This reordering persists after the call.
        if (!isNOrder && modelType == ModelType.IP_4K_PILLAR && cabinetGroups.size > 1) {
            cabinetGroups.sortByDescending { it.index }
        }
        if (modelType == ModelType.LCD_VW) {
            // Over RS232, the first group's device ids are replaced with an ascending copy. The
            // first group must exist.
            if (cableType == CableType.RS232) {
                cabinetGroups.first().listVWDeviceIds.sortedBy { it }
                    .run {
                        cabinetGroups.first().listVWDeviceIds = toMutableList()
                    }
            }
            // Video walls get a new list sorted by group id, so cabinetGroups keeps its order.
            // Every other model gets the live list itself.
            return cabinetGroups.sortedBy { it.id }.toMutableList()
        }
        return cabinetGroups
    }

    fun getInputSourceInformation() {
        val response: ArrayList<Int>
        // Routed the same way as getPatternDisplay: through the first cabinet group for video
        // walls, otherwise straight to the box.
        if (modelType == ModelType.LCD_VW) {
            if (cableType == CableType.RJ45) {
                response = cabinetGroups.first().sendCommand(
                    null,
                    command = CommandDetail.INPUT_SOURCE.first,
                    subCmd = CommandDetail.INPUT_SOURCE.second,
                    id = cabinetGroups.first().id,
                )
            } else {
                response = cabinetGroups.first().sendCommand(
                    null,
                    command = CommandDetail.INPUT_SOURCE.first,
                    subCmd = CommandDetail.INPUT_SOURCE.second,
                    id = cabinetGroups.first().listVWDeviceIds[0],
                )
            }
        } else {
            response = sendCommand(
                command = CommandDetail.INPUT_SOURCE.first,
                subCmd = CommandDetail.INPUT_SOURCE.second,
            )
        }

        if (Utils.isAckSignal(response)) {
            val value = Utils.getInputSourceData(response)
            val inputSraceName = InputSourceData.inputSources.find {
                value == it.first
            }?.second?.toString()

            // When no input source matches, the lookup yields null, and null.toString() stores the
            // text "null" in sourceName. A non-ACK response leaves sourceName unchanged.
            sourceName = inputSraceName.toString()
            Log.d(TAG, "getInputSourceInformation -> $sourceName")
        }

    }

    // Layout editing is allowed for signage, LCD video wall and all-in-one models.
    val isEnableEditLayout get() = isWithoutCabinetIp() || isLCDVideoWall() || isAllInOne()

    fun connectCabinetWithoutIp(cabinetGroup: CabinetGroup) {
        // A group without its own IP shares the box's socket by copying its serverId, its
        // connection flag and its status.
        cabinetGroup.apply {
            serverId = this@Sbox.serverId
            isConnected = this@Sbox.isConnected
            status = this@Sbox.status
        }
    }

    fun isAllModuleUnselected(): Boolean {
        // True only when every group reports all of its modules unselected. A box with no groups
        // counts as all unselected.
        return cabinetGroups.all { it.isAllModuleUnSelected() }
    }

    fun setSelectAllModules(isSelected: Boolean) {
        cabinetGroups.forEach { group ->
            group.listCabinet.forEach { cabinet ->
                cabinet.modules.forEach {
                    it.isSelected = isSelected
                }
            }
        }
    }

    fun getResolutionIGConfig() {
        val result = sendCommand(
            null,
            CommandDetail.SET_RESOLUTION_IG_IP.first,
            CommandDetail.SET_RESOLUTION_IG_IP.second,
        )
        if (result.isNotEmpty()) {
            // 78 marks a NACK response
            if (result[4] != 78) {
                if (result.size > 7) {
                    // Only responses with more than 7 values are read. Byte 7 equal to 0 means
                    // 1920x1080, and any other value means 1920x2160.
                    val resolution = if (result[7].toInt() == 0) {
                        "1920x1080"
                    } else {
                        "1920x2160"
                    }
                    this@Sbox.igResolution = resolution
                    Log.e(TAG, "getResolutionIGConfig: $resolution")
                }
            }
        }
    }

    fun getIGAndDeviceIPConfig(): List<String> {
        val result = sendCommand(
            null,
            CommandDetail.SET_CABINET_IG_IP.first,
            CommandDetail.SET_CABINET_IG_IP.second,
        )
        if (result.isEmpty()) {
            return emptyList()
        } else {
            val listIGIP = mutableListOf<String>()
            // Byte 3 is a length; three of its bytes are header and each IG or device entry takes
            // five. For example, a length of 13 gives (13 - 3) / 5 = 2 entries, at positions 7 to
            // 11 and 12 to 16.
            val numberOfIP = ((result[3] and 0xff) - 3) / 5
            for (i in 0 until numberOfIP) {
                val index = i * 5
                // Each entry is a key byte rendered with toHexString, followed by four address
                // bytes. The result is formatted as "key-a.b.c.d".
                val id = with(Utils) { result[index + 7].toHexString() }
                // toUByte keeps the low 8 bits, so a negative value such as -64 prints as 192.
                val ip1 = result[index + 8].toUByte().toString()
                val ip2 = result[index + 9].toUByte().toString()
                val ip3 = result[index + 10].toUByte().toString()
                val ip4 = result[index + 11].toUByte().toString()
                listIGIP.add("$id-$ip1.$ip2.$ip3.$ip4")
            }
            return listIGIP
        }
    }

    fun isLEDBrightnessSupported() {
        // The model check reads MdcDataStore.selectedSbox, not this instance. For signage and
        // video walls, no command is sent.
        if (MdcDataStore.selectedSbox.modelType != ModelType.SIGNAGE &&
            MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW
        ) {
            val result = sendCommand(
                null,
                CommandDetail.SUPPORTED_FUNCTION_IN_SBOX.first,
                CommandDetail.SUPPORTED_FUNCTION_IN_SBOX.second,
            )
            // The flag is updated only when byte 4 exists and the response is an ACK. Otherwise it
            // keeps its previous value.
            if (Utils.haveDataOrNull(result, 4) != null && Utils.isAckSignal(result)) {
                isSBoxBrightnessSupported = Utils.getLEDBrightnessSupportedSBox(result)
            }
            // When the box itself reports no brightness support, the first cabinet group runs its
            // own check. A box with no groups skips this step.
            if (!isSBoxBrightnessSupported) {
                if (cabinetGroups.isNotEmpty()) {
                    cabinetGroups.first().checkLEDBrightnessSupport()
                }
            }
        }
    }

    // Alias that reads and writes the enableIgIP constructor field, so both names always hold the
    // same value.
    var enableIgIp: Boolean
        get() = enableIgIP
        set(enable) {
            this@Sbox.enableIgIP = enable
        }

    // COMMON FUNCTION
    fun isAllInOne(): Boolean {
        return modelType == ModelType.All_IN_ONE
    }

    // Signage and LCD video wall count as LCD types. LCD types show no cabinet count in their
    // display name and skip getSWVersion in loadInfo.
    val isLCDType: Boolean
        get() = modelType == ModelType.LCD_VW ||
                modelType == ModelType.SIGNAGE

    fun isLCDVideoWall(): Boolean {
        return modelType == ModelType.LCD_VW
    }

    val isLcdVw: Boolean
        get() = isLCDVideoWall()

    val isSignage: Boolean
        get() = modelType == ModelType.SIGNAGE

    fun isWithoutCabinetIp(): Boolean {
        return modelType == ModelType.SIGNAGE
    }
}
