/*
 * Prepares a working copy of the chosen S-box for one calibration step and drives module selection
 * for it. On creation, a coroutine on the IO dispatcher checks reachability and reconnects the box
 * and its cabinet groups. It then fetches missing wall positions, builds each cabinet's module
 * list and connects the MDC Sbox to load and validate the layout, reporting progress through
 * initState and errorMessage. Later, UI calls toggle module isSelected flags and post the
 * check-all and dim flags. handleCabinetSelection then writes those selections as Target modules
 * into the WorkParameter layout, so it relies on initData having stored SBoxLayout first.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.RetryHelper
import com.samsung.android.mobilelsm.utils.Utils

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import vd.samsung.mce.Log
import vd.samsung.mce.MDC_Control.GradationCCSupportException
import vd.samsung.mce.MDC_Control.LayoutException
import vd.samsung.mce.MDC_Control.NetworkException
import vd.samsung.mce.MDC_Control.PacketException
import vd.samsung.mce.MDC_Control.Sbox
import vd.samsung.mce.Process.WorkParameter
import vd.samsung.mce.layout.Common

class SMCViewModel : ViewModel() {
    var isTooltipRestoreShowing = false
    /**
     * Set only in initData from mapper(selectedSbox); reading it before init finishes throws
     * because it is lateinit.
     */
    private lateinit var sboxSMC: Sbox
    private val _errorMessage = MutableLiveData<Int>()
    var cabinetSelected: Cabinet? = null
    val errorMessage: LiveData<Int> = _errorMessage

    /**
     * initData stores the connected layout and the box IP here, and updateTarget rewrites the spot
     * flags of its modules.
     */
    val parameter: WorkParameter = WorkParameter.getInstance()
    /**
     * Parent job for the init coroutine; always read through getJob so a cancelled instance is
     * replaced.
     */
    private var job: CompletableJob = Job()
    private val _showSboxLayout = MutableLiveData<Boolean>()
    val showSboxLayout: LiveData<Boolean> = _showSboxLayout
    private var _exits = MutableLiveData(false)
    var exits: LiveData<Boolean> = _exits

    private var _dimButton = MutableLiveData(false)
    var dimButton: LiveData<Boolean> = _dimButton

    private val _checkAllModules = MutableLiveData(true)
    val checkAllModules: LiveData<Boolean> = _checkAllModules

    private val _checkAllModulesInCabinet = MutableLiveData(true)
    /**
     * Starts true and only handleCabinetSelection changes it; once it becomes false it never
     * returns to true, so the automatic select-all happens only before the user has selected
     * anything.
     */
    private var isNotSelectedModules = true
    val checkAllModulesInCabinet: LiveData<Boolean> = _checkAllModulesInCabinet
    /**
     * The working copy that every selection method reads; its info field is refreshed from the
     * store during init.
     */
    val selectedSbox = CalibrationDataStore.selectedSbox.copy()
    private val _initState = MutableLiveData<InitState>(InitState.NONE)
    /**
     * Holds the last posted state at once, because postValue only updates _initState later on the
     * main thread; initData's finally block reads this instead of the LiveData.
     */
    private var lastInitState = InitState.NONE
    val initState: LiveData<InitState>
        get() = _initState

    /**
     * postValue lets the IO and Default coroutines report errors without switching to the main
     * thread.
     */
    private fun setErrorMessage(errorMessage: Int) {
        _errorMessage.postValue(errorMessage)
    }

    private fun setInitState(initState: InitState) {
        lastInitState = initState
        _initState.postValue(initState)
    }
    init {
        viewModelScope.launch(Dispatchers.IO + getJob()) {
            // The reachability result goes into the shared store rather than into this ViewModel.
            CalibrationDataStore.canUseIcmp = Utils.checkReachableDevice(
                selectedSbox.ip,
                3
            )
            setInitState(InitState.START)

            if (!selectedSbox.isConnected) {
                selectedSbox.reconnect()
            }

            // Groups are reconnected only after the box itself connected; otherwise they are left
            // as they are.
            if (selectedSbox.isConnected) {
                selectedSbox.cabinetGroups.forEach {
                    if (!it.isConnected) {
                        it.reconnect()
                    }
                }
            }

            // Any exception that leaves the retried block reaches the catch below, which skips
            // initData and posts unknown_error with ERROR.
            val retryHelper = RetryHelper(1, 0, 200)
            try {
                retryHelper.retry {
                    getIrregularVideoWallPosition()
                }
                vd.samsung.mce.Log.e(
                    TAG,
                    "still run right? reselect sbox fk, ${selectedSbox.cabinetGroups.size}"
                )
                // Runs after position fetching, so groups removed there get no module lists.
                selectedSbox.cabinetGroups.forEach {
                    initListCabinets(it)
                }
                selectedSbox.info = CalibrationDataStore.selectedSbox.info
                // The layout is shown before initData runs, so it stays visible even if initData
                // later posts ERROR.
                _showSboxLayout.postValue(true)
                initData()
            } catch (e: Exception) {
                vd.samsung.mce.Log.e(
                    TAG,
                    "Get Irregular video wall error: ${e.message}"
                )
                setErrorMessage(R.string.unknown_error)
                setInitState(InitState.ERROR)
            }
        }
    }

    /**
     * Second value of isValidData; initData turns LAYOUT_ERROR and NETWORK_ERROR into messages,
     * and any other value posts ERROR with no new message.
     */
    enum class ErrorState {
        LAYOUT_ERROR,
        NETWORK_ERROR,
        UNKNOWN_ERROR,
        NONE
    }

    enum class InitState {
        NONE, START, DONE, ERROR
    }

    /**
     * A cancelled Job cannot parent new coroutines, so a fresh one replaces it before it is
     * returned.
     */
    private fun getJob(): CompletableJob {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }

    fun dimButton(isDim: Boolean) {
        _dimButton.postValue(isDim)
    }

    /**
     * Returns false when no cabinet is selected; a cabinet with an empty module list counts as
     * fully selected because all() is true on empty.
     */
    fun isAllModuleInCabinetSelected(): Boolean {
        val cabinet = cabinetSelected ?: return false
        return cabinet.modules.all { it.isSelected }
    }

    fun isHadAModuleSInCabinetSelected(): Boolean {
        val cabinet = cabinetSelected ?: return false
        return cabinet.modules.any { it.isSelected }
    }

    /**
     * True only for exactly one selected module; for example, 2 of 8 selected gives false.
     */
    fun isHadOneModuleSInCabinetSelected(): Boolean {
        val cabinet = cabinetSelected ?: return false
        return cabinet.modules.count { it.isSelected } == 1
    }

    /**
     * Also returns false when no cabinet is selected, even though there is nothing selected then.
     */
    fun isAllModuleInCabinetUnSelected(): Boolean {
        val cabinet = cabinetSelected ?: return false
        return cabinet.modules.none { it.isSelected }
    }

    /**
     * Flattens every module of every cabinet in every group; with no modules at all, both this and
     * isAllModuleUnSelected return true.
     */
    fun isAllModulesSelected(): Boolean {
        return selectedSbox.cabinetGroups.flatMap { it.listCabinet }
            .flatMap { it.modules }
            .all { it.isSelected }
    }

    fun isAllModuleUnSelected(): Boolean {
        return selectedSbox.cabinetGroups.flatMap { it.listCabinet }
            .flatMap { it.modules }
            .none { it.isSelected }
    }

    fun setCheckedAllModules(isEnable: Boolean) {
        _checkAllModules.postValue(isEnable)
    }

    fun checkAllModuleSelected() {
        setCheckedAllModules(isAllModulesSelected())
    }

    fun setCheckedAllModulesInCabinet(isEnable: Boolean) {
        _checkAllModulesInCabinet.postValue(isEnable)
    }

    /**
     * first() throws NoSuchElementException if there are no groups or the first group has no
     * cabinets.
     */
    fun setFirstCabinet(): Cabinet? {
        cabinetSelected =
            selectedSbox.cabinetGroups.first().listCabinet.first()
        return cabinetSelected
    }

    /**
     * Sets every module in the box, then posts both check-all flags with the same value.
     */
    fun checkAllModules(isChecked: Boolean) {
        selectedSbox.cabinetGroups.flatMap { it.listCabinet }
            .flatMap { it.modules }
            .forEach {
                it.isSelected = isChecked
            }
        setCheckedAllModules(isChecked)
        setCheckedAllModulesInCabinet(isChecked)
    }

    /**
     * The box-wide flag is only raised here, when checking completes the whole box; clearing a
     * cabinet posts only the cabinet flag.
     */
    fun checkAllModulesInCabinet(isChecked: Boolean) {
        cabinetSelected?.modules?.map {
            it.isSelected = isChecked
        }
        if (isChecked && isAllModulesSelected()) {
            setCheckedAllModules(true)
        }
        setCheckedAllModulesInCabinet(isChecked)
    }

    /**
     * Dims the next button exactly when no module anywhere in the box is selected.
     */
    fun checkEnableNextButton() {
        dimButton(isAllModuleUnSelected())
    }

    fun setExits(isExits: Boolean) {
        _exits.postValue(isExits)
    }

    /**
     * Uses an explicit iterator so unreachable groups can be removed from
     * selectedSbox.cabinetGroups during the loop.
     */
    private fun getIrregularVideoWallPosition() {
        val iterator = selectedSbox.cabinetGroups.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            val listCabinet = group.listCabinet
            if (listCabinet.isEmpty()) {
                continue
            }
            // Only groups with a cabinet lacking a position are queried; unreachable groups are dropped
            for (cabinet in listCabinet) {
                if (cabinet.horPosition < 0 || cabinet.verPosition < 0) {
                    if (!group.isConnected) {
                        group.connect()
                    }
                    if (group.isConnected) {
                        // Positions are fetched for every cabinet in the group, not only for the
                        // one that triggered the query. For example, with cabinets at (0,0) and
                        // (-1,0), both are queried.
                        group.listCabinet.forEach { axis ->
                            group.getIrregularVideoWallPosition(axis)
                            // cabinetInfo!! throws if the query left it null; that exception, like
                            // the RuntimeException below, propagates to the catch in init.
                            axis.width = axis.cabinetInfo!!.width
                            axis.height = axis.cabinetInfo!!.height
                            if (axis.horPosition < 0 || axis.verPosition < 0) {
                                throw RuntimeException("Can't get video wall position")
                            }
                        }
                    } else {
                        iterator.remove()
                    }
                    // Stops after the first cabinet with a negative position, since the whole
                    // group has already been handled.
                    break
                }
            }

        }
    }

    /**
     * For each cabinet, picks moduleType from Modules.listModule by matching its first value to
     * cabinetInfo.module; with no match, the existing moduleType is kept.
     */
    private fun initListCabinets(cabinetGroup: CabinetGroup): ArrayList<Cabinet> {
        Log.d(TAG, "initListCabinets: Entry")
        cabinetGroup.listCabinet.map { cabinet ->
            Log.d(
                TAG,
                "initListCabinets: cabinet ${cabinet.id}, isSelected: ${cabinet.isSelected}, ${CalibrationDataStore.listCabinetId}"
            )
            cabinet.cabinetInfo?.let { cabinetInfo ->
                Modules.listModule.firstOrNull { it.first.toInt() == cabinetInfo.module }
                    ?.let {
                        cabinet.moduleType = it
                    }
            }
            val listModules = ArrayList<ModuleItem>()
            // The module count comes from an "AxB" string: "4x2" gives 4*2 = 8 modules with ids
            // 1..8 and labels "1".."8". A non-numeric part throws NumberFormatException.
            val totalCount = cabinet.moduleType.second.substringBefore("x")
                .toInt() * cabinet.moduleType.second.substringAfter("x")
                .toInt()
            for (i in 1..totalCount) {
                listModules.add(
                    ModuleItem(
                        i,
                        i.toString()
                    )
                )
            }
            // Every module list is rebuilt with all cabinets and modules selected, so earlier
            // selections are discarded.
            cabinet.modules = listModules
            cabinet.isSelected = true
            cabinet.modules.forEach { it.isSelected = true }
        }

        // When the store's id list is empty, or its last entry is 254, the group's first cabinet
        // becomes cabinetSelected and its id is appended. An empty cabinet list makes first()
        // throw here.
        if (CalibrationDataStore.listCabinetId.isEmpty() || CalibrationDataStore.listCabinetId.last() == 254) {
            cabinetGroup.listCabinet.forEach {
                it.isSelected = true
            }
            cabinetGroup.listCabinet.first().isSelected = true
            CalibrationDataStore.listCabinetId.add(cabinetGroup.listCabinet.first().id)
            setCabinetItem(cabinetGroup.listCabinet.first())
        }
        return cabinetGroup.listCabinet as ArrayList<Cabinet>
    }

    /**
     * Returns null when no connected group has that ip or the group has no cabinet with that id.
     */
    fun getCurrentCabinet(groupIp: String, cabinetId: Int): Cabinet? {
        return selectedSbox.listCabinetGroupConnected.firstOrNull { it.ip == groupIp }
            ?.listCabinet?.firstOrNull { it.id == cabinetId }
    }

    /**
     * Checks run in order and the first failure is returned. A missing layout or workgroups gives
     * NETWORK_ERROR, and so does a connected group with no workgroup of the same ip. A null
     * workgroup is also a NETWORK_ERROR.
     */
    private fun isValidData(parameter: WorkParameter): Pair<Boolean, ErrorState> {
        val sbox = parameter.SBoxLayout
        if (sbox == null) {
            vd.samsung.mce.Log.e(
                TAG,
                "sbox is null"
            )
            return Pair(false, ErrorState.NETWORK_ERROR)
        }

        val workgroups = sbox.workgroups
        if (workgroups.isNullOrEmpty()) {
            vd.samsung.mce.Log.e(
                TAG,
                "sbox workgroups is null"
            )
            return Pair(false, ErrorState.NETWORK_ERROR)
        }

        selectedSbox.listCabinetGroupConnected.forEach {
            val listWorkgroup =
                workgroups.filter { _workgroup -> _workgroup?.ip == it.ip }

            if (listWorkgroup.isNullOrEmpty()) {
                vd.samsung.mce.Log.e(TAG, "list workgroup is empty")
                return Pair(false, ErrorState.NETWORK_ERROR)
            }

            listWorkgroup.forEach { workgroup ->
                if (workgroup == null) {
                    vd.samsung.mce.Log.e(TAG, "selected workgroup is null")
                    return Pair(false, ErrorState.NETWORK_ERROR)
                }
                // Empty cabinet rows, a null cabinet in a row, or a local cabinet that appears in
                // the row but has no modules give LAYOUT_ERROR.
                val cabinets = workgroup.cabinets
                if (cabinets.isNullOrEmpty()) {
                    vd.samsung.mce.Log.e(TAG, "selected list cabinet is null")
                    return Pair(false, ErrorState.LAYOUT_ERROR)
                }
                cabinets.forEach { listCabinet ->
                    listCabinet.forEach { cabinet ->
                        if (cabinet == null) {
                            vd.samsung.mce.Log.e(TAG, "list cabinet is different")
                            return Pair(false, ErrorState.LAYOUT_ERROR)
                        }
                    }
                    it.listCabinet.forEach { cabinet ->
                        val cabinetItem = listCabinet.firstOrNull { cab -> cab.ID == cabinet.id }
                        if (cabinetItem != null && cabinet.modules.isEmpty()) {
                            vd.samsung.mce.Log.e(
                                TAG,
                                "cabinet modules is null"
                            )
                            return Pair(false, ErrorState.LAYOUT_ERROR)
                        }
                    }
                }
            }
        }

        return Pair(true, ErrorState.NONE)
    }
    
    
    /**
     * Runs on the Default dispatcher. If nothing is selected on first use, every module is
     * selected before targets are written, so calibration never starts with an empty target set at
     * that point.
     */
    fun handleCabinetSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            if (selectedSbox.isAllModuleUnselected() && isNotSelectedModules) {
                selectedSbox.setSelectAllModules(true)
                isNotSelectedModules = true
            } else {
                isNotSelectedModules = false
            }
            updateTarget()
        }
    }
    
    
    
    /**
     * First resets every layout module to SpotAdjust None and SpotActive ON. It then marks as
     * Target only those layout modules that match a selected local module by group ip, cabinet ID
     * and module ID. For example, if module 5 of cabinet 3 is selected, the module with ID 5 in
     * layout cabinet 3 of that workgroup becomes Target.
     */
    private fun updateTarget() {
        vd.samsung.mce.Log.i(TAG, "updateTarget entry")

        parameter.SBoxLayout?.modules?.forEach { module ->
            module?.let {
                it.SpotAdjust = Common.SpotAdjustType.None
                it.SpotActive = Common.SpotActiveType.ON
            }
        }

        selectedSbox.listCabinetGroupConnected.forEach { group ->
            parameter.SBoxLayout?.workgroups?.firstOrNull { it.ip == group.ip }
                ?.let { workgroup ->
                    workgroup.cabinets?.forEach { row ->
                        group.listCabinet.forEach { cabinet ->
                            row.firstOrNull { it.ID == cabinet.id }?.let { cabinetTmp ->
                                cabinet.modules.forEach { module ->
                                    cabinetTmp.modules.forEach { listModule ->
                                        val oModuleTmp =
                                            listModule.firstOrNull { it.ID == module.id }
                                        if (oModuleTmp != null && module.isSelected) {
                                            oModuleTmp.SpotAdjust =
                                                Common.SpotAdjustType.Target
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
        vd.samsung.mce.Log.i(
            TAG,
            "targetCount: ${getCountAdjustTypeModule(Common.SpotAdjustType.Target)}"
        )
    }

    /**
     * Returns 0 without a layout. Identity comparison works here because each enum constant is a
     * single instance.
     */
    private fun getCountAdjustTypeModule(adjustType: Common.SpotAdjustType): Int {
        if (parameter.SBoxLayout == null) {
            return 0
        }
        val infos = parameter.SBoxLayout.modules
        return infos.count { it.SpotAdjust === adjustType }
    }
    
    override fun onCleared() {
        vd.samsung.mce.Log.d(
            TAG,
            "onCleared entry"
        )
        super.onCleared()
        // Cancels the job that parents the init coroutine; viewModelScope itself is cancelled by
        // the framework when the ViewModel is cleared.
        getJob().cancel()
    }

    /**
     * Runs on the init coroutine. It connects the MDC Sbox and stores the returned layout in
     * parameter, then validates that layout. Each failure posts ERROR with a matching message
     * resource.
     */
    private fun initData() {
        vd.samsung.mce.Log.i(
            TAG,
            "initData entry"
        )
        vd.samsung.mce.Log.i(
            TAG,
            "initData selectedSbox ${selectedSbox.ip}"
        )
        vd.samsung.mce.Log.i(
            TAG,
            "initData selectedSbox.serverId ${selectedSbox.serverId}"
        )
        sboxSMC = mapper(selectedSbox)
        try {
            SLog.addLogMonitoring("Communications", "Single SMC Started", sboxSMC.ip, true)
            this@SMCViewModel.parameter.SBoxLayout = sboxSMC.connect()
            val isValid = isValidData(parameter)
            if(isValid.first) {
                // SBoxIP is set only for layouts that pass validation.
                this@SMCViewModel.parameter.SBoxIP = sboxSMC.ip
                // A layout that passes isValidData can still be rejected when its cabinets array
                // holds a null entry.
                val isErrorCabinetLayout = parameter.SBoxLayout.cabinets.any { cabinet -> cabinet == null}
                if(isErrorCabinetLayout) {
                    setErrorMessage(R.string.the_cabinet_layout_has_not_been_arranged)
                    setInitState(InitState.ERROR)
                }
            } else {
                when(isValid.second) {
                    ErrorState.LAYOUT_ERROR -> {
                        setErrorMessage(R.string.the_cabinet_layout_has_not_been_arranged)
                    }
                    ErrorState.NETWORK_ERROR -> {
                        setErrorMessage(R.string.the_network_connection_is_unstable)
                    }
                   else -> {}
                }
                vd.samsung.mce.Log.i(TAG, " initData error")
                setInitState(InitState.ERROR)
            }
        } catch (networkException: NetworkException) {
            vd.samsung.mce.Log.e(
                TAG,
                "initData error: ${networkException.message}"
            )
            setInitState(InitState.ERROR)
            setErrorMessage(R.string.the_network_connection_is_unstable)
        } catch (packetException: PacketException) {
            vd.samsung.mce.Log.e(TAG, "initData error: ${packetException.message}")
            setInitState(InitState.ERROR)
            setErrorMessage(R.string.mdc_packet_parsing_fail)
        } catch (gradationCCSupportException: GradationCCSupportException) {
            vd.samsung.mce.Log.e(TAG, "initData error: ${gradationCCSupportException.message}")
            setInitState(InitState.ERROR)
            setErrorMessage(R.string.cc_not_support)
        } catch (layoutException: LayoutException) {
            vd.samsung.mce.Log.e(TAG, "initData error: ${layoutException.message}")
            setInitState(InitState.ERROR)
            setErrorMessage(R.string.the_cabinet_layout_has_not_been_arranged)
        } catch (exception: Exception) {
            vd.samsung.mce.Log.e(TAG, "initData error: ${exception.message}")
            setInitState(InitState.ERROR)
            setErrorMessage(R.string.data_is_abnormal)
        } finally {
            // The finally block posts DONE only when no ERROR was posted. postValue keeps only the
            // latest value until the main thread runs, so DONE must not follow ERROR. The error
            // message is posted separately and is still delivered.
            if (lastInitState != InitState.ERROR) {
                setInitState(InitState.DONE)
            }
        }
    }

    /**
     * Fills the object from Sbox.getInstance() with the box's ip, pin, socket mode and server id.
     * socketIds maps each group ip to its server id and secure flag, so groups sharing an ip keep
     * only the last entry.
     */
    private fun mapper(sbox: com.samsung.android.mobilelsm.data.model.device.Sbox): vd.samsung.mce.MDC_Control.Sbox {
        val sboxSMC = vd.samsung.mce.MDC_Control.Sbox.getInstance()
        sboxSMC.ip = sbox.ip
        sboxSMC.pin = sbox.devicePin
        sboxSMC.setSocketId(sbox.isSecureMode)
        sboxSMC.serverId = sbox.serverId
        sbox.cabinetGroups.forEach {
            sboxSMC.socketIds[it.ip] = android.util.Pair(it.serverId, it.isSecureMode)
        }
        return sboxSMC
    }

    fun getCabinetItem(): Cabinet? {
        return cabinetSelected
    }

    fun setCabinetItem(item: Cabinet) {
        this.cabinetSelected = item
    }

    companion object {
        private const val TAG = "SMCViewModel"
    }
}
