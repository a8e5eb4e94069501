/*
 * Holds the selection state and counters for the report-creation screen, publishing each value
 * through LiveData. On construction it starts a background load of active devices from
 * MdcDataStore and builds a dated report folder name. The fragment calls the set/observer methods
 * after selections or export options change; each one recomputes a value from the isSelected flags
 * on the stored Sbox and SboxGroup objects and posts it. Until the background load assigns sboxs
 * and sboxGroups, those lists are empty, so counts taken earlier come out as zero.
 */
package com.samsung.android.mobilelsm.ui.createreport.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment
import com.samsung.android.mobilelsm.ui.createreport.fragment.exportSelectedSboxes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "CreateReportViewModel"
class CreateReportViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val _isSelectedAll = MutableLiveData(false)
    val isSelectedAll: LiveData<Boolean> = _isSelectedAll

    private val _enableNext = MutableLiveData(false)
    val enableNext: LiveData<Boolean> = _enableNext

    private val _numOfSbox = MutableLiveData(0)
    val numOfSbox: LiveData<Int> = _numOfSbox

    private val _numOfFileReport = MutableLiveData(0)
    val numOfFileReport: LiveData<Int> = _numOfFileReport

    private val _countFileReport = MutableLiveData(0)
    val countFileReport: LiveData<Int> = _countFileReport

    private val _state = MutableLiveData(CreateReportState.START)
    val state: LiveData<CreateReportState> = _state

    private val _enableCreateReport = MutableLiveData(true)
    val enableCreateReport: LiveData<Boolean> = _enableCreateReport

    private val _enableSelectAllOptions = MutableLiveData(true)
    val enableSelectAllOptions: LiveData<Boolean> = _enableSelectAllOptions

    /**
     * Both lists are replaced, not mutated, by the coroutine in getActiveDeviceData, which runs on
     * Dispatchers.Default.
     */
    var sboxs = mutableListOf<Sbox>()
    var sboxGroups = mutableListOf<SboxGroup>()
    var rootFolder = StringBuilder().toString()
    /**
     * Each enabled flag adds one file per selected non-LCD_VW device in getNumOfFileReport; only
     * enableExportSettings counts for LCD_VW.
     */
    var enableExportLayout = true
    var enableExportSettings = true
    var enableExportVersions = true
    var enableExportCalibration = true

    /**
     * getActiveDeviceData only launches its coroutine and returns at once, so getCurrentDate runs
     * before the device lists are loaded.
     */
    init {
        getActiveDeviceData()
        getCurrentDate()
    }

    /**
     * Posts the same total as sboxsSelected.size: selected standalone sboxes plus selected members
     * of every group.
     */
    fun setNumOfSbox() {
        _numOfSbox.postValue(getNumOfSboxsSelected())
    }

    fun setNumOfFileReports() {
        _numOfFileReport.postValue(getNumOfFileReport())
    }

    fun observerCheckChangedListener() {
        _isSelectedAll.postValue(isSelectedAll())
    }

    fun observerNextListener() {
        _enableNext.postValue(isPermitNext())
    }

    fun setEnableCreateReport(value: Boolean) {
        _enableCreateReport.postValue(value)
    }

    fun setEnableCheckAllOptions(value: Boolean) {
        _enableSelectAllOptions.postValue(value)
    }

    fun setState(state: CreateReportState){
        _state.postValue(state)
    }

    /**
     * Adds one to the value currently held; postValue delivers the new count on the main thread
     * later.
     */
    fun countFile() {
        _countFileReport.postValue(_countFileReport.value!! + 1)
    }

    private fun getCurrentDate() {
        val calendar = Calendar.getInstance()
        val dataFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // The date part is eight digits in yyyyMMdd form in the default locale, appended to the
        // LSM_REPORT prefix.
        rootFolder = StringBuilder().append(LSM_REPORT).append(dataFormat.format(Date()))
                .toString()
    }

    private fun getActiveDeviceData() {
        // A group is kept when at least one member has status 1, but its member list is not
        // filtered, so inactive members stay inside kept groups.
        viewModelScope.launch(Dispatchers.Default){
            // Status 1 marks an active device
            sboxGroups = MdcDataStore.listGroupSbox.dataGroups
                .filter {
                    it.listSbox.isNotEmpty()
                }
                .filter { group ->
                    group.listSbox.any {
                        it.status == 1
                    }
                }
                .toMutableList()

            // filter keeps the same Sbox objects rather than copies, so selection flags set on
            // them are shared with MdcDataStore's lists.
            sboxs = MdcDataStore.listSbox.dataSboxes
                .filter {
                    it.status == 1
                }.toMutableList()
                .onEach {
                    it.cabinetGroups.forEach { cg ->
                        cg.listCabinet.forEach { cabinet ->
                            Log.d(TAG, "getActiveDeviceData: cabinet id ${cabinet.id} - width ${cabinet.width} - height ${cabinet.height}")
                        }
                    }
                }
        }
    }

    private fun getNumOfSboxsSelected(): Int {
        var result = sboxSelectedFilter(sboxs).size

        sboxGroups.forEach { group ->
            result += sboxSelectedFilter(group.listSbox as ArrayList<Sbox>).size
        }

        return result
    }

    /**
     * For example, two selected devices, one LCD_VW and one not, with all four flags on, give 4 +
     * 1 = 5; with settings turned off they give 4 + 0 = 4.
     */
    private fun getNumOfFileReport(): Int {
        var result = 0
        val sboxSelected = sboxsSelected
        sboxSelected.forEach {
            // Model type 7 only exports its settings
            if (it.modelType != ModelType.LCD_VW){
                if (enableExportVersions) result++
                if (enableExportCalibration) result++
                if (enableExportSettings) result++
                if (enableExportLayout) result++
            } else if (enableExportSettings) {
                result++
            }
        }
        return result
    }

    /**
     * Each access builds a new list, standalone sboxes first and then group members in group
     * order, so editing the result leaves the stored lists unchanged.
     */
    val sboxsSelected: MutableList<Sbox>
        get() {
            val result = mutableListOf<Sbox>()
            result.addAll(sboxSelectedFilter(sboxs))
            sboxGroups.forEach {
                result.addAll(sboxSelectedFilter(it.listSbox))
            }

            Log.d(TAG, "getSboxsSelected --> result = $result")
            return result
        }

    private fun sboxSelectedFilter(listSbox: List<Sbox>): MutableList<Sbox> {
        return listSbox.filter {
            it.isSelected
        }.toMutableList()
    }

    /**
     * Standalone sboxes are checked by their own flag, but groups by the group's isSelected flag
     * rather than their members'; with both lists empty the result is true.
     */
    private fun isSelectedAll(): Boolean {
        if (sboxs.isNotEmpty()) {
            sboxs.forEach {
                if (!it.isSelected) return false
            }
        }

        if (sboxGroups.isNotEmpty()) {
            sboxGroups.forEach {
                if (!it.isSelected) return false
            }
        }

        return true
    }

    /**
     * Returns true at the first selected sbox, standalone or inside any group; with nothing loaded
     * or nothing selected the result is false.
     */
    private fun isPermitNext(): Boolean {
        if (sboxs.isNotEmpty()) {
            sboxs.forEach {
                if (it.isSelected) return true
            }
        }

        if (sboxGroups.isNotEmpty()) {
            sboxGroups.forEach {
                if(it.listSbox.isNotEmpty()){
                    it.listSbox.forEach { sb ->
                        if(sb.isSelected) return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Runs the report export over the current selection, one S-Box after another, through the
     * export view models of the given fragment; returns once every enabled file has been written
     * or the run was stopped.
     */
    suspend fun createReport(fragment: CreateReportFragment) {
        // Suspends until the fragment's export extension returns; the view model itself writes no
        // files.
        fragment.exportSelectedSboxes()
    }

    /**
     * Because the stored objects are shared with MdcDataStore, clearing their selection here
     * resets the flags seen by any other screen reading that data.
     */
    override fun onCleared() {
        super.onCleared()
        sboxs.forEach {
            it.unSelectedSbox()
        }
        sboxGroups.forEach {
            it.unSelectedSboxGroup()
        }
    }

    companion object {
        /**
         * Prefix for rootFolder, followed by the formatted date.
         */
        const val LSM_REPORT = "SSA_Reports_"
        const val LAYOUT_FILE_NAME = "SSA_Layout_"
    }
}
