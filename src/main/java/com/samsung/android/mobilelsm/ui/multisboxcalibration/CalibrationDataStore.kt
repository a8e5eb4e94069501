/*
 * Keeps the shared state and service objects for multi-S-box calibration. An instance lazily
 * builds use case objects that all share one repository, each created on first access. The
 * companion object holds process-wide state: the S-box list, the current selection, layout and
 * flags. It also loads native libraries the first time any companion member is touched. Call init
 * before reading selectedSbox; selectSbox only swaps the selection afterwards.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration

import android.util.Size

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox

import vd.samsung.business.impl.ConnectMDCUseCase
import vd.samsung.business.impl.ConnectMDCUseCaseImpl
import vd.samsung.business.impl.GetBrightnessUseCase
import vd.samsung.business.impl.GetBrightnessUseCaseImpl
import vd.samsung.business.impl.GetDeviceNameUseCase
import vd.samsung.business.impl.GetDeviceNameUseCaseImpl
import vd.samsung.business.impl.GetDeviceTypeUseCase
import vd.samsung.business.impl.GetDeviceTypeUseCaseImpl
import vd.samsung.business.impl.GetGradationRGBUseCase
import vd.samsung.business.impl.GetGradationRGBUseCaseImpl
import vd.samsung.business.impl.GetLRRegularVideoWallPositionUseCase
import vd.samsung.business.impl.GetLRRegularVideoWallPositionUseCaseImpl
import vd.samsung.business.impl.GetLastDeviceIdUseCase
import vd.samsung.business.impl.GetLastDeviceIdUseCaseImpl
import vd.samsung.business.impl.GetMasterCabinetIPUseCase
import vd.samsung.business.impl.GetMasterCabinetIPUseCaseImpl
import vd.samsung.business.impl.GetModelNameUseCase
import vd.samsung.business.impl.GetModelNameUseCaseImpl
import vd.samsung.business.impl.GetOnOffBlockGradationUseCase
import vd.samsung.business.impl.GetOnOffBlockGradationUseCaseImpl
import vd.samsung.business.impl.GetProductInfoUseCase
import vd.samsung.business.impl.GetProductInfoUseCaseImpl
import vd.samsung.business.impl.ResetGradationRGBUseCase
import vd.samsung.business.impl.ResetGradationRGBUseCaseImpl
import vd.samsung.business.impl.SetBacklightUseCase
import vd.samsung.business.impl.SetBacklightUseCaseImpl
import vd.samsung.business.impl.SetBrightnessUseCase
import vd.samsung.business.impl.SetBrightnessUseCaseImpl
import vd.samsung.business.impl.SetContrastUseCase
import vd.samsung.business.impl.SetContrastUseCaseImpl
import vd.samsung.business.impl.SetDeviceNameUseCase
import vd.samsung.business.impl.SetDeviceNameUseCaseImpl
import vd.samsung.business.impl.SetGradationRGBUseCase
import vd.samsung.business.impl.SetGradationRGBUseCaseImpl
import vd.samsung.business.impl.SetLRRegularVideoWallPositionUseCase
import vd.samsung.business.impl.SetLRRegularVideoWallPositionUseCaseImpl
import vd.samsung.business.impl.SetLastDeviceIdUseCase
import vd.samsung.business.impl.SetLastDeviceIdUseCaseImpl
import vd.samsung.business.impl.SetMasterCabinetIPUseCase
import vd.samsung.business.impl.SetMasterCabinetIPUseCaseImpl
import vd.samsung.business.impl.SetPatternUseCase
import vd.samsung.business.impl.SetPatternUseCaseImpl
import vd.samsung.data.Repository
import vd.samsung.data.RepositoryImpl

/**
 * Every use case below is passed the same lazily created repository, so all calls made through one
 * instance go through a single repository object.
 */
class CalibrationDataStore {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still produce one
     * repository per store instance.
     */
    val repository: Repository by lazy { RepositoryImpl() }
    val connectMDCUseCase: ConnectMDCUseCase by lazy { ConnectMDCUseCaseImpl(repository) }
    val getDeviceTypeUseCase: GetDeviceTypeUseCase by lazy { GetDeviceTypeUseCaseImpl(repository) }
    val getModelNameUseCase: GetModelNameUseCase by lazy { GetModelNameUseCaseImpl(repository) }
    val getDeviceNameUseCase: GetDeviceNameUseCase by lazy { GetDeviceNameUseCaseImpl(repository) }
    val setDeviceNameUseCase: SetDeviceNameUseCase by lazy { SetDeviceNameUseCaseImpl(repository) }
    val getMasterCabinetIPUseCase: GetMasterCabinetIPUseCase by lazy { GetMasterCabinetIPUseCaseImpl(repository) }
    val setMasterCabinetIPUseCase: SetMasterCabinetIPUseCase by lazy { SetMasterCabinetIPUseCaseImpl(repository) }
    val getLastDeviceIdUseCase: GetLastDeviceIdUseCase by lazy { GetLastDeviceIdUseCaseImpl(repository) }
    val setLastDeviceIdUseCase: SetLastDeviceIdUseCase by lazy { SetLastDeviceIdUseCaseImpl(repository) }
    val getGetProductInfoUseCase: GetProductInfoUseCase by lazy { GetProductInfoUseCaseImpl(repository) }
    val getLRRegularVideoWallPositionUseCase: GetLRRegularVideoWallPositionUseCase by lazy {
        GetLRRegularVideoWallPositionUseCaseImpl(
            repository
        )
    }
    val setPatternUseCase: SetPatternUseCase by lazy { SetPatternUseCaseImpl(repository) }
    val setLRRegularVideoWallPositionUseCase: SetLRRegularVideoWallPositionUseCase by lazy {
        SetLRRegularVideoWallPositionUseCaseImpl(
            repository
        )
    }
    val getGradationRGBUseCase: GetGradationRGBUseCase by lazy { GetGradationRGBUseCaseImpl(repository) }
    val setGradationRGBUseCase: SetGradationRGBUseCase by lazy { SetGradationRGBUseCaseImpl(repository) }
    val resetGradationRGBUseCase: ResetGradationRGBUseCase by lazy { ResetGradationRGBUseCaseImpl(repository) }
    val getOnOffBlockGradationUseCase: GetOnOffBlockGradationUseCase by lazy {
        GetOnOffBlockGradationUseCaseImpl(repository)
    }
    val getBrightnessUseCase: GetBrightnessUseCase by lazy { GetBrightnessUseCaseImpl(repository) }
    val setBrightnessUseCase: SetBrightnessUseCase by lazy { SetBrightnessUseCaseImpl(repository) }
    val getContrastUseCase: SetContrastUseCase by lazy { SetContrastUseCaseImpl(repository) }
    val setContrastUseCase: SetContrastUseCase by lazy { SetContrastUseCaseImpl(repository) }
    val getBacklightUseCase: SetBacklightUseCase by lazy { SetBacklightUseCaseImpl(repository) }
    val setBacklightUseCase: SetBacklightUseCase by lazy { SetBacklightUseCaseImpl(repository) }

    companion object {
        /**
         * Process-wide singleton, created on first access; the companion's native library loading
         * runs before it.
         */
        val instance by lazy { CalibrationDataStore() }

        /**
         * Declared val and refilled in place by init, so code holding this list reference sees the
         * new contents.
         */
        val listSbox = ArrayList<Sbox>()
        /**
         * lateinit, so reading it before init or selectSbox has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var selectedSbox: Sbox
        /**
         * Cleared to null on every init call.
         */
        var sboxsLayout: Size? = null
        var isFavorited: Boolean = false
        var isRetry: Boolean = false
        var selectedCabinetGroup: CabinetGroup = CabinetGroup()

        val listAvailableSbox: MutableList<CSbox> = ArrayList()
        /**
         * lateinit and never assigned in this file, so it must be set elsewhere before it is read.
         */
        lateinit var sortedListSbox: List<CSbox>
        var listCabinetId: MutableList<Int> = mutableListOf(254)
        var isInitCC = true
        var canUseIcmp = true

        /**
         * Runs once, when the companion is first initialized. If a library cannot be loaded,
         * loadLibrary throws UnsatisfiedLinkError and the companion fails to initialize.
         */
        init {
            System.loadLibrary("crypto")
            System.loadLibrary("ssl")
            System.loadLibrary("opencv_java3")
        }

        /**
         * Replaces the stored S-box list and selection with copies of the arguments and resets the
         * per-session flags. listAvailableSbox, listCabinetId, canUseIcmp and selectedCabinetGroup
         * keep their values. For example, calling it with three S-boxes leaves exactly three
         * entries. An empty list leaves listSbox empty but still sets the selection.
         */
        fun init(listSbox: List<Sbox>, selectedSbox: Sbox) {
            this.listSbox.clear()
            this.sboxsLayout = null
            // Each entry is copied, then given its own info copy and a new cabinet group list. The
            // stored entries therefore do not share those objects with the caller's Sbox.
            listSbox.forEach {
                val sbox = it.copy()

                val sboxInfo = sbox.info.copy()
                sbox.info = sboxInfo

                val sboxCabinetGroups = sbox.cabinetGroups.toMutableList()
                sbox.cabinetGroups = sboxCabinetGroups

                this.listSbox.add(sbox)
            }
            this.selectedSbox = selectedSbox.copy()
            // The selection gets a separate info copy, so later changes to its info do not reach
            // the argument's info object.
            this.selectedSbox.info = selectedSbox.info.copy()

            // The favorite flag is taken from MdcDataStore's current selection at the time init is
            // called, not tracked afterwards.
            this.isFavorited = MdcDataStore.selectedParam.isSelected
            this.isRetry = false

            isInitCC = true
        }

        /**
         * Changes only the selection, with the same copying as init. The list, layout and flags
         * keep their values.
         */
        fun selectSbox(selectedSbox: Sbox) {
            this.selectedSbox = selectedSbox.copy()
            this.selectedSbox.info = selectedSbox.info.copy()
        }
    }
}
