/*
 * Models a group of display cabinets that is read and configured by sending command and
 * sub-command pairs from CommandDetail through sendCommand, then parsing the returned lists of
 * Ints into the group and into each Cabinet and its CabinetInfo. The main read path is
 * getNumberOfCabinetAndModuleType, which must run getAutoId before initListCabinet so listCabinet
 * is rebuilt from the fresh count; per-cabinet reads such as getDataForCabinet follow. Layout goes
 * through setDataForCabinet, which passes a column counter and a shared AtomicInteger row through
 * repeated calls to place cabinets on a 1280 by 720 grid or to read their stored positions. Helper
 * methods build default groups for an sbox type and map model types to a width and a group count.
 * Most runtime state, including the cabinet list and counts, sits in fields marked @Transient.
 */
package com.samsung.android.mobilelsm.data.model.device

import com.samsung.android.mobilelsm.data.IGOrderType
import vd.samsung.business.impl.toHexString
import android.util.Log
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.VWDeviceInfo
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.PatternDisplay
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB
import com.samsung.android.mobilelsm.utils.ext.convertListIntToString
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.ext.toHexInt
import com.samsung.android.mobilelsm.utils.ext.toOneComplementValue
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

data class CabinetGroup(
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
    var typeIp: String? = null,
    var idOf8kModel: Int = -1,
    var igIp: String = "",
    var cabinetGroupForB: MutableList<TypeForB> = arrayListOf(),
    var isCabinetBrightnessSupported: Boolean = true,
    var cabinetGroupID: Int = 0,
    var displayID: Int = 0,
    var rowIndex: Int = 0,
    var columnIndex: Int = 0,
    var listVWDeviceIds: MutableList<Int> = mutableListOf(), // for RS232
    var listVWDeviceInfo: MutableList<VWDeviceInfo> = arrayListOf(),
    var index: Int = 0,
    @Transient
    var numOfCabinets: Int = 0,
    @Transient
    var inputNumOfCabinets: Int = 0,
    @Transient
    var autoIdAndPosition: Boolean = true,
    @Transient
    var wasSetLayout: Boolean = false,
    @Transient
    var cabinetModelType: Int = 0,
    @Transient
    var typeCommand: Int = 0,
    @Transient
    var deviceType: Int = 0,
    @Transient
    var modules: Int = 0,

    @Transient
    var resolution: Int = 0,
    @Transient
    var listCabinet: MutableList<Cabinet> = mutableListOf(),

    @Transient
    var isEnableAutoLayout: Boolean = true,
    @Transient
    var percent: Int = 0,

    @Transient
    var errorMessage: String? = null,

    // Set on groups built from the edit-connection screen's forward/backward entries.
    @Transient
    var temporaryConnection: Boolean = false,

    ) : Device() {

    // Appends the cabinet count in parentheses, e.g. name "Group 1" with numOfCabinets 4 gives
    // "Group 1 (4)"; the count is whatever getAutoId last stored.
    override val nameForDisplay: String
        get() = name + " (" + numOfCabinets + ")"

    // Returns the Modules.listModule pair whose first value equals the modules code, or null when
    // no entry matches, e.g. while modules is still 0.
    fun getModuleType() = Modules.listModule.find { it.first == modules }

    fun getIpPlaceHolder(): String {
        return ip.substring(0, ip.lastIndexOf(".") + 1)
    }

    // Builds exactly two entries, which isForwardIPValid and isBackwardIPValid read as the first
    // and last element; each starts from this group's ip prefix.
    fun getTypeListDefaults(): MutableList<TypeForB> {
        return mutableListOf<TypeForB>().apply {
            repeat(2) {
                add(TypeForB("", getIpPlaceHolder(), -1, -1, "", false, 0))
            }
        }
    }


    fun getFileNameCalibration(): String {
        return StringBuilder().apply {
            append(name.replace(" ", "_"))
            append("_")
            append(ip)
        }.toString()
    }

    fun isForwardIPValid(): Boolean {
        // An empty cabinetGroupForB list yields false rather than an exception.
        return cabinetGroupForB.firstOrNull()?.isValidIPAddress() ?: false
    }

    fun isBackwardIPValid(): Boolean {
        // Reads the last entry, so with a single entry the forward and backward checks test the
        // same element.
        return cabinetGroupForB.lastOrNull()?.isValidIPAddress() ?: false
    }

    val typeCabinet: Int get() {
        return deviceType ?: 0
    }

    val iconStatus: Int get() {
        Log.d(TAG, "getIconStatus --> status = ${status}")
        // Status 0 and 3 both show the off icon and 1 the on icon; every other value, including
        // the default -1 and the 2 that getStatusPower stores for an empty reply, shows the
        // disconnect icon.
        return when (status) {
            0 -> R.drawable.ic_baseline_status_off
            3 -> R.drawable.ic_baseline_status_off
            1 -> R.drawable.ic_baseline_status_on

            else -> R.drawable.ic_baseline_status_disconnect
        }
    }

    val iconCabinetGroup: Int get() {
        // Only status 1 gets the normal icon; all other states, unknown ones included, get the
        // dimmed one.
        return if (status == 1) R.drawable.ic_cabinet_nor else R.drawable.ic_cabinet_dim
    }

    // Works on MdcDataStore.selectedCabinetGroup's list, not on this instance's listCabinet, and
    // returns a new list each time.
    val cabinetSelected: MutableList<Cabinet> get() {
        var listSelect = MdcDataStore.selectedCabinetGroup.listCabinet.filter {
            it.isSelected
        }
        // When nothing is selected, the cabinet with id 2, the first id initListCabinet creates,
        // is marked selected as a side effect, so the shared store always comes back with that
        // cabinet chosen if it exists.
        if (listSelect.isEmpty()) {
            MdcDataStore.selectedCabinetGroup.listCabinet.filter {
                it.id == 2
            }.forEach {
                it.isSelected = true
            }
        }
        return MdcDataStore.selectedCabinetGroup.listCabinet.filter {
            it.isSelected
        }.toMutableList()

    }

    fun setPatternForRJ45(pattern: PatternDisplay): ArrayList<Int> {
        // Sends the pattern type as a one-element payload to this group's own id and hands back
        // the raw reply.
        return sendCommand(
            data = arrayListOf(pattern.patternType),
            command = CommandDetail.PATTERN_DISPLAY.first,
            subCmd = CommandDetail.PATTERN_DISPLAY.second,
            id = this.id
        )
    }

    fun setPatternForRS232(pattern: PatternDisplay): ArrayList<Int> {
        var result = arrayListOf<Int>()
        // Sends the pattern to every id in listVWDeviceIds but keeps only the reply for entries
        // equal to the first id; with an empty id list no command is sent and an empty list is
        // returned.
        this.listVWDeviceIds.forEach { id ->
            if (id == this.listVWDeviceIds.first()) {
                result = sendCommand(
                    data = arrayListOf(pattern.patternType),
                    command = CommandDetail.PATTERN_DISPLAY.first,
                    subCmd = CommandDetail.PATTERN_DISPLAY.second,
                    id = id
                )
            } else {
                sendCommand(
                    data = arrayListOf(pattern.patternType),
                    command = CommandDetail.PATTERN_DISPLAY.first,
                    subCmd = CommandDetail.PATTERN_DISPLAY.second,
                    id = id
                )
            }
        }

        return result
    }

    fun getAutoId(): Int {
        Log.i(TAG, "getAutoId: Entry")
        CommandDetail.AUTO_ID.named { command, subCommand ->
            Log.d(TAG, "getAutoId command:  $command subCommand $subCommand")
            // The count is read by asking cabinet id 2, the first id used by initListCabinet.
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = 2
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "getAutoId: Checking result ${MdcUtil.getDecToHex(result)}")
                // Byte 8 of the reply minus one becomes the count, e.g. a value of 5 gives 4
                // cabinets; a non-empty reply with fewer than nine entries throws here.
                this.numOfCabinets = result[8] - 1
            } else {
                // On an empty reply numOfCabinets keeps its previous value, and that value is
                // returned.
                Log.d(TAG, "getAutoId: IsEmpty")
            }
        }
        Log.i(TAG, "getAutoId: End - num of cabinet ${this.numOfCabinets}")
        return numOfCabinets
    }


    fun getIrregularVideoWallPosition(cabinet: Cabinet) {
        Log.i(TAG, "getIrregularVideoWallPosition: Entry - CabinetGroup ${ip} - cabinet ${cabinet.id}")
        CommandDetail.IRREGULAR_VIDEOWALL_POSITION.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )
            // More than 16 entries are needed so indexes 9 through 16 exist; they are read as four
            // high/low pairs for horizontal position, vertical position, width and height. Shorter
            // replies leave the cabinet unchanged.
            if (result.size > 16) {
                Log.d(TAG, "setIrregularVideoWallPosition: Checking result ${MdcUtil.getDecToHex(result)}")
                cabinet.horPosition = Utils.convertHighLowByteToInt(result[9], result[10])
                cabinet.verPosition = Utils.convertHighLowByteToInt(result[11], result[12])
                cabinet.cabinetInfo?.width = Utils.convertHighLowByteToInt(result[13], result[14])
                cabinet.cabinetInfo?.height = Utils.convertHighLowByteToInt(result[15], result[16])
                Log.d(
                    TAG,
                    "setIrregularVideoWallPosition: " +
                            "horPos ${cabinet.horPosition} " +
                            "--- verPos ${cabinet.verPosition} - " +
                            "width ${cabinet.cabinetInfo?.width} " +
                            "height ${cabinet.cabinetInfo?.height}"
                )
            }
        }
        Log.i(TAG, "getIrregularVideoWallPosition: End")
    }

    // Only reads the position: the command goes out without a payload and the incoming counter is
    // returned as is, so the caller's column counter does not move on this path.
    private fun setIrregularVideoWallPosition(
        isExistSetting: Boolean,
        cabinet: Cabinet,
        maxWidthOneGroup: Int,
        counter: Int
    ): Int {
        Log.i(TAG, "setIrregularVideoWallPosition: Entry - CabinetGroup ${ip} - width ${maxWidthOneGroup}")
        var tempCounter = counter
        CommandDetail.IRREGULAR_VIDEOWALL_POSITION.named { command, subCommand ->
            val result= this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )

            if (Utils.isAckSignal(result)) {
                Log.d(TAG, "setIrregularVideoWallPosition: Checking result ${result.toHexString()}")
                // Drops the first seven entries and the last one, so tempData[i] is result[i + 7];
                // offsets 2 to 9 below are the same bytes 9 to 16 that
                // getIrregularVideoWallPosition reads.
                val tempData = result.slice(7 until result.size - 1).toMutableList()
                val data = ArrayList<Int>()
                Log.d(
                    TAG,
                    "setIrregularVideoWallPosition: Checking Exist Setting $isExistSetting -- autoId $autoIdAndPosition - tempData $tempData"
                )
                val width = Utils.convertHighLowByteToInt(tempData[6], tempData[7])
                val height = Utils.convertHighLowByteToInt(tempData[8], tempData[9])
                val horPos = Utils.convertHighLowByteToInt(tempData[2], tempData[3])
                val verPos = Utils.convertHighLowByteToInt(tempData[4], tempData[5])
                cabinet.cabinetInfo?.width = width
                cabinet.cabinetInfo?.height = height
                cabinet.horPosition = horPos
                cabinet.verPosition = verPos
                Log.d(
                    TAG,
                    "setIrregularVideoWallPosition: Checking data position $data - horPos ${horPos} --- verPos ${verPos} - width ${width} height ${height}"
                )
            }
        }
        Log.i(TAG, "setIrregularVideoWallPosition: End")
        return tempCounter
    }

    fun isValidIGIPAddress(): Boolean {
        // Applies the same check used for other addresses to igIp instead of ip.
        return checkIPAddressValid(this.igIp)
    }

    // Places cabinets on a grid of 1280 by 720 tiles across repeated calls: the caller passes back
    // the returned counter as the next column and shares currentRow between calls, so cabinets
    // must be handled in layout order.
    private fun setPositionCabinetIWB(
        isExistSetting: Boolean,
        cabinet: Cabinet,
        maxWidthOneGroup: Int,
        counter: Int,
        currentRow: AtomicInteger,
    ): Int {
        Log.i(TAG, "setIrregularVideoWallPosition: Entry - CabinetGroup ${ip} - width ${maxWidthOneGroup}")
        var tempCounter = counter
        CommandDetail.IRREGULAR_VIDEOWALL_POSITION.named { command, subCommand ->
            val result = this.sendCommand(
                    command = command,
                    subCmd = subCommand,
                    id = cabinet.id
                )

            // More than 13 entries give a tempData of at least six items, enough for offsets 2 to
            // 5 read and written below.
            if (result.size > 13) {
                Log.d(TAG, "setIrregularVideoWallPosition: Checking result ${result.toHexString()}")
                val tempData = result.slice(7 until result.size - 1).toMutableList()
                val data = ArrayList<Int>()
                var horPos = 0
                var verPos = 0
                if (!isExistSetting) {
                    Log.d(TAG, "setIrregularVideoWallPosition: Entry calculate position")
                    // Post-increment: the current counter picks the column and the next call gets
                    // counter + 1. With maxWidthOneGroup 2560, starting at counter 0 and row 0,
                    // cabinets land at 0 and 1280, and the third computes 2560 and wraps.
                    horPos = 1280 * tempCounter++
                    if (horPos >= maxWidthOneGroup) {
                        // After a wrap the cabinet goes to column 0 and the counter restarts at 1,
                        // so the following cabinet lands at 1280 instead of sharing column 0.
                        tempCounter = 1
                        horPos = 0
                        currentRow.incrementAndGet()
                    }
                    verPos = 720 * currentRow.get()
                    // Rows at 720 and 1440 are kept, while row 3 (2160) and every later row map to
                    // 0; currentRow itself keeps growing.
                    if (verPos >= 2160) {
                        verPos = 0
                    }
                    // Write the new position back as high/low bytes
                    Utils.convertIntToHighLow(horPos).named { high, low ->
                        tempData[2] = high
                        tempData[3] = low
                    }
                    Utils.convertIntToHighLow(verPos).named { high, low ->
                        tempData[4] = high
                        tempData[5] = low
                    }

                    // The full reply payload is sent back with only the four position bytes
                    // replaced, so the other fields read from the cabinet are written back
                    // unchanged.
                    data.addAll(tempData)
                    this.sendCommand(
                        data = data,
                        command = command,
                        subCmd = subCommand,
                        id = cabinet.id
                    )
                }
                else {
                    // With an existing setting the stored position is kept and nothing is written
                    // to the cabinet.
                    horPos = Utils.convertHighLowByteToInt(tempData[2], tempData[3])
                    verPos =  Utils.convertHighLowByteToInt(tempData[4], tempData[5])
                }

                // Width and height are set to one grid tile whatever the reply holds, matching the
                // 1280 and 720 steps used above.
                cabinet.cabinetInfo?.width = 1280
                cabinet.cabinetInfo?.height = 720
                cabinet.horPosition = horPos
                cabinet.verPosition = verPos
                Log.d(
                    TAG,
                    "setCabinetIWB: $cabinet. Checking data position $data - horPos ${horPos} --- verPos ${verPos} - width ${1280} height ${720}"
                )
            }
        }
        Log.i(TAG, "setCabinetIWB: End")
        return tempCounter
    }

    fun checkCabinetSizeDifferent() {
        // Compares every pair of cabinets; cabinets with null cabinetInfo on both sides compare
        // equal. The break leaves only the inner loop, and the flag is only ever cleared here,
        // never set back to true.
        for (firstIndex in listCabinet.indices) {
            for (secondIndex in firstIndex + 1 until listCabinet.size) {
                if (listCabinet[firstIndex].cabinetInfo?.width != listCabinet[secondIndex].cabinetInfo?.width
                    ||
                    listCabinet[firstIndex].cabinetInfo?.height != listCabinet[secondIndex].cabinetInfo?.height
                ) {
                    isEnableAutoLayout = false
                    break
                }
            }
        }
    }

    fun initListCabinet(cabinetGroupIp: String) {
        Log.i(TAG, "initListCabinet: Entry num of cabinets: $numOfCabinets")
        // Clearing discards the previous Cabinet objects, including their selection and any data
        // read into them.
        listCabinet.clear()
        // Cabinet ids start at 2, e.g. numOfCabinets 3 gives ids 2, 3 and 4; a count of zero or
        // less leaves the list empty.
        repeat(this.numOfCabinets) {
            this.listCabinet.add(
                Cabinet(
                    id = it + 2,
                    cabinetInfo = CabinetInfo(cabinetGroupIp = cabinetGroupIp, cabinetId = it + 2)
                )
            )
        }
        Log.i(TAG, "initListCabinet: End")
    }

    /**
     * Reads the cabinet count (auto id), rebuilds listCabinet from it, then reads each cabinet's
     * product information and module type. The group's module code is taken from the first cabinet.
     */
    fun getNumberOfCabinetAndModuleType() {
        Log.i(TAG, "getNumberOfCabinetAndModuleType: Entry - CabinetGroup $ip")
        getAutoId()
        initListCabinet(ip)
        // Product information and module type are read per cabinet, so they must come after
        // initListCabinet or they run against the old list.
        getProductInformation()
        getCabinetModules()
        // With no cabinets the group keeps its previous modules value.
        listCabinet.firstOrNull()?.cabinetInfo?.let { modules = it.module }
        Log.i(TAG, "getNumberOfCabinetAndModuleType: End - cabinets ${listCabinet.size}, modules $modules")
    }

    fun getProductInformation() {

        Log.i(TAG, "getProductInformation: Entry")
        // Sends one request per cabinet, in list order.
        CommandDetail.PRODUCT_INFORMATION.named { command, subCommand ->
            listCabinet.forEach { cabinet ->
                val result = this.sendCommand(
                    command = command,
                    subCmd = subCommand,
                    id = cabinet.id
                )
                if (result.isNotEmpty()) {
                    Log.d(TAG, "getProductInformation: Checking result of cabinet ID ${cabinet.id} -- Result ${MdcUtil.getDecToHex(result)}")
                    // The payload is the reply without its first seven entries and its last one;
                    // payload positions 0 to 4 fill pitch, resolution, physical size, aspect ratio
                    // and module, and a position that haveDataOrNull turns into null leaves that
                    // field unchanged.
                    val tempData = result.slice(7 until result.size - 1)
                    cabinet.cabinetInfo?.apply {
                        Utils.haveDataOrNull(tempData, 0)?.let { this.pitch = it }
                        Utils.haveDataOrNull(tempData, 1)?.let { this.resolution = it }
                        Utils.haveDataOrNull(tempData, 2)?.let { this.phySize = it }
                        Utils.haveDataOrNull(tempData, 3)?.let { this.aspectRatio = it }
                        Utils.haveDataOrNull(tempData, 4)?.let { this.module = it }
                    }
                }
            }
        }
        Log.i(TAG, "getProductInformation: End")
    }

    // Runs four separate round trips for one cabinet in a fixed order; getModuleData sends the
    // same product information request that getProductInformation sends.
    fun getDataForCabinet(cabinet: Cabinet) {
        Log.i(TAG, "getDataForCabinet: Entry")
        getSerialNumberData(cabinet)
        getSoftwareVersion(cabinet)
        getModuleData(cabinet)
        getMonitoringData(cabinet)
        Log.i(TAG, "getDataForCabinet: End")
    }

    fun setDataForCabinet(
        sbox: Sbox,
        cabinetGroup: CabinetGroup,
        cabinet: Cabinet,
        maxWidthOneGroup: Int,
        counter: Int,
        currentRow: AtomicInteger
    ): Int {
        Log.i(TAG, "setDataForCabinet: Entry")
        // The layout choice is made from the sbox's first group and its first cabinet, not from
        // the cabinetGroup argument; with no groups or no cabinets nothing is sent and 0 is
        // returned as the counter.
        return if (sbox.cabinetGroups.isNotEmpty() && sbox.cabinetGroups[0].listCabinet.isNotEmpty()) {
            // The grid path is taken when the first group's deviceType is 10 and its first
            // cabinet's resolution is not 81; a null cabinetInfo also passes the resolution test,
            // since null differs from 81.
            if (sbox.cabinetGroups[0].deviceType == 10 && sbox.cabinetGroups[0].listCabinet[0].cabinetInfo?.resolution != 81) {
                val currentGroup = cabinetGroup.index
                // Row width depends on the group index and the IG order type
                val addValue = if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
                    if (currentGroup == 4 || currentGroup == 6 || currentGroup == 12 || currentGroup == 14) 1280 else 2560
                } else {
                    if (currentGroup == 2 || currentGroup == 6 || currentGroup == 10 || currentGroup == 14) 1280 else 2560
                }
                setPositionCabinetIWB(
                    sbox.existSettings,
                    cabinet,
                    addValue,
                    counter,
                    currentRow
                )
            } else {
                setIrregularVideoWallPosition(
                    sbox.existSettings,
                    cabinet,
                    maxWidthOneGroup,
                    counter
                )
            }.also {
                Log.i(TAG, "setDataForCabinet: End")
            }
        } else {
            0
        }
    }

    fun getWidthAndNumOfGroup(sbox: Sbox): Pair<Int, Int> {
        // Returns a width and a group count by model type, e.g. model type 4 gives 3840 for a
        // single width doubled to 7680 with 4 groups; types 3 and 5 share one pair, as do 1 and 2,
        // and unlisted types get (0, 0).
        return when (sbox.modelType) {
            3, 5 -> Pair(
                3840,
                2
            )
            1, 2 -> Pair(
                1920,
                1
            )
            4 -> Pair(
                7680,
                4
            )
            // For model type 6 the pair depends on the exact model name string, and any name not
            // listed falls back to (3840, 4).
            6 -> when (sbox.info.modelName) {
                "IA110B-H" -> Pair(
                    1920,
                    3
                )
                "IA130B-H", "MM136FA", "IA146B-H" -> Pair(
                    1920,
                    4
                )
                "IA146B-U" -> Pair(
                    3840,
                    4
                )
                else -> {
                    Pair(
                        3840,
                        4
                    )
                }
            }
            else -> {
                Pair(0, 0)
            }
        }
    }

    fun createDefaultListCabinetGroup(
        sboxType: Int,
        sboxIp: String,
        cabinetGroupNameFormat: String
    ): ArrayList<CabinetGroup> {
        val listCabinetGroup = arrayListOf<CabinetGroup>()
        // The group count depends on the sbox type: 8 groups for types 4 and 5, 4 for types 3 and
        // 6, one for 2 and 7, and an empty list for any other type.
        when (sboxType) {
            4, 5 -> {
                repeat(8) {
                    // The format gets a 1-based number, e.g. "Group %d" gives "Group 1" for the
                    // first group; Locale.getDefault controls how the digit is rendered.
                    val groupName = String.format(Locale.getDefault(), cabinetGroupNameFormat, it + 1)
                    val ipPlaceHolder = sboxIp.substring(0, sboxIp.lastIndexOf(".") + 1)
                    // These groups get forward and backward defaults from this instance's
                    // getTypeListDefaults, so their ip prefix comes from this group's ip, not from
                    // sboxIp.
                    listCabinetGroup.add(
                        CabinetGroup(
                            id = it,
                            name = groupName,
                            ip = ipPlaceHolder,
                            idOf8kModel = it,
                            cabinetGroupForB = this.getTypeListDefaults(),
                            index = it
                        )
                    )
                }
                // Sets each index again to its list position and refills any empty forward and
                // backward list with the new group's own defaults.
                listCabinetGroup.forEachIndexed { index, cabinetGroup ->
                    cabinetGroup.index = index
                    if (cabinetGroup.cabinetGroupForB.isEmpty()) {
                        cabinetGroup.cabinetGroupForB.addAll(cabinetGroup.getTypeListDefaults())
                    }
                }
            }
            3, 6 -> {
                repeat(4) {
                    val groupName = String.format(Locale.getDefault(), cabinetGroupNameFormat, it + 1)
                    val ipPlaceHolder = sboxIp.substring(0, sboxIp.lastIndexOf(".") + 1)
                    listCabinetGroup.add(
                        CabinetGroup(
                            id = it,
                            name = groupName,
                            ip = ipPlaceHolder,
                            index = it
                        )
                    )
                }
            }
            2 -> {
                val groupName = String.format(Locale.getDefault(), cabinetGroupNameFormat, 1)
                val ipPlaceHolder = sboxIp.substring(0, sboxIp.lastIndexOf(".") + 1)
                listCabinetGroup.add(
                    CabinetGroup(
                        id = 0,
                        name = groupName,
                        ip = ipPlaceHolder
                    )
                )
            }
            // Type 7 takes the full sbox address instead of the prefix ending in a dot that the
            // other types use.
            7 -> {
                val groupName = String.format(Locale.getDefault(), cabinetGroupNameFormat, 1)
                listCabinetGroup.add(
                    CabinetGroup(
                        id = 0,
                        name = groupName,
                        ip = sboxIp
                    )
                )
            }
            else -> {

            }
        }
        return listCabinetGroup
    }

    private fun getMonitoringData(cabinet: Cabinet) {
        Log.i(TAG, "getMonitoringData: Entry")
        CommandDetail.MONITORING.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )
            if (Utils.isAckSignal(result)) {
                Log.d(TAG, "getMonitoringData: Checking result $result")
                // Masking with 0xFF keeps the byte non-negative, so the binary string has at most
                // eight digits.
                var binary = Integer.toBinaryString(result[7] and 0xFF)
                var extra = ""
                // Pads shorter strings on the left with zeros to eight digits, e.g. 5 gives "101"
                // and then "00000101", so binary[0] is always the most significant bit.
                if (binary.matches(Regex("\\d{0,7}"))) {
                    val n = 8 - binary.length
                    repeat(n) { extra += "0" }
                    binary = extra + binary
                }
                Log.d(TAG, "getMonitoringData: binary $binary")
                // Bits map from most to least significant, e.g. 0xA5 ("10100101") sets supportFpga
                // 1, supportStm32 0, powerDetectIc 1, support4_2v 0, support5_0v 0, support3_3v 1,
                // support1_8v 0 and support1_2v 1.
                cabinet.cabinetInfo?.apply {
                    supportFpga = binary[0].toString().toInt()
                    supportStm32 = binary[1].toString().toInt()
                    powerDetectIc = binary[2].toString().toInt()
                    support4_2v = binary[3].toString().toInt()
                    support5_0v = binary[4].toString().toInt()
                    support3_3v = binary[5].toString().toInt()
                    support1_8v = binary[6].toString().toInt()
                    support1_2v = binary[7].toString().toInt()
                    temperature = with(Utils) { result.getSafeValue(9) }
                }
            }
        }
        //Add logs
        cabinet.cabinetInfo?.apply {
            val powerStatus = Network.resources.getString(R.string.power_status, cabinet.id)
            SLog.addLogMonitoring("Communications", powerStatus, this@CabinetGroup.ip)

            val temperatureSensor = Network.resources.getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_ID_LFD_SID_PCSW_MIX_CCAUG_TEMPERATURE_C, cabinet.id, this.temperature)
            SLog.addLogMonitoring("Communications", temperatureSensor, this@CabinetGroup.ip)
        }
        Log.i(TAG, "getMonitoringData: End")
    }

    private fun getSerialNumberData(cabinet: Cabinet) {
        Log.i(TAG, "getSerialNumberData: Entry")
        CommandDetail.SERIAL_NUMBER.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "getSerialNumberData: Checking result $result")
                // Serial Number start at index 6
                if (21 < result.size) {
                    val serialNo = result.subList(6, 21)
                    cabinet.cabinetInfo?.serialNumber = serialNo.convertListIntToString()
                }
            }
        }
        Log.i(TAG, "getSerialNumberData: End")
    }

    private fun getModuleData(cabinet: Cabinet) {

        Log.i(TAG, "getModuleData: Entry")
        CommandDetail.PRODUCT_INFORMATION.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "getModuleData: Checking result $result")
                // Turns the reply into hex strings and parses each back with toHexInt, so these
                // indexes count from the start of the whole reply: 7 to 11 line up with payload
                // positions 0 to 4 in getProductInformation.
                val decToHexStr = MdcUtil.getDecToHex(result).split(", ")
                cabinet.cabinetInfo?.apply {
                    // resolution index 8, pitch index 7
                    Utils.haveDataOrNull(decToHexStr, 7)?.let { this.pitch = it.toHexInt() }
                    Utils.haveDataOrNull(decToHexStr, 8)?.let { this.resolution = it.toHexInt() }
                    Utils.haveDataOrNull(decToHexStr, 9)?.let { this.phySize = it.toHexInt() }
                    Utils.haveDataOrNull(decToHexStr, 10)?.let { this.aspectRatio = it.toHexInt() }
                    Utils.haveDataOrNull(decToHexStr, 11)?.let { this.module = it.toHexInt() }
                }
            }
        }
        Log.i(TAG, "getModuleData: End")
    }

    fun getSoftwareVersion(cabinet: Cabinet) {
        Log.i(TAG, "getSoftwareVersion: Build Version --> 1.2")
        CommandDetail.SW_VERSION.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = cabinet.id
            )
            if (result.isNotEmpty()) {
                Log.d(TAG, "getSoftwareVersion: Checking result ${result.convertListIntToString()}")
                if (10 < result.size) {
                    // Call this value L; the main version text is the L entries at indexes 10 to L
                    // + 9.
                    val lengthIndex = (result[9].toOneComplementValue())

                    Log.d(TAG, "getSoftwareVersion: result[lengthIndex]  --> ${result[9]}")

                    val tempIndex = lengthIndex + 9

                    // Checks that the last main version entry exists before slicing, e.g. L = 4
                    // needs at least 14 entries.
                    if (tempIndex < result.size) {
                        Log.d(TAG, "getSoftwareVersion: SW_VERSION = $result --> ${MdcUtil.getDecToHex(result)}")
                        val startDataIndex = 10
                        Log.d(TAG, "getSoftwareVersion: startDataIndex = $startDataIndex")
                        val toIndex = tempIndex
                        Log.d(TAG, "getSoftwareVersion: toIndex = $toIndex")
                        val cabinetDataResponse = result.slice(startDataIndex..toIndex)
                        cabinet.cabinetInfo?.swMainVersion = cabinetDataResponse.convertListIntToString()

                        // The FPGA length sits at L + 11 and its text starts at L + 12, so index L
                        // + 10 is skipped. With L = 4 and an FPGA length of 3, the text is read
                        // from indexes 16 to 18.
                        val lengthCabinetFpgaIndex = lengthIndex + 11
                        Log.d(TAG, "getSoftwareVersion: lengthCabinetFpgaIndex = $lengthCabinetFpgaIndex")

                        val cabinetFpgaIndex = lengthIndex + 12
                        Log.d(TAG, "getSoftwareVersion: cabinetFpgaIndex = $cabinetFpgaIndex")
                        // Since lengthCabinetFpgaIndex is one below cabinetFpgaIndex, this check
                        // also makes the length read on the next line stay in range.
                        if (cabinetFpgaIndex < result.size) {
                            val toCabinetFpgaIndex = (result[lengthCabinetFpgaIndex].toOneComplementValue()) + cabinetFpgaIndex - 1
                            Log.d(TAG, "getSoftwareVersion: toCabinetFpgaIndex = $toCabinetFpgaIndex")
                            if (toCabinetFpgaIndex < result.size) {
                                val dataFpgaEnd = result.slice(cabinetFpgaIndex..toCabinetFpgaIndex)
                                cabinet.cabinetInfo?.swFpgaVersion = dataFpgaEnd.convertListIntToString()
                            }
                        }
                    }
                }
            }
        }
        Log.i(TAG, "getSoftwareVersion: End")
    }

    // Defaults to id 1, unlike the other group-level reads, which use id 2.
    fun getStatusPower(id: Int = 1) {
        Log.i(TAG, "getStatus: Entry")
        CommandDetail.STATUS.named { command, subCommand ->
            val result = this.sendCommand(
                command = command,
                subCmd = subCommand,
                id = id
            )
            Log.d(TAG, "getStatusPower: Checking result $result")
            // An empty reply stores 2, which iconStatus shows as disconnected; otherwise byte 6 is
            // stored, and a non-empty reply with fewer than seven entries throws here.
            this.status = if (result.isEmpty()) 2 else result[6]
        }
        Log.i(TAG, "getStatus: End")
    }

    fun getCabinetModules() {
        listCabinet.forEach { cabinet ->
            CommandDetail.PRODUCT_INFORMATION.named { command, subCommand ->
                val moduleCommand = sendCommand(
                    command = command,
                    subCmd = subCommand,
                    id = cabinet.id
                )
                Log.d(TAG, "getCabinetModules: Checking result $moduleCommand")
                // Takes the raw byte at index 11, the same position getModuleData reads as the
                // module, and pairs it with an empty string; shorter replies leave moduleType
                // unchanged.
                if (moduleCommand.size > 11)
                    cabinet.moduleType = moduleCommand[11].toInt() to ""
            }
        }
    }

    fun checkLEDBrightnessSupport() {
        val result = sendCommand(
            command = CommandDetail.SUPPORTED_FUNCTION_IN_LED.first,
            subCmd = CommandDetail.SUPPORTED_FUNCTION_IN_LED.second,
            id = 2
        )
        // Both checks must pass: the reply needs an entry at index 4 and must be an
        // acknowledgment, otherwise the flag keeps its current value, which defaults to true.
        if (Utils.haveDataOrNull(result, 4) != null) {
            if (Utils.isAckSignal(result)) {
                isCabinetBrightnessSupported = Utils.getLEDBrightnessSupportedCabinet(result)
            }
        }
    }

    // Returns the same CabinetInfo object the cabinet holds after refreshing it, or null when the
    // cabinet has none.
    fun getNewSoftwareVersion(cabinet: Cabinet): CabinetInfo? {
        getSoftwareVersion(cabinet)
        return cabinet.cabinetInfo
    }

    // A null cabinetId never matches, so it returns false; return@forEach only skips to the next
    // cabinet and does not stop the loop.
    fun hasModule(cabinetId: Int?): Boolean {
        var hasModule = false
        listCabinet.forEach { cabinet ->
            val id = cabinet.id
            if (cabinetId != null) {
                if (cabinetId == id) {
                    hasModule = true
                    return@forEach
                }
            }
        }
        return hasModule
    }

    fun isAllUnSelected(): Boolean {
        Log.d(TAG, "isAllUnSelected ${listCabinet}")
        // An empty cabinet list counts as all unselected and returns true.
        listCabinet.forEach {
            if (it.isSelected) {
                return false
            }
        }
        return true
    }

    fun isAllModuleUnSelected(): Boolean {

        // Also true for an empty cabinet list; the check per cabinet is delegated to
        // isAllModuleUnSelect.
        listCabinet.forEach {
            if (!it.isAllModuleUnSelect()) {
                return false
            }
        }

        return true
    }

    fun resetModelName() {
        // Clears the model name held in the inherited info object.
        info.modelName = ""
    }

    companion object {
        /**
         * The simple class name is used as the log tag throughout.
         */
        private val TAG = CabinetGroup::class.simpleName
    }
}
