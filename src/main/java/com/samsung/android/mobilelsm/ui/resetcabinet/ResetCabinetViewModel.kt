/*
 * Resets the cabinets of the currently selected box by sending reset commands to each one, and
 * reports progress and completion through LiveData. initData builds the working cabinet list from
 * MdcDataStore on a background coroutine, and handleResetCabinet then walks that list using the
 * option held in selectedOption. The two calls share listCabinetTemp and totalCabinet, so initData
 * must finish before a reset starts.
 */
package com.samsung.android.mobilelsm.ui.resetcabinet

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.utils.ext.named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetCabinetViewModel : ViewModel() {

  companion object {
    private val TAG = ResetCabinetViewModel::class.simpleName
  }

  var default = 0
    private set

  var totalCabinet = 0
    private set
  private var totalSelectedCabinet = 0

  /**
   * Holds 0 when no option is chosen, otherwise one of all, system or rmData.
   */
  var selectedOption = MutableLiveData(0)
  private val systemResetCommand = Pair("9F", "0")
  private val rmDataCommand = Pair("D0", "9A")

  private val _countCabinet = MutableLiveData<Int>().apply { postValue(0) }
  val countCabinet: LiveData<Int> = _countCabinet

  private val _finishProgress = MutableLiveData<Boolean>().apply { postValue(false) }
  val finish: LiveData<Boolean> = _finishProgress

  private val listCabinetTemp = mutableListOf<Pair<CabinetGroup, Cabinet>>()
  private val listCabinetSelected = mutableListOf<Pair<CabinetGroup, Cabinet>>()
  /**
   * These command and sub-command pairs are sent in this order to each cabinet by
   * sendCommandToCheckAfterReset.
   */
  private val listCheckCommand = listOf(
    Pair("00", "0"),
    Pair("1B", "A4"),
    Pair("70", "0"),
    Pair("D0", "94"),
    Pair("D0", "88"),
    Pair("D0", "95"),
    Pair("D0", "98"),
    Pair("D0", "99"),
    Pair("D0", "9E"),
  )

  var allCabinetSelectedFlag = true
    private set

  fun initData() {
    viewModelScope.launch(Dispatchers.Default) {
      listCabinetTemp.clear()
      listCabinetSelected.clear()
      totalCabinet = 0
      totalSelectedCabinet = 0
      for (g in MdcDataStore.selectedSbox.cabinetGroups) {
        totalCabinet += g.numOfCabinets
        for (c in g.listCabinet) {
          listCabinetTemp.add(Pair(g, c))
          if (c.isSelected) {
            listCabinetSelected.add(Pair(g, c))
            totalSelectedCabinet++
          }
        }
      }
      // If only some cabinets are selected, only those are reset. For example, with 10 cabinets
      // and 3 selected, the list shrinks to 3, totalCabinet becomes 3 and the flag is false. If
      // none or all are selected, every cabinet is kept.
      if (totalCabinet != totalSelectedCabinet && totalSelectedCabinet != 0) {
        allCabinetSelectedFlag = false
        listCabinetTemp.clear()
        listCabinetTemp.addAll(listCabinetSelected)
        totalCabinet = totalSelectedCabinet
      } else {
        allCabinetSelectedFlag = true
      }
    }
  }

  val all = 1
  val system = 2
  val rmData = 3

  fun handleResetCabinet() {
    viewModelScope.launch(Dispatchers.IO) {
      // A null or 0 option ends the coroutine without sending anything.
      val option = selectedOption.value?.takeIf { it != 0 } ?: return@launch
      var counter = 0
      for (it in listCabinetTemp) {
        it.named { cb, group ->
          Log.e(TAG, "Reset Cabinet Start - Group IP: ${cb.ip}")
          Log.e(TAG, "Cabinet ID ${it.second.id}")
          when (option) {
            // The all option sends the data command (data 4) before the system reset (data 0). Any
            // option other than all or system, including rmData, sends only the data command.
            all -> {
              sendCommandReset(group, cb, rmDataCommand, arrayListOf(4))
              sendCommandReset(group, cb, systemResetCommand, arrayListOf(0))
            }
            system -> sendCommandReset(group, cb, systemResetCommand, arrayListOf(0))
            else -> sendCommandReset(group, cb, rmDataCommand, arrayListOf(4))
          }

          synchronized(this@launch) {
            // Each processed cabinet raises the posted count by one, which gives observers a
            // running progress value.
            _countCabinet.postValue(++counter)
          }
        }

      }
      delay(500)
      // Finish is posted only when one cabinet was counted for each entry in totalCabinet. An
      // empty list with totalCabinet 0 also counts as finished.
      if (counter == totalCabinet) {
        _finishProgress.postValue(true)
      }
    }
  }

  /**
   * Runs the check commands for all cabinets in parallel and waits for every one to complete.
   * Afterwards it reconnects any cabinet group that is not connected.
   */
  private suspend fun sendCommandToCheck(scope: CoroutineScope) {
    listCabinetTemp.map {
      scope.async {
        it.named { cb, group ->
          sendCommandToCheckAfterReset(group, cb)
          Log.e(TAG, "Reset Cabinet Done - Group IP: ${cb.ip}")
        }
      }
    }.awaitAll()
    MdcDataStore.selectedSbox.cabinetGroups.forEach {
      if (!it.isConnected) {
        it.connect()
      }
    }
  }

  private fun sendCommandReset(
    group: Cabinet,
    cb: CabinetGroup,
    pair: Pair<String, String>,
    data: ArrayList<Int>
  ): Int {
    // The first two values of the pair are passed as the command and the sub-command, and the
    // cabinet id selects the target.
    val send = cb.sendCommand(data, pair.first, pair.second, group.id)
    return Log.d(TAG, "group ${cb.ip} - id ${group.id} - Reset $send")
  }

  private fun sendCommandToCheckAfterReset(group: Cabinet, cb: CabinetGroup) {
    for (e in listCheckCommand) {
      // data is left at its default
      val send = cb.sendCommand(command = e.first, subCmd = e.second, id = group.id)
      Log.d(
        TAG,
        "group ${cb.ip} - id ${group.id} - command ${e.first} - sub ${e.second} - $send"
      )
    }
  }
}
