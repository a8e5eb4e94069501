/*
 * Reads a device's scheduled restart (weekday bitmask, hour, minute) from the selected box,
 * converts it from 24-hour to 12-hour form with an AM/PM flag, and exposes the formatted day and
 * time text through LiveData. Construction removes duplicate params by name and starts an IO job
 * that queries the device; initData waits for that job before it connects and sends the params'
 * commands one at a time. The picker edits the pending new* fields through updateTime and
 * updateDay, and setSystemRestartInterval converts them back to 24-hour form and sends them,
 * posting LOADING and then DONE. The new* fields are written both from IO coroutines and from
 * callers.
 */
package com.samsung.android.mobilelsm.ui.systemrestartinterval

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds both the values read from the device and the user's pending edits, so the screen can
 * compare them and send the edits back.
 */
class SystemRestartIntervalViewModel: ViewModel() {

    companion object {
        private val TAG = SystemRestartIntervalViewModel::class.simpleName
    }

    /**
     * Pending values in 12-hour form; newType is 0 for AM and 1 for PM, and newDay is the weekday
     * bitmask.
     */
    var newHour = 4
    var newMinute = 0
    var newType = 0
    var newDay : MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Values captured by initDataHourMinute from the first device read; initDay is set inside
     * getInfoSystemRestartInterval.
     */
    var initHour = 4
    var initMinute = 0
    var initType = 0
    var initDay = 0

    /**
     * Upper and lower bounds for the 12-hour picker; getMaxHMS returns the three maxima.
     */
    var maxH = 12
    var minH = 1
    val maxM = 59
    val minM = 0
    val maxT = 1
    val minT = 0

    /** LIVEDATA DURATION  **/
    private val _txtRepeatDay: MutableLiveData<String> = MutableLiveData()
    private val _txtRepeatTime: MutableLiveData<String> = MutableLiveData()
    var txtRepeatDay : LiveData<String> = _txtRepeatDay
    var txtRepeatTime : LiveData<String> = _txtRepeatTime
    /**
     * Posted to listDataAMPM only when the device answers the restart-interval query with an ack.
     */
    private val listAMPM = arrayOf("AM", "PM")
    var listDataAMPM : MutableLiveData<Array<String>> = MutableLiveData()
    val listAPM = arrayOf("AM", "PM")

    var listSystemRestartInterval : List<Param> = ArrayList()
    private val initJob: Job
    /**
     * Filled once when the ViewModel is built; updateParam reads the group again.
     */
    private var listWillBeChecked : List<Param> = MdcDataStore.listParam.getParamOfGroup("System Restart Interval")
    /**
     * Moves from START to LOADING while a new interval is sent, then to DONE.
     */
    private val _finishProgress: MutableLiveData<State> = MutableLiveData(State.START)
    /**
     * Becomes true once initDataHourMinute has stored the device values.
     */
    var isFinished : MutableLiveData<Boolean> = MutableLiveData(false)
    val finish : LiveData<State> get() = _finishProgress
    /** LIVEDATA UX **/
    private val _dimBtnOK: MutableLiveData<Boolean> = MutableLiveData(true)
    val dimBtnOk: LiveData<Boolean> = _dimBtnOK
    fun postDimBtnOK(dimValue : Boolean){
        Log.d(TAG, "postDimBtnOK: $dimValue")
        _dimBtnOK.postValue(dimValue)
    }
    init {
        // Keeps the first Param for each name and preserves order, so [A, B, A'] becomes [A, B].
        val seen = HashSet<String>()
        val distinctList = mutableListOf<Param>()
        listWillBeChecked.forEach {
            if (seen.add(it.name))
                distinctList.add(it)
        }
        listSystemRestartInterval = distinctList
        // Runs the blocking device query off the main thread; initData waits for it.
        initJob = viewModelScope.launch(Dispatchers.IO) {
            initDataHourMinute()
        }
    }

    /**
     * Repeats the name-based removal of duplicates from construction but does not query the device
     * again.
     */
    fun updateParam(){
        listWillBeChecked = MdcDataStore.listParam.getParamOfGroup("System Restart Interval")
        val seen = HashSet<String>()
        val distinctList = mutableListOf<Param>()
        listWillBeChecked.forEach {
            if (seen.add(it.name))
                distinctList.add(it)
        }
        listSystemRestartInterval = distinctList
    }

    /**
     * Get value from device
     */

    fun initDataHourMinute(){
        // On a non-ack reply the triple holds the previous new* values, which are 4, 0 and 0
        // before any read.
        val infoSystemRestartInterval = getInfoSystemRestartInterval()
        initHour = infoSystemRestartInterval.first
        initMinute = infoSystemRestartInterval.second
        initType = infoSystemRestartInterval.third
        isFinished.postValue(true)
    }
    /**
     * Sends each param command of the group and then runs each param's relative-command check;
     * isDone is invoked on the main thread only after both steps finish.
     */
    fun initData(isDone : (()-> Unit)? = null){
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initData: Entry")
            // Waits for the query started at construction to complete before connecting and
            // sending the param commands.
            initJob.join()
            MdcDataStore.selectedSbox.connect()
            MdcDataStore.setListCabinetId()
            val listCommandHasParam = MdcDataStore.listCommand.getCommandsHaveParamById(listSystemRestartInterval)
            listCommandHasParam.forEach { cmd ->
                val resultDeferred = async {
                    MdcDataStore.selectedSbox.sendCommandToSetParam(cmd)
                }
                resultDeferred.await()
            }
            checkRelativeCommand()
            withContext(Dispatchers.Main){
                isDone?.invoke()
            }
            Log.d(TAG, "initData: End")
        }
    }
    private fun checkRelativeCommand(){
        listSystemRestartInterval.forEach { param ->
            param.checkRelativeCmd()
        }
    }
    /**
     * GET VALUE day, HOur, Minute, AM/PM
     */
    fun getInfoSystemRestartInterval() : Triple<Int, Int, Int>{
        Log.i(TAG, "getSystemRestartIntervalForSbox: Entry")
        // The block receives the command and subCommand of SYSTEM_RESTART_INTERVAL and sends them
        // with no data to read the current setting.
        CommandDetail.SYSTEM_RESTART_INTERVAL.named { command, subCommand ->
            val result = MdcDataStore.selectedSbox.sendCommand(null, command, subCommand)
            if (Utils.isAckSignal(result)) {
                listDataAMPM.postValue(listAMPM)
                // Bytes 7, 8 and 9 of the reply hold the day mask, the hour in 24-hour form and
                // the minute.
                val day: Int = result[7]
                val tempHour: Int = result[8]
                val tempMinute: Int = result[9]
                val listOfDay = ArrayList<Int>()
                var tempType = 0
                Log.d(TAG, "getInfoSystemRestartInterval: Get ${tempHour}h${tempMinute}p")
                // Device reports 24h time; convert to 12h with AM/PM
                if (isValidateHourAndMinute(tempHour, tempMinute)){
                    if (tempHour > 12) {
                        newHour = tempHour - 12
                        tempType = 1
                    }
                    else if (tempHour == 12) {
                        newHour = tempHour
                        tempType = 1
                    }
                    else if (tempHour == 0) newHour = 12
                    else newHour = tempHour
                }
                newDay.postValue(day)
                initDay = day
                // The minute and type are stored even when the hour and minute fail validation.
                newMinute = tempMinute
                newType = tempType
                // Bit order is 0x01 Sunday, 0x40 Monday, 0x20 Tuesday, 0x10 Wednesday, 0x08
                // Thursday, 0x04 Friday, 0x02 Saturday, so a mask of 0x41 yields Sunday and
                // Monday; the list holds string resource ids.
                if (day and 0x01 != 0) listOfDay.add(R.string.COM_SID_SUN)
                if (day and 0x40 != 0) listOfDay.add(R.string.COM_SID_MON)
                if (day and 0x20 != 0) listOfDay.add(R.string.COM_SID_TUE)
                if (day and 0x10 != 0) listOfDay.add(R.string.COM_SID_WED)
                if (day and 0x08 != 0) listOfDay.add(R.string.COM_SID_THU)
                if (day and 0x04 != 0) listOfDay.add(R.string.COM_SID_FRI)
                if (day and 0x02 != 0) listOfDay.add(R.string.COM_SID_SAT)

                Log.d(TAG, "getInfoSystemRestartInterval: listOfDay: $listOfDay")

                val txtRepeatDayTemp = listOfDay.joinToString(",")
                val AMPM : String = if (tempType == 1) "PM" else "AM"
                var hourTemp = newHour.toString()
                var minuteTemp = newMinute.toString()
                val txtRepeat: String
                // Pads single digits, so hour 4 and minute 5 give "04:05 AM".
                if (newHour < 10) hourTemp = "0$newHour"
                if (newMinute < 10) minuteTemp = "0$newMinute"
                txtRepeat = if (isValidateHourAndMinute(tempHour, tempMinute))  "$hourTemp:$minuteTemp $AMPM" else "-"

                Log.d(TAG, "getInfoSystemRestartInterval: txtRepeatDayTemp: $txtRepeatDayTemp")
                Log.d(TAG, "getInfoSystemRestartInterval: txtRepeatTimeTemp: $txtRepeat")

                // A mask with no day bits set is shown as "-".
                if (txtRepeatDayTemp == "") _txtRepeatDay.postValue("-")
                else _txtRepeatDay.postValue(txtRepeatDayTemp)
                _txtRepeatTime.postValue(txtRepeat)
            }
            else {
                // A non-ack reply blanks both texts and leaves the new* fields unchanged.
                _txtRepeatDay.postValue("-")
                _txtRepeatTime.postValue("-")
            }
        }
        Log.d(TAG, "getInfoSystemRestartInterval: update ${newHour}h${newMinute}p$newType")
        Log.d(TAG, "getInfoSystemRestartInterval: PostDim: ${dimBtnOk.value}")
        Log.i(TAG, "getSystemRestartIntervalForSbox: End")
        return Triple(newHour, newMinute, newType)
    }

    /**
     * SEND VALUE day, HOur, Minute, AM/PM
     */
    fun setSystemRestartInterval() {
        Log.d(TAG, "setSystemRestartInterval: Entry")
        // Converts back to 24-hour form in place, so 12 AM becomes 0, 1 PM becomes 13 and 12 PM
        // stays 12; newHour stays in 24-hour form afterwards.
        if (newType == 0 && newHour == 12) newHour = 0
        if (newType == 1 && newHour != 12) newHour += 12
        viewModelScope.launch(Dispatchers.IO) {
            _finishProgress.postValue(State.LOADING)
            Log.d(TAG, "setSystemRestartInterval: Set ${newHour}h${newMinute}p$newType")
            CommandDetail.SYSTEM_RESTART_INTERVAL.named {
                    command, subCommand ->
                val data = ArrayList<Int>()
                // The payload order is day mask, hour and minute, matching bytes 7 to 9 of the
                // read reply.
                data.add(newDay.value.toString().toInt())
                data.add(newHour.toString().toInt())
                data.add(newMinute.toString().toInt())

                val result = MdcDataStore.selectedSbox
                    .sendCommand(data,
                        command, subCommand)
                if (result.isNotEmpty()) Log.d(TAG, "setSystemRestartInterval - Result $result")
            }
            // DONE is posted one second after the send, whatever the result was.
            delay(1000)
            _finishProgress.postValue(State.DONE)
        }
    }

    /**
     * Update User input time to UI
     */
    fun updateTime(tempH: Int, tempM: Int, tempT: Int): Triple<Int, Int, Int>{
        Log.d(TAG, "updateTime: Entry")
        newHour = tempH
        newMinute = tempM
        newType = tempT
        val AMPM = if (tempT == 1) "PM" else "AM"
        val stringHourTemp = tempH.toString()
        val stringMinuteTemp = newMinute.toString()
        var hm = if (newHour < 10) "0$newHour" else stringHourTemp
        hm += ":"
        hm += if (newMinute < 10) "0$newMinute" else stringMinuteTemp
        hm += " "
        hm += AMPM
        _txtRepeatTime.postValue(hm)
        Log.d(TAG, "updateTime: End")
        return Triple(newHour, newMinute, newType)
    }

    /**
     * Decodes the mask with the same bit order as the device read and updates only the day text,
     * showing "-" when no bit is set.
     */
    fun updateDay(day: Int){
        Log.d(TAG, "updateDay: Entry")
        val listOfDay = ArrayList<Int>()
        newDay.postValue(day)
        if (day and 0x01 != 0) listOfDay.add(R.string.COM_SID_SUN)
        if (day and 0x40 != 0) listOfDay.add(R.string.COM_SID_MON)
        if (day and 0x20 != 0) listOfDay.add(R.string.COM_SID_TUE)
        if (day and 0x10 != 0) listOfDay.add(R.string.COM_SID_WED)
        if (day and 0x08 != 0) listOfDay.add(R.string.COM_SID_THU)
        if (day and 0x04 != 0) listOfDay.add(R.string.COM_SID_FRI)
        if (day and 0x02 != 0) listOfDay.add(R.string.COM_SID_SAT)

        Log.d(TAG, "getInfoSystemRestartInterval: listOfDay: $listOfDay")

        val txtRepeatDayTemp = listOfDay.joinToString(",")
        Log.d(TAG, "getInfoSystemRestartInterval: txtRepeatTimeTemp: ${txtRepeatTime.value}")
        Log.d(TAG, "getInfoSystemRestartInterval: txtRepeatDayTemp: $txtRepeatDayTemp")

        if (txtRepeatDayTemp == "") {
            _txtRepeatDay.postValue("-")
        }
        else {
            _txtRepeatDay.postValue(txtRepeatDayTemp)
        }
        Log.d(TAG, "updateDay: End")
    }

    /**
     * GET current time
     */
    fun getCurrentHMS() : Triple<Int, Int, Int>{
        return Triple(newHour, newMinute, newType)
    }

    fun getMaxHMS(): Triple<Int, Int, Int>{
        return Triple(maxH, maxM, maxT)
    }


    /**
     * Pings the selected box's IP with a timeout of 30; if it answers, the param is set to the
     * button value at index, otherwise the param and index are passed to sendWOLData.
     */
    fun onButtonEvent(param: Param, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "onButtonEvent: Entry")
            val isPing = Utils.pingDevice(MdcDataStore.selectedSbox.ip, timeout = 30)
            if (isPing) MdcDataStore.listParam.setNewValue(param, param.buttonValue[index] as Int?)
            else NetworkUtils.sendWOLData(param, index)
            Log.d(TAG, "onButtonEvent: Done")
        }
    }


    /** Private Method **/
    private fun isValidateHourAndMinute(hour: Int, minute: Int): Boolean {
        // Checks the 24-hour range and decides both the hour conversion and whether the time text
        // is "-".
        return hour in 0..23 && minute in 0..59
    }

}
