/*
 * Keeps the module-selection state behind a calibration layout screen. On construction it walks
 * every cabinet of every S-box in CalibrationDataStore.sortedListSbox. It rebuilds each cabinet's
 * modules as a fully selected grid and clears the cabinet's own selected mark. UI calls then check
 * or uncheck modules, either across all cabinets or only in the current cabinet. Results come back
 * through three LiveData flags: dimming of the next button, all modules checked, and all modules
 * in the current cabinet checked. Cabinet-level queries need a current cabinet from initData or
 * setCabinetItem, and flags are sent with postValue, so observers see them later.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.display

import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import vd.samsung.mce.Log

class SboxLayoutDisplayViewModel : ViewModel() {

    companion object {
        private const val TAG = "SboxLayoutDisplayViewModel"
    }

    /**
     * True means dimmed; checkEnableNextButton sets it to true only when no module in any cabinet
     * is selected.
     */
    private val _dimButton = MutableLiveData(false)
    var dimButton: LiveData<Boolean> = _dimButton

    private val _checkAllModules = MutableLiveData(true)
    val checkAllModules: LiveData<Boolean> = _checkAllModules

    private val _checkAllModulesInCabinet = MutableLiveData(true)
    val checkAllModulesInCabinet: LiveData<Boolean> = _checkAllModulesInCabinet

    /**
     * Module and cabinet selection is changed in place on the objects reached through this list.
     */
    val listSbox = CalibrationDataStore.sortedListSbox

    private var cabinetSelected: CCabinet? = null

    /**
     * The list returned by initListCabinets is not used here; only its side effects on each
     * cabinet matter.
     */
    init {
        listSbox.forEach { sbox ->
            sbox.cabinetGroups.forEach {
                initListCabinets(it)
            }
        }
    }

    fun dimButton(status: Boolean) {
        _dimButton.postValue(status)
    }

    fun isAllModuleInCabinetSelected(): Boolean {
        // Returns false while no cabinet is current, but true for a current cabinet with an empty
        // module list, because all on an empty list is true.
        return cabinetSelected?.modules?.all { it.isSelected } ?: false
    }

    fun isHadAModuleSInCabinetSelected(): Boolean {
        return cabinetSelected?.modules?.any { it.isSelected } ?: false
    }

    fun isHadOneModuleSInCabinetSelected(): Boolean {
        return (cabinetSelected?.modules?.count { it.isSelected } ?: 0) == 1
    }

    fun isAllModuleInCabinetUnSelected(): Boolean {
        // Returns true for a cabinet with no modules too, so it and isAllModuleInCabinetSelected
        // can both be true at once.
        return cabinetSelected?.modules?.all { !it.isSelected } ?: false
    }

    /**
     * Flattens S-boxes into groups, cabinets and then modules, so every module is checked once;
     * with no modules at all the result is true.
     */
    fun isAllModulesSelected(): Boolean {
        val listCabinetGroup = mutableListOf<CCabinetGroup>()
        listSbox.forEach {
            listCabinetGroup.addAll(it.cabinetGroups)
        }

        val listCabinets = mutableListOf<CCabinet>()
        listCabinetGroup.forEach {
            listCabinets.addAll(it.listCabinet)
        }

        val listModule = mutableListOf<CModule>()
        listCabinets.forEach {
            listModule.addAll(it.modules)
        }

        return listModule.all { it.isSelected }
    }

    fun isAllModuleUnSelected(): Boolean {
        val listCabinetGroup = mutableListOf<CCabinetGroup>()
        listSbox.forEach {
            listCabinetGroup.addAll(it.cabinetGroups)
        }

        val listCabinets = mutableListOf<CCabinet>()
        listCabinetGroup.forEach {
            listCabinets.addAll(it.listCabinet)
        }

        val listModule = mutableListOf<CModule>()
        listCabinets.forEach {
            listModule.addAll(it.modules)
        }

        return listModule.all { !it.isSelected }
    }

    fun setCheckedAllModules(status: Boolean) {
        _checkAllModules.postValue(status)
    }

    fun checkAllModuleSelected() {
        setCheckedAllModules(isAllModulesSelected())
    }

    fun setCheckedAllModulesInCabinet(status: Boolean) {
        _checkAllModulesInCabinet.postValue(status)
    }

    fun setFirstCabinet(): CCabinet? {
        // Each first() throws NoSuchElementException if the S-box list, the first S-box's groups
        // or the first group's cabinets are empty.
        setCabinetItem(listSbox.first().cabinetGroups.first().listCabinet.first())
        return cabinetSelected
    }

    /**
     * Sets every module to flag, then sets both checkbox flags to the same value.
     */
    fun checkAllModules(flag: Boolean) {
        val listCabinetGroup = mutableListOf<CCabinetGroup>()
        listSbox.forEach {
            listCabinetGroup.addAll(it.cabinetGroups)
        }

        val listCabinets = mutableListOf<CCabinet>()
        listCabinetGroup.forEach {
            listCabinets.addAll(it.listCabinet)
        }

        val listModule = mutableListOf<CModule>()
        listCabinets.forEach {
            listModule.addAll(it.modules)
        }

        listModule.forEach {
            it.isSelected = flag
        }

        setCheckedAllModules(flag)
        setCheckedAllModulesInCabinet(flag)
    }

    /**
     * The all-modules flag is raised only when flag is true and every module everywhere is now
     * selected; otherwise it is left as it was.
     */
    fun checkAllModulesInCabinet(flag: Boolean) {
        cabinetSelected?.modules?.forEach {
            it.isSelected = flag
        }
        if (flag && isAllModulesSelected()) {
            setCheckedAllModules(true)
        }
        setCheckedAllModulesInCabinet(flag)
    }

    /**
     * For example, after every module is unchecked, isAllModuleUnSelected is true, so the button
     * is dimmed.
     */
    fun checkEnableNextButton() {
        dimButton(isAllModuleUnSelected())
    }

    fun getCurrentSboxsSelected(): MutableList<CSbox> {
        val sboxsSelected = mutableListOf<CSbox>()
        listSbox.forEach {
            if (checkSboxSelectedWithCabinet(it)) {
                sboxsSelected.add(it)
            }
        }
        return sboxsSelected
    }

    /**
     * An S-box fails if any cabinet's imageRect is null, empty or has a non-positive width or
     * height; an S-box with no cabinets passes.
     */
    private fun checkSboxSelectedWithCabinet(sbox: CSbox): Boolean {
        sbox.cabinetGroups.forEach { cabinetGroup ->
            cabinetGroup.listCabinet.forEach { cabinet ->
                if (cabinet.imageRect == null || cabinet.imageRect!!.empty() || cabinet.imageRect!!.width <= 0 || cabinet.imageRect!!.height <= 0) {
                    return false
                }
            }
        }

        return true
    }

    private fun initListCabinets(cabinetGroup: CCabinetGroup): ArrayList<Cabinet> {
        Log.d(TAG, "initListCabinets: Entry")
        cabinetGroup.listCabinet.forEach { cabinet ->
            Log.d(TAG, "initListCabinets: cabinet ${cabinet.id}, isSelected: ${cabinet.isSelected}")
            val listModule = arrayListOf<CModule>()
            // productInfo!! throws if a cabinet has no product info.
            val moduleColumn = cabinet.productInfo!!.moduleColumn
            val moduleRow =  cabinet.productInfo!!.moduleRow
            val moduleNumber = moduleColumn * moduleRow

            // For example, 4 columns and 3 rows give modules indexed 1 to 12, each carrying
            // Size(4, 3); a zero in either count gives an empty range and no modules.
            for (index in 1..moduleNumber) {
                listModule.add(
                    CModule(cabinet.connection, index, cabinet.id,
                        Size(moduleColumn, moduleRow)
                    ).apply {
                        this.isSelected = true
                    }
                )
            }
            cabinet.modules.clear()
            cabinet.modules = listModule
            if (cabinet.isSelected) {
                cabinet.isSelected = false
            }
        }
        return cabinetGroup.listCabinet as ArrayList<Cabinet>
    }

    /**
     * Acts only when no cabinet is current: it marks the first cabinet selected and makes it
     * current, so later calls keep the existing choice.
     */
    fun initData() {
        if (cabinetSelected == null) {
            listSbox.first().cabinetGroups.first().listCabinet.first().isSelected = true
            setFirstCabinet()
        }
    }

    fun getCabinetItem(): CCabinet? {
        return cabinetSelected
    }

    fun setCabinetItem(item: CCabinet) {
        cabinetSelected = item
    }
}
