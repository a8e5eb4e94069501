/*
 * Prepares shared app data once per view model. A background IO coroutine opens the LSM database,
 * hands it to MdcDataStore and posts Event(true) on preparedData when the store's callback fires.
 * When the view model is cleared, the connection of each Sbox in MdcDataStore's list is closed.
 */
package com.samsung.android.mobilelsm.ui.main

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "MainViewModel"
    }

    /**
     * Guards getDataInDatabase, but it is set only inside the coroutine after initAndHandleData
     * returns, so a second call made before then is not blocked.
     */
    private var isInit = false
    private lateinit var database: LSMDatabase
    private val _preparedData = MutableLiveData<Event<Boolean>>()
    val preparedData: LiveData<Event<Boolean>>
        get() = _preparedData

    fun getDataInDatabase(context: Context) {
        if (isInit)
            return
        // initialize database
        viewModelScope.launch(Dispatchers.IO) {
            // The nullable result of getInstance is asserted non-null, so a null would throw
            // inside this IO coroutine.
            database = LSMDatabase.getInstance(context)!!
            MdcDataStore.initAndHandleData(database, this) {
                _preparedData.setValue(Event(true))
            }

            isInit = true

            SLog.addLogMonitoring(
                "Communications",
                "Phone " + SLog.modelNamePhone +
                    ", App version: " + SLog.versionName +
                    ", Adnroid OS: " + SLog.androidVersion
            )
        }
    }

    override fun onCleared() {
        Log.d(TAG, "onCleared clear")
        MdcDataStore.listSbox.dataSboxes.forEach { s: Sbox? ->
            MdcDataStore.closeCurrentConnection(
                s
            )
        }
        super.onCleared()
    }
}
