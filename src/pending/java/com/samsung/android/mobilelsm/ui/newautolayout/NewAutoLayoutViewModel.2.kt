package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import vd.samsung.business.entity.CommandDetail
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class NewAutoLayoutViewModel(
    private val repository: Repository,
) : ViewModel() {
    private lateinit var _forceNavigateUp: MutableLiveData<Boolean>

    private val _sbox = MutableLiveData<Sbox>()

    var originalSbox: Sbox? = null

    private var listSbox: MutableList<Sbox>? = null

    private var existingBacklight: Int = 0

    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    private suspend fun getBacklight(sbox: Sbox) {
        // Id 1 addresses the S-Box itself, id 2 a cabinet group.
        val boxId =
            if (sbox.isSBoxBrightnessSupported) {
                1
            } else {
                2
            }
        val cabinetId =
            if (sbox.isSBoxBrightnessSupported) {
                sbox.serverId
            } else {
                // The first connected cabinet group is queried; if none is connected, the current
                // backlight is left unchanged.
                sbox.cabinetGroups.firstOrNull { it.isConnected }?.serverId
            } ?: return
        val result =
            repository.sendCommand(
                null,
                CommandDetail.LED_BRIGHTNESS.first,
                CommandDetail.LED_BRIGHTNESS.second,
                boxId,
                false,
                cabinetId,
                if (sbox.isSBoxBrightnessSupported) sbox.isSecureMode else sbox.cabinetGroups.first().isSecureMode,
                false,
            )
        if (result.first == MdcResult.SUCCESS) {
            // The brightness value is the eighth entry of the reply.
            result.second.getOrNull(7)?.also {
                existingBacklight = it
                Log.e(TAG, "existing backlight: $existingBacklight")
            }
        } else {
            // If the command fails, the stored "LED Brightness" parameter is used instead, when it
            // exists.
            MdcDataStore.listParam.getParamByName("LED Brightness")?.apply {
                existingBacklight = this.value
            }
        }
    }

    private suspend fun setBacklight(
        sbox: Sbox,
        value: Int,
        viewModelScope: CoroutineScope,
    ) {
        if (sbox.isSBoxBrightnessSupported) {
            repository.sendCommand(
                arrayListOf(value),
                CommandDetail.LED_BRIGHTNESS.first,
                CommandDetail.LED_BRIGHTNESS.second,
                sbox.id,
                false,
                sbox.serverId,
                sbox.isSecureMode,
                true,
            )
        } else {
            // Without S-Box brightness support, each cabinet group is set in parallel through the
            // two-argument overload, and the call returns only after every group's command has
            // finished.
            sbox.cabinetGroups
                .map { viewModelScope.async { setBacklight(it, value) } }
                .awaitAll()
        }
    }

    fun onNavigateUp(value: Boolean) {
        // Calling this before _forceNavigateUp is assigned throws
        // UninitializedPropertyAccessException.
        _forceNavigateUp.postValue(value)
    }

    fun initData(
        list: List<Sbox>,
        selectedSbox: Sbox,
    ) {
        // postValue applies later on the main thread, so _sbox may not yet hold the new S-Box when
        // this method returns.
        _sbox.postValue(selectedSbox)
        // A mutable copy is kept, so later changes to the caller's list are not reflected here.
        this.listSbox = list.toMutableList()
        CalibrationDataStore.selectSbox(selectedSbox)
        viewModelScope.launch(Dispatchers.IO) {
            // This is set on the IO coroutine, after launch returns, so it can still hold the
            // previous S-Box for a short time.
            originalSbox = selectedSbox
            // The three load steps run concurrently, so none may rely on another having finished.
            awaitAll(
                async {
                    loadInitStep1(root = sbox)
                },
                async {
                    loadInitStep2()
                },
                async {
                    loadInitStep3()
                },
            )
        }
    }

    fun setListSboxData(list: List<Sbox>) {
        this.listSbox = list.toMutableList()
    }

    fun setCurrentDevice(selectedSbox: Sbox) {
        _sbox.postValue(selectedSbox)
        CalibrationDataStore.selectSbox(selectedSbox)
        viewModelScope.launch(Dispatchers.IO) {
            originalSbox = selectedSbox
            awaitAll(
                async {
                    loadCurrentStep1(root = sbox)
                },
                async {
                    loadCurrentStep2()
                },
                async {
                    loadCurrentStep3()
                },
            )
        }
    }
}
