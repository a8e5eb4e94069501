package com.samsung.android.mobilelsm.data

import android.content.Context
import android.util.Log
import com.samsung.android.log.SLog
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.data.model.Device as DeviceData
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.Device as MdcDevice
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.data.model.device.SboxGroupList
import com.samsung.android.mobilelsm.data.model.device.SboxList
import com.samsung.android.mobilelsm.data.model.features.Command
import com.samsung.android.mobilelsm.data.model.features.CommandList
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.features.ParamList
import com.samsung.android.mobilelsm.data.model.features.QuickControl
import com.samsung.android.mobilelsm.data.model.features.QuickControlList
import com.samsung.android.mobilelsm.db.dao.CabinetGroupDao
import com.samsung.android.mobilelsm.db.dao.CabinetInfoDao
import com.samsung.android.mobilelsm.db.dao.CommandDao
import com.samsung.android.mobilelsm.db.dao.LogMonitoringDao
import com.samsung.android.mobilelsm.db.dao.ModuleItemDao
import com.samsung.android.mobilelsm.db.dao.ParamDao
import com.samsung.android.mobilelsm.db.dao.QuickControlDao
import com.samsung.android.mobilelsm.db.dao.SboxDao
import com.samsung.android.mobilelsm.db.dao.SboxGroupDao
import com.samsung.android.mobilelsm.db.dao.SboxInfoDao
import com.samsung.android.mobilelsm.db.entity.CabinetGroupEntity
import com.samsung.android.mobilelsm.db.entity.CabinetInfoEntity
import com.samsung.android.mobilelsm.db.entity.LogMonitoringEntity
import com.samsung.android.mobilelsm.db.entity.ModuleItemEntity
import com.samsung.android.mobilelsm.db.entity.QuickControlEntity
import com.samsung.android.mobilelsm.db.entity.SboxEntity
import com.samsung.android.mobilelsm.db.entity.SboxGroupEntity
import com.samsung.android.mobilelsm.db.entity.SboxInfoEntity
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.SboxInfo
import com.samsung.android.mobilelsm.utils.Utils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import vd.samsung.mobilecalibration.control.Item
import vd.samsung.mobilecalibration.control.LCDDevice

/**
 * Process-wide store of the app state: the devices read from SignageDB, the command and param
 * tables, the current selection, and the MDC and database operations on them. Everything lives in
 * the companion, which callers pass around as MdcDataStore.Companion.
 */
class MdcDataStore {
    companion object {
        private val TAG = MdcDataStore::class.simpleName

        /** Largest number of items a quick control list may hold. */
        const val MAX_CONTROL_IN_DB = 10

        // Cabinet id that addresses every cabinet behind a cabinet group IP.
        private const val ALL_CABINETS_ID = 254

        // First cabinet id behind a cabinet group IP (id 1 is the controller itself).
        private const val FIRST_CABINET_ID = 2

        // Gap between drawn cabinets, in dp.
        private const val SPACING_DP = 8

        // Logs kept while the database is not open yet; the oldest go first.
        private const val MAX_PENDING_LOGS = 500

        private const val CATEGORY_COMMUNICATIONS = "Communications"
        private const val CATEGORY_MDC_COMMANDS = "MDC Commands"
        private const val CABINET_SETTINGS = "Cabinet Settings"
        private const val CALIBRATION = "Calibration"

        // Picture options the S-Box changes by itself after a Multi-Link HDR set: Inverse Tone
        // Mapping, Color Mapping, Dynamic Peaking and Eco Image Enhancer.
        private val MULTI_LINK_HDR_CHECK_COMMANDS = listOf(
            "21" to "03", "21" to "04", "21" to "05", "21" to "0A"
        )

        // region state

        var selectedSbox: Sbox = Sbox()
        /**
         * syncConnectedDevices swaps this for the edited S-Box with the same id.
         */
        var entrySelectedSBox: Sbox = Sbox()
        var selectedCabinetGroup: CabinetGroup = CabinetGroup()
        var selectedParam: Param = Param()
        var lcdDevice: LCDDevice = LCDDevice()
        var device: DeviceData = DeviceData()

        /** Name shown for the selected device: the S-Box group name (type 0) or the S-Box name (type 1). */
        var deviceNameSelected: String = ""

        /** 0 when the selection was made through an S-Box group, 1 for a standalone S-Box. */
        var typeOfDevice: Int = 1

        /** Time of the last cabinet layout change, 0 when none is pending. */
        var changeCabinetLayoutAt: Long = 0

        var isStatusCabinetGroup: Boolean = false
        var requireRefreshSboxData: Boolean = false
        var requireChangeSbox: Boolean = false
        var requireChangeCabinetGroup: Boolean = false
        var ignoreRefreshSbox: Boolean = false
        var shouldHidden: Boolean = false
        var sboxIsExpand: Boolean = false
        var cabinetIsExpand: Boolean = false
        var calibrationIsExpand: Boolean = false

        /** Gap between drawn cabinets in pixels, set by initSpacing. */
        var spacing: Int = 0

        // endregion

        // region collections

        var listParam: ParamList = ParamList()
        var listCommand: CommandList = CommandList()
        var listSbox: SboxList = SboxList()
        var listGroupSbox: SboxGroupList = SboxGroupList()
        var listQuickControl: QuickControlList = QuickControlList()

        /** Cabinet ids the cabinet commands go to; 254 alone means every cabinet of the group. */
        val listCabinetId: MutableList<Int> = mutableListOf()

        /** Cabinet groups the cabinet commands go to. */
        val listIpCabinetGroup: MutableList<CabinetGroup> = mutableListOf()

        val listCabinetInfo: MutableList<CabinetInfo> = mutableListOf()
        val listSboxInfo: MutableList<SboxInfo> = mutableListOf()

        /** Params refreshed by sendCommandToCheckAfterSentMultiHDR. */
        val listParamRelativeMultiLinkHDR: MutableList<Param> = mutableListOf()

        /** Every S-Box and cabinet group address known to the app. */
        val listAllIpDevice: List<String>
            get() = allSboxes()
                .flatMap { sbox -> listOf(sbox.ip) + sbox.cabinetGroups.map { it.ip } }
                .filter { it.isNotBlank() }
                .distinct()

        /** The S-Boxes of the selected device: the whole group for type 0, else the selected S-Box. */
        val groupSboxSelected: MutableList<Sbox>
            get() {
                // The group that has both the selected name and the selected S-Box's IP wins;
                // otherwise any group holding that IP is used. The group's own list is returned,
                // so changes to it change the group.
                if (typeOfDevice == 0) {
                    val group = listGroupSbox.dataGroups.firstOrNull { group ->
                        group.name == deviceNameSelected && group.listSbox.any { it.ip == selectedSbox.ip }
                    } ?: listGroupSbox.dataGroups.firstOrNull { group ->
                        group.listSbox.any { it.ip == selectedSbox.ip }
                    }
                    // When no group matches, or the group is empty, the selected S-Box stands
                    // alone.
                    if (group != null && group.listSbox.isNotEmpty()) return group.listSbox
                }
                return mutableListOf(selectedSbox)
            }

        /** Model names (with '*' wildcards) the selected param applies to. */
        val modelsBySelectedParam: List<String>
            get() = selectedParam.models.split(",").map { it.trim() }.filter { it.isNotEmpty() }

        /** True when the selected param is pinned to the quick control list of the selected S-Box. */
        val statusFavoriteOfSelectedParam: Boolean
            get() = listQuickControl.dataQuickControl.any {
                // A pin belongs to one S-Box id and one param id, so the same param can be pinned
                // for some S-Boxes and not for others.
                it.sboxID == selectedSbox.id && it.paramId == selectedParam.paramId
            }

        // The whole param table; listParam holds the part that applies to the selected model.
        private var allParams: ParamList = ParamList()
        /**
         * This is the model name listParam was last filtered for. Null forces the next update to
         * rebuild the list.
         */
        private var paramModelName: String? = null

        // endregion

        // region database handles

        private var database: LSMDatabase? = null
        private var sboxDao: SboxDao? = null
        private var sboxGroupDao: SboxGroupDao? = null
        private var sboxInfoDao: SboxInfoDao? = null
        private var cabinetGroupDao: CabinetGroupDao? = null
        private var cabinetInfoDao: CabinetInfoDao? = null
        private var commandDao: CommandDao? = null
        private var paramDao: ParamDao? = null
        private var quickControlDao: QuickControlDao? = null
        private var logMonitoringDao: LogMonitoringDao? = null
        private var moduleItemDao: ModuleItemDao? = null

        // Logs emitted before the database is open; written out by initDao.
        private val pendingLogs: MutableList<LogMonitoring> = mutableListOf()

        // endregion

        // region init

        /**
         * Opens the stores in order: DAOs, then the command/param tables and the devices in
         * parallel, then the quick controls, then the log retention. onDone runs on Main.
         */
        suspend fun initAndHandleData(database: LSMDatabase, scope: CoroutineScope, onDone: () -> Unit) {
            Log.d(TAG, "initAndHandleData: Entry")
            this.database = database
            // The DAOs must be set before the parallel loads and the quick control read, since
            // those read through them.
            initDaoStep()
            val commands = scope.async(Dispatchers.IO) { initCommandDataStep() }
            val devices = scope.async(Dispatchers.IO) { dataOfSboxAndGroupStep() }
            // Both loads are awaited before the quick controls are read. If one is not finished,
            // the quick control step sees incomplete tables.
            commands.await()
            devices.await()
            initQuickControlData()
            deleteOldLogStep()
            // onDone runs on the main thread, so it may touch views.
            withContext(Dispatchers.Main) {
                onDone()
            }
            Log.d(TAG, "initAndHandleData: Done")
        }

        suspend fun initDao() {
            // A database handed to initAndHandleData is used first. With none, the DAOs stay null,
            // every DAO call here does nothing, and the logs stay pending.
            val db = database ?: LSMDatabase.getInstance(null) ?: return
            database = db
            sboxDao = db.getSboxDao()
            sboxGroupDao = db.getSboxGroupDao()
            sboxInfoDao = db.getSboxInfoDao()
            cabinetGroupDao = db.getCabinetGroupDao()
            cabinetInfoDao = db.getCabinetInfoDao()
            commandDao = db.getCommandDao()
            paramDao = db.getParamDao()
            quickControlDao = db.getQuickControlDao()
            logMonitoringDao = db.getLogMonitoringDao()
            moduleItemDao = db.getModuleItemDao()
            // The DAOs are assigned before the queue is drained, so logs that arrive later go
            // straight to the database. The queue is copied out under the lock because
            // insertLogToDB suspends, and a suspension point may not sit inside synchronized.
            val waiting = synchronized(pendingLogs) {
                pendingLogs.toList().also { pendingLogs.clear() }
            }
            waiting.forEach { insertLogToDB(it) }
        }

        /**
         * Loads the command and param tables. Command codes are stored as "0x1F"; the packet
         * builders read bare hex, so the prefix is dropped and an empty sub command becomes "0".
         */
        fun initCommandData() {
            val commands = commandDao?.getCommand()?.map {
                Command(
                    id = it.cmdId,
                    name = it.name,
                    command = toBareHex(it.command),
                    subCommand = toBareHex(it.subCommand),
                    ackSize = it.ackSize,
                    description = it.description
                )
            } ?: emptyList()
            // A database command wins over a UtilCommand with the same id. UtilCommand only fills
            // in the ids the database lacks.
            val allCommands = commands + UtilCommand.list.filter { util -> commands.none { it.id == util.id } }
            listCommand = CommandList(allCommands.size, allCommands)

            val params = paramDao?.getParam()?.map {
                Param(
                    paramId = it.paramId,
                    cmdId = it.cmdId,
                    index = it.categoryOrder,
                    sequence = it.sequence,
                    cmdType = it.cmdType,
                    name = it.name,
                    type = it.type,
                    spec = it.spec,
                    groupName = it.groupName,
                    categoryName = it.categoryName,
                    models = it.models
                )
            } ?: emptyList()
            allParams = ParamList(params.size, ArrayList(params)).apply { validateParam() }
            // The model name is reset so that updateParamsForSelectedSbox rebuilds listParam even
            // for an unchanged model.
            paramModelName = null
            updateParamsForSelectedSbox()
            Log.d(TAG, "initCommandData: ${allCommands.size} commands, ${params.size} params")
        }

        /** Rebuilds the S-Box, S-Box group and info lists from the database. */
        fun getDataOfSboxAndGroup() {
            val infos = sboxInfoDao?.getSboxInfo()?.map { it.toSboxInfo() } ?: emptyList()
            listSboxInfo.clear()
            listSboxInfo.addAll(infos)
            val cabinetInfos = cabinetInfoDao?.getCabinetInfo()?.map { it.toCabinetInfo() } ?: emptyList()
            listCabinetInfo.clear()
            listCabinetInfo.addAll(cabinetInfos)

            val cabinetGroups = cabinetGroupDao?.getCabinetGroup() ?: emptyList()
            val sboxes = (sboxDao?.getSbox() ?: emptyList()).map { entity ->
                entity.toSbox().apply {
                    // Each S-Box's cabinet groups are kept in stored index order.
                    this.cabinetGroups = cabinetGroups.filter { it.sboxID == entity.sboxID }
                        .sortedBy { it.index }
                        .map { it.toCabinetGroup() }
                        .toMutableList()
                    // An S-Box with no stored info gets a blank info for its IP.
                    info = infos.firstOrNull { it.ip == ip }?.copy() ?: SboxInfo(ip = ip)
                    startTime = Date().time
                }
            }
            val groups = (sboxGroupDao?.getSboxGroup() ?: emptyList()).map { entity ->
                SboxGroup(
                    id = entity.groupID,
                    name = entity.name,
                    listSbox = sboxes.filter { it.groupID == entity.groupID }.toMutableList()
                )
            }
            val groupIds = groups.map { it.id }
            // An S-Box whose group id is null, or names no stored group, counts as standalone, so
            // it always appears in one of the two lists.
            val standalone = sboxes.filter { it.groupID == null || it.groupID !in groupIds }
            listSbox = SboxList(standalone.size, standalone.toMutableList())
            listGroupSbox = SboxGroupList(groups.size, groups.toMutableList())
            Log.d(TAG, "getDataOfSboxAndGroup: ${sboxes.size} S-Boxes, ${groups.size} groups")
        }

        fun initSpacing(context: Context) {
            // This converts dp to pixels with rounding: 8 dp at density 1.33 is 10.64, plus 0.5 is
            // 11.14, truncated to 11.
            spacing = (SPACING_DP * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /** Loads every stored quick control, then picks those of the selected S-Box. */
        fun initQuickControlData() {
            val items = quickControlDao?.getQuickControl()?.map {
                QuickControl(id = it.quickControlID, sboxID = it.sboxID, paramId = it.paramId, indexes = it.index)
            } ?: emptyList()
            listQuickControl = QuickControlList(items.size, items.toMutableList())
            listQuickControl.initListQuickControlData()
        }

        /** Makes the pinned params of the selected S-Box the quick control list and marks them selected. */
        fun initListSelectedParam() {
            // Pinned params follow their stored index order.
            val ids = listQuickControl.dataQuickControl
                .filter { it.sboxID == selectedSbox.id }
                .sortedBy { it.indexes }
                .map { it.paramId }
            // A pinned id that has no param in listParam, such as a param of another model, is
            // dropped.
            listParam.listQuickControlParam = ids.mapNotNull { listParam.getParamByID(it) }.toMutableList()
            listParam.dataParams.forEach { it.isSelected = it.paramId in ids }
            listQuickControl.initListQuickControlData()
        }

        /** Describes an LCD video wall S-Box to the LCD calibration screens. */
        fun initLCDDevice(sbox: Sbox): LCDDevice {
            val groups = sbox.cabinetGroups.sortedBy { it.id }
            val items = ArrayList<Item>()
            if (sbox.cableType == CableType.RS232) {
                // RS-232: one IP, the displays are told apart by their MDC ids.
                val master = groups.firstOrNull()
                // Displays fill the grid row by row in id order. With 3 columns, position 4 is
                // column 1, row 1. With matrixCols 0, no row or column is set, which avoids a
                // division by zero.
                master?.listVWDeviceIds?.sorted()?.forEachIndexed { position, id ->
                    items.add(Item(id).apply {
                        setConnectIP(master.ip)
                        setPinNumber(sbox.devicePin)
                        if (sbox.matrixCols > 0) {
                            setColumn(position % sbox.matrixCols)
                            setRow(position / sbox.matrixCols)
                        }
                    })
                }
            } else {
                // LAN: every display has its own IP.
                groups.forEach { group ->
                    items.add(Item(group.id).apply {
                        setConnectIP(group.ip)
                        setPinNumber(sbox.devicePin)
                        setColumn(group.columnIndex)
                        setRow(group.rowIndex)
                    })
                }
            }
            return LCDDevice().apply {
                cableType = sbox.cableType
                isAutoId = sbox.isAutoId
                rows = sbox.matrixRows
                columns = sbox.matrixCols
                startingId = sbox.startingId
                // Without a standard id, the starting id is used.
                standardId = sbox.standardId ?: sbox.startingId
                masterIp = groups.firstOrNull()?.ip ?: sbox.ip
                itemTotalArr = items
            }
        }

        // endregion

        // region accessors

        @JvmName("fetchListSbox")
        fun getListSbox(): SboxList = listSbox

        /**
         * Each accessor has its own JVM name because the property of the same name already has get
         * and set methods with that signature.
         */
        @JvmName("fetchListGroupSbox")
        fun getListGroupSbox(): SboxGroupList = listGroupSbox

        @JvmName("fetchSelectedSbox")
        fun getSelectedSbox(): Sbox = selectedSbox

        @JvmName("assignSelectedSbox")
        fun setSelectedSbox(sbox: Sbox) {
            selectedSbox = sbox
        }

        /**
         * Makes the S-Box the target of every setting screen: its first connected cabinet group, its
         * model's params and its quick controls become current.
         */
        fun setSboxSelected(sbox: Sbox) {
            selectedSbox = sbox
            // A connected cabinet group is preferred, then any cabinet group, then an empty one.
            selectedCabinetGroup = sbox.listCabinetGroupConnected.firstOrNull()
                ?: sbox.cabinetGroups.firstOrNull()
                ?: CabinetGroup()
            listIpCabinetGroup.clear()
            listIpCabinetGroup.addAll(sbox.listCabinetGroupConnected)
            // The params must be filtered first, because initListSelectedParam looks up the pinned
            // params in listParam. The cabinet ids come last because they depend on the cabinet
            // group chosen above.
            updateParamsForSelectedSbox()
            initListSelectedParam()
            setListCabinetId()
        }

        @JvmName("fetchSelectedCabinetGroup")
        fun getSelectedCabinetGroup(): CabinetGroup = selectedCabinetGroup

        @JvmName("assignSelectedCabinetGroup")
        fun setSelectedCabinetGroup(cabinetGroup: CabinetGroup) {
            selectedCabinetGroup = cabinetGroup
        }

        @JvmName("fetchGroupSboxSelected")
        fun getGroupSboxSelected(): MutableList<Sbox> = groupSboxSelected

        @JvmName("assignSelectedParam")
        fun setSelectedParam(param: Param) {
            selectedParam = param
        }

        @JvmName("fetchLcdDevice")
        fun getLcdDevice(): LCDDevice = lcdDevice

        @JvmName("assignDevice")
        fun setDevice(device: DeviceData) {
            this.device = device
        }

        @JvmName("assignDeviceNameSelected")
        fun setDeviceNameSelected(name: String) {
            deviceNameSelected = name
        }

        @JvmName("assignTypeOfDevice")
        fun setTypeOfDevice(type: Int) {
            typeOfDevice = type
        }

        @JvmName("assignChangeCabinetLayoutAt")
        fun setChangeCabinetLayoutAt(time: Long) {
            changeCabinetLayoutAt = time
        }

        @JvmName("fetchListIpCabinetGroup")
        fun getListIpCabinetGroup(): MutableList<CabinetGroup> = listIpCabinetGroup

        /**
         * Rebuilds the cabinet id list from the cabinets selected in the selected cabinet group;
         * with none selected it holds only 254, every cabinet.
         */
        fun setListCabinetId() {
            val selected = selectedCabinetGroup.listCabinet.filter { it.isSelected }.map { it.id }
            listCabinetId.clear()
            // 254 goes in only when no cabinet is selected; it never goes in alongside explicit
            // ids.
            if (selected.isEmpty()) listCabinetId.add(ALL_CABINETS_ID) else listCabinetId.addAll(selected)
        }

        fun resetStatusCategory() {
            sboxIsExpand = false
            cabinetIsExpand = false
            calibrationIsExpand = false
        }

        // endregion

        // region MDC

        /**
         * Sends the param's current value (all params of its command, in sequence order) to every
         * device it applies to, then reports isNak: true when the command is unknown, nothing was
         * reachable, or any device did not acknowledge.
         */
        suspend fun sendData(param: Param, sendAction: suspend (isNak: Boolean) -> Unit = {}) {
            val command = param.cmd
            // An unknown command counts as a NAK, so the caller can undo its change.
            if (command == null) {
                Log.e(TAG, "sendData: no command for param ${param.paramId}")
                sendAction(true)
                return
            }
            val data = listParam.createData(param)
            val isNak = withContext(Dispatchers.IO) {
                val results = writeTargets(command).map { (target, id) ->
                    target.sendCommand(data = data, command = command.command, subCmd = command.subCommand, id = id)
                }
                // With no target at all, this is a NAK rather than a silent success.
                results.isEmpty() || results.any { !Utils.isAckSignal(it) }
            }
            Log.d(TAG, "sendData: ${param.name} isNak = $isNak")
            sendAction(isNak)
        }

        /**
         * Reads a command from the device it belongs to (or, with data, writes it to every such
         * device) and stores the reply in the params of that command. Returns true on an ACK.
         */
        fun sendCommandToSetParam(command: Command, data: ArrayList<Int>? = null): Boolean {
            if (data == null) {
                // A read goes to one target only. A disconnected target fails without sending
                // anything.
                val (target, id) = readTarget(command) ?: return false
                if (!target.isConnected) return false
                val result = target.sendCommand(data = null, command = command.command, subCmd = command.subCommand, id = id)
                return listParam.setParamValue(result, command, true)
            }
            val results = writeTargets(command).map { (target, id) ->
                target.sendCommand(data = data, command = command.command, subCmd = command.subCommand, id = id)
            }
            // Only the first reply is written into the params. The result is an ACK only when
            // every target acknowledged.
            val first = results.firstOrNull() ?: return false
            val isAck = listParam.setParamValue(first, command)
            return isAck && results.all { Utils.isAckSignal(it) }
        }

        /** Reads the given command again from the selected S-Box to refresh its params. */
        fun resendSBoxCommandOf(commandDetail: Pair<String, String>) {
            listCommand.getCommandByCommandAndSubCommand(commandDetail)?.let { sendCommandToSetParam(it) }
        }

        /**
         * After a Multi-Link HDR change the S-Box adjusts several picture options itself; they are
         * read back and kept in listParamRelativeMultiLinkHDR for the screens to refresh.
         */
        fun sendCommandToCheckAfterSentMultiHDR() {
            listParamRelativeMultiLinkHDR.clear()
            MULTI_LINK_HDR_CHECK_COMMANDS.forEach { pair ->
                listCommand.getCommandByCommandAndSubCommand(pair)?.let { command ->
                    if (sendCommandToSetParam(command)) {
                        // Only params of commands that answered with an ACK are kept for refresh.
                        listParamRelativeMultiLinkHDR.addAll(listParam.getListParamByCmdID(command.id))
                    }
                }
            }
        }

        /**
         * Returns the name of the cabinet command with this code, or null for an S-Box command.
         * 8K S-Boxes (model type 4) control LED brightness themselves.
         */
        fun findCabinetCommand(command: String, subCommand: String): String? {
            val table = if (selectedSbox.modelType == ModelType.IP_8K) {
                CabinetCommand.listCabinetCommandFor8kSbox
            } else {
                CabinetCommand.listCabinetCommand
            }
            // This looks the name up by its command pair. With duplicate pairs, the first entry in
            // table order wins.
            return table.entries.firstOrNull { it.value == (command to subCommand) }?.key
        }

        /** Records a command that changed the device state in the MDC command log. */
        fun addCaptureCommand(command: Command?) {
            command ?: return
            SLog.addLogMonitoring(
                CATEGORY_MDC_COMMANDS,
                "${command.name} (${command.command}/${command.subCommand})",
                selectedSbox.ip
            )
        }

        /** Closes the sockets of the S-Box and its cabinet groups. */
        fun closeCurrentConnection(sbox: Sbox?) {
            sbox ?: return
            // An LCD video wall has no S-Box socket; its displays are the cabinet groups.
            if (!sbox.isLCDVideoWall() && sbox.serverId != 0) {
                sbox.disconnect()
            }
            sbox.cabinetGroups.filter { it.serverId != 0 }.forEach { it.disconnect() }
        }

        /** Puts an edited S-Box in place of the stored one with the same id. */
        fun syncConnectedDevices(sbox: Sbox) {
            // An S-Box lives either in the standalone list or in a group, so both are searched by
            // id.
            listSbox.dataSboxes.replaceAll { if (it.id == sbox.id) sbox else it }
            listGroupSbox.dataGroups.forEach { group ->
                group.listSbox.replaceAll { if (it.id == sbox.id) sbox else it }
            }
            if (entrySelectedSBox.id == sbox.id) entrySelectedSBox = sbox
            // The selected cabinet group is pointed at the new S-Box's group with the same IP,
            // then at its first connected group. If neither exists, the old object is kept.
            if (selectedSbox.id == sbox.id && selectedCabinetGroup.ip.isNotEmpty()) {
                selectedCabinetGroup = sbox.cabinetGroups.firstOrNull { it.ip == selectedCabinetGroup.ip }
                    ?: sbox.listCabinetGroupConnected.firstOrNull()
                    ?: selectedCabinetGroup
            }
        }

        /** Stored form of the RS-232 display ids of a cabinet group, e.g. "1,2,3". */
        fun createStrIds(ids: List<Int>): String = ids.joinToString(",")

        // endregion

        // region database: S-Box, groups, cabinets

        /** Stores the S-Box (replacing the row of a known id), sets its id and returns it. */
        suspend fun insertDataSbox(sbox: Sbox): Long {
            val dao = sboxDao ?: return 0L
            // A positive id takes the list insert, which replaces the stored row. Otherwise the
            // row is written with id 0, and the returned row id becomes the S-Box id. Without a
            // DAO, 0 is returned and the id stays as it was.
            val id = if (sbox.id > 0) {
                dao.insertListSbox(listOf(sbox.toEntity())).firstOrNull() ?: 0L
            } else {
                dao.insertSbox(sbox.toEntity(0))
            }
            if (id > 0) sbox.id = id.toInt()
            return id
        }

        /** Stores the info of an S-Box, replacing any earlier info for the same IP. */
        suspend fun insertDataSboxInfo(info: SboxInfo): Long {
            val dao = sboxInfoDao ?: return 0L
            // Deleting first keeps one info row per IP.
            dao.deleteSboxInfoBySboxIp(info.ip)
            val id = dao.insertSboxInfo(info.toEntity())
            info.id = id.toInt()
            listSboxInfo.removeAll { it.ip == info.ip }
            listSboxInfo.add(info.copy())
            return id
        }

        suspend fun insertDataSboxGroup(sboxGroup: SboxGroup): Long {
            val dao = sboxGroupDao ?: return 0L
            return dao.insertSboxGroup(SboxGroupEntity(name = sboxGroup.name))
        }

        suspend fun insertGroupCabinet(cabinetGroups: List<CabinetGroup>, sboxId: Int) {
            cabinetGroupDao?.insertListGroupCabinet(cabinetGroups.map { it.toEntity(sboxId) })
        }

        suspend fun insertListCabinetInfo(listCabinetInfo: List<CabinetInfo>): List<Long> {
            val dao = cabinetInfoDao ?: return emptyList()
            val ids = dao.insertListCabinetInfo(listCabinetInfo.map { it.toEntity() })
            // The parameter shadows the property, so the store is reached as this.listCabinetInfo.
            listCabinetInfo.forEach { info ->
                this.listCabinetInfo.removeAll { it.cabinetGroupIp == info.cabinetGroupIp && it.cabinetId == info.cabinetId }
                this.listCabinetInfo.add(info)
            }
            return ids
        }

        suspend fun updateSbox(sbox: Sbox) {
            sboxDao?.updateSbox(sbox.toEntity())
        }

        fun updateSboxName(sboxId: Int, name: String) {
            sboxDao?.updateSboxName(sboxId, name)
        }

        fun updateSboxExistSettings(sboxId: Int, existSettings: Boolean) {
            sboxDao?.updateSboxExistSettingState(sboxId, existSettings)
        }

        fun updateIPCabinetGroupToDB(ip: String, ids: String, cabinetGroupId: Int) {
            cabinetGroupDao?.updateCabinetGroupIpById(ip, ids, cabinetGroupId)
        }

        fun updateGroupSboxIdById(sboxId: Int, groupId: Int) {
            sboxDao?.updateSboxGroupIdById(groupId, sboxId)
            // The in-memory S-Boxes are kept in step with the stored group id.
            allSboxes().filter { it.id == sboxId }.forEach { it.groupID = groupId }
        }

        fun updateGroupSboxNameIdById(groupId: Int, name: String) {
            sboxGroupDao?.updateNameByID(groupId, name)
        }

        /** Keeps the position read from a cabinet in the stored copy of that cabinet. */
        fun updateCabinetPosition(sboxId: Int, cabinetGroupId: Int, cabinet: Cabinet) {
            (allSboxes() + selectedSbox).filter { it.id == sboxId }.forEach { sbox ->
                sbox.cabinetGroups.filter { it.id == cabinetGroupId }.forEach { group ->
                    group.listCabinet.filter { it.id == cabinet.id && it !== cabinet }.forEach {
                        // The cabinet passed in already holds these values. Only the other copies
                        // with the same id are updated, including the one in selectedSbox.
                        it.horPosition = cabinet.horPosition
                        it.verPosition = cabinet.verPosition
                        it.width = cabinet.width
                        it.height = cabinet.height
                    }
                    // Cabinet info holds only the size, not the position.
                    listCabinetInfo.filter { it.cabinetGroupIp == group.ip && it.cabinetId == cabinet.id }.forEach {
                        it.width = cabinet.width
                        it.height = cabinet.height
                    }
                }
            }
        }

        suspend fun deleteSbox(sboxId: Int) {
            sboxDao?.deleteSboxWithId(sboxId)
        }

        fun deleteSboxInfoWithIp(ip: String) {
            sboxInfoDao?.deleteSboxInfoBySboxIp(ip)
        }

        fun deleteCabinetInfoByCabinetGroupIp(ip: String) {
            cabinetInfoDao?.deleteCabinetInfoByCabinetGroupIp(ip)
        }

        fun deleteCabinetGroupWithSboxId(sboxId: Int) {
            cabinetGroupDao?.deleteCabinetGroupWithSboxId(sboxId)
        }

        fun deleteGroupCabinet(sboxId: Int) = deleteCabinetGroupWithSboxId(sboxId)

        fun deleteSboxGroup(groupId: Int) {
            sboxGroupDao?.deleteSboxGroup(groupId)
        }

        fun deleteSboxGroupById(groupId: Int) {
            sboxGroupDao?.deleteById(groupId)
        }

        suspend fun deleteModuleItemsBySbox(sboxId: Int) {
            moduleItemDao?.deleteModuleItemsBySbox(sboxId)
        }

        /** The modules of the S-Box's cabinets, in their stored form. */
        fun getListCabinetModulesFromSbox(sbox: Sbox): List<ModuleItemEntity> =
            sbox.cabinetGroups.flatMap { cabinetGroup ->
                cabinetGroup.listCabinet.flatMap { cabinet ->
                    cabinet.modules.map {
                        ModuleItemEntity(
                            id = it.idEntity,
                            moduleId = it.id,
                            sboxId = sbox.id,
                            cabinetGroupId = cabinetGroup.id,
                            cabinetId = cabinet.id,
                            name = it.name,
                            isSelected = it.isSelected,
                            isChanged = it.isChanged,
                            red = it.red,
                            green = it.green,
                            blue = it.blue,
                            edgeCorrectionTop = it.edgeCorrectTop,
                            edgeCorrectionBottom = it.edgeCorrectBottom,
                            edgeCorrectionLeft = it.edgeCorrectLeft,
                            edgeCorrectionRight = it.edgeCorrectRight,
                            timestamp = it.timestamp
                        )
                    }
                }
            }

        // endregion

        // region database: quick control

        /** Pins the param for the S-Box at the end of its list and returns the new row id. */
        fun addQuickControl(param: Param, sboxId: Int): Long {
            val dao = quickControlDao ?: return 0L
            // Indexes start at 1 and each new pin goes last: an S-Box with 3 pins gets index 4.
            val index = listQuickControl.dataQuickControl.count { it.sboxID == sboxId } + 1
            return dao.insertItem(QuickControlEntity(sboxID = sboxId, paramId = param.paramId, index = index))
        }

        fun deleteQuickControlByID(id: Int) {
            quickControlDao?.deleteById(id)
        }

        fun updateIndexQuickControlByID(id: Int, index: Int) {
            quickControlDao?.updateIndexByID(id, index)
        }

        fun deleteAllQuickControlBySboxID(sboxId: Int) {
            quickControlDao?.deleteBySboxId(sboxId)
            // The count is kept equal to the list size.
            listQuickControl.dataQuickControl = listQuickControl.dataQuickControl.filter { it.sboxID != sboxId }.toMutableList()
            listQuickControl.quickControlCount = listQuickControl.dataQuickControl.size
        }

        /** Fewest items a quick control list may be left with. */
        fun getMinFavorite(modelType: Int): Int = 1

        // endregion

        // region database: logs

        suspend fun insertLogToDB(log: LogMonitoring) {
            val dao = logMonitoringDao
            if (dao == null) {
                synchronized(pendingLogs) {
                    // When full, the oldest log is dropped: the 501st log removes the first.
                    if (pendingLogs.size >= MAX_PENDING_LOGS) pendingLogs.removeAt(0)
                    pendingLogs.add(log)
                }
                return
            }
            dao.insertLogMonitoring(
                LogMonitoringEntity(
                    deviceAddress = log.deviceAddress,
                    category = log.category,
                    timeStamp = log.timeStamp,
                    data = log.data
                )
            )
        }

        /** Today's communication log. */
        suspend fun getListLogCommunicate(): List<LogMonitoring> {
            // The range runs from midnight today, local time, to now.
            val from = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return getListLogFromDateToDate(from, Calendar.getInstance(), listOf(CATEGORY_COMMUNICATIONS))
        }

        suspend fun getListLogFromDateToDate(from: Calendar, to: Calendar, filter: List<String>): List<LogMonitoring> {
            val dao = logMonitoringDao ?: return emptyList()
            return dao.getListLogMonitoringByDate(from, to, filter).map {
                LogMonitoring(
                    deviceAddress = it.deviceAddress,
                    category = it.category,
                    timeStamp = it.timeStamp,
                    data = it.data
                )
            }
        }

        /** Deletes the logs stamped up to the given time. */
        suspend fun deleteLogFromDate(calendar: Calendar) {
            // The range starts at the epoch, so every earlier log is included.
            val start = Calendar.getInstance().apply { timeInMillis = 0 }
            logMonitoringDao?.deleteLogFromDateToDate(start, calendar)
        }

        suspend fun deleteLogFromDateToDate(from: Calendar, to: Calendar) {
            logMonitoringDao?.deleteLogFromDateToDate(from, to)
        }

        // endregion

        // region helpers

        private fun toBareHex(code: String): String {
            // "0x1f" becomes "1F". An empty code, or a bare "0x", becomes "0".
            val bare = code.trim().removePrefix("0x").removePrefix("0X").uppercase()
            return bare.ifEmpty { "0" }
        }

        /**
         * Standalone S-Boxes come first, then those of each group in group order.
         */
        private fun allSboxes(): List<Sbox> =
            listSbox.dataSboxes + listGroupSbox.dataGroups.flatMap { it.listSbox }

        private fun modelNameOf(sbox: Sbox): String {
            // An LCD video wall takes its model from the first cabinet group's info. With that
            // empty, it falls back to the S-Box info.
            if (sbox.isLCDVideoWall()) {
                val name = sbox.cabinetGroups.firstOrNull()?.info?.modelName.orEmpty()
                if (name.isNotEmpty()) return name
            }
            return sbox.info.modelName
        }

        // A models entry is a name or a pattern with '*' standing for any run of characters;
        // an empty list, or N/A (cabinet settings, which no S-Box model limits), means every model.
        private fun supportsModel(models: String, modelName: String): Boolean {
            if (models.isBlank() || models.trim() == "N/A") return true
            // Each piece between the '*' marks is escaped, so a '.' in a model name matches only
            // itself. "QB*R" matches "QB65R" but not "QB65RX".
            return models.split(",").map { it.trim() }.filter { it.isNotEmpty() }.any { pattern ->
                pattern == modelName || Regex(
                    pattern.split("*").joinToString(".*") { Regex.escape(it) }
                ).matches(modelName)
            }
        }

        /** Keeps in listParam only the params that apply to the selected S-Box's model. */
        private fun updateParamsForSelectedSbox() {
            val modelName = modelNameOf(selectedSbox)
            // The list is rebuilt only when the model changed or the list is empty, so an empty
            // result is retried on the next call.
            if (paramModelName == modelName && listParam.dataParams.isNotEmpty()) return
            // An unknown model name keeps every param.
            val params = if (modelName.isEmpty()) {
                allParams.dataParams
            } else {
                allParams.dataParams.filter { supportsModel(it.models, modelName) }
            }
            listParam = ParamList(params.size, ArrayList(params)).apply { initListForSending() }
            paramModelName = modelName
        }

        /**
         * A command goes to the cabinets if it is in the cabinet table, or if any of its params is
         * in the Cabinet Settings or Calibration category.
         */
        private fun isCabinetCommand(command: Command): Boolean =
            findCabinetCommand(command.command, command.subCommand) != null ||
                listParam.getListParamByCmdID(command.id).any {
                    it.categoryName == CABINET_SETTINGS || it.categoryName == CALIBRATION
                }

        // LED brightness goes to the S-Box when the S-Box itself reports support for it.
        private fun goesToCabinets(command: Command): Boolean =
            isCabinetCommand(command) && !(command.isLedBrightness() && selectedSbox.isSBoxBrightnessSupported)

        private fun videoWallGroup(): CabinetGroup? {
            val groups = selectedSbox.cabinetGroups
            // The selected group must match on both IP and id. Otherwise the first cabinet group
            // is used.
            return groups.firstOrNull { it.ip == selectedCabinetGroup.ip && it.id == selectedCabinetGroup.id }
                ?: groups.firstOrNull()
        }

        private fun cabinetGroupTargets(): List<CabinetGroup> {
            // The targets fall back from the chosen groups to the selected group (when it has an
            // IP) and then to every connected group.
            val groups = listIpCabinetGroup.toList().ifEmpty {
                listOf(selectedCabinetGroup).filter { it.ip.isNotEmpty() }
            }
            return groups.ifEmpty { selectedSbox.listCabinetGroupConnected }
        }

        /** The device and MDC id a command is read from. */
        private fun readTarget(command: Command): Pair<MdcDevice, Int>? {
            val sbox = selectedSbox
            if (sbox.isLCDVideoWall()) {
                val group = videoWallGroup() ?: return null
                // Over RS-232 the read goes to the lowest display id; with no ids it goes to the
                // group id.
                val id = if (sbox.cableType == CableType.RS232) group.listVWDeviceIds.minOrNull() ?: group.id else group.id
                return group to id
            }
            if (goesToCabinets(command)) {
                val group = cabinetGroupTargets().firstOrNull() ?: return null
                // A read needs one concrete cabinet, so 254 is skipped. With no other id, cabinet
                // 2, the first one, is asked.
                val id = listCabinetId.firstOrNull { it != ALL_CABINETS_ID } ?: FIRST_CABINET_ID
                return group to id
            }
            return sbox to MdcDevice.DEFAULT_ID
        }

        /** Every device and MDC id a new value of the command is written to. */
        private fun writeTargets(command: Command): List<Pair<MdcDevice, Int>> {
            val sbox = selectedSbox
            if (sbox.isLCDVideoWall()) {
                // The input source is shared by the wall, so it is set once.
                val once = (command.command to command.subCommand) == CommandDetail.INPUT_SOURCE
                val targets: List<Pair<MdcDevice, Int>> = if (sbox.cableType == CableType.RS232) {
                    val group = videoWallGroup() ?: return emptyList()
                    // Every display shares the group IP and is addressed by its own id. With no
                    // stored ids, the group id is used.
                    group.listVWDeviceIds.sorted().ifEmpty { listOf(group.id) }.map { group to it }
                } else {
                    sbox.cabinetGroups.sortedBy { it.id }.map { it to it.id }
                }
                // Only the lowest target gets the input source.
                return if (once) targets.take(1) else targets
            }
            if (goesToCabinets(command)) {
                val ids = listCabinetId.toList().ifEmpty { listOf(ALL_CABINETS_ID) }
                // Every target group gets every id: 2 groups with ids [2, 3] make 4 sends.
                return cabinetGroupTargets().flatMap { group -> ids.map { group to it } }
            }
            return listOf(sbox to MdcDevice.DEFAULT_ID)
        }

        private fun Sbox.toEntity(sboxId: Int = id) = SboxEntity(
            sboxID = sboxId,
            ip = ip,
            name = name,
            modelType = modelType,
            numOfCabinets = if (numOfCabinets > 0) numOfCabinets else cabinetGroups.sumOf { it.numOfCabinets },
            macAddress = macAddress.ifEmpty { info.mac },
            pin = devicePin,
            ipv6 = ipv6,
            groupID = groupID ?: 0,
            igOrder = igOrderType,
            existSettings = existSettings,
            igResolution = igResolution,
            enableIgIp = enableIgIP,
            cableType = cableType,
            matrixRows = matrixRows,
            matrixCols = matrixCols,
            rotation = rotation,
            autoId = if (isAutoId) 1 else 0,
            startingId = startingId
        )

        private fun SboxEntity.toSbox() = Sbox(
            id = sboxID,
            name = name,
            ip = ip,
            ipv6 = ipv6,
            igResolution = igResolution,
            rotation = rotation,
            existSettings = existSettings,
            enableIgIP = enableIgIp,
            matrixRows = matrixRows,
            matrixCols = matrixCols,
            modelType = modelType,
            cableType = cableType,
            isAutoId = autoId == 1,
            startingId = startingId,
            igOrderType = igOrder,
            numOfCabinets = numOfCabinets,
            devicePin = pin,
            macAddress = macAddress,
            groupID = groupID
        )

        private fun CabinetGroup.toEntity(sboxId: Int) = CabinetGroupEntity(
            cabinetGroupID = cabinetGroupID,
            ip = ip,
            ipv6 = ipv6,
            name = name,
            index = index,
            numberCabinet = numOfCabinets,
            typeCommand = typeCommand,
            deviceType = deviceType,
            modules = modules,
            resolution = resolution,
            sboxID = sboxId,
            id = id,
            typeIp = typeIp ?: "",
            ids = createStrIds(listVWDeviceIds),
            groupId = idOf8kModel
        )

        private fun CabinetGroupEntity.toCabinetGroup() = CabinetGroup(
            id = id,
            name = name,
            ip = ip,
            ipv6 = ipv6,
            typeIp = typeIp,
            idOf8kModel = groupId,
            cabinetGroupID = cabinetGroupID,
            listVWDeviceIds = ids.split(",").mapNotNull { it.trim().toIntOrNull() }.toMutableList(),
            index = index,
            numOfCabinets = numberCabinet,
            typeCommand = typeCommand,
            deviceType = deviceType,
            modules = modules,
            resolution = resolution
        )

        private fun SboxInfo.toEntity() = SboxInfoEntity(
            sboxIP = ip,
            mac = mac,
            serialNumber = serialNumber,
            allDevice = allDevice,
            deviceConnected = deviceConnected,
            deviceDisconnected = deviceDisconnected,
            version = version,
            fpga = fpga,
            modelName = modelName,
            valens = valens
        )

        private fun SboxInfoEntity.toSboxInfo() = SboxInfo(
            id = sboxInfoID,
            ip = sboxIP,
            mac = mac,
            serialNumber = serialNumber,
            allDevice = allDevice,
            deviceConnected = deviceConnected,
            deviceDisconnected = deviceDisconnected,
            version = version,
            fpga = fpga,
            modelName = modelName,
            valens = valens
        )

        private fun CabinetInfo.toEntity() = CabinetInfoEntity(
            cabinetGroupIp = cabinetGroupIp,
            cabinetId = cabinetId,
            pitch = pitch,
            resolution = resolution,
            phySize = phySize,
            aspectRatio = aspectRatio,
            module = module,
            temperature = temperature,
            supportFpga = supportFpga,
            supportStm32 = supportStm32,
            powerDetectIc = powerDetectIc,
            support4_2v = support4_2v,
            support5_0v = support5_0v,
            support3_3v = support3_3v,
            support1_8v = support1_8v,
            support1_2v = support1_2v,
            width = width,
            height = height,
            serialNumber = serialNumber,
            swFpgaVersion = swFpgaVersion,
            swMainVersion = swMainVersion
        )

        private fun CabinetInfoEntity.toCabinetInfo() = CabinetInfo(
            cabinetGroupIp = cabinetGroupIp,
            id = cabinetInfoId,
            cabinetId = cabinetId,
            pitch = pitch,
            resolution = resolution,
            phySize = phySize,
            aspectRatio = aspectRatio,
            module = module,
            temperature = temperature,
            supportFpga = supportFpga,
            supportStm32 = supportStm32,
            powerDetectIc = powerDetectIc,
            support4_2v = support4_2v,
            support5_0v = support5_0v,
            support3_3v = support3_3v,
            support1_8v = support1_8v,
            support1_2v = support1_2v,
            width = width,
            height = height,
            serialNumber = serialNumber,
            swFpgaVersion = swFpgaVersion,
            swMainVersion = swMainVersion
        )

        // endregion
    }
}
