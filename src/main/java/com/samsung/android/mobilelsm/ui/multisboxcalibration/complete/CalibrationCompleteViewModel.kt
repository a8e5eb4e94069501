/*
 * Holds the state of the calibration-complete screen and sends gradation values to the sboxes. On
 * creation it runs applyGradationCC for every module of every sbox at once.
 * toggleCalibrationApplied calls setGradationSbox, which first works on all cabinet groups at once
 * and then handles the modules they collected one at a time, posting LOADING and then DONE or
 * ERROR to sendCCState. A running count and a success flag live in Ref holders that are passed to
 * each helper. export posts LOADING to exportState, and ExportMultiSboxsCalibration then writes
 * one file per cabinet group and posts DONE.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.complete

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.SetGradationRGB
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.GetGradationRGBUseCase
import vd.samsung.business.impl.GetOnOffBlockGradationUseCase
import vd.samsung.business.impl.SetGradationRGBUseCase
import vd.samsung.business.impl.SetPatternUseCase
import kotlin.jvm.internal.Ref

class CalibrationCompleteViewModel(
    private val setPatternUseCase: SetPatternUseCase,
    internal val getGradationRGBUseCase: GetGradationRGBUseCase,
    private val setGradationRGBUseCase: SetGradationRGBUseCase,
    internal val getOnOffBlockGradationUseCase: GetOnOffBlockGradationUseCase,
) : ViewModel() {

    var needBackLater: Boolean = false
    val sendCCState: MutableLiveData<Event<State>> = MutableLiveData(Event(State.START))
    val exportState: MutableLiveData<Event<State>> = MutableLiveData(Event(State.START))

    private var _isAppliedCalibration: MutableLiveData<Boolean> = MutableLiveData(true) //default is true (that's applied CC)
    var isAppliedCalibration: LiveData<Boolean> = _isAppliedCalibration

    private var _needCheckToBack: MutableLiveData<Boolean> = MutableLiveData(false)
    var needCheckToBack: LiveData<Boolean> = _needCheckToBack

    /**
     * Read once from CalibrationDataStore when the view model is built; sboxs throws a
     * NullPointerException if that list was null.
     */
    private var _sboxs: List<CSbox>? = CalibrationDataStore.sortedListSbox
    val sboxs: List<CSbox>
        get() = _sboxs!!

    init {
        cloneListApplyingGradationCC()
    }

    private fun cloneListApplyingGradationCC() {
        // One async job per module, reached through sbox, cabinet group, cabinet and module;
        // awaitAll suspends until every job has finished.
        viewModelScope.launch(Dispatchers.Default) {
            val asyncJob: MutableList<Deferred<Unit>> = mutableListOf()
            sboxs.flatMap { it.cabinetGroups }.flatMap { it.listCabinet }.flatMap { it.modules }.forEach { module ->
                asyncJob.add(async {
                    applyGradationCC(module)
                })
            }
            asyncJob.awaitAll()
        }
    }

    fun toggleCalibrationApplied() {
        // A true state gives a false flag, so original=true is sent and the initial gradation is
        // restored. A false state sends original=false and applies the current gradation. A null
        // state is handled like true.
        val isAppliedCalibrationFlag = (_isAppliedCalibration.value == false)
        Log.e(TAG, "toggleCalibrationApplied: isAppliedCalibrationFlag = $isAppliedCalibrationFlag")
        setGradationSbox(!isAppliedCalibrationFlag)
    }

    /**
     * initialCCModule picks the initial gradation over the current one; toList turns the chosen
     * array into the list that SetGradationRGB takes.
     */
    internal suspend fun setGradationRGB(moduleItem: CModule, initialCCModule: Boolean = true) = setGradationRGBUseCase.run(
        SetGradationRGB(
            GenericParams(socketConnection = moduleItem.connection, moduleItem.cabinetId),
            moduleItem.id,
            if (initialCCModule) moduleItem.initialGradationCC.toList() else moduleItem.currentGradationCC.toList()
        )
    )

    fun setGradationSbox(original: Boolean = true, forceToBack: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            sendCCState.postValue(Event(State.LOADING))

            // These holders are shared by reference with the helpers, so updates made inside
            // setGradationForGroup and applyModuleGradation show up here once the helpers return.
            val total = Ref.IntRef()
            val hasCCFlag = Ref.BooleanRef()
            hasCCFlag.element = true // initialize

            val asyncJob: MutableList<Deferred<Unit>> = mutableListOf()
            // Filled by the group jobs; its modules are handled only after every group job has
            // finished.
            val listModuleNeedCheckCCInitial: MutableList<CModule> = mutableListOf()
            // With coroutineScope, an exception thrown in any child async reaches the catch below,
            // which turns the result into ERROR.
            try { coroutineScope {
                sboxs.flatMap { it.cabinetGroups }.forEach { group ->
                    asyncJob.add(async {
                        setGradationForGroup(group, original, total, listModuleNeedCheckCCInitial)
                    })
                }
                asyncJob.awaitAll()
                if (listModuleNeedCheckCCInitial.isNotEmpty()) {
                    // The modules are handled one after another on Dispatchers.IO, not in
                    // parallel.
                    listModuleNeedCheckCCInitial.forEach { module ->
                        withContext(Dispatchers.IO) {
                            applyModuleGradation(module, original, total, hasCCFlag)
                        }
                    }
                }
            } } catch (e: Exception) {
                Log.e(TAG, "initCCMatrix error: ${e.message}")
                hasCCFlag.element = false
            }
            // Posted whether or not the sends succeeded, so the toggle state follows the request
            // and not the outcome.
            _isAppliedCalibration.postValue(!original)
            if (hasCCFlag.element) {
                sendCCState.postValue(Event(State.DONE))
            } else {
                sendCCState.postValue(Event(State.ERROR))
            }

            // send off pattern before going back
            if (forceToBack) {
                // The Boolean it returns is ignored; needCheckToBack is set to true even if some
                // sboxes reject the pattern.
                setOffPattern()
                _needCheckToBack.postValue(true)
            }
        }
    }

    /**
     * Sends OFF_PATTERN to each sbox in turn and does not stop at a failure. Any result other than
     * Success makes the return value false.
     */
    private suspend fun setOffPattern(): Boolean {
        var result = true
        for (sbox in sboxs) {
            val res = setPatternUseCase.run(SetPatternParams(OFF_PATTERN, 1, sbox.connection))
            if (res !is Result.Success) {
                result = false
            }
        }
        return result
    }

    suspend fun export(
        fragment: Fragment,
        path: String,
        name: String? = null,
        nonCheckNotifyPermission: Boolean = false
    ) {
        // postValue works from any thread, so the switch to Main only affects the order relative
        // to the export that follows.
        withContext(Dispatchers.Main) { exportState.postValue(Event(State.LOADING)) }
        ExportMultiSboxsCalibration(name).export(path, fragment, nonCheckNotifyPermission)
    }


    companion object {
        internal val TAG: String? = CalibrationCompleteViewModel::class.simpleName
        private const val OFF_PATTERN = 255

        /**
         * modelClass is ignored and a CalibrationCompleteViewModel is always built, using the use
         * cases held by CalibrationDataStore.instance, then cast to T without a check.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val instance = CalibrationDataStore.instance
                return CalibrationCompleteViewModel(
                    instance.setPatternUseCase, instance.getGradationRGBUseCase,
                    instance.setGradationRGBUseCase, instance.getOnOffBlockGradationUseCase
                ) as T
            }
        }
    }

    /**
     * Builds the text for one cabinet group on Dispatchers.IO within viewModelScope and suspends
     * the caller until it is ready.
     */
    private suspend fun getGradationRGB(cCabinetGroup: CCabinetGroup): String =
        viewModelScope.async(Dispatchers.IO) {
            buildGradationRGB(cCabinetGroup)
        }.await()

    /**
     * Writes nine values per line, comma-separated. For example, [1,2,3,4,5,6,7,8,9] gives "1, 2,
     * 3, 4, 5, 6, 7, 8, 9\n". The size must be a multiple of nine, because any partial last group
     * reads past the end of the array and throws.
     */
    internal fun convertHexToGradationRGB(data: IntArray): StringBuilder {
        val formatResult = StringBuilder()
        val itemFormat = 9
        for (index in data.indices step itemFormat) {
            formatResult.apply {
                append(data[index]).append(", ")
                append(data[index + 1]).append(", ")
                append(data[index + 2]).append(", ")
                append(data[index + 3]).append(", ")
                append(data[index + 4]).append(", ")
                append(data[index + 5]).append(", ")
                append(data[index + 6]).append(", ")
                append(data[index + 7]).append(", ")
                append(data[index + 8])
                append('\n')
            }
        }
        Log.d(TAG, "convertHexToGradationRGB $formatResult")
        return formatResult
    }


    /**
     * An inner class, so it can reach sboxs, exportState and the private getGradationRGB of this
     * view model.
     */
    inner class ExportMultiSboxsCalibration(val name: String? = null) : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {
            sboxs.forEach { _sbox ->
                _sbox.cabinetGroups.forEach { _cg ->
                    val content = StringBuilder()
                    // The first failure hands the partial content to handleExportError on Main and
                    // returns. The remaining groups are skipped and DONE is never posted.
                    try {
                        content.apply {
                            append(getGradationRGB(_cg)).append('\n')
                        }
                        Log.d(TAG, "getFormatCalibration $content")
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            handleExportError(e, this@CalibrationCompleteViewModel, content)
                        }
                        return
                    }
                    // A given name is used for every cabinet group. Otherwise each file is named
                    // from its sbox and group.
                    if (null != name) {
                        Utils.createFile(context, content.toString(), name, path)
                    } else {
                        Utils.createFile(context, content.toString(), Utils.createFileNameCalibration(_sbox, _cg), path)
                    }
                }
            }
            // Reached only after every group has been written without an exception.
            exportState.postValue(Event(State.DONE))
        }
    }
}
