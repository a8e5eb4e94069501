/*
 * Caches a copy of each settings group's parameter list from MdcDataStore.listParam and reports
 * whether each group has any parameters. getAvailableParamList must run first. Until then every
 * list is still its empty initial value, so every is...Available call returns false. The copies
 * are taken only when that method runs, so later changes in the data store are not seen until it
 * is called again.
 */
package com.samsung.android.mobilelsm.ui.homecontent

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param

object ExportUtil {

    /**
     * While this is false, getAvailableParamList leaves all seven lists unchanged.
     */
    const val CHECK_AVAILABLE_SUPPORT_PARAM = true
    private var basicParam: List<Param> = mutableListOf()
    private var pictureParam: List<Param> = mutableListOf()
    private var pictureOptionsParam: List<Param> = mutableListOf()
    private var advancedSettingsParam: List<Param> = mutableListOf()
    private var systemParam: List<Param> = mutableListOf()
    private var cabinetsParam: List<Param> = mutableListOf()
    private var soundParam: List<Param> = mutableListOf()

    /**
     * Replaces all seven lists in one pass, and toMutableList builds new lists rather than keeping
     * the store's own.
     */
    fun getAvailableParamList() {
        if (CHECK_AVAILABLE_SUPPORT_PARAM) {
            with(MdcDataStore.listParam) {
                basicParam = basicSettings.toMutableList()
                pictureParam = pictureSettings.toMutableList()
                pictureOptionsParam = pictureOptionsSettings.toMutableList()
                advancedSettingsParam = advancedSettingsSettings.toMutableList()
                systemParam = systemSettings.toMutableList()
                cabinetsParam = cabinetSettings.toMutableList()
                soundParam = soundSettings.toMutableList()
            }
        }
    }

    fun isBasicAvailable() = basicParam.isNotEmpty()
    fun isPictureAvailable() = pictureParam.isNotEmpty()
    fun isPictureOptionsAvailable() = pictureOptionsParam.isNotEmpty()
    fun isAdvancedSettingsAvailable() = advancedSettingsParam.isNotEmpty()
    fun isSystemAvailable() = systemParam.isNotEmpty()
    fun isCabinetAvailable() = cabinetsParam.isNotEmpty()
    fun isSoundAvailable() = soundParam.isNotEmpty()

}
