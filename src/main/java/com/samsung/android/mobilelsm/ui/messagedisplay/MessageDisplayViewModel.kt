/*
 * Loads the "Message Display" param group from MdcDataStore, keeps the first param of each name,
 * and sends the commands that use those params to the selected device, one at a time, on the IO
 * dispatcher. sendData does the same for a single param, adding a payload built by createData.
 * Both methods call isDone on the main thread after the last command. listMessageDisplay is
 * lateinit and is set only inside initData's coroutine, so reading it before then throws.
 */
package com.samsung.android.mobilelsm.ui.messagedisplay

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.Param
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageDisplayViewModel : ViewModel() {
    lateinit var listMessageDisplay: MutableList<Param>
    private lateinit var listWillBeChecked: List<Param>

    fun initData(isDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            listWillBeChecked =
                MdcDataStore.listParam.getParamOfGroup("Message Display")
            /* Remove duplicate item */
            val tempList = mutableListOf<Param>()
            val tempHashSet: HashSet<String> = HashSet()
            listWillBeChecked.forEach {
                // HashSet.add returns false for a name already seen, so later duplicates are
                // dropped and first-seen order is kept; for example, names A, B, A give [A, B].
                if (tempHashSet.add(it.name)) {
                    tempList.add(it)
                }
            }
            listMessageDisplay = tempList.toMutableList()

            // Get listCommand for each param of group Message Display then send them one by one
            val listCommandForGroup = MdcDataStore.listCommand.getCommandsHaveParamById(listMessageDisplay)
            listCommandForGroup.forEach { command ->
                val job1 =
                    this.async {
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
                    }
                // Awaiting each job before starting the next sends the commands one at a time, in
                // list order.
                job1.await()
            }
            withContext(Dispatchers.Main) { isDone() }
        }
    }

    fun sendData(param: Param, value: Int, isDone: () -> Unit) {
        Log.d(TAG, "sendData: param: ${param.name}, value: $value")
        viewModelScope.launch(Dispatchers.IO) {
            val listCommandForGroup = MdcDataStore.listCommand.getCommandsHaveParamById(listOf(param))
            listCommandForGroup.forEach { command ->
                val job1 =
                    this.async {
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(
                            createData(param, value), command
                        )
                    }
                job1.await()
            }
            withContext(Dispatchers.Main) { isDone() }
        }
        // This logs as soon as the coroutine is launched, before any command has been sent.
        Log.d(TAG, "sendData: End")
    }

    /**
     * Returns [code, value], where the code 0, 2 or 3 is picked by param name; for example, "MDC
     * Message" with value 5 gives [3, 5], and any other name gives an empty list.
     */
    fun createData(param: Param, value: Int): ArrayList<Int> {
        val result = ArrayList<Int>()
        when (param.name) {
            "Source Info" -> {
                result.add(0)
                result.add(value)
            }
            "No Signal Message" -> {
                result.add(2)
                result.add(value)
            }
            "MDC Message" -> {
                result.add(3)
                result.add(value)
            }
        }
        return result
    }

    companion object {
        private val TAG = MessageDisplayViewModel::class.java.name
    }
}
