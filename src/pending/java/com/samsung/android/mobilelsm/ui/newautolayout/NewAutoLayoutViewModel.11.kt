package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vd.samsung.business.entity.LRRegularVideoWallPosition

class NewAutoLayoutViewModel(private val repository: NewAutoLayoutRepository) : ViewModel() {
    companion object {
        internal val TAG = NewAutoLayoutViewModel::class.simpleName
        val factory: ViewModelProvider.Factory
            get() = Factory
    }

    // region Tooltip restore

    /** True while the Restore tooltip is displayed. */
    var isTooltipRestoreShowing: Boolean = false

    // endregion

    // region LiveData

    val sbox = repository.sbox

    private lateinit var listSbox: List<Sbox>

    private lateinit var processingSbox: CSbox

    // endregion

    // region Variables

    var error: String? = null
        /**
         * Only this class can write the error. Callers can only read it.
         */
        private set

    // endregion

    internal fun saveGroupWasSetLayoutSuccess(group: CCabinetGroup) {
        // The local val shadows the property, but inside its own initializer `processingSbox`
        // still means the CSbox property. Both lateinit properties must be set before this runs,
        // or it throws UninitializedPropertyAccessException. If no Sbox in listSbox has a matching
        // ip, nothing is changed.
        val processingSbox = listSbox.find { it.ip == processingSbox.connection.ip }
        if (processingSbox != null) {
            Log.d(TAG, "onSavePositionOfCabinet: Sbox ip ${processingSbox.ip}")
            Log.d(
                TAG,
                "onSavePositionOfCabinet: Entry ${processingSbox.cabinetGroups.map { entry -> entry.ip }}"
            )
            // Groups are matched by connection ip. If no group matches, this copy is left alone
            // and the MdcDataStore update below still runs.
            val groupWasSetLayout = processingSbox.cabinetGroups.find { entry ->
                entry.ip == group.connection.ip
            }
            if (groupWasSetLayout != null) {
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${groupWasSetLayout.ip}")
                // The group is marked as laid out and deselected in the same step.
                groupWasSetLayout.wasSetLayout = true
                groupWasSetLayout.isSelected = false
            }
            // MdcDataStore.selectedSbox holds separate entries, so the same flags are written
            // there too. Otherwise the stored selection would not show the finished group.
            val realGroupWasSetLayout = MdcDataStore.selectedSbox.cabinetGroups.find {
                it.ip == group.connection.ip
            }
            if (realGroupWasSetLayout != null) {
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${realGroupWasSetLayout.ip}")
                realGroupWasSetLayout.wasSetLayout = true
                realGroupWasSetLayout.isSelected = false
            }
        }
    }

    internal fun updateCabinetWasSetLayoutSuccess(
        cabinet: CCabinet,
        group: CCabinetGroup,
        videoWallPosition: LRRegularVideoWallPosition
    ) {
        // This uses the same shadowing lookup as saveGroupWasSetLayoutSuccess. The same lateinit
        // preconditions apply.
        val processingSbox = listSbox.find { it.ip == processingSbox.connection.ip }
        if (processingSbox != null) {
            val groupWasSetLayout = processingSbox.cabinetGroups.find { entry ->
                entry.ip == group.connection.ip
            }
            if (groupWasSetLayout != null) {
                // Within the group matched by ip, cabinets are matched by id. If either lookup
                // misses, no position is written to this copy.
                val cabinetWasSetLayout = groupWasSetLayout.listCabinet.find {
                    it.id == cabinet.id
                }
                if (cabinetWasSetLayout != null) {
                    // The wall's xPosition maps to horPosition and yPosition maps to verPosition.
                    cabinetWasSetLayout.horPosition = videoWallPosition.xPosition
                    cabinetWasSetLayout.verPosition = videoWallPosition.yPosition
                }
            }
            // The position is written into MdcDataStore.selectedSbox as well, so both views agree.
            val realGroupWasSetLayout = MdcDataStore.selectedSbox.cabinetGroups.find {
                it.ip == group.connection.ip
            }
            if (realGroupWasSetLayout != null) {
                val realCabinetWasSetLayout = realGroupWasSetLayout.listCabinet.find {
                    it.id == cabinet.id
                }
                if (realCabinetWasSetLayout != null) {
                    realCabinetWasSetLayout.horPosition = videoWallPosition.xPosition
                    realCabinetWasSetLayout.verPosition = videoWallPosition.yPosition
                }
            }
        }
    }

    // region Set layout specified info

    /**
     * This will apply setup layout info of originalSbox and refresh it.
     * Working in background to avoid slow ui view.
     * */
    private fun setLayoutInfo() {
        // The refresh runs off the main thread. It is cancelled together with viewModelScope when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            originalSbox.setLayoutAndRefresh()
        }
    }

    // endregion

    // region Detect

    internal enum class Step {
        IDLE,

        CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX,

        SET_GROUP_PATTERN_COLOR,
        SET_GROUP_PATTERN_SECOND_COLOR,

        DETECT_GROUP,
        SET_CABINET_PATTERN_COLOR,
        SET_CABINET_PATTERN_OFF,
        DETECT_CABINET,
        GO_NEXT_CABINET,
        CALCULATE_CABINET_POS_AND_UPDATE,

        SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP,

        CHECK_RESULT,
        DONE,
        ERROR,
    }

    enum class ColorBitmap {
        GROUP_FIRST_COLORED,
        GROUP_SECOND_COLORED,
        CABINET_COLORED,
        SBOX_NORMAL,
    }

    enum class DoneStatus {
        IDLE,
        SUCCESS,
        FAIL,
        ERROR,
    }

    /**
     * This must be assigned before setLayoutInfo runs, or access throws.
     */
    internal lateinit var originalSbox: Sbox

    var forceNavigateUp: LiveData<Boolean>

    /**
     * INFO message UI state
     * */
    sealed class MessageInfoState {
        data class CabinetInfo(val data: CCabinet) : MessageInfoState()
        data class GroupInfo(val data: CCabinetGroup) : MessageInfoState()
        data class OtherInfo(val data: String) : MessageInfoState()
    }

    val infoState = repository.infoState

    // endregion
}
