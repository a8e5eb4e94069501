/*
 * Holds the load state for the fourth step as LiveData. initData launches on an IO-backed scope
 * and posts LOADING then DONE. initListCabinets turns a cabinet group into a list of Cabinet
 * objects whose ids start at 2.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step4

import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Step4ViewModel : ViewModel() {

  companion object {
    private val TAG = Step4ViewModel::class.simpleName
  }

  /**
   * Parent job of every coroutine that networkScope launches.
   */
  private val job: CompletableJob = Job()
  private val networkScope = CoroutineScope(job + Dispatchers.IO)

  /**
   * Starts at LOADING, so an observer sees the loading state before initData runs.
   */
  private val _state = MutableLiveData(LoadDataState.LOADING)
  val state: LiveData<LoadDataState> = _state

  private fun setState(value: LoadDataState) {
    // postValue is used because initData runs on an IO thread. Posts made before the main thread
    // dispatches collapse to the last one, so observers may see only DONE.
    _state.postValue(value)
  }

  fun initData() {
    Log.d(TAG, "initData: Entry")
    networkScope.launch {
      setState(LoadDataState.LOADING)
      setState(LoadDataState.DONE)
    }
  }

  private fun initListCabinets(cabinetGroup: CabinetGroup): ArrayList<Cabinet> {
    Log.d(TAG, "initListCabinets: Entry")
    val listCabinets = ArrayList<Cabinet>()
    // For example, numOfCabinets 3 gives ids 2, 3 and 4, each carrying the group ip and a matching
    // cabinetId. Zero or less gives an empty list.
    for (i in 0 until cabinetGroup.numOfCabinets) {
      val cabinet = Cabinet(id = i + 2, cabinetInfo = CabinetInfo(cabinetGroupIp = cabinetGroup.ip, cabinetId = i + 2))
      listCabinets.add(cabinet)
    }
    Log.d(TAG, "initListCabinets --> Cabinets = $listCabinets")
    return listCabinets
  }
}
