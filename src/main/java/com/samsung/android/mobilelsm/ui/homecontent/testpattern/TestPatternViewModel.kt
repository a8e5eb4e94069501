/*
 * Builds the list of test patterns the selected box can show, publishes it through LiveData and
 * marks the one the device reports as active. getPatternDisplay starts loadPatterns on IO.
 * loadPatterns launches a reset for boxes flagged isLcdVw, fills the list, posts it, then queries
 * the box and, on an ack, marks the matching entry and moves state to DONE. setPatternType sends a
 * chosen pattern and passes the reply through the same getPatternApplied marking step. The
 * patterns field is shared by these paths and its entries are changed in place, so setPatternType
 * can only mark a pattern once a load has filled that list.
 */
package com.samsung.android.mobilelsm.ui.homecontent.testpattern

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.Pattern
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.PatternDisplay
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestPatternViewModel : ViewModel() {

    /**
     * Entries are matched against PatternDisplay values by drawableRes, not by enum identity, so
     * this list only contributes the drawables that define the reduced set.
     */
    private val patternsLcdSupported = listOf(
        PatternDisplay.NO_PATTERN,
        PatternDisplay.WHITE_FULL,
        PatternDisplay.RED_FULL,
        PatternDisplay.GREEN_FULL,
        PatternDisplay.BLUE_FULL,
        PatternDisplay.GRAY_FULL,
        PatternDisplay.DARK_GRAY_FULL
    )

    /**
     * The Pattern objects in this list are the ones posted to observers, so toggling isSelected
     * here changes what the UI already holds.
     */
    private var patterns: ArrayList<Pattern> = arrayListOf()
    private val _patternsData: MutableLiveData<ArrayList<Pattern>> = MutableLiveData(arrayListOf())
    val patternsData: LiveData<ArrayList<Pattern>> = _patternsData

    private val _state: MutableLiveData<LoadPatternState> = MutableLiveData(LoadPatternState.LOADING)
    val state: LiveData<LoadPatternState> = _state

    /**
     * Uses postValue so it can be called from the IO and Default dispatchers used below.
     */
    fun setPatterns(patterns: ArrayList<Pattern>) {
        _patternsData.postValue(patterns)
    }

    private suspend fun loadPatterns() = withContext(Dispatchers.IO) {
        // The reset is launched as a child of the withContext scope, so the rest of this body runs
        // alongside it and withContext returns only after it finishes.
        resetPatternForLCDVW(this, resetDone = {
        })
        val listPatterns = arrayListOf<Pattern>()
        // LCD video walls and non-"Q" signage only offer the LCD-supported subset of patterns
        if (MdcDataStore.selectedSbox.isLcdVw ||
            (MdcDataStore.selectedSbox.isSignage &&
                    !MdcDataStore.selectedSbox.info.modelName.startsWith("Q"))
        ) {

            // Indexes are taken after filtering, so ids are dense within the subset; with seven
            // matching entries they run 0 to 6.
            listPatterns.addAll(
                PatternDisplay.values().filter { display ->
                    patternsLcdSupported.any { patternLcd ->
                        patternLcd.drawableRes == display.drawableRes
                    }
                }.mapIndexed { index, patternDisplay ->
                    Pattern(
                        index,
                        patternDisplay.drawableRes,
                        patternType = patternDisplay.patternType
                    )
                }
            )
        } else {
            listPatterns.addAll(
                PatternDisplay.values().mapIndexed { index, patternDisplay ->
                    Pattern(
                        index,
                        patternDisplay.drawableRes,
                        patternType = patternDisplay.patternType
                    )
                }
            )

        }

        patterns = listPatterns
        setPatterns(patterns)

        // If the reply is not an ack, state stays LOADING and nothing is marked, though the list
        // has already been posted.
        val result = MdcDataStore.selectedSbox.getPatternDisplay()
        Log.d(TAG, "getPatternDisplay: result -> $result")
        if (Utils.isAckSignal(result)) {
            val patternTypeInt = result[PATTERN_TYPE_INDEX]

            getPatternApplied(patternTypeInt)
            _state.postValue(LoadPatternState.DONE)
        }

    }

    private fun resetPatternForLCDVW(coroutineScope: CoroutineScope, resetDone: () -> Unit) {
        coroutineScope.launch {
            if (MdcDataStore.selectedSbox.isLcdVw) {
                // The first cabinet group alone decides the payload and command for every target;
                // first() throws if cabinetGroups is empty.
                var isNonAmc =  MdcDataStore.selectedSbox.cabinetGroups.first().isNonAcm
                // A group reported as isNonAcm gets the single value 255 with
                // PATTERN_DISPLAY_CODE_VMBU; any other group gets the longer list with
                // PERIPHERAL_CHIP_CONTROL.
                val values = if(isNonAmc) arrayListOf(255)
                    else arrayListOf(
                    144,0,229,0,0,0,
                    230,3,192,0,
                    231,0,0,0,
                    232,4,56,0,
                    81,0,0,0,94,0,0,0,95,0,0,0,80,0,0
                )

                // Over RJ45 each cabinet group is addressed by its own id; otherwise only the
                // first group sends, once for each entry of its listVWDeviceIds.
                if(MdcDataStore.selectedSbox.cableType  == CableType.RJ45){
                    for(g in MdcDataStore.selectedSbox.cabinetGroups){
                        if(isNonAmc == true){
                            g.sendCommand(
                                values, CommandDetail.PATTERN_DISPLAY_CODE_VMBU.first,
                                CommandDetail.PATTERN_DISPLAY_CODE_VMBU.second,g.id
                            )
                        }else{
                            g.sendCommand(
                                values, CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                                CommandDetail.PERIPHERAL_CHIP_CONTROL.second,g.id
                            )
                        }


                    }
                }else{
                    for(i in MdcDataStore.selectedSbox.cabinetGroups.first().listVWDeviceIds){
                        if(isNonAmc == true){
                            MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                                values, CommandDetail.PATTERN_DISPLAY_CODE_VMBU.first,
                                CommandDetail.PATTERN_DISPLAY_CODE_VMBU.second,i.toInt()
                            )
                        }else {
                            MdcDataStore.selectedSbox.cabinetGroups.first().sendCommand(
                                values, CommandDetail.PERIPHERAL_CHIP_CONTROL.first,
                                CommandDetail.PERIPHERAL_CHIP_CONTROL.second,i.toInt()
                            )
                        }
                    }
                }
                // The callback runs on Main in both branches, after any commands have been sent.
                withContext(Dispatchers.Main) {
                    resetDone.invoke()
                }
            } else {
                withContext(Dispatchers.Main) {
                    resetDone.invoke()
                }
            }
        }
    }

    fun getPatternDisplay() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            loadPatterns()
        }
    }

    /**
     * Returns without sending when no PatternDisplay shares the pattern's drawable; the selection
     * changes only when the box acks.
     */
    suspend fun setPatternType(pattern: Pattern) {
        val patternTypeSelected = PatternDisplay.values().find { p ->
            p.drawableRes == pattern.drawableResId
        } ?: return

        val result = MdcDataStore.selectedSbox.setPatternDisplay(patternTypeSelected)

        if (Utils.isAckSignal(result)) {
            Log.d(
                TAG,
                "setPatternType --> result = ${result[PATTERN_TYPE_INDEX].toUByte()
                .toInt()}"
            )

            val patternTypeInt = result[PATTERN_TYPE_INDEX]
            getPatternApplied(patternTypeInt)
        }
    }

    private fun resetPatternSelected() {
        patterns.forEach {
            it.isSelected = false
        }
    }

    /**
     * The reply byte is compared as unsigned, so -1 becomes 255; patternType must print as an
     * integer or toString().toInt() throws. Only the first match is selected, and if nothing
     * matches every entry ends up unselected but the list is still posted.
     */
    private suspend fun getPatternApplied(patternType: Int) = withContext(Dispatchers.Default) {
        // Selection flags are changed in place on the loaded list, which is posted again so
        // observers get notified (the LiveData may still hold its earlier value while the load's
        // post is pending).
        resetPatternSelected()
        patterns.let { patterns ->
            patterns.find {
                it.patternType.toString()
                    .toInt() == patternType.toUByte().toInt()
            }?.also { pattern ->
                pattern.isSelected = true
                Log.d(TAG, "getPatternDisplay --> pattern = $pattern")
            }
            setPatterns(patterns)
        }
    }

    companion object {
        private const val TAG = "TestPatternViewModel"
        /**
         * Position of the pattern type byte in both the get and the set reply.
         */
        const val PATTERN_TYPE_INDEX = 7
    }
}
