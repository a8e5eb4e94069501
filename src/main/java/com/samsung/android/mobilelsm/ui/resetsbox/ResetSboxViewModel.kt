/*
 * Holds the user's reset choice for the selected box and runs the reset. handleResetSbox maps
 * selectedOption to a command and subcommand pair, sends it from an IO coroutine through the
 * shared MdcDataStore.selectedSbox, and reports progress through finish as START, then LOADING,
 * then DONE.
 */
package com.samsung.android.mobilelsm.ui.resetsbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetSboxViewModel: ViewModel() {

    companion object {
        private val TAG = ResetSboxViewModel::class.simpleName
    }

    var DEFAULT = 0
        private set
    val RESET_ALL = 1
    val RESET_PICTURE = 2
    val RESET_SYSTEM = 3

    /**
     * Starts at DEFAULT (0), which matches no branch in handleResetSbox and so sends the picture
     * reset.
     */
    var selectedOption = MutableLiveData(DEFAULT)

    /**
     * Each pair's first value goes to sendCommand as command and its second as subCmd.
     */
    private var pictureResetCommand = "9F" to "00"
    private var systemResetCommand = "9F" to "02"
    private var allResetCommand = "9F" to "03"

    private val _finishProgress = MutableLiveData<State>(State.START)
    val finish: LiveData<State> get() = _finishProgress

    fun handleResetSbox(){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where setting the value
            // directly is not allowed.
            _finishProgress.postValue(State.LOADING)
            // Nothing is sent and progress stays in LOADING when no option is selected
            selectedOption.value?.let { option ->
                val command: Pair<String, String> = when (option) {
                    RESET_ALL -> allResetCommand
                    RESET_SYSTEM -> systemResetCommand
                    else -> pictureResetCommand
                }
                (MdcDataStore.selectedSbox as Device).sendCommand(command = command.first, subCmd = command.second)
                // DONE follows a fixed two-second pause; sendCommand's result is not checked.
                delay(2000)
                _finishProgress.postValue(State.DONE)
            }
        }
    }

}
