/*
 * Backs a white balance screen. It loads the "White Balance" parameters and their commands from
 * MdcDataStore, reads the current red, green and blue gain values from the selected device, and on
 * non-ACM devices also the offset values, then writes new values back. Results reach the UI as a
 * LiveData list of Triple(name, value, maximum), and a State LiveData moves between LOADING and
 * DONE around each device operation. Only getWhiteBalanceValue fills the isLcdVw and isNonAcm
 * flags, which then choose the route and data format in setWhiteBalanceCommand, maxOffsSet and
 * resetWhiteBalanceValue, so a read should come before any write or reset. All device traffic runs
 * in viewModelScope coroutines on IO.
 */
package com.samsung.android.mobilelsm.ui.whitebalance

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Command
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.Utils.convertHighLowByteToInt
import com.samsung.android.mobilelsm.utils.Utils.convertIntToHighLow
import com.samsung.android.mobilelsm.utils.ext.toOneComplementValue
import com.samsung.android.mobilelsm.utils.observer.State
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no device handle of its own. Every send goes through MdcDataStore.selectedSbox or its
 * cabinetGroups, so the selected device must be set before any read or write.
 */
class WhiteBalanceViewModel : ViewModel() {

    /**
     * Parameters of the "White Balance" group, set by initData. Their order decides the order of
     * the triples that getWhiteBalanceValue posts, and the read path skips any name it does not
     * match.
     */
    internal var listWhiteBalanceParam: MutableList<Param> = mutableListOf()

    /**
     * Commands that carry those parameters. The non-ACM read sends element 0, and
     * setWhiteBalanceCommand picks elements 0 to 5 by name. Those paths therefore need six entries
     * here, in R-Gain, G-Gain, B-Gain, R-Offset, G-Offset, B-Offset order.
     */
    internal var listWhiteBalanceCmd: MutableList<Command> = mutableListOf()

    /**
     * Each Triple is (parameter name, current value, maximum from maxOffsSet).
     * changeWhiteBalanceItem changes this list in place, while initData and getWhiteBalanceValue
     * replace it with a new list.
     */
    val _listWhiteBalance = MutableLiveData(mutableListOf<Triple<String, Int, Int>>())

    val listWhiteBalance = _listWhiteBalance as LiveData<MutableList<Triple<String, Int, Int>>>

    /**
     * Becomes true once initData has filled the parameter and command lists. Only setIsLoadData
     * changes it.
     */
    private var _isLoadData: MutableLiveData<Boolean> = MutableLiveData(false)

    val isLoadData = _isLoadData as LiveData<Boolean>

    /**
     * Starts as LOADING so the UI shows progress until the first read finishes. Every read, write
     * and reset path that completes normally posts DONE.
     */
    private val _state = MutableLiveData(State.LOADING)
    val state = _state as LiveData<State>

    /**
     * False until getWhiteBalanceValue runs. For LCD video walls it is taken from the first
     * cabinet group, otherwise from the selected device. It chooses between the multi-send ACM
     * sequence and the single-value command.
     */
    private var isNonAcm = false

    /**
     * Also set only by getWhiteBalanceValue. When true, writes go to cabinet groups or video wall
     * device ids instead of straight to the selected device.
     */
    private var isLcdVw = false

    /**
     * Builds a new Triple with the same name and maximum but newValue, replaces the element at
     * position, then posts the same list instance so observers refresh. position must lie within
     * the list, otherwise set throws. If the LiveData holds null, nothing is replaced and null is
     * posted.
     */
    private fun changeWhiteBalanceItem(
        item: Triple<String, Int, Int>, position: Int,
        newValue: Int
    ) {
        val newItem = Triple(item.first, newValue, item.third)
        _listWhiteBalance.value?.set(position, newItem)
        _listWhiteBalance.postValue(_listWhiteBalance.value)
    }

    /**
     * Uses postValue, so it can be called from background threads such as the Default dispatcher
     * in initData. Observers receive the update later on the main thread.
     */
    fun setIsLoadData(isLoadData: Boolean) {
        _isLoadData.postValue(isLoadData)
    }

    /**
     * Posted rather than set because callers run on IO. Several quick posts may be merged, so
     * observers might see only the last state.
     */
    private fun setLoadingState(status: State) {
        _state.postValue(status)
    }

    /**
     * Loads the lists as soon as the view model is created. The load is asynchronous, so the lists
     * may still be empty right after construction.
     */
    init {
        initData()
    }

    /**
     * Loads the data on the Default dispatcher, then clears the displayed list and marks loading
     * as done. While listWhiteBalanceCmd is empty, getWhiteBalanceValue only posts DONE, so it
     * should run after isLoadData turns true.
     */
    fun initData() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                listWhiteBalanceParam =
                    MdcDataStore.listParam.getParamOfGroup("White Balance").toMutableList()
                // Looks up the commands that use the parameters read just above, so
                // listWhiteBalanceParam must be assigned first.
                listWhiteBalanceCmd = MdcDataStore.listCommand.getCommandsHaveParamById(
                    listWhiteBalanceParam
                ).toMutableList()
                // Starts from an empty list; values appear only after getWhiteBalanceValue.
                _listWhiteBalance.postValue(mutableListOf())
                setIsLoadData(true)
            }
        }
    }

    /**
     * Reads the current values from the device and posts them. It first records isLcdVw and
     * isNonAcm, which later writes rely on, then chooses where to send the read and how to parse
     * the reply. Every path that finishes normally posts State.DONE, including a NAK and an empty
     * command list. cabinetGroups.first() throws if a video wall has no cabinet groups.
     */
    fun getWhiteBalanceValue() {
        viewModelScope.launch(IO) {
            isLcdVw = MdcDataStore.selectedSbox.isLcdVw
            isNonAcm = if (isLcdVw) {
                MdcDataStore.selectedSbox.cabinetGroups.first().isNonAcm
            } else {
                MdcDataStore.selectedSbox.isNonAcm
            }
            if (listWhiteBalanceCmd.isNotEmpty()) {
                // && binds tighter than ||, so this reads as (video wall over RS232) or (not a
                // video wall). Those cases send through the selected device, while a video wall on
                // any other cable sends through its first cabinet group.
                val result = if (isLcdVw && MdcDataStore.selectedSbox.cableType == CableType.RS232 || !isLcdVw) {
                    // A video wall is addressed by its first cabinet group's id; a single device
                    // is addressed as id 1.
                    val fromId = if (isLcdVw) {
                        MdcDataStore.selectedSbox.cabinetGroups.first().id
                    } else {
                        1
                    }
                    if (!isNonAcm) {
                        // ACM read: a fixed request that starts with 16, followed by the
                        // convertIntToHighLow pairs of 64, 68 and 72. These are the same three
                        // values that setWhiteBalanceCommand uses as centreValue for R, G and B
                        // gain.
                        MdcDataStore.selectedSbox.sendCommand(
                            arrayListOf(
                                16,
                                convertIntToHighLow(64).first,
                                convertIntToHighLow(64).second,
                                convertIntToHighLow(68).first,
                                convertIntToHighLow(68).second,
                                convertIntToHighLow(72).first,
                                convertIntToHighLow(72).second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            fromId
                        )
                    } else {
                        // Non-ACM read: sends the first white balance command with no data and sub
                        // command "0".
                        MdcDataStore.selectedSbox.sendCommand(
                            null,
                            listWhiteBalanceCmd[0].command,
                            "0",
                            fromId
                        )
                    }

                } else {
                    if (!isNonAcm) {
                        // Same ACM request, sent through the first cabinet group using that
                        // group's own id.
                        MdcDataStore.selectedSbox.cabinetGroups.first().let {
                            Log.e(TAG, "ip ne ${it.ip} - id ne ${it.id}")
                            it.sendCommand(
                                arrayListOf(
                                    16,
                                    convertIntToHighLow(64).first,
                                    convertIntToHighLow(64).second,
                                    convertIntToHighLow(68).first,
                                    convertIntToHighLow(68).second,
                                    convertIntToHighLow(72).first,
                                    convertIntToHighLow(72).second
                                ),
                                CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                                CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                                it.id
                            )
                        }
                    } else {
                        // Same non-ACM request, sent through the first cabinet group.
                        MdcDataStore.selectedSbox.cabinetGroups.first().let {
                            Log.e(TAG, "isACM ip ne ${it.ip} - id ne ${it.id}")
                            MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                                null,
                                listWhiteBalanceCmd[0].command,
                                "0",
                                it.id
                            )
                        }
                    }
                }
                Log.d(TAG, "getWhiteBalanceValue --> result = $result")
                // The reply format depends on the device kind. ACM replies are checked against
                // RESPONSE_SIZE_ACM and carry two elements per gain. Non-ACM replies are checked
                // against RESPONSE_SIZE and carry one element per gain and per offset.
                if (!isNonAcm) {
                    // Accepted only when the element at index 4 equals ACK_VALUE and the reply
                    // holds exactly 14 elements. The size > 4 check lets result[4] be read without
                    // going out of bounds on short replies. Anything else posts DONE and leaves
                    // the list unchanged.
                    if (result.size > ACK_NAK_INDEX && result[4] != null && result[4] == ACK_VALUE && result.size == RESPONSE_SIZE_ACM) {
                        Log.d(TAG, "getWhiteBalanceValue --> ACK")
                        val listResult: MutableList<Triple<String, Int, Int>> = mutableListOf()
                        for (item in listWhiteBalanceParam) {
                            // Each gain is built from the element at its index and the next one (7
                            // and 8, 9 and 10, 11 and 12). convertHighLowByteToInt joins the two,
                            // and convertDataAcmToActualValue divides by 128. Offsets are not read
                            // for ACM devices and fall to null. The elements must be Int, or the
                            // casts throw.
                            val triple = when (item.name) {
                                "R-Gain" -> Triple(
                                    item.name,
                                    convertDataAcmToActualValue(
                                        convertHighLowByteToInt(
                                            result[RED_GAIN_FGPA_RESPONSE_INDEX] as Int,
                                            result[RED_GAIN_FGPA_RESPONSE_INDEX + 1] as Int
                                        )
                                    ).toOneComplementValue(),
                                    maxOffsSet
                                )

                                "G-Gain" -> Triple(
                                    item.name,
                                    convertDataAcmToActualValue(
                                        convertHighLowByteToInt(
                                            result[GREEN_GAIN_FGPA_RESPONSE_INDEX] as Int,
                                            result[GREEN_GAIN_FGPA_RESPONSE_INDEX + 1] as Int
                                        )
                                    ).toOneComplementValue(),
                                    maxOffsSet
                                )

                                "B-Gain" -> Triple(
                                    item.name,
                                    convertDataAcmToActualValue(
                                        convertHighLowByteToInt(
                                            result[BLUE_GAIN_FGPA_RESPONSE_INDEX] as Int,
                                            result[BLUE_GAIN_FGPA_RESPONSE_INDEX + 1] as Int
                                        )
                                    ).toOneComplementValue(),
                                    maxOffsSet
                                )

                                else -> null
                            }
                            // Unmatched names are dropped, so the posted list can be shorter than
                            // listWhiteBalanceParam.
                            triple?.let {
                                listResult.add(it)
                            }
                        }
                        // Posts a new list instance, so the positions used by later writes refer
                        // to this list.
                        _listWhiteBalance.postValue(listResult)
                        setLoadingState(State.DONE)
                    } else {
                        Log.d(TAG, "getWhiteBalanceValue --> NAK --> Error")
                        setLoadingState(State.DONE)
                    }
                } else {
                    // Short replies are treated as NAK before result[4] is read, since that index
                    // would otherwise be out of range.
                    if (result.size <= 4) {
                        Log.d(TAG, "getWhiteBalanceValue --> NAK --> Error")
                        setLoadingState(State.DONE)
                        return@launch
                    }
                    // Needs ACK at index 4 and exactly 16 elements. Gains are read from indices 7,
                    // 8 and 9 and offsets from 10, 11 and 12, one element each.
                    if (result[4] != null && result[4] == ACK_VALUE && result.size == RESPONSE_SIZE) {
                        Log.d(TAG, "getWhiteBalanceValue --> ACK")
                        val listResult: MutableList<Triple<String, Int, Int>> = mutableListOf()
                        for (item in listWhiteBalanceParam) {
                            val triple = when (item.name) {
                                "R-Gain" -> {
                                    Triple(
                                        item.name,
                                        (result[RED_GAIN_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                "G-Gain" -> {
                                    Triple(
                                        item.name,
                                        (result[GREEN_GAIN_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                "B-Gain" -> {
                                    Triple(
                                        item.name,
                                        (result[BLUE_GAIN_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                "R-Offset" -> {
                                    Triple(
                                        item.name,
                                        (result[RED_OFFSET_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                "G-Offset" -> {
                                    Triple(
                                        item.name,
                                        (result[GREEN_OFFSET_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                "B-Offset" -> {
                                    Triple(
                                        item.name,
                                        (result[BLUE_OFFSET_RESPONSE_INDEX] as Int).toOneComplementValue(),
                                        maxOffsSet
                                    )
                                }

                                else -> null
                            }
                            triple?.let {
                                listResult.add(it)
                            }
                        }
                        _listWhiteBalance.postValue(listResult)
                        setLoadingState(State.DONE)
                    } else {
                        Log.d(TAG, "getWhiteBalanceValue --> NAK --> Error")
                        setLoadingState(State.DONE)
                    }
                }
            } else {
                setLoadingState(State.DONE)
            }
        }
    }

    /**
     * Third element of every triple, computed on each read from isNonAcm: 512 for ACM devices, 255
     * otherwise. Before getWhiteBalanceValue has run, isNonAcm is false, so this returns 512.
     */
    private val maxOffsSet: Int
        get() = if (!isNonAcm) {
            DEFAULT_WHITE_BALANCE_VALUE_LCD_MAX
        } else {
            DEFAULT_WHITE_BALANCE_VALUE_MAX
        }

    /**
     * Reverses the ×128 scaling in setWhiteBalanceCommand, rounding to the nearest whole number.
     * For example, 32768 gives 256, and 65535 (the value written for 512) gives 511.99, which
     * rounds back to 512.
     */
    private fun convertDataAcmToActualValue(data: Int): Int {
        return (data / 128.toDouble()).roundToInt()
    }

    /**
     * Entry point for a UI change. On IO it marks LOADING, sends the value and updates the item,
     * then marks DONE. Each call starts its own coroutine.
     */
    fun onItemChange(item: Triple<String, Int, Int>, position: Int, value: Int) {
        viewModelScope.launch(IO) {
            setLoadingState(State.LOADING)
            setWhiteBalanceCommand(item, position, value)
            setLoadingState(State.DONE)
        }
    }

    /**
     * Sends value for one parameter, choosing the route from isLcdVw, the cable type and isNonAcm,
     * then updates the displayed item. The results of sendCommand are not inspected, so the item
     * takes value whatever the device answers.
     */
    private fun setWhiteBalanceCommand(item: Triple<String, Int, Int>, position: Int, value: Int) {
        Log.d(TAG, "setWhiteBalanceCommand --> thread's name = ${Thread.currentThread()}")
        // index of the matching command in listWhiteBalanceCmd
        val commandIndex = when (item.first) {
            "G-Gain" -> 1
            "B-Gain" -> 2
            "R-Offset" -> 3
            "G-Offset" -> 4
            "B-Offset" -> 5
            else -> 0
        }
        // Value sent alongside the new value in the ACM sequence: 64, 68 or 72 for R, G or B gain.
        // Offset names fall to the else branch and use 64, the same as R-Gain.
        val centreValue = when (item.first) {
            "R-Gain" -> convertIntToHighLow(64)
            "G-Gain" -> convertIntToHighLow(68)
            "B-Gain" -> convertIntToHighLow(72)
            else -> convertIntToHighLow(64)
        }
        when {
            // Video wall. Over RJ45, each cabinet group is addressed with its own id. Over other
            // cables, every device id of the first cabinet group is addressed through that group.
            isLcdVw -> {
                if (MdcDataStore.selectedSbox.cableType == CableType.RJ45) {
                    for (it in MdcDataStore.selectedSbox.cabinetGroups) {
                        // Non-ACM targets take the raw value as a single data element and skip the
                        // ACM sequence below.
                        if (isNonAcm) {
                            it.sendCommand(
                                arrayListOf(value),
                                listWhiteBalanceCmd[commandIndex].command,
                                listWhiteBalanceCmd[commandIndex].subCommand,
                                it.id
                            )
                            continue
                        }
                        // Scales to the ACM format by multiplying by 128, so 256 becomes 32768.
                        // 512 would give 65536, so it is lowered to 65535 to stay within 16 bits
                        // before convertIntToHighLow splits it.
                        val actualValue = if (value == 512) {
                            (value * 128) - 1
                        } else {
                            (value * 128)
                        }
                        val lowHighValue = convertIntToHighLow(actualValue)
                        // ACM write sequence: seven sends per target in a fixed order. First a 144
                        // request carrying the centre pair and the scaled pair, then a 128,0,129,0
                        // request, then four 128,201 requests that each carry one of the four
                        // values at 0x2C to 0x2F, and finally a closing 128,0,129,1 request. All
                        // three ACM branches repeat this sequence, so a change to one should be
                        // copied to the others.
                        it.sendCommand(
                            arrayListOf(
                                144,
                                centreValue.first,
                                centreValue.second,
                                lowHighValue.first,
                                lowHighValue.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(128, 0, 129, 0),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2C,
                                centreValue.first
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2D,
                                centreValue.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2E,
                                lowHighValue.first
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2F,
                                lowHighValue.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                        it.sendCommand(
                            arrayListOf(128, 0, 129, 1),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            it.id
                        )
                    }
                } else {
                    // Each listVWDeviceIds entry is converted with toInt() and used as the target
                    // id for every send to that device.
                    for (i in MdcDataStore.selectedSbox.cabinetGroups.first().listVWDeviceIds) {
                        if (isNonAcm) {
                            MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                                arrayListOf(value),
                                listWhiteBalanceCmd[commandIndex].command,
                                listWhiteBalanceCmd[commandIndex].subCommand,
                                i.toInt()
                            )
                            continue
                        }
                        // Same ×128 scaling, including the special case that turns 512 into 65535.
                        val actualValue = if (value == 512) {
                            (value * 128) - 1
                        } else {
                            (value * 128)
                        }
                        val lowHigh = convertIntToHighLow(actualValue)
                        // Same seven-send ACM sequence as the RJ45 branch, with every send going
                        // through the first cabinet group.
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(
                                144,
                                centreValue.first,
                                centreValue.second,
                                lowHigh.first,
                                lowHigh.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(128, 0, 129, 0),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2C,
                                centreValue.first
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2D,
                                centreValue.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2E,
                                lowHigh.first
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(
                                128,
                                201,
                                0x2F,
                                lowHigh.second
                            ),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                        MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                            arrayListOf(128, 0, 129, 1),
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                            CommandDetail.PERIPHERAL_CHIP_CONTROL.second,
                            i.toInt()
                        )
                    }
                }
            }

            // Single ACM device: the seven-send sequence goes to the selected device without an
            // explicit id. 0xC9 here equals the 201 used in the video wall branches.
            !isNonAcm -> {
                val actualValue = if (value == 512) {
                    (value * 128) - 1
                } else {
                    (value * 128)
                }
                val lowHigh = convertIntToHighLow(actualValue)
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(
                        144,
                        centreValue.first,
                        centreValue.second,
                        lowHigh.first,
                        lowHigh.second
                    ),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(128, 0x00, 129, 0x00),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(
                        128,
                        0xC9,
                        0x2C,
                        centreValue.first
                    ),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(
                        128,
                        0xC9,
                        0x2D,
                        centreValue.second
                    ),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(
                        128,
                        0xC9,
                        0x2E,
                        lowHigh.first
                    ),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(
                        128,
                        0xC9,
                        0x2F,
                        lowHigh.second
                    ),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(128, 0x00, 129, 0x01),
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                    CommandDetail.PERIPHERAL_CHIP_CONTROL.second
                )

            }

            else -> {
                // Single non-ACM device: one command carrying the raw value, using the command at
                // commandIndex.
                MdcDataStore.selectedSbox.sendCommand(
                    arrayListOf(value),
                    listWhiteBalanceCmd[commandIndex].command,
                    listWhiteBalanceCmd[commandIndex].subCommand
                )
            }
        }
        // Runs after every route, including when the loops above have no targets.
        changeWhiteBalanceItem(item, position, value)
    }

    /**
     * Writes a default value to every item of the current list, one after another on IO, between
     * LOADING and DONE. LCD video walls, and signage models that match listModelSupportLCDVW, get
     * 512 when ACM or 255 when non-ACM. Every other device gets 128.
     */
    fun resetWhiteBalanceValue(listModelSupportLCDVW: List<String>) {
        viewModelScope.launch(IO) {
            Log.d(TAG, "resetWhiteBalanceValue: LOADING")
            setLoadingState(State.LOADING)
            // Iterates the displayed list, so nothing is reset while it is empty. Each
            // setWhiteBalanceCommand call replaces the element at index in this same list without
            // changing its size.
            _listWhiteBalance.value?.forEachIndexed { index, it ->
                if (!MdcDataStore.selectedSbox.isLcdVw) {
                    if (MdcDataStore.selectedSbox.isSignage) {
                        // checkNameMatchRegex matches the device model name against the caller's
                        // listModelSupportLCDVW to decide whether this signage model takes the LCD
                        // defaults.
                        if (Utils.checkNameMatchRegex(
                                MdcDataStore.selectedSbox.info.modelName,
                                listModelSupportLCDVW
                            )
                        ) {
                            if (!isNonAcm) {
                                setWhiteBalanceCommand(
                                    it,
                                    index,
                                    DEFAULT_WHITE_BALANCE_VALUE_LCD_MAX
                                )
                            } else {
                                setWhiteBalanceCommand(
                                    it,
                                    index,
                                    DEFAULT_WHITE_BALANCE_VALUE_LCD
                                )
                            }
                        } else {
                            // Signage models outside the list get DEFAULT_WHITE_BALANCE_VALUE. On
                            // an ACM device the ×128 scaling turns this into 16384.
                            setWhiteBalanceCommand(
                                it,
                                index,
                                DEFAULT_WHITE_BALANCE_VALUE
                            )
                        }
                    } else {
                        setWhiteBalanceCommand(it, index, DEFAULT_WHITE_BALANCE_VALUE)
                    }
                } else {
                    if (!isNonAcm) {
                        setWhiteBalanceCommand(
                            it,
                            index,
                            DEFAULT_WHITE_BALANCE_VALUE_LCD_MAX
                        )
                    } else {
                        setWhiteBalanceCommand(it, index, DEFAULT_WHITE_BALANCE_VALUE_LCD)
                    }
                }
            }
            Log.d(TAG, "resetWhiteBalanceValue: DONE")
            setLoadingState(State.DONE)
        }
    }

    /**
     * Reply sizes, reply indices and default values shared by the read, write and reset paths.
     * ACK_VALUE is compared with the element at ACK_NAK_INDEX. Each FGPA index marks the first
     * element of a two-element ACM gain, while the other indices mark single elements of the
     * 16-element non-ACM reply.
     */
    companion object {
        const val WHITE_BALANCE_COMNMAND = "FE"
        private const val TAG = "WhiteBalanceViewModel"
        const val RESPONSE_SIZE = 16
        const val RESPONSE_SIZE_ACM = 14
        const val RED_GAIN_RESPONSE_INDEX = 7
        const val GREEN_GAIN_RESPONSE_INDEX = 8
        const val BLUE_GAIN_RESPONSE_INDEX = 9
        /**
         * Reset defaults: 128 for devices outside the LCD rules, 255 for non-ACM LCD, and 512 for
         * ACM LCD. DEFAULT_WHITE_BALANCE_VALUE_MAX is the non-ACM maximum that maxOffsSet returns.
         */
        const val DEFAULT_WHITE_BALANCE_VALUE = 128
        const val DEFAULT_WHITE_BALANCE_VALUE_MAX = 255
        const val DEFAULT_WHITE_BALANCE_VALUE_LCD_MAX = 512
        const val DEFAULT_WHITE_BALANCE_VALUE_LCD = 255
        const val ACK_NAK_INDEX = 4
        const val ACK_VALUE = 0x41
        const val RED_GAIN_FGPA_RESPONSE_INDEX = 7
        const val GREEN_GAIN_FGPA_RESPONSE_INDEX = 9
        const val BLUE_GAIN_FGPA_RESPONSE_INDEX = 11
        const val RED_OFFSET_RESPONSE_INDEX = 10
        const val GREEN_OFFSET_RESPONSE_INDEX = 11
        const val BLUE_OFFSET_RESPONSE_INDEX = 12
    }
}
