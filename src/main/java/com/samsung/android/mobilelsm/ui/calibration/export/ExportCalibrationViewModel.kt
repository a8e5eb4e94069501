/*
 * Reads calibration data from the displays in the selected cabinet group and writes it to a text
 * file. exportCalibration builds an ExportCalibration and hands it to the inherited export
 * routine. Its exportData prepares each cabinet's module list on the main thread, then builds four
 * sections one after another: gradation, module RGB, seam correction and cabinet RGB peak. Each
 * section sends commands through MdcDataStore.selectedCabinetGroup and turns the reply integer
 * lists into comma-separated values. Progress is posted through state as LOADING, then DONE or
 * ERROR, and _cabinetGroupItem must be set by initData before the module id builders can return
 * data.
 */
package com.samsung.android.mobilelsm.ui.calibration.export

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.LabelExport
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.ext.toBinary
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds no reply data between exports; every export reads its cabinets again from MdcDataStore and
 * rebuilds the text from scratch.
 */
class ExportCalibrationViewModel : ViewModel() {
    /**
     * Written by initListCabinets for every group of currentSbox, so after initData it holds the
     * last group processed. getModuleIdData and getModuleIdDataForCor read its deviceType and
     * return an empty list while it is still null.
     */
    private val _cabinetGroupItem = MutableLiveData<CabinetGroup>()

    /**
     * Starts as START; each change is wrapped in a new Event.
     */
    private val _state = MutableLiveData<Event<State>>(Event(State.START))
    val state: LiveData<Event<State>> get() = _state


    companion object {
        internal const val TAG = "ExportCalibrationViewModel"

        /**
         * Sole data value sent with CABINET_RGB_COLOR_CONTROL in getCabinetRGBPEAK.
         */
        private const val CABINET_POSITION_GET_VALUE = 0x33
    }

    /**
     * Prepares every cabinet group of the current sbox, not only the selected one. It must run on
     * the main thread because setCabinetGroupItem assigns LiveData.value.
     */
    fun initData() {
        Log.d(TAG, "Init Data ${MdcDataStore.selectedCabinetGroup.listCabinet}")

        for (cabinetGroup in currentSbox.cabinetGroups) {
            initListCabinets(cabinetGroup)
        }
        Log.d(TAG, "Init Data ${MdcDataStore.selectedCabinetGroup.listCabinet}")
    }

    /**
     * For each cabinet, resolves moduleType from Modules.listModule, then rebuilds its modules
     * list. It ends by storing the group in _cabinetGroupItem. The result is the group's list cast
     * to ArrayList, so the cast fails if listCabinet is another List type.
     */
    private fun initListCabinets(cabinetGroup: CabinetGroup): ArrayList<Cabinet> {
        Log.d(TAG, "initListCabinets: Entry")
        cabinetGroup.listCabinet.forEach { cb ->
            Log.d(
                TAG,
                "initListCabinets: cabinet ${cb.id}, isSelected: ${cb.isSelected}, ${MdcDataStore.listCabinetId.toString()}"
            )

            // Matches cabinetInfo.module against the first element of each Modules entry. When
            // cabinetInfo is null or nothing matches, moduleType keeps whatever value it already
            // had.
            cb.cabinetInfo?.let {
                Modules.listModule.firstOrNull { item -> it.module == item.first }?.let {
                    cb.moduleType = it
                }


            }
            val listModules = arrayListOf<ModuleItem>()
            // module count is columns x rows taken from the "CxR" module type label
            val moduleNumber = (cb.moduleType.second[0].toString()
                .toInt() * cb.moduleType.second[2].toString().toInt())
            // For a label such as 4x3 this produces 12 ModuleItems with ids and names 1 to 12. A
            // non-digit at index 0 or 2 throws NumberFormatException, and a label shorter than
            // three characters throws an index error.
            for (i in 1..moduleNumber) {
                listModules.add(
                    ModuleItem(i, i.toString())
                )
            }

            // Replaces the list rather than adding to it, so running initData again does not
            // duplicate modules.
            cb.modules = listModules
        }
        // Called once per group, so each later group overwrites the stored item.
        updateCabinetSelectedInfo(cabinetGroup)
        return cabinetGroup.listCabinet as ArrayList<Cabinet>
    }

    private fun updateCabinetSelectedInfo(cabinetGroup: CabinetGroup) {
        setCabinetGroupItem(cabinetGroup)
    }

    /**
     * postValue lets the IO-side code report state from any thread. Several posts made before the
     * main thread runs can collapse into the last one.
     */
    fun setState(value: State) {
        _state.postValue(Event(value))
    }

    /**
     * Uses value, not postValue, so the change is visible at once to getModuleIdData. It must be
     * called on the main thread.
     */
    fun setCabinetGroupItem(item: CabinetGroup) {
        _cabinetGroupItem.value = item
    }

    /**
     * Declared inner so exportData can reach the view model's state, helpers and currentSbox. A
     * non-null name replaces the generated file name.
     */
    inner class ExportCalibration(val name: String? = null) :
        ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {
            val stringBuilder = StringBuilder()
            try {
                // initData runs here on Main because it sets LiveData.value; the section readers
                // below depend on _cabinetGroupItem being filled.
                withContext(Dispatchers.Main) {
                    setState(State.LOADING)
                    initData()
                }

                // The four sections are awaited in sequence, so their commands never interleave on
                // the connection. Each section ends with a newline.
                stringBuilder.append(getGradationRGB())
                stringBuilder.append('\n')
                stringBuilder.append(getAllModuleRGB())
                stringBuilder.append('\n')
                stringBuilder.append(getAllCorrection())
                stringBuilder.append('\n')
                stringBuilder.append(getCabinetRGBPEAK())
                stringBuilder.append('\n')

                Log.d(
                    TAG,
                    "getFormatCalibration $stringBuilder"
                )
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Log.e(TAG, "Error --> ${e.message}")
                    Log.e(
                        TAG,
                        "ExportCalibration $e"
                    )
                    setState(State.ERROR)
                    stringBuilder.clear()
                }
                return
            }
            // Utils.createFile runs outside the try, so an exception it throws does not post
            // ERROR.
            if (name != null) {
                Utils.createFile(context, "$stringBuilder", name, path)
            } else {
                val fileName = Utils.createFileNameCalibration(currentSbox)
                Utils.createFile(context, "$stringBuilder", fileName, path)
            }
            // DONE is posted only after the file call returns.
            withContext(Dispatchers.Main) {
                setState(State.DONE)
            }
        }
    }

    /**
     * Read from the store on every access, so a selection change between calls is picked up.
     */
    val currentSbox: Sbox
        get() = MdcDataStore.selectedSbox

    /**
     * Builds the data bytes that select one module for MODULE_RGB_COLOR_CONTROL, with the high bit
     * carrying isReset. For moduleType.first == 1 on deviceType 2, 4 or 5, it is one byte: flag,
     * three id bits, then 1111. If toBinary(3) gives 101 for id 5, that byte is 01011111 = 95.
     * Otherwise it is two bytes: flag plus seven id bits, then 00110011 = 51. For id 5 that gives
     * [5, 51], or [133, 51] when resetting.
     */
    private fun getModuleIdData(
        cabinet: Cabinet,
        id: Int,
        isReset: Boolean
    ): ArrayList<Int> {
        val result = arrayListOf<Int>()
        _cabinetGroupItem.value?.let {
            if (cabinet.moduleType.first == 1 && (it.deviceType == 2 || it.deviceType == 4 || it.deviceType == 5
                )
            ) {
                return if (isReset) {
                    arrayListOf(("1${id.toBinary(3)}1111").toInt(2))
                } else {
                    arrayListOf(("0${id.toBinary(3)}1111").toInt(2))
                }
            } else {
                return if (isReset) {
                    arrayListOf(("1${id.toBinary(7)}").toInt(2), ("00110011").toInt(2))
                } else {
                    arrayListOf(("0${id.toBinary(7)}").toInt(2), ("00110011").toInt(2))
                }
            }
        }
        // Reached only when _cabinetGroupItem is null. The request is then sent with no module
        // selector.
        return result
    }


    /**
     * Same layout as getModuleIdData, but the fixed bits are 0100 (4) instead of 1111 or 00110011.
     * For id 5 the one-byte form is 01010100 = 84 and the two-byte form is [5, 4].
     */
    private fun getModuleIdDataForCor(
        cabinet: Cabinet,
        id: Int,
        isReset: Boolean
    ): ArrayList<Int> {
        val result = arrayListOf<Int>()
        _cabinetGroupItem.value?.let {
            if (cabinet.moduleType.first == 1 && (it.deviceType == 2 || it.deviceType == 4 || it.deviceType == 5)) {
                return if (isReset) {
                    arrayListOf(("1${id.toBinary(3)}0100").toInt(2))
                } else {
                    arrayListOf(("0${id.toBinary(3)}0100").toInt(2))
                }
            } else {
                return if (isReset) {
                    arrayListOf(("1${id.toBinary(7)}").toInt(2), ("00000100").toInt(2))
                } else {
                    arrayListOf(("0${id.toBinary(7)}").toInt(2), ("00000100").toInt(2))
                }
            }
        }
        return result
    }

    /**
     * Runs on IO inside viewModelScope and awaits the result. The caller suspends until every
     * cabinet and module has been queried, and clearing the view model cancels it.
     */
    private suspend fun getGradationRGB(): String = viewModelScope.async(Dispatchers.IO) {
        StringBuilder().apply {
            append(LabelExport.GRADATIONRGB.first)
            append('\n')
            val cabinetGroup = MdcDataStore.selectedCabinetGroup
            Log.d(
                TAG,
                "getModuleLed cabinetGroup $cabinetGroup"
            )
            // Only cabinets in cabinetSelected are exported.
            cabinetGroup.cabinetSelected.forEach {
                Log.d(
                    TAG,
                    "getModuleLed cabinet $it"
                )
                it.modules.forEach { moduleItem ->
                    Log.d(
                        TAG,
                        "getModuleLed moduleItem $moduleItem"
                    )
                    // The on/off query is sent again for every module, and its reply supplies the
                    // CC flag printed on that module's header line.
                    val enable = cabinetGroup.sendCommand(
                        null,
                        CommandDetail.BLOCK_GRADATION_ON_OFF.first,
                        CommandDetail.BLOCK_GRADATION_ON_OFF.second,
                        it.id
                    )
                    Log.d(
                        TAG,
                        "getGradationRGB CC $cabinetGroup"
                    )
                    val result = cabinetGroup.sendCommand(
                        arrayListOf(moduleItem.id),
                        CommandDetail.GRADATION_CONTROL.first,
                        CommandDetail.GRADATION_CONTROL.second,
                        it.id,
                        false
                    )
                    Log.d(
                        TAG,
                        "getModuleLed Result $result"
                    )
                    // Header line for the module, followed by the parsed gradation rows; CC is 1
                    // only when reply element 7 equals 1.
                    append(
                        "CabinetId=${it.id}, ModuleId=${moduleItem.id}, CC=${
                            enable.getCC(
                                7
                            )
                        }"
                    )
                    append('\n')
                    append(convertHexToGradationRGB(result))
                }
            }
            append(LabelExport.GRADATIONRGB.second)
        }.toString()
    }.await()

    /**
     * Unlike the gradation section, the on/off query and CC header are sent once per cabinet,
     * followed by one RGB read per module.
     */
    suspend fun getAllModuleRGB(): String = viewModelScope.async(Dispatchers.IO) {
        StringBuilder().apply {
            append(LabelExport.MODULERGB.first)
            append('\n')
            val cabinetGroup = MdcDataStore.selectedCabinetGroup
            Log.d(
                TAG,
                "getAllModuleRGB cabinetGroup $cabinetGroup"
            )
            cabinetGroup.cabinetSelected.forEach { cabinet ->
                Log.d(
                    TAG,
                    "getAllModuleRGB cabinet $cabinet"
                )
                val enable = cabinetGroup.sendCommand(
                    null,
                    CommandDetail.MODULE_WB.first,
                    CommandDetail.MODULE_WB.second,
                    cabinet.id
                )
                Log.d(
                    TAG,
                    "getGradationRGB CC $cabinetGroup"
                )
                append("CabinetId=${cabinet.id}, CC=${enable.getCC(7)}")
                append('\n')
                cabinet.modules.forEach { moduleItem ->
                    Log.d(
                        TAG,
                        "getAllModuleRGB moduleItem $moduleItem"
                    )
                    // Calls getModuleIdData a second time only to log it; the call has no side
                    // effect.
                    Log.d(
                        TAG,
                        "getAllModuleRGB data ${
                            getModuleIdData(
                                cabinet, moduleItem.id, false
                            )
                        }"
                    )
                    // If getModuleIdData returns an empty list, the request is sent without a
                    // module selector.
                    val result = cabinetGroup.sendCommand(
                        getModuleIdData(cabinet, moduleItem.id, false),
                        CommandDetail.MODULE_RGB_COLOR_CONTROL.first,
                        CommandDetail.MODULE_RGB_COLOR_CONTROL.second,
                        cabinet.id
                    )
                    Log.d(TAG, "getAllModuleRGB $result")
                    append(convertHexToModuleRGB(result))
                }
            }
            append(LabelExport.MODULERGB.second)
        }.toString()
    }.await()


    /**
     * Same structure as getAllModuleRGB, using the seam correction commands and the module
     * selector from getModuleIdDataForCor.
     */
    suspend fun getAllCorrection(): String = viewModelScope.async(Dispatchers.IO) {
        StringBuilder().apply {
            append(LabelExport.MODULEEDGE.first)
            append('\n')
            val cabinetGroup = MdcDataStore.selectedCabinetGroup
            Log.d(
                TAG,
                "getAllCorrection cabinetGroup $cabinetGroup"
            )
            cabinetGroup.cabinetSelected.forEach { cabinet ->
                Log.d(
                    TAG,
                    "getAllCorrection cabinet $cabinet"
                )
                val enable = cabinetGroup.sendCommand(
                    null,
                    CommandDetail.CABINET_SEAM_CORRECTION.first,
                    CommandDetail.CABINET_SEAM_CORRECTION.second,
                    cabinet.id
                )
                Log.d(
                    TAG,
                    "getAllCorrection CC $enable"
                )
                append("CabinetId=${cabinet.id}, CC=${enable.getCC(7)}")
                append('\n')
                cabinet.modules.forEach { moduleItem ->
                    Log.d(TAG,"getAllCorrection moduleItem $moduleItem")
                    val result = cabinetGroup.sendCommand(
                        getModuleIdDataForCor(cabinet, moduleItem.id, false),
                        CommandDetail.CABINET_SEAM_CORRECTION_DATA.first,
                        CommandDetail.CABINET_SEAM_CORRECTION_DATA.second,
                        cabinet.id
                    )
                    append(
                        convertHexToModuleEdge(result)
                    )
                }
            }
            append(LabelExport.MODULEEDGE.second)
        }.toString()
    }.await()

    /**
     * Sends one RGB read per selected cabinet, with no per-module loop.
     */
    private suspend fun getCabinetRGBPEAK(): String = viewModelScope.async(Dispatchers.IO) {
        StringBuilder().apply {
            append(LabelExport.CABINETRGB.first)
            append('\n')
            val cabinetGroup = MdcDataStore.selectedCabinetGroup
            Log.d(
                TAG,
                "getAllCorrection cabinetGroup $cabinetGroup"
            )
            cabinetGroup.cabinetSelected.forEach { cabinet ->
                Log.d(
                    TAG,
                    "getAllCorrection cabinet $cabinet"
                )

                val enable = cabinetGroup.sendCommand(
                    null,
                    CommandDetail.CABINET_WB_ON_OFF.first,
                    CommandDetail.CABINET_WB_ON_OFF.second,
                    cabinet.id
                )
                Log.d(
                    TAG,
                    "getCabinetRGBPEAK CC $cabinetGroup"
                )
                append("CabinetId=${cabinet.id}, CC=${enable.getCC(7)}")
                append('\n')
                // The cabinet section always sends the same single data value,
                // CABINET_POSITION_GET_VALUE, instead of a module id.
                val result = cabinetGroup.sendCommand(
                    arrayListOf(CABINET_POSITION_GET_VALUE),
                    CommandDetail.CABINET_RGB_COLOR_CONTROL.first,
                    CommandDetail.CABINET_RGB_COLOR_CONTROL.second,
                    cabinet.id
                )
                append(
                    convertHexToCabinetRGB(result)
                )
            }
            append(LabelExport.CABINETRGB.second)
        }.toString()
    }.await()

    /**
     * Reply records start at index 9 and repeat every 21 integers. Each record gives nine values
     * from the pairs at offsets 0, 2, 4, 7, 9, 11, 14, 16 and 18, skipping offsets 6 and 13. A
     * 30-element reply holds one record, read from index 9 to 28. Any record that starts with
     * fewer than 20 elements left throws, and exportData turns that into ERROR.
     */
    private fun convertHexToGradationRGB(dec: ArrayList<Int>): StringBuilder {
        val stringBuilder = StringBuilder()
        for (i in 9 until dec.size step 21) {
            stringBuilder.apply {
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i], dec[i + 1]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 2], dec[i + 3]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 4], dec[i + 5]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 7], dec[i + 8]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 9], dec[i + 10]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 11], dec[i + 12]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 14], dec[i + 15]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 16], dec[i + 17]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 18], dec[i + 19]
                    )
                )
                append('\n')
            }
        }
        Log.d(TAG, "convertHexToGradationRGB $stringBuilder")
        return stringBuilder
    }


    /**
     * Record length comes from element 3 of the reply, or 0 when the reply is too short.
     */
    private fun convertHexToModuleRGB(dec: ArrayList<Int>): StringBuilder {
        val stringBuilder = StringBuilder()
        Log.d(TAG, "convertHexToModuleRGB ${MdcUtil.getDecToHex(dec)}")
        val lengthPerLine = dec.getSafeValue(3)
        // With dec[3] = 20 the first record starts at 6 and the next at 25, and each record yields
        // nine values from 18 consecutive integers. If dec[3] is 0 or 1 the step is not positive,
        // which Kotlin rejects with IllegalArgumentException.
        for (i in (lengthPerLine - 14) until dec.size step lengthPerLine - 1) {
            stringBuilder.apply {
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i], dec[i + 1]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 2], dec[i + 3]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 4], dec[i + 5]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 6], dec[i + 7]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 8], dec[i + 9]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 10], dec[i + 11]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 12], dec[i + 13]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 14], dec[i + 15]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 16], dec[i + 17]
                    )
                )
                append('\n')
            }
        }
        Log.d(TAG, "convertHexToModuleRGB $stringBuilder")
        return stringBuilder
    }

    /**
     * Records start at index 8 and repeat every 21 integers. Each yields nine values from 18
     * consecutive integers.
     */
    private fun convertHexToCabinetRGB(dec: ArrayList<Int>): StringBuilder {
        val stringBuilder = StringBuilder()
        Log.d(TAG, "convertHexToCabinetRGB ${MdcUtil.getDecToHex(dec)}")
        for (i in 8 until dec.size step 21) {
            // A record is skipped when the element three positions before it is zero. For example,
            // i = 8 checks dec[5] and i = 29 checks dec[26].
            if (dec[i - 3] != 0) {
                stringBuilder.apply {
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i], dec[i + 1]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 2], dec[i + 3]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 4], dec[i + 5]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 6], dec[i + 7]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 8], dec[i + 9]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 10], dec[i + 11]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 12], dec[i + 13]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 14], dec[i + 15]
                        )
                    ).append(", ")
                    append(
                        Utils.convertHighLowByteToInt(
                            dec[i + 16], dec[i + 17]
                        )
                    )
                    append('\n')
                }
            }
        }
        Log.d(TAG, "convertHexToCabinetRGB $stringBuilder")
        return stringBuilder
    }


    /**
     * Each record yields four values from eight consecutive integers.
     */
    private fun convertHexToModuleEdge(dec: ArrayList<Int>): StringBuilder {
        Log.d(TAG, "convertHexToModuleEdge data $dec")
        val stringBuilder = StringBuilder()
        val sizeOnePack = dec.getSafeValue(3)
        // With dec[3] = 12 records start at 8, 29, 50 and so on. With a reply of four or fewer
        // elements, sizeOnePack is 0, the loop starts at -4, and the first read throws.
        for (i in (sizeOnePack - 4) until dec.size step sizeOnePack + 9) {
            stringBuilder.apply {
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i], dec[i + 1]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 2], dec[i + 3]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 4], dec[i + 5]
                    )
                ).append(", ")
                append(
                    Utils.convertHighLowByteToInt(
                        dec[i + 6], dec[i + 7]
                    )
                )
                append('\n')
            }
        }
        Log.d(TAG, "convertHexToModuleEdge $stringBuilder")
        return stringBuilder
    }


    /**
     * Guards only against an index past the end, returning 0 there. A negative index still throws.
     */
    fun ArrayList<Int>.getSafeValue(value: Int): Int {
        if (size <= value) return 0
        return this[value]
    }

    /**
     * Turns a reply element into a 0/1 flag: exactly 1 gives 1, and any other value or a too-short
     * list gives 0.
     */
    fun ArrayList<Int>.getCC(value: Int): Int {
        if (size <= value) return 0
        return when (this[value]) {
            1 -> 1
            else -> 0
        }
    }

    /**
     * Wraps the optional file name in an ExportCalibration and forwards path, fragment and the
     * permission flag to its inherited export.
     */
    suspend fun exportCalibration(
        fragment: Fragment,
        path: String,
        name: String? = null,
        nonCheckNotifyPermission: Boolean = false
    ) {
        ExportCalibration(name).export(path, fragment, nonCheckNotifyPermission)
    }
}
