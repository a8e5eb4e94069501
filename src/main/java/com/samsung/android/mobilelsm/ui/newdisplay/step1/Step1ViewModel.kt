/*
 * Holds the state of a screen that finds devices on the network over UPnP and lets the user
 * collect devices into a list to add. onSearch clears the found list and starts discovery after a
 * one-second delay, and the listener posts each new device into foundList. onCancel cancels the
 * current job and restores the saved state. addSbox runs two paths at once: moving selected found
 * devices into addedList, and pinging an IP the user typed in. Both paths check listAddedIP, which
 * init fills from MdcDataStore.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step1

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.searching.upnp.interface_.DiscoveryListener
import com.example.searching.upnp.model.UPnPDevice
import com.example.searching.upnp.utils.UPnPDiscover
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Step1ViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Devices reported by discovery. Each post is a copy of foundSet, so observers never hold the
     * set that is being changed.
     */
    private val _foundList = MutableLiveData<HashSet<Sbox>>(hashSetOf())
    val foundList : LiveData<HashSet<Sbox>> = _foundList
    private fun setFoundListData(value: HashSet<Sbox>){
        _foundList.postValue(value)
    }

    /**
     * Backing set for foundList. Every change synchronizes on the set itself, so discovery
     * callbacks and addDataFromList can change it from different threads.
     */
    private val foundSet = HashSet<Sbox>()

    private fun addFoundListData(value: Sbox){
        // Adds to the backing set and posts a copy, so observers never see a set that is still
        // changing.
        synchronized(foundSet) {
            foundSet.add(value)
            setFoundListData(HashSet(foundSet))
        }
    }

    private fun removeFoundListData(value: Sbox){
        synchronized(foundSet) {
            foundSet.remove(value)
            setFoundListData(HashSet(foundSet))
        }
    }

    /**
     * Returns true when no found device has ipValue. return@forEach only skips to the next
     * element, so the scan goes on, but once the flag is false it stays false.
     */
    private fun checkFoundListForRepeatSearch(ipValue: String): Boolean {
        var isNewValue = true
        _foundList.value?.forEach {
            if (it.ip == ipValue) {
                isNewValue = false
                return@forEach
            }
        }
        return isNewValue
    }

    /**
     * Empties the backing set and posts an empty copy.
     */
    private fun clearFoundListData(){
        synchronized(foundSet) {
            foundSet.clear()
            setFoundListData(HashSet())
        }
    }

    private val _addedList = MutableLiveData<ArrayList<Sbox>>(arrayListOf())
    val addedList: LiveData<ArrayList<Sbox>> = _addedList
    private fun setAddedList(value: ArrayList<Sbox>){
        _addedList.postValue(value)
    }

    /**
     * Changes the current list in place and posts that same instance rather than a copy. If the
     * value is null, nothing is added.
     */
    private fun addAddedListData(value: Sbox){
        _addedList.value?.apply {
            add(value)
            setAddedList(this)
            Log.d(TAG, "addAddedListData: ???? $this" )
        }
    }

    /**
     * Returns false when addedList has no value yet.
     */
    private fun sboxExistInAddedList(ip: String): Boolean {
        _addedList.value?.let { return@sboxExistInAddedList it.map { sbox ->  sbox.ip }.contains(ip) }
        return false
    }


    private val _isRunning = MutableLiveData(false)
    val isRunning : LiveData<Boolean> = _isRunning
    private fun setRunning(value: Boolean){
        _isRunning.postValue(value)
    }

    private val _state = MutableLiveData(SearchState.START)
    val state: LiveData<SearchState> = _state
    private fun setState(value: SearchState){
        _state.postValue(value)
    }
    /**
     * The state to go back to. onSearch saves it and onCancel restores it.
     */
    var oldState = SearchState.START

    private val _enableBtnAdd = MutableLiveData(false)
    val enableBtnAdd : LiveData<Boolean> = _enableBtnAdd
    fun setEnableBtnAdd(value: Boolean){
        _enableBtnAdd.postValue(value)
    }

    /**
     * searchJob is captured once per search. Discovery runs in viewModelScope, so onCancel does
     * not stop it. Instead, the listener drops every result once this job is cancelled.
     */
    private fun searchDevice(context: Context) {
        val searchJob = getViewModelJob()
        viewModelScope.launch(Dispatchers.IO) {
            UPnPDiscover().discoveryDevices(context, object : DiscoveryListener {
                override fun onFoundNewDevice(device: UPnPDevice) {
                    if (searchJob.isCancelled) return
                    Log.d(TAG, "onFoundNewDevice --> Found device: $device")
                    val hostAddress = device.hostAddress

                    // IPs already saved in MdcDataStore are never offered. An IP already in
                    // addedList ends the callback through afterSearch without being added.
                    if (!listAddedIP.contains(hostAddress)) {
                        _addedList.value?.apply {
                            forEach {
                                if (it.ip == device.hostAddress) {
                                    afterSearch()
                                    // Non-local return from onFoundNewDevice, because forEach and
                                    // apply are inline.
                                    return
                                }
                            }
                            addFoundListData(Sbox(ip = device.hostAddress, name = device.friendlyName))
                        }
                    }
                    // Runs for every device reported, so the first device found already posts
                    // isRunning false and REFRESH.
                    afterSearch()
                }

                override fun onError(e: Exception) {
                    super.onError(e)
                    if (searchJob.isCancelled) return
                    afterSearch()
                }
            })
        }
    }

    fun onCancel(){
        Log.d(TAG, "handleCancel: Entry")
        getViewModelJob().cancel()
        // The job was just cancelled, so getViewModelJob creates a new one, and the next onSearch
        // launches in a live scope.
        coroutineScope = CoroutineScope(getViewModelJob() + Dispatchers.Main.immediate)
        setState(oldState)
        setRunning(false)
    }

    fun onSearch(currentState: SearchState) {
        Log.d(TAG, "handleSearch: Entry")
        coroutineScope.launch {
            oldState = currentState
            beforeSearch()
            // This delay runs in coroutineScope, so onCancel during this second stops searchDevice
            // from ever being called.
            delay(1000L)
            searchDevice(app)
        }
    }

    private fun beforeSearch(){
        Log.d(TAG, "prepareSearch: Entry")
        clearFoundListData()
        setState(SearchState.CANCEL)
        setRunning(true)
    }

    private fun afterSearch(){
        Log.d(TAG, "handleAfterSearch: Entry")
        setRunning(false)
        setState(SearchState.REFRESH)
    }

    private var viewModelJob = Job()
    private fun getViewModelJob(): CompletableJob {
        if (viewModelJob.isCancelled) {
            viewModelJob = Job()
        }
        return viewModelJob
    }
    /**
     * Must be declared after viewModelJob. Property initializers run from top to bottom, and
     * getViewModelJob reads that field.
     */
    private var coroutineScope = CoroutineScope(getViewModelJob() + Dispatchers.Main.immediate)

    companion object {
        private val TAG = Step1ViewModel::class.simpleName
    }

    /**
     * Declared above init so that it is already built when checkingIPAddedSbox runs.
     */
    private val listAddedIP: ArrayList<String> = ArrayList()
    init {
        checkingIPAddedSbox()
    }

    private fun checkingIPAddedSbox() {
        viewModelScope.launch(Dispatchers.Default) {
            listAddedIP.clear()
            for (sbox in MdcDataStore.listSbox.dataSboxes) {
                // For an isLcdVw box, the IPs come from its cabinet groups, not from sbox.ip.
                // cableType 1 takes every group, and any other value takes only the first group.
                if (sbox.isLcdVw) {
                    when (sbox.cableType) {
                        1 -> {
                            //need checking IP cabinet group
                            sbox.cabinetGroups.forEach {
                                listAddedIP.add(it.ip)
                            }
                        }
                        else -> {
                            // only the first cabinet group's IP
                            listAddedIP.add(sbox.cabinetGroups[0].ip)
                        }
                    }
                } else {
                    listAddedIP.add(sbox.ip)
                }
            }


            // Also counts every IP inside saved groups. Duplicates are kept, which is harmless for
            // the contains checks.
            for (group in MdcDataStore.listGroupSbox.dataGroups) {
                group.listSbox.map { sbox ->
                    sbox.ip
                }.forEach { ipAdded ->
                    listAddedIP.add(ipAdded)
                }
            }
        }
    }

    fun addSbox(
        ipString: String,
        isCheckedIPv6: Boolean,
        existedDataCallback: () -> Unit,
        callback: (String) -> Unit,
        addCallback: () -> Unit,
        alreadyConnectedCallback: () -> Unit
    ) {
        // Both paths run at the same time, and either may call existedDataCallback. addCallback at
        // the end runs on an IO thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            listOf(
                async { addDataFromList(existedDataCallback) },
                async {
                    addDataFromInput(
                        ipString,
                        isCheckedIPv6,
                        callback,
                        alreadyConnectedCallback,
                        existedDataCallback
                    )
                }
            ).awaitAll()

            addCallback()
        }
    }

    private suspend fun addDataFromInput(
        ipString: String,
        isCheckedIPv6: Boolean,
        callback: (String) -> Unit,
        alreadyConnectedCallback: () -> Unit,
        existedDataCallback: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "addDataFromInput: Entry")
            // An empty input does nothing here. Otherwise the input is pinged: a reachable IP is
            // added unless addedList already has it, and an unreachable IP is passed to callback.
            if (!listAddedIP.contains(ipString) && ipString.isNotEmpty()) {
                Log.d(TAG, "addDataFromInput: start checking")
                if (Utils.pingDevice(ipString)) {
                    Log.d(TAG, "addDataFromInput: IP is available")
                    _addedList.value?.apply {
                        for (item in this) {
                            if (item.ip == ipString) {
                                withContext(Dispatchers.Main.immediate) {
                                    existedDataCallback()
                                }
                                Log.d(TAG, "addDataFromInput: end checking")
                                // Leaves the whole IO block, so the log on the shared path below
                                // is not written twice.
                                return@withContext
                            }
                        }
                        val name =
                            _foundList.value?.find { sbox -> sbox.ip == ipString }?.name
                                ?: "Device name"
                        addAddedListData(Sbox(name = name, ip = ipString, ipv6 = isCheckedIPv6))
                    }
                } else {
                    withContext(Dispatchers.Main.immediate) {
                        callback(ipString)
                    }
                }
                Log.d(TAG, "addDataFromInput: end checking")
            } else if (listAddedIP.contains(ipString)) {
                Log.d(TAG, "Device is already connected")
                withContext(Dispatchers.Main.immediate) {
                    alreadyConnectedCallback()
                }
            }
        }
    }

    private suspend fun addDataFromList(existedDataCallback: () -> Unit) {
        withContext(Dispatchers.Default) {
            val list = getSelectedList()
            // A null found list and an empty selection both return without calling any callback.
            if (list.isNullOrEmpty()) return@withContext
            for (sbox in list) {
                if (sboxExistInAddedList(sbox.ip).not()) {
                    // Clearing isSelected first means the device no longer counts as selected
                    // later in getSelectedList.
                    sbox.isSelected = false
                    addAddedListData(sbox)
                    // Moves the device: it leaves foundList as it joins addedList.
                    removeFoundListData(sbox)
                } else {
                    // Called once for each selected device already in addedList, so two duplicates
                    // trigger it twice.
                    withContext(Dispatchers.Main.immediate) {
                        existedDataCallback()
                    }
                }
            }
        }
    }

    fun getSelectedList(): List<Sbox>? {
        // Null only when foundList has no value. When nothing is selected, the result is an empty
        // list.
        _foundList.value?.let { return@getSelectedList it.filter { sbox -> sbox.isSelected } }
        return null
    }

    fun shouldBeDimmed(ipString: String, isCheckedIPv6: Boolean) {
        // Posts true when the IP is valid or any found device is selected. For example, an invalid
        // IP with one device selected still posts true.
        val b = Utils.isValidIPAddress(ipString, isCheckedIPv6).or(getSelectedList().let {
            it?.isNotEmpty() ?: false
        })
        setEnableBtnAdd(b)
    }
}
