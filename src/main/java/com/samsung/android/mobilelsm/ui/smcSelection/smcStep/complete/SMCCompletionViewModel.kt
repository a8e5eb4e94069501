/*
 * Shows and exports the result of a multi-box calibration step. On construction, a background
 * coroutine maps the selected box into `cSbox`. It marks every layout module whose spot-adjust
 * type is Target and copies that module's initial and current gradation matrices into it. After
 * that it applies calibration. `setGradationSbox` later writes either the initial or the current
 * matrices back to the hardware, and the inner exporter reads each cabinet group's gradation into
 * files. Progress for both paths is reported through `sendCCState` and `exportState` as LOADING,
 * then DONE or ERROR, each wrapped in an `Event`.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.complete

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
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import vd.samsung.business.Error
import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.GradationRGB
import vd.samsung.business.entity.SetGradationRGB
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.GetGradationRGBUseCase
import vd.samsung.business.impl.GetOnOffBlockGradationUseCase
import vd.samsung.business.impl.SetGradationRGBUseCase
import vd.samsung.business.impl.SetPatternUseCase
import vd.samsung.mce.Process.WorkParameter
import vd.samsung.mce.layout.Common
import vd.samsung.mce.layout.SBox

class SMCCompletionViewModel(
    private val setPatternUseCase: SetPatternUseCase,
    internal val getGradationRGBUseCase: GetGradationRGBUseCase,
    private val setGradationRGBUseCase: SetGradationRGBUseCase,
    private val getOnOffBlockGradationUseCase: GetOnOffBlockGradationUseCase
) : ViewModel() {
    /**
     * Starts at START; the init load and every `setGradationSbox` run move it through LOADING to
     * DONE or ERROR.
     */
    val sendCCState = MutableLiveData(Event(State.START))
    val exportState =
        MutableLiveData(Event(State.START))

    /**
     * Read once from the `WorkParameter` singleton at construction, so later changes to that
     * layout are not seen by the matching loop.
     */
    private var sboxLayout: SBox = WorkParameter.getInstance().SBoxLayout
    /**
     * Assigned only inside the init coroutine, so any method that reads it before that coroutine
     * reaches this point gets an uninitialized-property exception.
     */
    private lateinit var cSbox: CSbox
    /**
     * Starts true, which treats calibration as applied before any toggle.
     */
    private val _isAppliedCalibration = MutableLiveData(true)
    var isAppliedCalibration: LiveData<Boolean> = _isAppliedCalibration

    private val _needCheckToBack = MutableLiveData(false)
    var needCheckToBack: LiveData<Boolean> = _needCheckToBack
    var needBackLater = false

    init {
        cloneListApplyingGradationCC()
    }

    /**
     * Each match runs the IP of a cabinet group against the workgroups, then cabinet ids, then
     * module ids. A group with no matching workgroup, or a workgroup with null cabinets, is
     * skipped. Only modules marked Target are selected. Such a module gets copies of the initial
     * and current matrices, and `applyingGradationCC` starts as a copy of the current one, so
     * later edits do not touch the layout's arrays.
     */
    private fun cloneListApplyingGradationCC() {
        viewModelScope.launch(Dispatchers.Default) {
            sendCCState.postValue(Event(State.LOADING))

            val sBox = CalibrationDataStore.selectedSbox
            cSbox = CalculateUtils.mapSbox(sBox)

            cSbox.cabinetGroups.forEach {
                val workGroup = sboxLayout.workgroups?.firstOrNull { workGroup ->
                    it.connection.ip == workGroup.ip
                }
                if (null != workGroup) {
                    val cabinets = workGroup.cabinets ?: return@forEach
                    val cabinetLayouts = it.listCabinet
                    for (listCabinet in cabinets) {
                        for (cb in cabinetLayouts) {
                            val cabinet = listCabinet.find { c -> c.id == cb.id } ?: continue
                            val modules = cb.modules
                            for (m in modules) {
                                for (listModule in cabinet.modules) {
                                    val module = listModule.find { mf -> mf.id == m.id }
                                    if (module != null) {
                                        if (module.SpotAdjust == Common.SpotAdjustType.Target) {
                                            m.isSelected = true
                                            m.initialGradationCC = module.InitialGradationCC.copyOf()
                                            m.currentGradationCC = module.CurrentGradationCC.copyOf()
                                            m.applyingGradationCC = module.CurrentGradationCC.copyOf()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The state is posted as DONE once the copy loop above finishes; the
            // delay then holds that state for one second before applying calibration on the IO
            // dispatcher.
            sendCCState.postValue(Event(State.DONE))
            delay(1000)
            withContext(Dispatchers.IO) {
                applyCalibrationInBackground()
            }
        }
    }


    /**
     * A null flag counts as applied. For example, with the flag true, `isApply` is false and
     * `original` becomes true. The initial matrices are then written, and the flag is posted back
     * as false.
     */
    fun toggleCalibrationApplied() {
        val isAppliedCalibrationFlag = _isAppliedCalibration.value ?: true
        val isApply: Boolean = !isAppliedCalibrationFlag
        Log.e(TAG, "toggleCalibrationApplied: isAppliedCalibrationFlag = $isApply")
        setGradationSbox(original = !isApply)
    }

    /**
     * Sends one module's matrix, addressed by its connection, cabinet id and module id. The
     * initial matrix is used by default, and the current one when `initialCCModule` is false.
     */
    internal suspend fun setGradationRGB(
        moduleItem: CModule,
        initialCCModule: Boolean = true
    ): Result<GradationRGB, Error> {
        return setGradationRGBUseCase.run(
            SetGradationRGB(
                GenericParams(
                    moduleItem.connection,
                    moduleItem.cabinetId
                ),
                moduleItem.id,
                if (initialCCModule) moduleItem.initialGradationCC.toList() else moduleItem.currentGradationCC.toList()
            )
        )
    }


    /**
     * Loads each cabinet group concurrently, waits for all of them, then processes the collected
     * modules one at a time on IO. The applied flag is posted as `!original` whether or not the
     * writes succeed. With `forceToBack`, the off pattern is sent after the state is posted and
     * before the view is told it may go back. The result of sending the off pattern is not checked
     * here.
     */
    fun setGradationSbox(original: Boolean = true, forceToBack: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            sendCCState.postValue(Event(State.LOADING))
            var totalModule = 0
            var isSuccess = true
            val tasks = mutableListOf<Deferred<Any>>()
            val applyCalibrationList = ArrayList<CModule>()

            // Overwrites the flag, so it holds whatever the most recent callback reported.
            fun isSuccessCallback(success: Boolean) {
                isSuccess = success
            }

            fun totalModuleCallback(get: Int) {
                totalModule += get
            }

            try {
                cSbox.cabinetGroups.forEach {
                    tasks.add(async {
                        loadCabinetGroupGradation(
                            it,
                            original,
                            this@SMCCompletionViewModel,
                            ::totalModuleCallback,
                            applyCalibrationList
                        )
                    })
                }
                // All groups must finish loading before `applyCalibrationList` is read, because
                // the async tasks fill it.
                tasks.awaitAll()
                if (applyCalibrationList.isNotEmpty()) {
                    applyCalibrationList.forEach { cModule ->
                        withContext(Dispatchers.IO) {
                            processCabinetModule(
                                cModule,
                                original,
                                ::totalModuleCallback,
                                ::isSuccessCallback
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from an uninitialized `cSbox`, ends the run as
                // ERROR rather than crashing the coroutine.
                Log.e(TAG, "initCCMatrix error: ${e.message}")
                isSuccess = false
            }
            _isAppliedCalibration.postValue(!original)

            if (isSuccess) sendCCState.postValue(Event(State.DONE))
            else sendCCState.postValue(Event(State.ERROR))

            // set the off pattern, then signal that the view may go back
            if (forceToBack) {
                setOffPattern()
                _needCheckToBack.postValue(true)
            }

        }
    }


    /**
     * Posts LOADING first, then hands the path, the fragment and the permission flag to the
     * template exporter. DONE is posted from `exportData`.
     */
    suspend fun export(fragment: Fragment, path: String, name: String? = null, nonCheckNotifyPermission: Boolean = false) {
        withContext(Dispatchers.Main) {
            exportState.postValue(Event(State.LOADING))
        }
        ExportMultiSboxsCalibration(name).run {
            this.export(path, fragment, nonCheckNotifyPermission)
        }
    }

    /**
     * Runs the fetch for one group on IO in the view model's scope and suspends until it returns.
     */
    private suspend fun getGradationRGB(cCabinetGroup: CCabinetGroup) = viewModelScope.async(Dispatchers.IO) {
        getGradationRGBData(cCabinetGroup)
    }.await()

    /**
     * Writes nine values per line. For example, 18 ints give two lines of nine comma-separated
     * numbers. The array size must be a multiple of 9, or the last row indexes past the end.
     */
    internal fun convertHexToGradationRGB(it: IntArray): StringBuilder {
        val sb = StringBuilder()
        val size = 9
        for (i in it.indices step size) {
            sb.append(it[i]).append(", ").append(it[i + 1]).append(", ").append(it[i + 2])
                .append(", ").append(it[i + 3])
                .append(", ").append(it[i + 4]).append(", ").append(it[i + 5])
                .append(", ").append(it[i + 6])
                .append(", ").append(it[i + 7]).append(", ").append(it[i + 8])
            sb.appendLine()
        }
        Log.d(TAG, "convertHexToGradationRGB $sb")

        return sb
    }

    /**
     * Sends pattern 255 with the argument 1 to the box's connection. It returns true only when the
     * use case gives `Result.Success`.
     */
    private suspend fun setOffPattern(): Boolean {
        var isSuccess = true
        val cSbox = cSbox
        val setPatternResult = setPatternUseCase.run(
            SetPatternParams(
                OFF_PATTERN,
                1,
                cSbox.connection
            )
        )
        if (setPatternResult !is Result.Success) {
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * With a name given, every cabinet group is written under that same file name. Without one,
     * each group gets a name built from the box and the group.
     */
    inner class ExportMultiSboxsCalibration(val name: String? = null) : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {
            cSbox.cabinetGroups.forEach {
                val sb = StringBuilder()
                try {
                    val hexInt = getGradationRGB(it)
                    sb.append(hexInt).appendLine()
                    Log.d(TAG, "getFormatCalibration $sb")
                } catch (e: Exception) {
                    // Shows the error on the main thread and returns from `exportData`. The
                    // remaining groups are not exported, and DONE is not posted.
                    withContext(Dispatchers.Main) {
                        showExportError(e, this@SMCCompletionViewModel, sb)
                    }
                    return
                }
                if(name != null) {
                    Utils.createFile(
                        context,
                        sb.toString(),
                        name,
                        path
                    )
                }
                else {
                Utils.createFile(
                    context,
                    sb.toString(),
                    Utils.createFileNameCalibration(cSbox, it),
                    path
                )
            }
            }
            // Reached only when every group was fetched without an exception.
            exportState.postValue(Event(State.DONE))
        }
    }

    companion object {
        private const val WHITE_PATTERN = 10
        private const val OFF_PATTERN = 255
        private val TAG = SMCCompletionViewModel::class.simpleName

        /**
         * Ignores `modelClass` and always builds this view model from the use cases held by the
         * shared `CalibrationDataStore` instance. The cast is unchecked.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val datasource = CalibrationDataStore.instance
                return SMCCompletionViewModel(
                    datasource.setPatternUseCase,
                    datasource.getGradationRGBUseCase,
                    datasource.setGradationRGBUseCase,
                    datasource.getOnOffBlockGradationUseCase
                ) as T
            }
        }
    }
}
