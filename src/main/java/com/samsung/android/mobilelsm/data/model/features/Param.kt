/*
 * Param is one settable value of a device command: its UI widget description (spinner, button,
 * switch, slider) together with its raw value and display text. It reads shared state from
 * MdcDataStore: listParam for sibling params and their stored values, listCommand for the owning
 * command, and selectedSbox for the model type. The display helpers turn raw values into text
 * through the name lists, or pass high/low value pairs of sibling params to a combining utility.
 * The two checkRelativeCmd methods change isHidden, and for clicks also values, on related Param
 * objects held in the store, then return those objects so callers can refresh them. relatedParamId
 * is filled through the store the first time either method needs it.
 */
package com.samsung.android.mobilelsm.data.model.features

import android.util.Log
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.InputSourceData
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.UtilParam
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.isNumber
import com.samsung.android.mobilelsm.utils.ext.nullToEmpty
import java.io.Serializable

/**
 * Every constructor property is a mutable var, so equality, hashCode and the toString used in
 * logging all reflect the current value, showValue, isSelected and isHidden, not just the identity
 * fields.
 */
data class Param(
    var paramId: Int = 0,
    var cmdId: Int = 0,
    var index: Int = 0,
    var sequence: String = "",
    var cmdType: String = "",
    var name: String = "",
    var type: String = "",
    var spec: String = "",
    var groupName: String = "",
    var categoryName: String = "",
    var models: String = "",
    var sliderMin: Int = 0,
    var sliderMax: Int = 0,
    var spinnerName: ArrayList<String> = arrayListOf(),
    var spinnerValue: ArrayList<Int> = arrayListOf(),
    var buttonName: ArrayList<String> = arrayListOf(),
    var buttonValue: ArrayList<Int> = arrayListOf(),
    var value: Int = DEFAULT_VALUE, // get data from param result of cmd detail (cmdId + paramPosition = paramId order)
    var showValue: String = "",
    var isSelected: Boolean = false,
    var relatedParamId: List<Int> = listOf(),
    var isHidden: Boolean = false,
    var requireNotifyItem: Boolean = false
) : Serializable {
    /**
     * Sets showValue to the display name for paramValue; if no entry matches, showValue keeps its
     * previous text except for "Input Source", which is set to an empty string.
     */
    fun initShowDataSpinner(paramValue: Int) {
        // find param value in spinnerValue and set showValue from name of value before showData
        if (this.name == "Input Source") {
            // inputSources holds pairs whose first element is converted with toInt, so a
            // non-numeric first element throws NumberFormatException; no match yields "".
            showValue = InputSourceData.inputSources.find {
                it.first.toInt() == paramValue
            }?.second ?: ""
        } else {
            // Every index whose value equals paramValue is visited and the last match wins.
            // Example: spinnerValue [0,1,2] with spinnerName [Off,On,Auto] and paramValue 1 gives
            // "On". spinnerName must be at least as long as spinnerValue, or a match past its end
            // throws.
            spinnerValue
                .withIndex()
                .filter {
                    it.value == paramValue
                }
                .map {
                    showValue = spinnerName[it.index]
                }
        }
    }

    /**
     * Builds one combined number per group of params that share this cmdId, in the order groupBy
     * first meets each group key.
     */
    val showDataDoubleSpin: List<Int> get() {
        val result = arrayListOf<Int>()
        val listParam = MdcDataStore.listParam
        // high/low values carry over between groups
        var h = 0
        var l = 0
        // The group key is the text after the first "-" in spec, so "High-1" and "Low-1" form
        // group "1"; a spec without "-" throws IndexOutOfBoundsException.
        listParam.getListParamByCmdID(cmdId).groupBy { it.spec.split("-")[1] }.map {
            it.value.map { param ->
                val paramValue = listParam.getValueParam(param.paramId)
                // Only a spec whose prefix is exactly "High" sets h; every other prefix sets l,
                // and within a group the last param of each kind wins.
                if (param.spec.split("-")[0] == "High") {
                    h = paramValue
                } else {
                    l = paramValue
                }
            }
            // If a group has no High or no Low entry, the value left over from an earlier group
            // (or 0 for the first group) is passed instead.
            result.add(Utils.convertHighLowByteToInt(h, l))
        }
        return result
    }

    /**
     * Same grouping as showDataDoubleSpin, but spec uses ":" as the separator, for example
     * "High:2" and "Low:2".
     */
    val showDataTripleSpin: List<Int> get() {
        val result = arrayListOf<Int>()
        val listParam = MdcDataStore.listParam
        // high/low values carry over between groups
        var h = 0
        var l = 0
        // A spec without ":" throws IndexOutOfBoundsException here.
        listParam.getListParamByCmdID(cmdId).groupBy { it.spec.split(":")[1] }.map {
            it.value.map { param ->
                val paramValue = listParam.getValueParam(param.paramId)
                if (param.spec.split(":")[0] == "High") {
                    h = paramValue
                } else {
                    l = paramValue
                }
            }
            result.add(Utils.convertHighLowByteToInt(h, l))
        }
        return result
    }


    // Updates the visibility of the params related to this param's command and returns them
    fun checkRelativeCmd(): List<Param> {
        // Returns the related params whose visibility was set, or an empty list when the command
        // is unknown or is not a trigger command.
        val result = arrayListOf<Param>()
        // cmd searches the command list on every access, so a cmdId missing from listCommand skips
        // everything and returns the empty list.
        cmd?.let {
            val key = it.command to it.subCommand
            val listCmd = MdcDataStore.listCommand
            // The key is the command and subCommand pair; only pairs listed by
            // getCommandsCanTrigger affect other params.
            if (listCmd.getCommandsCanTrigger().contains(key)) {
                // relatedParamId is filled only once; if it is still empty after
                // setRelativeParamId, the loop below does nothing.
                if (relatedParamId.isEmpty()) {
                    MdcDataStore.listParam.setRelativeParamId(this)
                }
                // The condition is computed once per call from the trigger key, and every related
                // param not covered by a model rule below takes it as its hidden flag.
                val checkCondition = MdcDataStore.listParam.checkConditionToTrigger(key)
                for (paramID in relatedParamId) {
                    val relativeParam = MdcDataStore.listParam
                        .getParamByID(paramID)
                    // IDs with no matching param in the store are skipped silently.
                    if (relativeParam != null) {
                       // On IP_8K and IP_4K_PILLAR models, "Screen Position" and "Fit To Screen"
                       // are hidden whatever the condition says.
                       if (MdcDataStore.selectedSbox.modelType == ModelType.IP_8K || ModelType.IP_4K_PILLAR == MdcDataStore.selectedSbox.modelType) {
                            if (relativeParam.name == "Screen Position") {
                                relativeParam.isHidden = true
                            } else if (relativeParam.name == "Fit To Screen") {
                                relativeParam.isHidden = true
                            }else {
                                relativeParam.isHidden = checkCondition
                            }
                        } else if (MdcDataStore.selectedSbox.modelType == ModelType.IP_2K) {
                           // On IP_2K models, "Eco Image Enhancer" is always hidden.
                           if (relativeParam.name == "Eco Image Enhancer") {
                               relativeParam.isHidden = true
                           } else {
                               relativeParam.isHidden = checkCondition
                           }
                        } else {
                            relativeParam.isHidden = checkCondition
                        }

                        // The logged text is the data class toString, which lists every property
                        // of the related param.
                        Log.d(TAG, "checkRelativeCmd: RelativeParam = $relativeParam")
                        result.add(relativeParam)
                    }
                }
            }
        }
        return result
    }

    // Like checkRelativeCmd, but also applies the resolution and LED picture size defaults after a click
    fun checkRelativeCmdForClickEvent(): List<Param> {
        // Result order per related param: any params reset to defaults come first, then the
        // related param itself, so one Param can appear more than once.
        val result = arrayListOf<Param>()
        cmd?.let {
            val key: Pair<String, String> = it.command to it.subCommand
            val listCmd = MdcDataStore.listCommand
            if (listCmd.getCommandsCanTrigger().contains(key)) {
                if (relatedParamId.isEmpty()) {
                    MdcDataStore.listParam.setRelativeParamId(this)
                }
                val checkCondition = MdcDataStore.listParam.checkConditionToTrigger(key)
                for (paramID in relatedParamId) {
                    val relativeParam = MdcDataStore.listParam.getParamByID(paramID)
                    if (relativeParam != null) {
                        if (MdcDataStore.selectedSbox.modelType == ModelType.IP_8K || ModelType.IP_4K_PILLAR == MdcDataStore.selectedSbox.modelType) {
                            if (relativeParam.name == "Screen Position") {
                                relativeParam.isHidden = true
                            } else if (relativeParam.name == "Fit To Screen") {
                                relativeParam.isHidden = true
                            } else {
                                relativeParam.isHidden = checkCondition
                            }

                            // For IP_8K and IP_4K_PILLAR, the output-resolution trigger acting on
                            // "Resolution" shows param 21 and resets it to 0, then loads default
                            // resolution values chosen by this param's value.
                            if (key == CommandDetail.OUTPUT_RESOLUTION_DETAIL && relativeParam.name == "Resolution") {
                                val ledPictureSizeParamItem = MdcDataStore.listParam.getParamByID(21)
                                ledPictureSizeParamItem?.isHidden = false
                                ledPictureSizeParamItem?.showValue = "0"
                                ledPictureSizeParamItem?.value = 0
                                // 1 selects the 4K table and 2 the 8K table; any other value
                                // changes no resolution params, but param 21 is still reset and
                                // returned.
                                when (value) {
                                    1 -> {
                                        val resolutionDefaultDataResult = UtilParam.RESOLUTION_DEFAULT4K
                                        val resolutionParams = MdcDataStore.listParam.getListParamByCmdID(12) // Resolution
                                        for (i in resolutionParams.indices) {
                                            val resolutionParam = resolutionParams[i]
                                            // Defaults are copied by position: the i-th param of
                                            // command 12 gets table entry i, so the table must
                                            // have at least as many entries as that command has
                                            // params. Example: with value 2, the first Resolution
                                            // param gets RESOLUTION_DEFAULT8K[0] and its showValue
                                            // is that number in decimal.
                                            resolutionParam.value = resolutionDefaultDataResult[i]
                                            resolutionParam.showValue = resolutionDefaultDataResult[i].toString()
                                            // This sets the same flag on every pass; when command
                                            // 12 has no params, relativeParam keeps the hidden
                                            // flag set above.
                                            relativeParam.isHidden = true
                                        }
                                        result.addAll(resolutionParams)
                                    }
                                    2 -> {
                                        val resolutionDefaultDataResult = UtilParam.RESOLUTION_DEFAULT8K
                                        val resolutionParams = MdcDataStore.listParam.getListParamByCmdID(12) // Resolution
                                        for (i in resolutionParams.indices) {
                                            val resolutionParam = resolutionParams[i]
                                            resolutionParam.value = resolutionDefaultDataResult[i]
                                            resolutionParam.showValue = resolutionDefaultDataResult[i].toString()
                                            relativeParam.isHidden = true
                                        }
                                        result.addAll(resolutionParams)
                                    }
                                }
                                // Param 21 is returned only if the store has it; the null-safe
                                // calls above do nothing when it is absent.
                                if ( ledPictureSizeParamItem != null) {
                                    result.add(ledPictureSizeParamItem)
                                }
                            }

                        } else if (MdcDataStore.selectedSbox.modelType == ModelType.IP_2K) {
                            if (relativeParam.name == "Eco Image Enhancer") {
                                relativeParam.isHidden = true
                            } else {
                                relativeParam.isHidden = checkCondition
                            }
                        } else if (MdcDataStore.selectedSbox.modelType == ModelType.IP_4K) {
                            if (relativeParam.name == "Screen Position") {
                                relativeParam.isHidden = true
                            } else if (relativeParam.name == "Fit To Screen") {
                                relativeParam.isHidden = true
                            }else {
                                relativeParam.isHidden = checkCondition
                            }

                            if (key == CommandDetail.OUTPUT_RESOLUTION_DETAIL) {
                                // For output resolution, 0 selects the FHD defaults and 1 the UHD
                                // defaults; other values leave only the visibility set above.
                                when (value) {
                                    0 -> {
                                        when (relativeParam.name) {
                                            "LED Picture Size" -> {
                                                // The "LED Picture Size" related param causes param
                                                // 21 to be reset rather than relativeParam, and
                                                // relativeParam is still added again after this
                                                // block.
                                                val ledPictureSizeParamItem = MdcDataStore.listParam.getParamByID(21) // LED Picture Size
                                                ledPictureSizeParamItem?.isHidden = false
                                                ledPictureSizeParamItem?.showValue = "0"
                                                ledPictureSizeParamItem?.value = 0
                                                if (ledPictureSizeParamItem != null) {
                                                    result.add(ledPictureSizeParamItem)
                                                }
                                            }
                                            "Resolution" -> {
                                                val resolutionDefaultDataResult = UtilParam.RESOLUTION_DEFAULTFHD
                                                val resolutionParams = MdcDataStore.listParam.getListParamByCmdID(12) // Resolution
                                                for (i in resolutionParams.indices) {
                                                    val resolutionParam = resolutionParams[i]
                                                    resolutionParam.value = resolutionDefaultDataResult[i]
                                                    resolutionParam.showValue = resolutionDefaultDataResult[i].toString()
                                                    // As in the 8K branch, the Resolution related param
                                                    // ends up hidden once at least one resolution param
                                                    // has been filled.
                                                    relativeParam.isHidden = true
                                                }
                                                result.addAll(resolutionParams)
                                            }
                                            "Screen Position" -> {
                                                relativeParam.isHidden = true
                                            }
                                            "Fit To Screen" -> {
                                                relativeParam.isHidden = true
                                            }
                                        }
                                    }
                                    1 -> {
                                        when (relativeParam.name) {
                                            "LED Picture Size" -> {
                                                val ledPictureSizeParamItem = MdcDataStore.listParam.getParamByID(21)  // LED Picture Size
                                                ledPictureSizeParamItem?.isHidden = false
                                                ledPictureSizeParamItem?.showValue = "0"
                                                ledPictureSizeParamItem?.value = 0
                                                if (ledPictureSizeParamItem != null) {
                                                    result.add(ledPictureSizeParamItem)
                                                }
                                            }
                                            "Resolution" -> {
                                                val resolutionDefaultDataResult = UtilParam.RESOLUTION_DEFAULTUHD
                                                val resolutionParams = MdcDataStore.listParam.getListParamByCmdID(12)  // Resolution
                                                for (i in resolutionParams.indices) {
                                                    val resolutionParam = resolutionParams[i]
                                                    resolutionParam.value = resolutionDefaultDataResult[i]
                                                    resolutionParam.showValue = resolutionDefaultDataResult[i].toString()
                                                    relativeParam.isHidden = true
                                                }
                                                result.addAll(resolutionParams)
                                            }
                                            "Screen Position" -> {
                                                relativeParam.isHidden = true
                                            }
                                            "Fit To Screen" -> {
                                                relativeParam.isHidden = true
                                            }
                                        }
                                    }
                                }
                            } else if (key == CommandDetail.LED_PICTURE_SIZE_DETAIL) {
                                // For the LED picture size trigger, value 0 hides Resolution,
                                // Screen Position and Fit To Screen, and value 1 shows them,
                                // overriding the forced hiding above; other values keep the
                                // earlier flags.
                                when(value) {
                                    0 -> {
                                        // Inside branch 0 this is always true, and inside branch 1
                                        // it is always false.
                                        val  hidden = value == 0
                                        when (relativeParam.name) {
                                            "Resolution" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                            "Screen Position" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                            "Fit To Screen" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                        }
                                    }
                                    1 -> {
                                        val  hidden = value == 0
                                        when (relativeParam.name) {
                                            "Resolution" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                            "Screen Position" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                            "Fit To Screen" -> {
                                                relativeParam.isHidden = hidden
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Model types not named above use only the trigger condition.
                            relativeParam.isHidden = checkCondition
                        }

                        // The tag text names checkRelativeCmd even though it is logged from the
                        // click variant.
                        Log.d(TAG, "checkRelativeCmd: RelativeParam = $relativeParam")
                        result.add(relativeParam)
                    }
                }
            }
        }
        return result
    }

    /**
     * Turns showValue into the text shown to the user, according to the widget type.
     */
    val dataOnType: String get() {
        return when (type) {
            "spinner" -> { // Feedback with Spinner -> listParam = listSpinSet listSpinValue
                if (showValue.isNotEmpty() && showValue.isNumber()) {
                    // showValue holds a raw value that is looked up in spinnerValue to find the
                    // name index. Example: spinnerValue [10,20] and spinnerName [Low,High] with
                    // showValue "20" give index 1, so "High"; a value not in the list gives index
                    // -1, and a null result from haveDataOrNull becomes "".
                    Utils.haveDataOrNull(spinnerName, spinnerValue.indexOf(showValue.toInt())).nullToEmpty()
                } else {
                    showValue
                }
            }
            "button" -> { // Feedback with Button -> listParam button set = Feedback
                if (showValue.isNotEmpty() && showValue.isNumber()) {
                    // For buttons, the numeric showValue is used directly as the position in
                    // buttonName; buttonValue is not consulted. Example: showValue "1" gives
                    // buttonName[1].
                    Utils.haveDataOrNull(buttonName, showValue.toInt()).nullToEmpty()
                } else {
                    showValue
                }
            }
            "switch" -> { // Feedback with Button -> listParam button set = Feedback
                if (showValue.isNotEmpty() && showValue.isNumber()) {
                    // Switches use the same positional lookup into buttonName as buttons.
                    Utils.haveDataOrNull(buttonName, showValue.toInt()).nullToEmpty()
                } else {
                    showValue
                }
            }
            "export", "sliderBar" -> {
                // Export and slider values are shown as stored; any unknown type shows an empty
                // string.
                showValue
            }
            else -> ""
        }
    }

    /**
     * Not cached: each read searches MdcDataStore.listCommand by cmdId and gives null when no
     * command has that id.
     */
    val cmd: Command?
        // get command detail
        get() = MdcDataStore.listCommand.findCommandByID(
            cmdId
        )

    // get command detail
    val commandByParamID: Command?
        get() = MdcDataStore.listCommand.findCommandByID(cmdId)

    /**
     * True while value still holds the -1 sentinel, so a device value of -1 cannot be told apart
     * from a value that was never read.
     */
    fun canNotGetValue() = value == DEFAULT_VALUE

    /**
     * Flips selection; calling it twice restores the previous state.
     */
    fun reverseSelectedValue() {
        isSelected = !isSelected
    }

    /**
     * TAG names the class in log lines, and DEFAULT_VALUE is the -1 sentinel used as the initial
     * value and tested by canNotGetValue.
     */
    companion object {
        private var TAG = Param::class.simpleName
        const val DEFAULT_VALUE = -1
    }
}
